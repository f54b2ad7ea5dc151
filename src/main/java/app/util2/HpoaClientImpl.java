/*
 * Keeps the Activity and, only when zzf.zza(activity) returns true, a c_2 built from the
 * application context, the name "HpoaService", the given Intent and a new a_2; otherwise service
 * stays null.
 */
package app.util2;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.internal.playcore_hsdp.zzf;

import com.fasterxml.jackson.core.io.c_2;
import ru.evtatia.sdk.auth.password.finish.di.a_2;

public final class HpoaClientImpl implements HpoaClient {
    public final Activity activity;
    public final c_2 service;

    public HpoaClientImpl(Activity activity, Intent intent) {
        this.activity = activity;
        if (zzf.zza(activity)) {
            this.service = new c_2(activity.getApplicationContext(), "HpoaService", intent, new a_2());
        } else {
            this.service = null;
        }
    }
}
