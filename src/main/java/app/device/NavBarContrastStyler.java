/*
 * Bar coloring that honors each SystemBarColors mode and controls the system contrast scrims.
 */
package app.device;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;


import org.jetbrains.annotations.NotNull;

public class NavBarContrastStyler extends WindowAttributeStyler {

    @Override
    @SuppressLint({"ObsoleteSdkInt", "NewApi"})
    public void applySystemBarColors(@NotNull final SystemBarColors statusBarColors, @NotNull final SystemBarColors navigationBarColors, @NotNull final Window window, @NotNull final View decorView, boolean darkStatusBarIcons, boolean darkNavigationBarIcons) {
        // Lets content draw behind both bars, so the bar colors below show over it.
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // Mode 0 leaves the bar transparent
        window.setStatusBarColor(statusBarColors.mode == 0 ? 0 : darkStatusBarIcons ? statusBarColors.lightColor : statusBarColors.darkColor);
        // Otherwise a true icon flag picks lightColor; for example, mode 1 with
        // darkNavigationBarIcons true uses navigationBarColors.lightColor.
        window.setNavigationBarColor(navigationBarColors.mode == 0 ? 0 : darkNavigationBarIcons ? navigationBarColors.lightColor : navigationBarColors.darkColor);
        window.setStatusBarContrastEnforced(false);
        // Status bar contrast is always off; navigation bar contrast is enforced only for mode 0,
        // where the bar color is 0.
        window.setNavigationBarContrastEnforced(navigationBarColors.mode == 0);

        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
        // Each appearance call gets the inverse of its icon flag.
        insetsController.setAppearanceLightStatusBars(!darkStatusBarIcons);
        insetsController.setAppearanceLightNavigationBars(!darkNavigationBarIcons);
    }
}
