/*
 * Builds power and logarithm tables for binary extension fields so that nonzero elements can be
 * multiplied by adding exponents. The static block creates several fields, keeping only the one
 * assigned to QR_CODE_FIELD; each table is sized to the field's element count, and the zero
 * polynomial built at the end is shared by GenericGfPoly code.
 */
package app.ecc;

public final class GaloisField {

  public static final GaloisField QR_CODE_FIELD;

  static {
    new GaloisField(0x1069, 4096, 1);
    new GaloisField(0x409, 1024, 1);
    new GaloisField(0x43, 64, 1);
    new GaloisField(0x13, 16, 1);
    QR_CODE_FIELD = new GaloisField(0x011D, 256, 0);
    new GaloisField(0x012D, 256, 1);
  }

  public final int[] expTable;
  public final int[] logTable;
  public final GenericGfPoly zeroPoly;
  public final int size;
  public final int primitive;
  public final int generatorBase;

  public GaloisField(int primitive, int size, int b) {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = b;

    expTable = new int[size];
    logTable = new int[size];
    int x = 1;
    // Each step doubles x and, once it reaches size, reduces by the primitive polynomial; for
    // GF(16) with 0x13 the values run 1, 2, 4, 8, then 16 becomes 16^0x13 = 3, masked to 3.
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
      if (x >= size) {
        x ^= primitive;
        x &= size - 1;
      }
    }
    // Stops at size-2 because expTable[size-1] wraps back to 1, which would overwrite logTable[1]
    // = 0 with size-1.
    for (int i = 0; i < size - 1; i++) {
      logTable[expTable[i]] = i;
    }
    // logTable[0] == 0 but this should never be used
    zeroPoly = new GenericGfPoly(this, new int[] {0});
  }

  public final int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    // Exponents add modulo size-1; in GF(16) multiply(2, 8) gives logs 1 + 3 = 4, and expTable[4]
    // = 3.
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }

  @Override
  public final String toString() {
    return androidx.privacysandbox.ads.adservices.java.internal.a_2.m(
        new StringBuilder("GF(0x").append(Integer.toHexString(primitive)).append(','), size, ')');
  }
}
