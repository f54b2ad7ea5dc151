/*
 * Defers one of two static calls on a stored c84 until invoke(): kind 0 calls c84.b and every
 * other value calls c84.a, and that call's result is returned.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.c84;

public final class C84SelectorFunction
  implements Function0
{
  // Picks the branch taken in invoke()
  public final int kind;
  public final c84 target;
  
  public C84SelectorFunction(c84 target, int kind)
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
      return c84.a(target);
    case 0: 
      return c84.b(target);
    }
  }
}
