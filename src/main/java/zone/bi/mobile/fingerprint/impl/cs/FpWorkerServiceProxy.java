/*
 * Sends getStatus across the binder to the worker service: it writes the interface token into a
 * request parcel, transacts with the stub's code and reads back an int, the same layout
 * FpWorkerServiceStub writes.
 */
package zone.bi.mobile.fingerprint.impl.cs;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The client side of IFpWorkerService for a service in another process. */
public final class FpWorkerServiceProxy implements IFpWorkerService {
    private final IBinder remote;

    public FpWorkerServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public int getStatus() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(FpWorkerServiceStub.DESCRIPTOR);
            remote.transact(FpWorkerServiceStub.TRANSACTION_CODE, data, reply, 0);
            // Throws here if the service side wrote an exception instead of writeNoException.
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
