package zone.bi.mobile.fingerprint.impl.cs;

import android.os.IInterface;
import android.os.RemoteException;

/** The fingerprint worker service's binder interface, as ServiceConnectionImpl calls it. */
public interface IFpWorkerService extends IInterface {
    int getStatus() throws RemoteException;
}
