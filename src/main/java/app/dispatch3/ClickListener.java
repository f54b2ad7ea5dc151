/*
 * Captures four values and an anchor view at construction, and on each click passes them with the
 * clicked view to the static nw0.b, which does the work.
 */
package app.dispatch3;

import android.view.View;

import java.util.List;

import yads.nw0;
import yads.s52;
import yads.uv;

public final class ClickListener
  implements View.OnClickListener
{
  public final s52 host;
  public final uv binding;
  public final nw0 handler;
  public final View anchor;
  public final List items;
  
  public ClickListener(View anchor, s52 host, uv binding, nw0 handler, List items)
  {
    this.host = host;
    this.binding = binding;
    this.handler = handler;
    this.anchor = anchor;
    this.items = items;
  }
  
  @Override
  public final void onClick(View view)
  {
    View anchor = this.anchor;
    List items = this.items;
    // The call order differs from the constructor's: host, binding and handler come first, then
    // anchor and items, and the clicked view last.
    nw0.b(host, binding, handler, anchor, items, view);
  }
}
