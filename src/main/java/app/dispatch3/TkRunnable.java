/*
 * Runs one no-argument method on a stored tk4: g for kind 0, e for kind 1 and f for any other
 * kind. A null target throws NullPointerException when run, not at construction.
 */
package app.dispatch3;

import yads.tk4;

public final class TkRunnable
  implements Runnable
{
  // Picks the branch taken in run()
  public final int kind;
  public final tk4 target;
  
  public TkRunnable(tk4 target, int kind)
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
      target.f();
      return;
    case 1: 
      target.e();
      return;
    case 0: 
      target.g();
      return;
    }
  }
}
