/*
 * A Binder that carries a MobileSdkService reference, so a local bind can hand the service object
 * straight to the client.
 */
package ru.fp.sdk.corext;

import android.os.Binder;

import ru.fp.sdk.corext.manifest.MobileSdkService;

public final class ServiceBinder extends Binder {
    public final MobileSdkService service;

    public ServiceBinder(MobileSdkService mobileSdkService) {
        this.service = mobileSdkService;
    }
}
