/*
 * Converts a connected IBinder into the service interface that HsdpTask stores.
 */
package app.util2;

import android.os.IBinder;

public interface InterfaceConverter {
    Object convert(IBinder iBinder);
}
