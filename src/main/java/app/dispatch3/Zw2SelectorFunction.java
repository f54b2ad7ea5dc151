/*
 * Defers a static call on a stored zw2 until invoke(): kind 0 maps to d, 1 to e, 2 to a, 3 to b, 4
 * to f, and any other value to c, with that call's result returned as the function's value.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.zw2;

public final class Zw2SelectorFunction
  implements Function0
{
  // Picks the branch taken in invoke()
  public final int kind;
  public final zw2 target;
  
  public Zw2SelectorFunction(zw2 target, int kind)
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
      return zw2.c(target);
    case 4: 
      return zw2.f(target);
    case 3: 
      return zw2.b(target);
    case 2: 
      return zw2.a(target);
    case 1: 
      return zw2.e(target);
    case 0: 
      return zw2.d(target);
    }
  }
}
