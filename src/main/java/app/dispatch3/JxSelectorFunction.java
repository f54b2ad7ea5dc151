/*
 * Defers a static call on a stored jx2 until invoke(): kind 0 calls jx2.b, 1 calls jx2.a, 2 calls
 * jx2.c and any other value calls jx2.d, with the result returned as is.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.jx2;

public final class JxSelectorFunction
  implements Function0
{
  // Picks the branch taken in invoke()
  public final int kind;
  public final jx2 target;
  
  public JxSelectorFunction(jx2 target, int kind)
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
      return jx2.d(target);
    case 2: 
      return jx2.c(target);
    case 1: 
      return jx2.a(target);
    case 0: 
      return jx2.b(target);
    }
  }
}
