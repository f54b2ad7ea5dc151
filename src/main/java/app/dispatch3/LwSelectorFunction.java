/*
 * Defers a static call on a stored lw2 until invoke(): kind 0 calls lw2.b, 1 calls lw2.d, 2 calls
 * lw2.c and any other value calls lw2.a, with the result returned as is.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.lw2;

public final class LwSelectorFunction
  implements Function0
{
  // Picks the branch taken in invoke()
  public final int kind;
  public final lw2 target;
  
  public LwSelectorFunction(lw2 target, int kind)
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
      return lw2.a(target);
    case 2: 
      return lw2.c(target);
    case 1: 
      return lw2.d(target);
    case 0: 
      return lw2.b(target);
    }
  }
}
