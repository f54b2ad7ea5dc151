/*
 * Runs zr4.a on the stored target when kind is 0 and zr4.b for every other kind, making the call
 * again on each run.
 */
package app.dispatch3;

import yads.zr4;

public final class ZrRunnable
  implements Runnable
{
  // Picks the branch taken in run()
  public final int kind;
  public final zr4 target;
  
  public ZrRunnable(zr4 target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final void run()
  {
    switch (kind)
    {
    default: 
      target.b();
      return;
    case 0: 
      target.a();
      return;
    }
  }
}
