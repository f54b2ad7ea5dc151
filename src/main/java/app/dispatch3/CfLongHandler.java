/*
 * Holds a cf_2 target, a string and two longs. On invoke() it casts the event to ef_2 and passes
 * everything to rn0.a when kind is 0, or to rn0.b for any other kind, with the longs kept in
 * constructor order.
 */
package app.dispatch3;

import yads.cf_2;
import yads.ef_2;
import yads.ob3;
import yads.rn0;

public final class CfLongHandler
  implements ob3
{
  // Picks the branch taken in invoke()
  public final int kind;
  public final cf_2 target;
  public final String text;
  public final long first;
  public final long second;
  
  public CfLongHandler(cf_2 target, String text, long first, long second, int kind)
  {
    this.kind = kind;
    this.target = target;
    this.text = text;
    this.first = first;
    this.second = second;
  }
  
  @Override
  public final void invoke(Object event)
  {
    switch (kind)
    {
    default: 
      rn0.b(target, text, first, second, (ef_2)event);
      return;
    case 0: 
      rn0.a(target, text, first, second, (ef_2)event);
      return;
    }
  }
}
