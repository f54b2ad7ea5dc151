/*
 * Handles long clicks by passing the clicked view to nw0.a along with the captured anchor view,
 * loader, handler, helper object and item list. The boolean that nw0.a returns becomes the
 * listener's own result.
 */
package app.dispatch3;

import android.view.View;

import java.util.List;

import yads.nw0;
import yads.s52;
import yads.uv;

public final class ViewLongClickListener implements View.OnLongClickListener {
    public final s52 loader;
    public final uv handler;
    public final nw0 helpers;
    public final View anchor;
    public final List items;
    
    public ViewLongClickListener(final View anchor, final s52 loader, final uv handler, final nw0 helpers, final List items) {
        this.loader = loader;
        this.handler = handler;
        this.helpers = helpers;
        this.anchor = anchor;
        this.items = items;
    }
    
    @Override
    public final boolean onLongClick(final View view) {
        // Under Android's listener contract, returning true marks the long click as consumed, and
        // false lets the view's default long-click handling proceed.
        return nw0.a(this.loader, this.handler, this.helpers, this.anchor, this.items, view);
    }
}
