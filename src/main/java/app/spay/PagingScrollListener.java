/*
 * Reports where a paging RecyclerView settles to the controller's ProgressListener once scrolling
 * stops. While the list moves, the controller's isWaitingForReload flag stays true. The next idle
 * state reads that flag and reports pendingScrollTo if set, else the first visible child's adapter
 * position.
 */
package app.spay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final PagingController owner;

    public PagingScrollListener(PagingController controller) {
        super();
        this.owner = controller;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        PagingController pagingController = this.owner;
        ProgressListener progressListener = pagingController.progressListener;
        boolean z = false;
        // State 0 is RecyclerView.SCROLL_STATE_IDLE. Nothing is reported without a listener, or
        // when no scroll state came before this idle one.
        if (i == 0) {
            if (progressListener != null) {
                if (pagingController.isWaitingForReload) {
                    int i2 = pagingController.pendingScrollTo;
                    // -1 means no pending target. For example, pendingScrollTo 4 reports step 4
                    // without looking at the layout.
                    if (i2 != -1) {
                        progressListener.onStep(i2);
                    } else {
                        RecyclerView recyclerView2 = pagingController.recyclerView;
                        RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
                        if (layoutManager != null) {
                            View findFirstVisibleView = pagingController.findFirstVisibleView(layoutManager, false);
                            if (findFirstVisibleView != null) {
                                RecyclerView recyclerView3 = pagingController.recyclerView;
                                int childAdapterPosition = recyclerView3.getChildAdapterPosition(findFirstVisibleView);
                                // RecyclerView.NO_POSITION (-1) is skipped, so a child with no
                                // adapter position reports nothing.
                                if (childAdapterPosition != -1) {
                                    progressListener.onStep(childAdapterPosition);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Set after the check above: dragging or settling sets the flag true and idle resets it,
        // so one idle transition reports at most once.
        if (i != 0) {
            z = true;
        }
        pagingController.isWaitingForReload = z;
    }
}
