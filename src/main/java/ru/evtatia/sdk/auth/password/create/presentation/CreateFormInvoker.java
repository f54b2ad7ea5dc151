/*
 * Holds the full argument set of PasswordCreateScreenKt2.ActionsSection so that invoking it with a
 * Composer runs that composable again with the same inputs. Every field is final and set once in
 * the constructor. invoke passes the fields in the order ActionsSection expects, then appends the
 * Composer and a change mask recomputed from the stored one.
 */
package ru.evtatia.sdk.auth.password.create.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;

public final class CreateFormInvoker implements Function2 {
    public final PasswordCreateContent2 content;
    public final ProcessType processType;
    public final Config.ProductType productType;
    public final y0_2 state;
    public final boolean flag;
    public final RemoteConfig remoteConfig;
    public final Function0 onAction;
    public final Function1 onChange;
    /**
     * Change mask from the original call. invoke passes updateChangedFlags(changed | 1), so bit 0
     * is always set, e.g. 0 becomes 1.
     */
    public final int changed;

    public CreateFormInvoker(PasswordCreateContent2 content, ProcessType processType, Config.ProductType productType, y0_2 state, boolean flag, RemoteConfig remoteConfig, Function0 onAction, Function1 onChange, int changed) {
        this.content = content;
        this.processType = processType;
        this.productType = productType;
        this.state = state;
        this.flag = flag;
        this.remoteConfig = remoteConfig;
        this.onAction = onAction;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        PasswordCreateScreenKt2.ActionsSection(this.content, this.processType, this.productType, this.state, this.flag, this.remoteConfig, this.onAction, this.onChange, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
