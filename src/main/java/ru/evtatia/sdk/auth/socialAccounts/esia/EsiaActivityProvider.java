/*
 * Supplies one of two values from a captured EsiaActivity when invoked. Variant 0 returns the
 * value of viewModelFactory cast to r1. Any other variant returns the Config parcelable stored in
 * the activity's intent under the "config" extra.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia;

import androidx.lifecycle.r1;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.Config;

public final class EsiaActivityProvider implements Function0 {
    public final int variant;
    public final EsiaActivity activity;

    public EsiaActivityProvider(EsiaActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        EsiaActivity activity = this.activity;
        switch (variant) {
            case 0:
                return (r1) activity.viewModelFactory.getValue();
            default:
                {
                    int stability = EsiaActivity.stability;
                    // Returns null when the intent carries no "config" extra.
                    return (Config) activity.getIntent().getParcelableExtra("config");
                }
        }
    }
}
