/*
 * Re-runs one of six composables that each take a single captured argument, chosen by switchId
 * when Compose restarts the scope. invoke unboxes the incoming flag int before dispatch and
 * forwards the Composer with flags derived from the stored changedFlags.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.helpers.CommonUi;

import app.listitem.ListItemComponents;

import com.fasterxml.jackson.annotation.g0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.api.model.ApplicationInfo;
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmScreenKt;
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeUiState;
import ru.evtatia.sdk.kassa.payments.utils.compose.OnLifecycleEventKt;

/**
 * Recomposition lambda for composables that take a single stored argument.
 */
public final class ComposableValueLambda implements Function2 {
    /**
     * Values 0 to 4 have cases; any other value runs the ChevronIcon branch with firstArg cast to
     * Modifier.
     */
    public final int switchId;
    public final Object firstArg;
    public final int changedFlags;

    /**
     * Arguments come as (firstArg, changedFlags, switchId). The type of firstArg is only checked
     * when invoke casts it.
     */
    public ComposableValueLambda(Object firstArg, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.firstArg = firstArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = this.switchId;
        // Unboxed for every id before the switch, so a null or non-Integer second argument fails
        // even in branches that ignore it. Only branch 4 uses the value.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Setting the low bit before updateChangedFlags turns a stored 2 into 3, which
                // marks the restarted call as forced.
                CommonUi.showAppAccessInfo((ApplicationInfo) this.firstArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                CommonUi.showAccountHeader((UserAccount) this.firstArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                EmailConfirmScreenKt.ScreenTitle((RemoteConfig) this.firstArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                g0_2.l((TokenizeUiState) this.firstArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                // Passes the stored flags unmodified, followed by the incoming int, and returns
                // the target's own result instead of Unit.
                return OnLifecycleEventKt.observeLifecycle((Function2) this.firstArg, this.changedFlags, composer, intValue);
            default:
                ListItemComponents.ChevronIcon((Modifier) this.firstArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
