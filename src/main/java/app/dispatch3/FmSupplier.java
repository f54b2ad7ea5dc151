/*
 * Returns fm.a(value) when kind is 0 and fm.b(value) for any other kind, calling it again on each
 * get() with no caching here.
 */
package app.dispatch3;

import yads.fm;
import yads.pd5;

public final class FmSupplier
  implements pd5
{
  // Picks the branch taken in get()
  public final int kind;
  public final int value;
  
  public FmSupplier(int value, int kind)
  {
    this.kind = kind;
    this.value = value;
  }
  
  @Override
  public final Object get()
  {
    switch (kind)
    {
    default: 
      return fm.b(value);
    case 0: 
      return fm.a(value);
    }
  }
}
