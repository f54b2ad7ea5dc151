/*
 * Serves three callback interfaces, each of which reads the shared target as a different type.
 * Inset adjustment treats it as a ViewHelper, window insets as margin layout params, and loader
 * results as a SourceHolder. The stored start and end values are reused by all three. Only the
 * interface that matches the target's runtime type can be called without a ClassCastException.
 */
package app.dispatch3;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

import yads.CdLoaders;
import yads.EventConsumer;
import yads.InsetsListener;
import yads.LoadResult;
import yads.SourceHolder;
import yads.ViewHelper;

public final class MarginListener implements InsetsListener, EventConsumer, OnApplyWindowInsetsListener {
    // Margin layout params, a ViewHelper or a SourceHolder, depending on the interface used.
    public final Object target;
    public final int start;
    public final int end;

    public MarginListener(Object target, int start, int end) {
        this.target = target;
        this.start = start;
        this.end = end;
    }

    /**
     * Returns the helper's adjustment of the value, using the stored start and end.
     */
    public int adjustInsets(int value) {
        return ((ViewHelper) target).adjust(start, end, value);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.target;
        int i = SearchView.C;
        // Each horizontal margin becomes the system inset plus the stored extra; a left inset of
        // 24 with start 16 gives leftMargin 40.
        params.leftMargin = compat.getSystemWindowInsetLeft() + start;
        params.rightMargin = compat.getSystemWindowInsetRight() + end;
        // The insets object is returned unchanged after the margins are set.
        return compat;
    }

    @Override
    public void invoke(Object o) {
        SourceHolder holder = (SourceHolder) this.target;
        CdLoaders.applyRange(holder, start, end, (LoadResult) o);
    }
}
