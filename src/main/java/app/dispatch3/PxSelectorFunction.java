/*
 * Defers a static call on a stored px2 until invoke(): px2.a for kind 0 and px2.b for every other
 * kind, with the result returned as is.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.px2;

public final class PxSelectorFunction
  implements Function0
{
  // Picks the branch taken in invoke()
  public final int kind;
  public final px2 target;
  
  public PxSelectorFunction(px2 target, int kind)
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
      return px2.b(target);
    case 0: 
      return px2.a(target);
    }
  }
}
