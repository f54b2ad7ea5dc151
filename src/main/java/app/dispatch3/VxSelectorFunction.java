/*
 * Defers a static call on a stored vx2 until invoke(), picked by kind: 0 calls d, 1 calls e, 2
 * calls f, 3 calls g, 4 calls c, 5 calls b, 6 calls h, and any other value calls a. The result is
 * returned without change.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.vx2;

public final class VxSelectorFunction
  implements Function0
{
  // Picks the branch taken in invoke()
  public final int kind;
  public final vx2 target;
  
  public VxSelectorFunction(vx2 target, int kind)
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
      return vx2.a(target);
    case 1: 
      return vx2.e(target);
    case 2: 
      return vx2.f(target);
    case 3: 
      return vx2.g(target);
    case 4: 
      return vx2.c(target);
    case 5: 
      return vx2.b(target);
    case 6: 
      return vx2.h(target);
    case 0: 
      return vx2.d(target);
    }
  }
}
