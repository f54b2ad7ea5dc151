/*
 * Calls PasswordCreateScreenKt2.PasswordCreateScreen again with the screen content, channel,
 * configuration and callbacks captured at construction, plus the Composer given to invoke. The
 * composable takes two change masks, and both are stored and forwarded through updateChangedFlags.
 * The two masks are treated differently: only the first has bit 0 forced on.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;

public final class CreateScreenInvoker implements Function2 {
    public final PasswordCreateContent2 content;
    public final kotlinx.coroutines.channels.p_2 channel;
    public final boolean flag;
    public final RemoteConfig remoteConfig;
    public final ProcessType processType;
    public final Config.ProductType productType;
    public final Function0 onAction;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final Function0 onSecondAction;
    public final Function1 onThirdChange;
    public final Function0 onThirdAction;
    public final Function1 onFourthChange;
    /**
     * First change mask. invoke sets its bit 0 (changed | 1) before updateChangedFlags, e.g. 6
     * becomes 7.
     */
    public final int changed;
    /**
     * Second change mask. It goes through updateChangedFlags without the | 1, so its bit 0 stays
     * as given.
     */
    public final int changedExtra;

    public CreateScreenInvoker(PasswordCreateContent2 content, kotlinx.coroutines.channels.p_2 channel, boolean flag, RemoteConfig remoteConfig, ProcessType processType, Config.ProductType productType, Function0 onAction, Function1 onFirstChange, Function1 onSecondChange, Function0 onSecondAction, Function1 onThirdChange, Function0 onThirdAction, Function1 onFourthChange, int changed, int changedExtra) {
        this.content = content;
        this.channel = channel;
        this.flag = flag;
        this.remoteConfig = remoteConfig;
        this.processType = processType;
        this.productType = productType;
        this.onAction = onAction;
        this.onFirstChange = onFirstChange;
        this.onSecondChange = onSecondChange;
        this.onSecondAction = onSecondAction;
        this.onThirdChange = onThirdChange;
        this.onThirdAction = onThirdAction;
        this.onFourthChange = onFourthChange;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The order is fixed: the thirteen captured values come first, then the Composer, then the
        // two masks. Several callbacks share the types Function0 or Function1, so swapping two of
        // them here would still compile but wire them to the wrong parameters.
        PasswordCreateScreenKt2.PasswordCreateScreen(this.content, this.channel, this.flag, this.remoteConfig, this.processType, this.productType, this.onAction, this.onFirstChange, this.onSecondChange, this.onSecondAction, this.onThirdChange, this.onThirdAction, this.onFourthChange, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedExtra));
        return Unit.INSTANCE;
    }
}
