/*
 * Receives binder calls for the worker service and answers its one transaction by calling the
 * subclass's getStatus, then writing no-exception and the int, which FpWorkerServiceProxy reads in
 * that order.
 */
package zone.bi.mobile.fingerprint.impl.cs;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The service side of IFpWorkerService: answers getStatus over the binder. */
public abstract class FpWorkerServiceStub extends Binder implements IFpWorkerService {
    public static final String DESCRIPTOR = "zone.bi.mobile.fingerprint.impl.cs.IFpWorkerService";
    public static final int TRANSACTION_CODE = IBinder.FIRST_CALL_TRANSACTION;

    public FpWorkerServiceStub() {
        // Registering the interface lets a same-process queryLocalInterface return this object
        // instead of a proxy.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == TRANSACTION_CODE) {
            // A request written without the DESCRIPTOR token throws here.
            data.enforceInterface(DESCRIPTOR);
            int status = getStatus();
            reply.writeNoException();
            reply.writeInt(status);
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
