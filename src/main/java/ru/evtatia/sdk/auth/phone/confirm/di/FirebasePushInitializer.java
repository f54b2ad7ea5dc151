/*
 * Converts binders to a service and sets up Firebase messaging. convert reuses the local service
 * object when present and otherwise wraps the binder in a proxy. b initializes Firebase, and m
 * then requests the messaging token.
 */
package ru.evtatia.sdk.auth.phone.confirm.di;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.notifications.internal.g_2;
import games.my.mrgs.notifications.internal.m_2;

import ipc.HsdpService;
import play.ipc.ServiceBase;
import play.ipc.ServiceProxy;

import app.util2.InterfaceConverter;

public final class FirebasePushInitializer implements m_2, InterfaceConverter {
    @Override
    public Object convert(IBinder binder) {
        int flags = ServiceBase.DEFAULT_FLAGS;
        if (binder == null) {
            return null;
        }
        IInterface service = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService");
        if (service instanceof HsdpService) {
            return (HsdpService) service;
        }
        return new ServiceProxy(binder, "com.google.android.play.core.hsdp.protocol.IHsdpService");
    }

    @Override
    public void b(Context context) {
        MRGSLog.function();
        // FirebaseMessaging.getInstance in m needs the default FirebaseApp, so this must run first
        // unless the app was initialized some other way.
        FirebaseApp.initializeApp(context);
    }

    @Override
    public void m(g_2 adapter) {
        MRGSLog.function();

        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        // getToken returns at once; the listener built from adapter and 20 runs when the token
        // task completes, whether or not it succeeds.
        Task<String> tokenTask = firebaseMessaging.getToken();
        tokenTask.addOnCompleteListener(new io.bidmachine.media3.exoplayer.trackselection.e_2(adapter, 20));
    }
}
