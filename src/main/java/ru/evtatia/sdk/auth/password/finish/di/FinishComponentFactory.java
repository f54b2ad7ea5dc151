/*
 * Provides a binder-to-interface converter and a store builder. convert returns the in-process
 * service object when the binder hosts one, and otherwise a proxy bound to the same descriptor
 * string. createStore gives each call a fresh random id and passes it, with the caller's arguments
 * and a trailing null, to a new ShowCallback.
 */
package ru.evtatia.sdk.auth.password.finish.di;

import app.bridge.ServiceGraphFactory;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import androidx.lifecycle.Lifecycle;

import app.util2.InterfaceConverter;

import java.util.UUID;

import play.ipc.ClientBase;
import play.ipc.ClientProxy;
import ipc.HpoaService;

import store.FeatureErrorFormatter;
import store.ShowCallback;
import store.StoreOwner;

public final class FinishComponentFactory implements InterfaceConverter {
    @Override
    public Object convert(IBinder binder) {
        int flags = ClientBase.DEFAULT_FLAGS;
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        IInterface service = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService");
        if (service instanceof HpoaService) {
            return (HpoaService) service;
        }
        return new ClientProxy(binder, "com.google.android.play.core.hsdp.protocol.IHpoaService");
    }

    public static ShowCallback createStore(
            ServiceGraphFactory graphFactory,
            StoreOwner storeOwner,
            Bundle savedInstanceState,
            Lifecycle.State allowedState,
            FeatureErrorFormatter errorReporter) {

        // A new random UUID is generated on every call.
        String storeId = UUID.randomUUID().toString();
        storeId.getClass();
        // These throw NullPointerException early for a null storeOwner or allowedState;
        // graphFactory, savedInstanceState and errorReporter are passed through unchecked.
        storeOwner.getClass();
        allowedState.getClass();

        return new ShowCallback(
                graphFactory,
                storeOwner,
                savedInstanceState,
                allowedState,
                errorReporter,
                storeId,
                null
        );
    }
}
