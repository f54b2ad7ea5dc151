/*
 * Smooth scroller whose behaviour is chosen by id. With id 0 it drives a SnapHelperCompat: speed
 * comes from the helper's millisPerInch, and once the target view is found it scrolls by the
 * helper's snap distance. With id 1 it drives a CarouselLayoutManager, taking the horizontal
 * distance and scroll direction from the manager. Any other id, and each method an id does not
 * handle, falls back to LinearSmoothScroller. target must have the type its id expects, or the
 * casts throw ClassCastException.
 */
package app.spay;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.compose.foundation.text.modifiers.b_2;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    public final int id;
    public final Object target;

    public CarouselSmoothScroller(int id, Context context, Object target) {
        // Set before super() so overridden callbacks already see them.
        this.id = id;
        this.target = target;
        super(context);
    }

    @Override
    public int calculateDxToMakeVisible(View view, int n) {
        switch (this.id) {
            case 1: {
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                float offset = carouselLayoutManager.j((r8.e_2) carouselLayoutManager.j_3.c, carouselLayoutManager.getPosition(view));
                // The distance is the manager's e minus the value j returns for the view's
                // position, truncated toward zero by the int cast; for example 120.0 minus 45.7
                // gives 74.
                return (int) (carouselLayoutManager.e - offset);
            }
        }
        return super.calculateDxToMakeVisible(view, n);
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.id) {
            case 0: {
                // Milliseconds per pixel: for example, millisPerInch 100 on a 400 dpi screen gives
                // 0.25.
                return ((SnapHelperCompat) this.target).millisPerInch / displayMetrics.densityDpi;
            }
        }
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    @Override
    public PointF computeScrollVectorForPosition(int n) {
        switch (this.id) {
            case 1: {
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                b_2 keylineHolder = carouselLayoutManager.j_3;
                // Without the holder no position can be measured, so no vector is returned.
                if (keylineHolder == null) {
                    return null;
                }
                float f = carouselLayoutManager.j((r8.e_2) keylineHolder.c, n);
                // Only x is set, so the carousel scrolls horizontally only.
                return new PointF(f - carouselLayoutManager.e, 0.0f);
            }
        }
        return super.computeScrollVectorForPosition(n);
    }

    @Override
    public void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        switch (this.id) {
            case 0: {
                SnapHelperCompat snapHelper = (SnapHelperCompat) this.target;
                RecyclerView recyclerView = snapHelper.recyclerView;
                // If the helper is detached or has no layout manager, nothing is added to action.
                if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                    RecyclerView recyclerView2 = snapHelper.recyclerView;
                    RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
                    int[] arrn = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
                    int n = arrn[0];
                    int n2 = arrn[1];
                    // The duration comes from the longer axis: a snap of (-300, 40) is timed for
                    // 300 pixels.
                    int n3 = this.calculateTimeForDeceleration(Math.max(Math.abs(n), Math.abs(n2)));
                    // A zero duration leaves action unchanged.
                    if (n3 > 0) {
                        action.b(n, n2, mDecelerateInterpolator, n3);
                    }
                }
                return;
            }
            default:
                super.onTargetFound(view, state, action);
                return;
        }
    }
}
