/*
 * Gesture listener that rejects a null second event and then reports every scroll as handled.
 */
package io.bidmachine.iab.mraid;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        e2.getClass();
        return true;
    }
}
