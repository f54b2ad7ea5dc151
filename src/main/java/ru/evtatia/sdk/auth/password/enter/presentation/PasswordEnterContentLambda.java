/*
 * Holds every argument of one PasswordEnterContent call and replays that call with the composer
 * passed to invoke. The integer argument of invoke is ignored. Change flags come instead from the
 * two words stored at construction: bit 0 is forced on in the first word, and then both words go
 * through n_2.W. PasswordEnterContent installs an instance as its restart hook after each run,
 * passing in its incoming $changed and $changed1.
 */
package ru.evtatia.sdk.auth.password.enter.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.p_2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.model.Account;
import ru.evtatia.sdk.auth.utils.ErrorMapper;

/**
 * Restarts {@link PasswordEnterContentKt#PasswordEnterContent} on recomposition.
 */
public final class PasswordEnterContentLambda implements Function2<Composer, Integer, Unit> {
    public final PasswordEnterState $state;
    public final p_2 $onEvent;
    public final RemoteConfig $remoteConfig;
    public final boolean $enabled;
    public final ProcessType $processType;
    public final Config.ProductType $productType;
    public final Account $account;
    public final boolean $showServices;
    public final ErrorMapper $failureFormatter;
    public final Function0 $onBack;
    public final Function0 $onForgotPassword;
    public final Function1 $onPasswordChanged;
    public final Function1 $designOtpEvent;
    /**
     * Receives the $changed word that covers PasswordEnterContent's first ten parameters.
     */
    public final int $$changed;
    /**
     * Despite its name, this field receives $changed1, the change word for onForgotPassword,
     * onPasswordChanged and designOtpEvent, and it is passed back in that same position.
     */
    public final int $$default;

    public PasswordEnterContentLambda(PasswordEnterState $state2, p_2 onEvent, RemoteConfig $remoteConfig2,
            boolean $enabled2, ProcessType $processType2, Config.ProductType $productType2, Account $account2,
            boolean $showServices2, ErrorMapper $failureFormatter2, Function0 function0, Function0 function02,
            Function1 function1, Function1 function12, int $$changed2, int $$default2) {
        this.$state = $state2;
        this.$onEvent = onEvent;
        this.$remoteConfig = $remoteConfig2;
        this.$enabled = $enabled2;
        this.$processType = $processType2;
        this.$productType = $productType2;
        this.$account = $account2;
        this.$showServices = $showServices2;
        this.$failureFormatter = $failureFormatter2;
        this.$onBack = function0;
        this.$onForgotPassword = function02;
        this.$onPasswordChanged = function1;
        this.$designOtpEvent = function12;
        this.$$changed = $$changed2;
        this.$$default = $$default2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // OR-ing 1 sets bit 0 of the first word before n_2.W, which is the bit
        // PasswordEnterContent's skip test requires to be clear in $dirty. The second word gets no
        // such bit.
        int changedFlags = n_2.W(this.$$changed | 1);
        int changedFlags1 = n_2.W(this.$$default);
        PasswordEnterContentKt.PasswordEnterContent(this.$state, this.$onEvent, this.$remoteConfig, this.$enabled,
                this.$processType, this.$productType, this.$account, this.$showServices, this.$failureFormatter,
                this.$onBack, this.$onForgotPassword, this.$onPasswordChanged, this.$designOtpEvent, composer,
                changedFlags, changedFlags1);
        return Unit.a;
    }
}
