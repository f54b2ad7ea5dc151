/*
 * Holds a shared ThrowingAdapter validator and isInUnitRange, a closed [0, 1] check that also
 * rejects NaN.
 */
package yads;

import app.dispatch3.ThrowingAdapter;

public abstract class UnitInterval {
  public static final ValueValidator DEFAULT_VALIDATOR = new ThrowingAdapter(5);

  public static final boolean isInUnitRange(double value) {
    return 0.0d <= value && value <= 1.0d;
  }

  public UnitInterval() {}
}
