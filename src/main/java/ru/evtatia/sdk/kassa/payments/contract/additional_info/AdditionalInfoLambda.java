/*
 * Zero-argument callbacks for AdditionalInfoActivity, picked by kind. Kind 0 supplies a
 * CcpaAgreementState read from the launching intent. Kinds 1, 2 and 3, and every other value,
 * negatives included, finish the activity and return Unit.
 */
package ru.evtatia.sdk.kassa.payments.contract.additional_info;

import android.os.Parcelable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import fingerprint.collect.PipelineFunctions;

public final class AdditionalInfoLambda implements Function0 {
    public final AdditionalInfoActivity activity;
    public final int kind;

    public AdditionalInfoLambda(AdditionalInfoActivity additionalInfoActivity, int i) {
        this.kind = i;
        this.activity = additionalInfoActivity;
    }

    // kind 0 reads the screen parameters from the intent, every other kind closes the screen
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AdditionalInfoActivity additionalInfoActivity = this.activity;
                int i = AdditionalInfoActivity.requestCode;
                // The extra must be stored under the key ADDITIONAL_INFO_PARAMS as a
                // CcpaAgreementState; any other Parcelable there fails the cast with
                // ClassCastException.
                Parcelable parcelableExtra = additionalInfoActivity.getIntent().getParcelableExtra("ADDITIONAL_INFO_PARAMS");
                if (parcelableExtra != null) {
                    return (CcpaAgreementState) parcelableExtra;
                }
                // A missing extra is reported through PipelineFunctions.throwIllegalArgument with
                // this message. The null return is reached only if that call comes back.
                PipelineFunctions.throwIllegalArgument("Required value was null.");
                return null;
            // Kinds 1, 2, 3 and the default run identical code, so changing one branch alters only
            // the callbacks built with that kind value.
            case 1:
                AdditionalInfoActivity additionalInfoActivity2 = this.activity;
                int i2 = AdditionalInfoActivity.requestCode;
                additionalInfoActivity2.finish();
                return Unit.INSTANCE;
            case 2:
                AdditionalInfoActivity additionalInfoActivity3 = this.activity;
                int i3 = AdditionalInfoActivity.requestCode;
                additionalInfoActivity3.finish();
                return Unit.INSTANCE;
            case 3:
                AdditionalInfoActivity additionalInfoActivity4 = this.activity;
                int i4 = AdditionalInfoActivity.requestCode;
                additionalInfoActivity4.finish();
                return Unit.INSTANCE;
            default:
                AdditionalInfoActivity additionalInfoActivity5 = this.activity;
                int i5 = AdditionalInfoActivity.requestCode;
                additionalInfoActivity5.finish();
                return Unit.INSTANCE;
        }
    }
}
