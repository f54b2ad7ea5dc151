/*
 * Picks the view to sample by looking up the descendant tagged "ads" and returning its child with
 * the largest measured area. It returns the given view when no tagged view exists, and the tagged
 * container itself when no child has a positive area.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.view.View;
import android.view.ViewGroup;

public final class AdViewFinder {

    /**
     * Area is measured width times height, so unmeasured children count as 0, and the strict
     * comparison keeps the earlier child on a tie. Example: children of 100x50 and 80x80 give 5000
     * and 6400, so the second wins.
     */
    public static View findLargestAdView(View view) {
        final ViewGroup adView = view.findViewWithTag("ads");
        if (adView == null) return view;
        View largestView = adView;
        int largestAdViewSize = 0;
        for (int adViewIndex = 0, adViewCount = adView.getChildCount(); adViewIndex < adViewCount; adViewIndex++) {
            final View innerView = adView.getChildAt(adViewIndex);
            final int innerViewSize = innerView.getMeasuredWidth() * innerView.getMeasuredHeight();
            if (innerViewSize > largestAdViewSize) {
                largestView = innerView;
                largestAdViewSize = innerViewSize;
            }
        }
        return largestView;
    }
}
