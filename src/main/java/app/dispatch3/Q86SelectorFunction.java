/*
 * Captures a q86 and a string, then on invoke() returns q86.b(target, text) for kind 0 or
 * q86.a(target, text) for any other kind.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.q86;

public final class Q86SelectorFunction
  implements Function0
{
  // Picks the branch taken in invoke()
  public final int kind;
  public final q86 target;
  public final String text;
  
  public Q86SelectorFunction(q86 target, String text, int kind)
  {
    this.kind = kind;
    this.target = target;
    this.text = text;
  }
  
  @Override
  public final Object invoke()
  {
    switch (kind)
    {
    default: 
      return q86.a(target, text);
    case 0: 
      return q86.b(target, text);
    }
  }
}
