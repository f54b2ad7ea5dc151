/*
 * Binds a cf_2 target and an int into an ob3 callback. invoke() casts the event to ef_2 and calls
 * rn0.a for kind 0, rn0.b for kind 1 and rn0.c for any other kind. An event of another type fails
 * the cast.
 */
package app.dispatch3;

import yads.cf_2;
import yads.ef_2;
import yads.ob3;
import yads.rn0;

public final class RnEventHandler
  implements ob3
{
  // Picks the branch taken in invoke()
  public final int kind;
  public final cf_2 target;
  public final int value;
  
  public RnEventHandler(cf_2 target, int value, int kind)
  {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }
  
  @Override
  public final void invoke(Object event)
  {
    switch (kind)
    {
    default: 
      rn0.c(target, value, (ef_2)event);
      return;
    case 1: 
      rn0.b(target, value, (ef_2)event);
      return;
    case 0: 
      rn0.a(target, value, (ef_2)event);
      return;
    }
  }
}
