/*
 * Base window styler. configureWindow does nothing here and subclasses override it, while
 * applySystemBarColors draws content behind the bars and picks each bar's color and icon
 * appearance from the two flags.
 */
package app.device;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import org.jetbrains.annotations.NotNull;

public class SystemBarStyler {

    public void configureWindow(@NotNull final Window window) {
    }

    @SuppressLint({"ObsoleteSdkInt", "NewApi"})
    public void applySystemBarColors(@NotNull final SystemBarColors statusBarColors, @NotNull final SystemBarColors navigationBarColors, @NotNull final Window window, @NotNull final View decorView, boolean darkStatusBarIcons, boolean darkNavigationBarIcons) {
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // No mode check: a true flag always picks lightColor and false picks darkColor, and
        // contrast enforcement is not touched.
        window.setStatusBarColor(darkStatusBarIcons ? statusBarColors.lightColor : statusBarColors.darkColor);
        window.setNavigationBarColor(darkNavigationBarIcons ? navigationBarColors.lightColor : navigationBarColors.darkColor);
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, decorView);
        // Each appearance call gets the inverse of its icon flag.
        insetsController.setAppearanceLightStatusBars(!darkStatusBarIcons);
        insetsController.setAppearanceLightNavigationBars(!darkNavigationBarIcons);
    }
}
