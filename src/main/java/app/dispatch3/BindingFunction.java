/*
 * Adapts one of ten static six-argument functions to Kotlin's one-argument Function1. The six
 * objects are captured at construction, and invoke() casts them and the call-time argument to the
 * parameter types of the method picked by kind, returning its result. Each branch expects
 * different types in the slots, so the objects supplied must fit the chosen kind, or a cast throws
 * ClassCastException.
 */
package app.dispatch3;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;

import yads.ab1;
import yads.b85;
import yads.d51;
import yads.dc1;
import yads.dv0;
import yads.en1;
import yads.ii1;
import yads.jb1;
import yads.jj1;
import yads.jv0;
import yads.ki1;
import yads.lr1;
import yads.m21;
import yads.nn1;
import yads.no1;
import yads.np3;
import yads.o12;
import yads.p21;
import yads.pb1;
import yads.pp;
import yads.qi1;
import yads.qr1;
import yads.s52;
import yads.sd3;
import yads.sp;
import yads.to1;
import yads.tv0;
import yads.u45;
import yads.u51;
import yads.ua1;
import yads.ul3;
import yads.uv;
import yads.w52;
import yads.wg1;
import yads.wn1;
import yads.xa1;

public final class BindingFunction
  implements Function1
{
  // Picks the branch taken in invoke()
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final Object fifth;
  public final Object sixth;
  
  /**
   * Typed constructor for kind 6; case 6 reads the slots back in this parameter order (first,
   * third, fourth, second, fifth, sixth), so u45.a receives the objects in the order given here.
   */
  public BindingFunction(u45 first, dv0 third, w52 fourth, View second, jv0 fifth, nn1 sixth)
  {
    kind = 6;
    this.first = first;
    this.third = third;
    this.fourth = fourth;
    this.second = second;
    this.fifth = fifth;
    this.sixth = sixth;
  }
  
  @Override
  public final Object invoke(Object argument)
  {
    switch (kind)
    {
    // Any kind outside 0 to 8, negative values included, reaches this branch and casts the
    // argument to np3.
    default: 
      return com.quarilin.ads.mediation.banner.c_2.a((pp)first, (sp)second, (yads.n8_2)third, (com.quarilin.ads.mediation.banner.c_2)fourth, (ul3)fifth, (sd3)sixth, (np3)argument);
    case 8: 
      return xa1.a((xa1)first, (ab1)second, (dv0)third, (w52)fourth, (ua1)fifth, (o12)sixth, (Uri)argument);
    case 7: 
      // Cases 7, 5, 4, 3 and 2 pass the argument through uncast, leaving any type check to the
      // called method.
      return u51.a((u51)first, (View)second, (d51)third, (p21)fourth, (w52)fifth, (w52)sixth, argument);
    case 6: 
      // The argument must be a non-null Boolean; unboxing null throws NullPointerException.
      return u45.a((u45)first, (dv0)third, (w52)fourth, (View)second, (jv0)fifth, (nn1)sixth, ((Boolean)argument).booleanValue());
    case 5: 
      return tv0.a((tv0)first, (View)second, (s52)third, (w52)fourth, (s52)fifth, (p21)sixth, argument);
    case 4: 
      return qr1.a((qr1)first, (wg1)second, (en1)third, (w52)fourth, (DisplayMetrics)fifth, (lr1)sixth, argument);
    case 3: 
      return qi1.a((qi1)first, (jj1)second, (ii1)third, (w52)fourth, (SparseArray)fifth, (ki1)sixth, argument);
    case 2: 
      return pb1.a((dc1)first, (pb1)second, (uv)third, (jb1)fourth, (w52)fifth, (o12)sixth, argument);
    case 1: 
      return no1.a((to1)first, (s52)second, (s52)third, (b85)fourth, (w52)fifth, (DisplayMetrics)sixth, (wn1)argument);
    case 0: 
      return m21.a((m21)first, (View)second, (uv)third, (Drawable)fourth, (List)fifth, (List)sixth, argument);
    }
  }
  
  /**
   * Nothing is checked here, so a mismatch between kind and the slot types surfaces only when
   * invoke() runs.
   */
  public BindingFunction(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind)
  {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.fifth = fifth;
    this.sixth = sixth;
  }
}
