/*
 * Resumes a suspended coroutine's continuation at the next layout change of a view. On the first
 * callback it detaches itself and builds a resume action for the continuation. If the view is
 * still inside a layout pass, that action is posted to run after the pass, and it runs at once if
 * posting fails.
 */
package io.bidmachine.util;

import android.view.View;

import kotlinx.coroutines.CancellableContinuation;

public final class LayoutChangeResumer implements View.OnLayoutChangeListener {

    public final View view;
    public final CancellableContinuation continuation;

    public LayoutChangeResumer(View view, CancellableContinuation continuation) {
        this.view = view;
        this.continuation = continuation;
    }

    @Override
    public void onLayoutChange(
            View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        // Removing the listener first ensures that later layout changes cannot resume the same
        // continuation a second time.
        view.removeOnLayoutChangeListener(this);
        ViewUtilsKt$awaitLayout$2$listener$1$onLayoutChange$resume$1 resume =
                new ViewUtilsKt$awaitLayout$2$listener$1$onLayoutChange$resume$1(v, continuation);
        // While a layout pass is running, resume after it through the view's queue
        if (v.isInLayout()) {
            // post returns false when the runnable cannot be queued; resuming at once then keeps
            // the coroutine from waiting forever.
            if (!v.post(new InvokeRunnable(resume))) {
                resume.invoke();
            }
            return;
        }
        resume.invoke();
    }

}
