/*
 * Captures a tv0 and a View, and on invoke() passes them with the argument to tv0.a. Kind picks
 * the overload: the argument is cast to ov0 for kind 0 or to String for any other kind, and a
 * wrong type throws ClassCastException.
 */
package app.dispatch3;

import android.view.View;

import kotlin.jvm.functions.Function1;

import yads.ov0;
import yads.tv0;

public final class Tv0Function
  implements Function1
{
  // Picks the branch taken in invoke()
  public final int kind;
  public final tv0 target;
  public final View view;
  
  public Tv0Function(tv0 target, View view, int kind)
  {
    this.kind = kind;
    this.target = target;
    this.view = view;
  }
  
  @Override
  public final Object invoke(Object value)
  {
    switch (kind)
    {
    default: 
      return tv0.a(target, view, (String)value);
    case 0: 
      return tv0.a(target, view, (ov0)value);
    }
  }
}
