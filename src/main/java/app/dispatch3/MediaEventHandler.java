/*
 * Holds one target object and serves three interfaces with it. a() passes the target with the
 * given sq4 to dr4.a, resolve() returns the target whatever registry is given, and invoke() only
 * checks its argument.
 */
package app.dispatch3;

import marker.Marker;

import registry.ComponentRegistry;

import yads.dr4;
import yads.hr4;
import yads.sq4;

public final class MediaEventHandler implements hr4, Marker, io.bidmachine.media3.common.util.f_2 {
    public final Object target;

    /**
     * Stores its second parameter as the target.
     */
    public MediaEventHandler(io.bidmachine.media3.exoplayer.analytics.a_2 analyticsListener, Object contentPositionMs, long mediaTimeMs) {
        this.target = contentPositionMs;
    }

    public MediaEventHandler(Object target) {
        this.target = target;
    }

    @Override
    public boolean a(sq4 target) {
        return dr4.a(this.target, target);
    }

    @Override
    public Object resolve(ComponentRegistry registry) {
        return this.target;
    }

    /**
     * The cast throws ClassCastException for an argument of the wrong type, and getClass() throws
     * NullPointerException for null; otherwise nothing happens.
     */
    @Override
    public void invoke(Object target) {
        ((io.bidmachine.media3.exoplayer.analytics.b_2) target).getClass();
    }
}
