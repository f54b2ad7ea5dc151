/*
 * Defers a static call on a stored ca6 until invoke(): kind 0 maps to ca6.a, kind 1 to ca6.b and
 * any other value to ca6.c, with that call's result returned unchanged.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.ca6;

public final class Ca6SelectorFunction
  implements Function0
{
  // Picks the branch taken in invoke()
  public final int kind;
  public final ca6 target;
  
  public Ca6SelectorFunction(ca6 target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }
  
  @Override
  public final Object invoke()
  {
    switch (kind)
    {
    default: 
      return ca6.c(target);
    case 1: 
      return ca6.b(target);
    case 0: 
      return ca6.a(target);
    }
  }
}
