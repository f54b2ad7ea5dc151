/*
 * Sets a view's visibility from a compact code when run, with exceptions handled by SafeRunnable's
 * onError.
 */
package io.bidmachine.util;

import android.view.View;

public final class VisibilityRunnable implements SafeRunnable {

    public final int visibility;
    public final View view;

    public VisibilityRunnable(int visibility, View view) {
        this.visibility = visibility;
        this.view = view;
    }

    @Override
    public final void execute() {
        // The code is not a View constant: 0 means GONE, 1 means INVISIBLE, and any other value,
        // such as 2 or -1, means VISIBLE, so passing View.VISIBLE, which is 0, hides the view.
        switch (visibility) {
            case 0:
                view.setVisibility(View.GONE);
                break;
            case 1:
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                view.setVisibility(View.VISIBLE);
        }
    }
}
