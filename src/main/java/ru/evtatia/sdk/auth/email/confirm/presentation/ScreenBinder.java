/*
 * Serves as one two-argument function of a Composer and an Integer for two screens, dispatching on
 * kind. The first constructor sets kind 0 and stores the arguments for
 * EmailConfirmScreenKt.EmailConfirmContent; the second sets kind 1 and stores the arguments for
 * PhoneEnterScreenKt.PhoneEnterScaffold. Four Object fields hold different types for each screen,
 * and invoke casts them back according to kind, so the constructors keep kind and those fields in
 * agreement. Both branches unbox and ignore the Integer, set the lowest bit of changed, pass both
 * flag words through n_2.W and return Unit.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.OauthResult;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.phone.enter.presentation.EnterPhoneState;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreenKt;

public final class ScreenBinder implements Function2 {

    // 0 renders the email confirm content, any other value the phone enter scaffold
    public final int kind;

    /**
     * Holds a ContentState for kind 0 and an EnterPhoneState for kind 1.
     */
    public final Object state;

    public final boolean flag;

    /**
     * Holds the RemoteConfig for kind 0 and the p_2 channel for kind 1.
     */
    public final Object dependency;

    public final ProcessType processType;

    /**
     * Holds the Config.ProductType for kind 0 and the Config for kind 1.
     */
    public final Object configuration;

    public final Function0 firstAction;

    public final Function1 firstHandler;

    public final Function1 secondHandler;

    public final Function0 secondAction;

    public final Function0 thirdAction;

    /**
     * Holds the last Function0 action for kind 0 and the OauthLinkStatus for kind 1.
     */
    public final Object extra;

    public final int changed;

    public final int changed1;

    /**
     * Stores the EmailConfirmContent arguments in the same order in which invoke later passes them
     * on.
     */
    public ScreenBinder(ContentState contentState, boolean flag, RemoteConfig remoteConfig, ProcessType processType, Config.ProductType productType, Function0 firstAction, Function1 firstHandler, Function1 secondHandler, Function0 secondAction, Function0 thirdAction, Function0 lastAction, int changed, int changed1) {
        this.kind = 0;
        this.state = contentState;
        this.flag = flag;
        this.dependency = remoteConfig;
        this.processType = processType;
        this.configuration = productType;
        this.firstAction = firstAction;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.extra = lastAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The constructors only set 0 or 1, so the default branch handles exactly the phone enter
        // case, and each cast there matches a type the kind-1 constructor stored.
        switch (this.kind) {
            case 0:
                ContentState contentState = (ContentState) this.state;
                RemoteConfig remoteConfig = (RemoteConfig) this.dependency;
                Config.ProductType productType = (Config.ProductType) this.configuration;
                Function0 lastAction = (Function0) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int changedFlags = n_2.W(this.changed | 1);
                int changedFlags1 = n_2.W(this.changed1);
                EmailConfirmScreenKt.EmailConfirmContent(contentState, this.flag, remoteConfig, this.processType, productType, this.firstAction, this.firstHandler, this.secondHandler, this.secondAction, this.thirdAction, lastAction, composer, changedFlags, changedFlags1);
                return Unit.INSTANCE;
            default:
                EnterPhoneState enterPhoneState = (EnterPhoneState) this.state;
                kotlinx.coroutines.channels.p_2 channel = (kotlinx.coroutines.channels.p_2) this.dependency;
                Config config = (Config) this.configuration;
                OauthResult.OauthLinkStatus oauthLinkStatus = (OauthResult.OauthLinkStatus) this.extra;
                Composer phoneComposer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int phoneChangedFlags = n_2.W(this.changed | 1);
                int phoneChangedFlags1 = n_2.W(this.changed1);
                // Actions and handlers go in the order PhoneEnterScaffold takes them, which
                // interleaves Function0 and Function1 values: firstAction, secondAction,
                // firstHandler, thirdAction, secondHandler.
                PhoneEnterScreenKt.PhoneEnterScaffold(enterPhoneState, channel, config, this.processType, oauthLinkStatus, this.flag, this.firstAction, this.secondAction, this.firstHandler, this.thirdAction, this.secondHandler, phoneComposer, phoneChangedFlags, phoneChangedFlags1);
                return Unit.INSTANCE;
        }
    }

    /**
     * The parameter order here mirrors PhoneEnterScaffold rather than the order in which the
     * fields are declared.
     */
    public ScreenBinder(EnterPhoneState enterPhoneState, kotlinx.coroutines.channels.p_2 channel, Config config, ProcessType processType, OauthResult.OauthLinkStatus oauthLinkStatus, boolean flag, Function0 firstAction, Function0 secondAction, Function1 firstHandler, Function0 thirdAction, Function1 secondHandler, int changed, int changed1) {
        this.kind = 1;
        this.state = enterPhoneState;
        this.dependency = channel;
        this.configuration = config;
        this.processType = processType;
        this.extra = oauthLinkStatus;
        this.flag = flag;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.firstHandler = firstHandler;
        this.thirdAction = thirdAction;
        this.secondHandler = secondHandler;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
