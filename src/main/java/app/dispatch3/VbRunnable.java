/*
 * Runs one of three instance methods on a stored qj3, always with the same three captured
 * arguments in the same order: b for kind 0, a for kind 1 and c for any other. All four objects
 * are fixed at construction, so each run repeats the call with the same references.
 */
package app.dispatch3;

import yads.qj3;
import yads.rj3;
import yads.vb3;
import yads.xi3;

public final class VbRunnable
  implements Runnable
{
  // Picks the branch taken in run()
  public final int kind;
  public final qj3 target;
  public final rj3 first;
  public final vb3 second;
  public final xi3 third;
  
  public VbRunnable(qj3 target, rj3 first, vb3 second, xi3 third, int kind)
  {
    this.kind = kind;
    this.target = target;
    this.first = first;
    this.second = second;
    this.third = third;
  }
  
  @Override
  public final void run()
  {
    switch (kind)
    {
    default: 
      target.c(first, second, third);
      return;
    case 1: 
      target.a(first, second, third);
      return;
    case 0: 
      target.b(first, second, third);
      return;
    }
  }
}
