/*
 * A ug4 holding only kind. apply() casts the value to String for kind 0, or to Map.Entry for any
 * other kind, and returns the answer of the matching tp0.a overload.
 */
package app.dispatch3;

import java.util.Map;

import yads.tp0;
import yads.ug4;

public final class TpPredicate
  implements ug4
{
  // Picks the branch taken in apply()
  public final int kind;
  
  public TpPredicate(int kind)
  {
    this.kind = kind;
  }
  
  @Override
  public final boolean apply(Object value)
  {
    switch (kind)
    {
    default: 
      return tp0.a((Map.Entry)value);
    case 0: 
      return tp0.a((String)value);
    }
  }
}
