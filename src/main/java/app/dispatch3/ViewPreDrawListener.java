/*
 * Forwards a pre-draw callback to one of three static handlers, casting the stored target to
 * Function0 for kind 0, r05 for kind 1 or c1 for any other kind. The boolean goes back to the
 * ViewTreeObserver, where false cancels the current drawing pass.
 */
package app.dispatch3;

import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

import yads.c94;
import yads.r05;

public final class ViewPreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  // Picks the branch taken in onPreDraw()
  public final int kind;
  public final Object target;
  
  public ViewPreDrawListener(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final boolean onPreDraw()
  {
    switch (kind)
    {
    default: 
      return com.vungle.ads.internal.c1.d((com.vungle.ads.internal.c1)target);
    case 1: 
      return r05.a((r05)target);
    case 0: 
      return c94.a((Function0)target);
    }
  }
}
