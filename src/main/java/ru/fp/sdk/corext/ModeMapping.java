/*
 * Builds the lookup table that a switch over ru.fp.sdk.corext.global.Mode reads, indexed by a
 * constant's position in Mode.values(). Slot k is set to k + 1 for k from 0 to 34, so the constant
 * at position 4 selects case 5; any slot at position 35 or beyond keeps the default 0.
 */
package ru.fp.sdk.corext;

public abstract class ModeMapping {
  public static final int[] $SwitchMap$ru$fp$sdk$corext$global$Mode;

  static {
    // Sized from the current Mode constants; the writes below assume at least 35 of them, since a
    // shorter array makes an assignment throw ArrayIndexOutOfBoundsException, which the
    // NoSuchFieldError handlers do not catch, and class initialization then fails.
    int[] mapping = new int[ru.fp.sdk.corext.global.Mode.values().length];
    try {
      // The value 0 is reserved for positions that have no case, so the mappings start at 1.
      mapping[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[2] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[3] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[4] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[5] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[6] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[7] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[8] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[9] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[10] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[11] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[12] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[13] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[14] = 15;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[15] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[16] = 17;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[17] = 18;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[18] = 19;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[19] = 20;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[20] = 21;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[21] = 22;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[22] = 23;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[23] = 24;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[24] = 25;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[25] = 26;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[26] = 27;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[27] = 28;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[28] = 29;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[29] = 30;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[30] = 31;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[31] = 32;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[32] = 33;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[33] = 34;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[34] = 35;
    } catch (NoSuchFieldError e) {}
    // Assigned only after all 35 writes, so readers see a filled table once the class has
    // initialized.
    $SwitchMap$ru$fp$sdk$corext$global$Mode = mapping;
  }
}
