/*
 * Defers one of thirty distinct static calls on a stored m83 until invoke(), with the call picked
 * by kind and its result returned unchanged. Cases 0 through 28 each name their own method, and
 * any other value, including 29 or a negative number, calls m83.T. Method letters do not follow
 * kind order: kind 11 calls h1 and kind 23 calls d, for example. Read the case rather than infer
 * the method from the number.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function0;

import yads.m83;

public final class M83SelectorFunction
  implements Function0
{
  // Picks the branch taken in invoke()
  public final int kind;
  public final m83 target;
  
  public M83SelectorFunction(m83 target, int kind)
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
      return m83.T(target);
    case 28: 
      return m83.S(target);
    case 27: 
      return m83.R(target);
    case 26: 
      return m83.Q(target);
    case 25: 
      return m83.P(target);
    case 24: 
      return m83.O(target);
    case 23: 
      return m83.d(target);
    case 22: 
      return m83.k(target);
    case 21: 
      return m83.N(target);
    case 20: 
      return m83.M(target);
    case 19: 
      return m83.L(target);
    case 18: 
      return m83.y(target);
    case 17: 
      return m83.x(target);
    case 16: 
      return m83.K(target);
    case 15: 
      return m83.J(target);
    case 14: 
      return m83.I(target);
    case 13: 
      // Kind 13 calls G and kind 12 calls H, the reverse of their letter order.
      return m83.G(target);
    case 12: 
      return m83.H(target);
    case 11: 
      return m83.h1(target);
    case 10: 
      return m83.c(target);
    case 9: 
      return m83.F(target);
    case 8: 
      return m83.E(target);
    case 7: 
      return m83.D(target);
    case 6: 
      return m83.C(target);
    case 5: 
      return m83.B(target);
    case 4: 
      return m83.A(target);
    case 3: 
      return m83.z(target);
    case 2: 
      return m83.w(target);
    case 1: 
      return m83.v(target);
    case 0: 
      return m83.a(target);
    }
  }
}
