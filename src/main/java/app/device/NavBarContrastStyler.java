package app.device;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.a1_2;
import androidx.core.view.p1_2;
import androidx.core.view.q1_2;
import androidx.core.view.r1;

import app.dispatch3.WindowTweaks;

import org.jetbrains.annotations.NotNull;

/**
 * Like SystemBarStyler, but honours colour mode 0 and also applies WindowTweaks and navigation-bar
 * contrast enforcement.
 */
public class NavBarContrastStyler extends WindowAttributeStyler {

    @Override
    @SuppressLint({"ObsoleteSdkInt", "NewApi"})
    public void applySystemBarColors(@NotNull final SystemBarColors statusBarColors, @NotNull final SystemBarColors navigationBarColors, @NotNull final Window window, @NotNull final View decorView, boolean darkStatusBarIcons, boolean darkNavigationBarIcons) {
        a1_2.m(window, false);

        // Mode 0 leaves the bar transparent
        window.setStatusBarColor(statusBarColors.mode == 0 ? 0 : darkStatusBarIcons ? statusBarColors.lightColor : statusBarColors.darkColor);
        // The navigation bar follows the same mode 0 rule as the status bar.
        window.setNavigationBarColor(navigationBarColors.mode == 0 ? 0 : darkNavigationBarIcons ? navigationBarColors.lightColor : navigationBarColors.darkColor);
        WindowTweaks.apply(window);
        // Contrast enforcement is on only for mode 0 navigation bars; any other mode turns it off.
        window.setNavigationBarContrastEnforced(navigationBarColors.mode == 0);

        // From here on, controller selection and icon flags match the base class.
        ru.evtatia.sdk.auth.location.di.a_2 viewHolder = new ru.evtatia.sdk.auth.location.di.a_2(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        a1_2 insetsController;
        if (sdkInt >= 35) {
            insetsController = new r1(window, viewHolder);
        } else if (sdkInt >= 30) {
            insetsController = new q1_2(window, viewHolder);
        } else {
            insetsController = new p1_2(window, viewHolder);
        }
        insetsController.l(!darkStatusBarIcons);
        insetsController.k(!darkNavigationBarIcons);
    }
}
