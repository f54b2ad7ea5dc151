/*
 * Binds a cf_2 target, an int and a boolean into an ob3 callback whose invoke() casts the event to
 * ef_2 and forwards all four to one of three rn0 static methods chosen by kind.
 */
package app.dispatch3;

import yads.cf_2;
import yads.ef_2;
import yads.ob3;
import yads.rn0;

public final class CfEventHandler
  implements ob3
{
  // Picks the branch taken in invoke()
  public final int kind;
  public final cf_2 target;
  public final int value;
  public final boolean flag;
  
  /**
   * This form fixes kind at 2, which reaches the default branch: the rn0.a overload that takes the
   * int before the boolean, unlike case 0.
   */
  public CfEventHandler(int value, cf_2 target, boolean flag)
  {
    kind = 2;
    this.target = target;
    this.value = value;
    this.flag = flag;
  }
  
  @Override
  public final void invoke(Object event)
  {
    switch (kind)
    {
    default: 
      rn0.a(target, value, flag, (ef_2)event);
      return;
    case 1: 
      rn0.b(target, flag, value, (ef_2)event);
      return;
    case 0: 
      rn0.a(target, flag, value, (ef_2)event);
      return;
    }
  }
  
  public CfEventHandler(cf_2 target, boolean flag, int value, int kind)
  {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
    this.value = value;
  }
}
