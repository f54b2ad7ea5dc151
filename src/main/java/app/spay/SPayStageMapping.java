/*
 * Maps SPayStage ordinals to switch case numbers: SandboxRealBankApp to 1, SandBoxWithoutBankApp
 * to 2, any other stage to 0. A constant missing from the loaded enum is skipped through
 * NoSuchFieldError.
 */
package app.spay;

import spay.sdk.api.SPayStage;

public abstract class SPayStageMapping {
   public static final int[] $SwitchMap$spay$sdk$api$SPayStage;

   static {
      int[] map = new int[SPayStage.values().length];
      try {
         map[SPayStage.SandboxRealBankApp.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[SPayStage.SandBoxWithoutBankApp.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$spay$sdk$api$SPayStage = map;
   }
}
