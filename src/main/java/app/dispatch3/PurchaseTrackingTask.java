/*
 * Adapts a single-argument static function to Function1, picked by kind alone, with no other state
 * captured. Cases 0 to 28 each name a method, and any other kind calls ks1.b. Several branches
 * cast the value to String, View, Throwable, Map.Entry or another type before the call, so a value
 * of the wrong type throws ClassCastException. Branches without a cast hand the Object through
 * unchanged.
 */
package app.dispatch3;

import android.view.View;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import yads.bk3;
import yads.fq1;
import yads.fs5;
import yads.fx0;
import yads.g20;
import yads.g50;
import yads.ga1;
import yads.ge2;
import yads.gr1;
import yads.h50;
import yads.hi1;
import yads.hj_2;
import yads.hq1;
import yads.i01;
import yads.i81;
import yads.im1;
import yads.ix0;
import yads.j45;
import yads.jx3;
import yads.k01;
import yads.k22;
import yads.k50;
import yads.k81;
import yads.k91;
import yads.ke4;
import yads.kj3;
import yads.kq1;
import yads.kr1;
import yads.ks1;

public final class PurchaseTrackingTask
  implements Function1
{
  // Picks the branch taken in invoke()
  public final int kind;
  
  public PurchaseTrackingTask(int kind)
  {
    this.kind = kind;
  }
  
  @Override
  public final Object invoke(Object value)
  {
    switch (kind)
    {
    default: 
      // Every kind outside 0 to 28 lands here, negative values included.
      return ks1.b(value);
    case 28: 
      return ks1.a(value);
    case 27: 
      // A cast to String lets null through, so null reaches kr1.a while a non-String value fails
      // at the cast.
      return kr1.a((String)value);
    case 26: 
      return kq1.a((String)value);
    case 25: 
      return kj3.a((bk3)value);
    case 24: 
      return ke4.a((wi.h_2)value);
    case 23: 
      return k91.a(value);
    case 22: 
      return k81.a((String)value);
    case 21: 
      return k50.a((g50)value);
    case 20: 
      // Kinds 20 and 19 both use k22, calling c and a; kinds 1 and 0 split fq1 into c and b the
      // same way, as kind 28 and the default do for ks1.
      return k22.c(value);
    case 19: 
      return k22.a(value);
    case 18: 
      return k01.a((String)value);
    case 17: 
      return jx3.a((Throwable)value);
    case 16: 
      return j45.a(value);
    case 15: 
      return yads.j_2.a(value);
    case 14: 
      return ix0.a((String)value);
    case 13: 
      return im1.a((hq1)value);
    case 12: 
      return i81.a(value);
    case 11: 
      return i01.a((String)value);
    case 10: 
      return hj_2.a(value);
    case 9: 
      return hi1.a((String)value);
    case 8: 
      return h50.a((g50)value);
    case 7: 
      return gr1.a((String)value);
    case 6: 
      return ge2.a((Map.Entry)value);
    case 5: 
      return ga1.a((String)value);
    case 4: 
      return g20.b((View)value);
    case 3: 
      return fx0.a(value);
    case 2: 
      return fs5.a((String)value);
    case 1: 
      return fq1.c(value);
    case 0: 
      return fq1.b(value);
    }
  }
}
