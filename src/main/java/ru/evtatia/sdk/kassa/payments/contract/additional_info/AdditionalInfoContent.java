/*
 * Composable bodies for AdditionalInfoActivity, picked by kind. The default kind is the outer
 * layer: it calls MoneyPaymentComposeContent and hands it a remembered lambda, which is a kind 0
 * instance for the same activity. Kind 0 then sets the status and navigation bar icon style from
 * the activity's dark mode and draws the current state through showContent.
 */
package ru.evtatia.sdk.kassa.payments.contract.additional_info;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.kassa.payments.ui.compose.FragmentComposeViewKt;

public final class AdditionalInfoContent implements Function2 {
    public final AdditionalInfoActivity activity;
    public final int kind;

    public AdditionalInfoContent(AdditionalInfoActivity additionalInfoActivity, int i) {
        this.kind = i;
        this.activity = additionalInfoActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Nothing changed since the last composition: skip this group
                if ((intValue & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Window window = this.activity.getWindow();
                View root = this.activity.getWindow().getDecorView();
                // Light bar appearance is turned on only outside dark mode. In light mode the bars
                // get dark icons for a light background, and in dark mode they get light icons.
                WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, root);
                AdditionalInfoActivity additionalInfoContent = this.activity;
                insetsController.setAppearanceLightStatusBars(!FragmentComposeViewKt.isUiModeDark(additionalInfoContent));
                insetsController.setAppearanceLightNavigationBars(!FragmentComposeViewKt.isUiModeDark(additionalInfoContent));
                // The state is read from stateFlow with getValue at composition time and cast to
                // CcpaAgreementState, so a value of another type throws ClassCastException.
                this.activity.showContent((CcpaAgreementState) this.activity.stateFlow.getValue(), composer, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Same skip rule as kind 0, applied to the outer group.
                if ((intValue2 & 3) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // rememberComposableLambda keeps the wrapped kind 0 lambda across recompositions
                // of this group. false and the integer flags are passed to
                // MoneyPaymentComposeContent as given.
                FragmentComposeViewKt.MoneyPaymentComposeContent(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-564479059, true, new AdditionalInfoContent(this.activity, 0), composer2, 54), composer2, 48, 1);
                return Unit.INSTANCE;
        }
    }
}
