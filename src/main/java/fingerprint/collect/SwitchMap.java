/*
 * Builds a six-entry lookup table once at class load, in which indexes 1 to 5 map to themselves
 * and index 0 keeps the default 0.
 */
package fingerprint.collect;

public abstract class SwitchMap {
   public static final int[] indexMap;

   static {
      int[] copy = new int[6];
      // Class loading fails if LocationHelper.sequence has fewer than six entries, because
      // arraycopy then throws.
      System.arraycopy(LocationHelper.sequence, 0, copy, 0, 6);
      indexMap = new int[6];

      try {
         indexMap[1] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         indexMap[2] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         indexMap[3] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         indexMap[4] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         indexMap[5] = 5;
      } catch (NoSuchFieldError e) {
      }

   }
}
