/*
 * Wraps a locator as a function over a LocationManager, with the kind fixed at construction
 * picking which of two static r_2 helpers each apply call runs.
 */
package location.impl;

import android.location.LocationManager;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.location.impl.r_2;

public final class LocationManagerFunction implements FunctionWithThrowable {

    public final r_2 locator;
    public final int kind;

    public LocationManagerFunction(r_2 locator, int kind) {
        this.kind = kind;
        this.locator = locator;
    }

    @Override
    public Object apply(Object locationManager) {
        // Kind 0 calls b; any other value, negatives included, calls a.
        switch (kind) {
            case 0:
                return r_2.b(locator, (LocationManager) locationManager);
            default:
                return r_2.a(locator, (LocationManager) locationManager);
        }
    }
}
