package ru.evtatia.sdk.kassa.payments.contract.additional_info;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.core.view.a1_2;
import androidx.core.view.p1_2;
import androidx.core.view.q1_2;
import androidx.core.view.r1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.location.di.ObjectHolder;
import ru.evtatia.sdk.kassa.payments.ui.compose.FragmentComposeViewKt;

/**
 * kind 0 draws the screen itself. Other kinds wrap a kind-0 instance for the same activity in
 * MoneyPaymentComposeContent.
 */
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
                    l_2 composerImpl = (l_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.K();
                        return Unit.INSTANCE;
                    }
                }
                Window window = this.activity.getWindow();
                View root = this.activity.getWindow().getDecorView();
                ObjectHolder objectHolder = new ObjectHolder(root);
                int i = Build.VERSION.SDK_INT;
                // Picks one of three constructors by API level: 35 and above, 30 to 34, or below
                // 30.
                a1_2 insetsController = i >= 35 ? new r1(window, objectHolder) : i >= 30 ? new q1_2(window, objectHolder) : new p1_2(window, objectHolder);
                AdditionalInfoActivity additionalInfoContent = this.activity;
                // Both calls receive true in light mode and false in dark mode.
                insetsController.l(!FragmentComposeViewKt.isUiModeDark(additionalInfoContent));
                insetsController.k(!FragmentComposeViewKt.isUiModeDark(additionalInfoContent));
                // The state flow must hold a CcpaAgreementState here, or the cast throws
                // ClassCastException.
                this.activity.showContent((CcpaAgreementState) this.activity.stateFlow.getValue(), composer, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2) {
                    l_2 composerImpl2 = (l_2) composer2;
                    if (composerImpl2.x()) {
                        composerImpl2.K();
                        return Unit.INSTANCE;
                    }
                }
                FragmentComposeViewKt.MoneyPaymentComposeContent(false, androidx.compose.runtime.internal.b_2.b(-564479059, new AdditionalInfoContent(this.activity, 0), composer2), composer2, 48, 1);
                return Unit.INSTANCE;
        }
    }
}
