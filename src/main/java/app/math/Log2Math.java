package app.math;

import com.mbridge.msdk.thrid.okhttp.e0_2;

import io.bidmachine.o1_2;

import java.math.RoundingMode;

/**
 * Base-2 logarithm and integer checks for doubles.
 */
public abstract class Log2Math {
  public static final int ZERO;

  static {
    ZERO = 0;
    Math.log(2.0);
  }

  /** Returns {@code true} if {@code x} is finite and has no fractional part. */
  public static boolean isPreciseDouble(double x) {
    // Zero passes before the exponent test, because Math.getExponent(0.0) is below every normal
    // exponent.
    return o1_2.f0(x) && (x == 0.0 || 52 - Long.numberOfTrailingZeros(o1_2.d0(x)) <= Math.getExponent(x));
  }

  /**
   * Returns {@code true} if {@code x} represents a power of two.
   */
  public static boolean isPowerOfTwo(double x) {
    if (x > 0.0 && o1_2.f0(x)) {
      long significand = o1_2.d0(x);
      // s & (s - 1) clears the lowest set bit, so the result is zero only when at most one bit is
      // set.
      if ((significand & significand - 1L) == 0L) {
        return true;
      }
    }
    return false;
  }

  /** Returns log2(x) rounded up to the next integer. */
  public static int log2Ceiling(double x) {
    RoundingMode mode = RoundingMode.CEILING;
    boolean increment = false;
    // The condition is false for zero, negatives and NaN.
    com.google.common.base.e_2.c("x must be positive and finite", x > 0.0 && o1_2.f0(x));

    int exponent = Math.getExponent(x);
    // Math.getExponent returns Double.MIN_EXPONENT - 1 for subnormals. Since log2(x * 2^52) =
    // log2(x) + 52, scaling makes x normal and subtracting 52 restores the result.
    if (Math.getExponent(x) < Double.MIN_EXPONENT) {
      // Subnormal: scale by 2^52 and do the calculation on a normal value.
      return log2Ceiling(x * 4.503599627370496E15) - 52;
    }

    boolean powerOfTwo;
    switch (mode) {
      case UNNECESSARY:
        if (!isPowerOfTwo(x)) {
          throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
        break;
      case FLOOR:
        break;
      case CEILING:
        increment = !isPowerOfTwo(x);
        break;
      case DOWN:
        if (exponent < 0) {
          increment = true;
        }
        powerOfTwo = isPowerOfTwo(x);
        increment &= !powerOfTwo;
        break;
      case UP:
        if (exponent >= 0) {
          increment = true;
        }
        powerOfTwo = isPowerOfTwo(x);
        increment &= !powerOfTwo;
        break;
      case HALF_EVEN:
      case HALF_UP:
      case HALF_DOWN:
        {
          // Significand of x with a zero exponent, i.e. x scaled into [1, 2).
          double xScaled = Double.longBitsToDouble(Double.doubleToRawLongBits(x)
              & 0xfffffffffffffL | 0x3ff0000000000000L);
          // The square exceeds 2 exactly when the significand exceeds the square root of 2, that
          // is, when log2(x) lies more than halfway to the next integer.
          if (xScaled * xScaled > 2.0) {
            increment = true;
          }
          break;
        }
      default:
        e0_2.m();
        return 0;
    }
    // For normal x the exponent is floor(log2 x). 5.0 has exponent 2, so CEILING returns 3 unless
    // isPowerOfTwo holds.
    return increment ? exponent + 1 : exponent;
  }
}
