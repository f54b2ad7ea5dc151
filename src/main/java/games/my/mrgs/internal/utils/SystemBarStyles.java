/*
 * Builds system bar colors that use the given color in both the light and the dark position.
 */
package games.my.mrgs.internal.utils;

import app.device.SystemBarColors;

public abstract class SystemBarStyles {
   public static SystemBarColors createStyle(int color) {
      return new SystemBarColors(color, color, 2, SystemBarStyleCompanionDark1.INSTANCE);
   }
}
