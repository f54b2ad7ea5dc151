/*
 * Packs one of fifteen call shapes into a single Function2 object that holds two arguments, a
 * changed-flags value and a kind number, all fixed when the object is built. invoke takes a
 * Composer as its first argument and computes one flag value from changedFlags. It then switches
 * on kind, casts firstArg and secondArg to the types the chosen target takes, and calls that
 * target with them, the composer and the flag value. Nothing checks at construction that kind and
 * argument types match, so a wrong pairing shows up only when invoke runs. The second invoke
 * argument is never read.
 */
package app.theme;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.kassa.payments.contract.additional_info.AdditionalInfoActivity;

public final class ComposableLambda implements Function2 {
    /**
     * Typed as Object because its real type depends on kind; for example, kind 12 expects a
     * Painter here and a Modifier in secondArg.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Stored as given; invoke sets its lowest bit and passes the result through n_2.W before any
     * target sees it.
     */
    public final int changedFlags;
    /**
     * Values 0 to 13 select their own case; any other value, including a negative one, falls
     * through to the default case, which expects a ListItemModel and a Modifier.
     */
    public final int kind;

    public ComposableLambda(Painter painter, Modifier modifier, int changedFlags) {
        // Fixes kind to 12 so that the stored Painter and Modifier reach the case that casts them
        // back to exactly those types.
        this.kind = 12;
        IconShapeType type = IconShapeType.CIRCLE;
        this.firstArg = painter;
        this.secondArg = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Any kind and any arguments are accepted here; a mismatch surfaces later as a
     * ClassCastException inside invoke, not in this constructor.
     */
    public ComposableLambda(Object firstArg, Object secondArg, int changedFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The first argument must be a Composer, or the cast throws before any target runs.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;

        // Computed once before the switch, so every target receives the same derived flag value.
        int n = androidx.compose.runtime.n_2.W(this.changedFlags | 1);

        // Each case reads both stored arguments, casts them and makes exactly one call; no case
        // falls through to the next.
        switch (this.kind) {
            case 0:
                ru.evtatia.sdk.guiCompose.theme.RippleType type0 = (ru.evtatia.sdk.guiCompose.theme.RippleType) this.firstArg;
                androidx.compose.runtime.internal.a_2 content0 = (androidx.compose.runtime.internal.a_2) this.secondArg;
                app.buttons.ButtonComposables.ProvideRipple(type0, content0, composer, n);
                break;
            case 1:
                ru.evtatia.sdk.auth.auxToken.presentation.p_2 errorState1 = (ru.evtatia.sdk.auth.auxToken.presentation.p_2) this.firstArg;
                kotlin.jvm.functions.Function0 retryAction1 = (kotlin.jvm.functions.Function0) this.secondArg;
                app.helpers.CommonUi.showRetryAction(errorState1, retryAction1, composer, n);
                break;
            case 2:
                ru.evtatia.sdk.auth.confirmationHelp.presentation.n_2 content2 = (ru.evtatia.sdk.auth.confirmationHelp.presentation.n_2) this.firstArg;
                kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) this.secondArg;
                io.bidmachine.media3.common.audio.c_2.h(content2, action2, composer, n);
                break;
            case 3:
                ru.evtatia.sdk.march.i store3 = (ru.evtatia.sdk.march.i) this.firstArg;
                ru.evtatia.sdk.auth.router.auth.f_2 router3 = (ru.evtatia.sdk.auth.router.auth.f_2) this.secondArg;
                io.bidmachine.o1_2.r(store3, router3, composer, n);
                break;
            case 4:
                // The cast is to ArrayList itself, so any other List implementation stored for
                // kind 4 throws here.
                java.util.ArrayList accounts4 = (java.util.ArrayList) this.firstArg;
                kotlin.jvm.functions.Function2 callback4 = (kotlin.jvm.functions.Function2) this.secondArg;
                app.helpers.CommonUi.showSocialAccountList(accounts4, callback4, composer, n);
                break;
            case 5:
                ru.evtatia.sdk.march.i store5 = (ru.evtatia.sdk.march.i) this.firstArg;
                ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute$AuthFailure failure5 = (ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute$AuthFailure) this.secondArg;
                app.qrauth.RequestMapper.QrAuthFailureRoute(store5, failure5, composer, n);
                break;
            case 6:
                ru.evtatia.sdk.auth.qrAuth.info.presentation.h_2 errorState6 = (ru.evtatia.sdk.auth.qrAuth.info.presentation.h_2) this.firstArg;
                kotlin.jvm.functions.Function0 retryAction6 = (kotlin.jvm.functions.Function0) this.secondArg;
                app.util2.AppUtils.QrAuthFailureScreen(errorState6, retryAction6, composer, n);
                break;
            case 7:
                ru.evtatia.sdk.auth.qrAuth.info.presentation.i errorState7 = (ru.evtatia.sdk.auth.qrAuth.info.presentation.i) this.firstArg;
                kotlin.jvm.functions.Function0 retryAction7 = (kotlin.jvm.functions.Function0) this.secondArg;
                app.util2.AppUtils.QrAuthFailureContent(errorState7, retryAction7, composer, n);
                break;
            case 8:
                ru.evtatia.sdk.march.i store8 = (ru.evtatia.sdk.march.i) this.firstArg;
                ru.evtatia.sdk.auth.QrAuthConfig config8 = (ru.evtatia.sdk.auth.QrAuthConfig) this.secondArg;
                com.fasterxml.jackson.annotation.g0_2.m(store8, config8, composer, n);
                break;
            case 9:
                ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.i action9 = (ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.i) this.firstArg;
                kotlinx.coroutines.channels.p_2 sender9 = (kotlinx.coroutines.channels.p_2) this.secondArg;
                app.dialogs.GdprDialogs.SbpConfirmation(action9, sender9, composer, n);
                break;
            case 10:
                ru.evtatia.sdk.kassa.payments.contract.additional_info.AdditionalInfoActivity activity10 = (ru.evtatia.sdk.kassa.payments.contract.additional_info.AdditionalInfoActivity) this.firstArg;
                ru.evtatia.sdk.kassa.payments.contract.additional_info.g_2 viewModel10 = (ru.evtatia.sdk.kassa.payments.contract.additional_info.g_2) this.secondArg;
                int activityConstant = AdditionalInfoActivity.k;
                // Unlike the other cases, this one calls an instance method on the stored activity
                // instead of a static method, so a null firstArg throws NullPointerException.
                activity10.f(viewModel10, composer, n);
                break;
            case 11:
                ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.d_2 content11 = (ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.d_2) this.firstArg;
                kotlin.jvm.functions.Function0 action11 = (kotlin.jvm.functions.Function0) this.secondArg;
                app.util2.AppUtils.ConfirmationHelpDetails(content11, action11, composer, n);
                break;
            case 12:
                androidx.compose.ui.graphics.painter.Painter painter12 = (androidx.compose.ui.graphics.painter.Painter) this.firstArg;
                androidx.compose.ui.Modifier modifier12 = (androidx.compose.ui.Modifier) this.secondArg;
                IconShapeType type12 = IconShapeType.CIRCLE;
                ru.evtatia.sdk.two_fa.utils.b_2.H(painter12, modifier12, composer, n);
                break;
            case 13:
                ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.e_2 screen13 = (ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.e_2) this.firstArg;
                androidx.compose.ui.Modifier modifier13 = (androidx.compose.ui.Modifier) this.secondArg;
                ru.evtatia.sdk.yoopinning.m_2.j(screen13, modifier13, composer, n);
                break;
            default:
                // Reached for every kind not listed above, not only for 14.
                app.model.ListItemModel model14 = (app.model.ListItemModel) this.firstArg;
                androidx.compose.ui.Modifier modifier14 = (androidx.compose.ui.Modifier) this.secondArg;
                app.listitem.ListItemComponents.ListItemContent(model14, modifier14, composer, n);
                break;
        }

        // Unit.INSTANCE is returned whatever kind ran; nothing from the target call is passed back
        // to the caller.
        return kotlin.Unit.INSTANCE;
    }
}
