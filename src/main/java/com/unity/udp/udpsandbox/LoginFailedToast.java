package com.unity.udp.udpsandbox;

import android.widget.Toast;

import com.google.android.play.core.assetpacks.t_2;

/**
 * Shows a failed login's message on the sandbox's login screen: kind 24 of the shrinker-merged
 * app/dispatch2/DispatchTask (which stays out of the build). The payload is the failure that the
 * login's token request (StoreClient.z) threw.
 */
public final class LoginFailedToast implements Runnable {
    public final Object payload;
    public final Object target;

    public LoginFailedToast(Object payload, Object target) {
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
                LoginActivity activity = ((LoginActivity) ((t_2) target).f).d;
                RuntimeException failure = (RuntimeException) payload;
                Toast.makeText(activity, "Login Failed: " + failure.getMessage(), Toast.LENGTH_LONG).show();
                failure.getMessage();
    }
}
