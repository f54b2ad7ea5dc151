/*
 * Represents a polynomial over a GaloisField as coefficients ordered from highest degree to
 * constant. The constructor strips leading zeros so that only the zero polynomial starts with 0,
 * which lets add test for zero by looking at coefficients[0] alone. Addition is coefficient-wise
 * XOR, and toString prints each coefficient as a power of the field's generator.
 */
package app.ecc;

import errors.Unreachable;
import fingerprint.collect.PipelineFunctions;

public final class GenericGfPoly {

  public final GaloisField field;
  public final int[] coefficients;

  public GenericGfPoly(GaloisField field, int[] coefficients) {
    if (coefficients.length == 0) {
      Unreachable.fail();
      // Reached only if Unreachable.fail returns; throw null then throws NullPointerException, so
      // an empty array never yields an object.
      throw null;
    }
    this.field = field;
    int coefficientsLength = coefficients.length;
    // Normalises, e.g. {0, 0, 5, 1} becomes {5, 1} and {0, 0} becomes {0}; getDegree depends on
    // this trimmed length.
    if (coefficientsLength > 1 && coefficients[0] == 0) {
      // Leading term must be non-zero for anything except the constant polynomial "0"
      int firstNonZero = 1;
      while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
        firstNonZero++;
      }
      if (firstNonZero == coefficientsLength) {
        this.coefficients = new int[] {0};
      } else {
        this.coefficients = new int[coefficientsLength - firstNonZero];
        System.arraycopy(
            coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
      }
    } else {
      // The caller's array is kept as is, not copied, so the caller must not change it afterwards.
      this.coefficients = coefficients;
    }
  }

  public final GenericGfPoly add(GenericGfPoly other) {
    if (!field.equals(other.field)) {
      PipelineFunctions.fail("GenericGFPolys do not have same GenericGF field");
      return null;
    }
    // Leading zero means the zero polynomial, given the constructor's trimming, so the other
    // operand is returned unchanged.
    if (coefficients[0] == 0) {
      return other;
    }
    if (other.coefficients[0] == 0) {
      return this;
    }

    int[] smallerCoefficients = coefficients;
    int[] largerCoefficients = other.coefficients;
    if (smallerCoefficients.length > largerCoefficients.length) {
      int[] temp = smallerCoefficients;
      smallerCoefficients = largerCoefficients;
      largerCoefficients = temp;
    }
    int[] sumDiff = new int[largerCoefficients.length];
    int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
    // The higher-degree terms of the longer polynomial have no partner and are copied straight
    // across.
    System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
    for (int i = lengthDiff; i < largerCoefficients.length; i++) {
      // In a characteristic-2 field addition is XOR; {1, 2} + {3, 1, 1} gives lengthDiff 1 and sum
      // {3, 1^1, 2^1} = {3, 0, 3}.
      sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
    }

    // Passing through the constructor trims leading zeros that cancel, e.g. {1, 2} + {1, 3} gives
    // {0, 1}, stored as {1}.
    return new GenericGfPoly(field, sumDiff);
  }

  public final int getDegree() {
    return coefficients.length - 1;
  }

  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder(8 * getDegree());
    for (int degree = getDegree(); degree >= 0; degree--) {
      int coefficient = coefficients[coefficients.length - 1 - degree];
      if (coefficient != 0) {
        if (coefficient < 0) {
          result.append(" - ");
          coefficient = -coefficient;
        } else {
          if (result.length() > 0) {
            result.append(" + ");
          }
        }
        if (degree == 0 || coefficient != 1) {
          if (coefficient == 0) {
            Unreachable.fail();
            return null;
          }
          // The coefficient is written as alpha raised to its logarithm; {1, 2, 1} prints as "x^2
          // + ax + 1", since log 2 is 1 and log 1 is 0.
          int alphaPower = field.logTable[coefficient];
          if (alphaPower == 0) {
            result.append('1');
          } else if (alphaPower == 1) {
            result.append('a');
          } else {
            result.append("a^");
            result.append(alphaPower);
          }
        }
        if (degree != 0) {
          if (degree == 1) {
            result.append('x');
          } else {
            result.append("x^");
            result.append(degree);
          }
        }
      }
    }
    return result.toString();
  }
}
