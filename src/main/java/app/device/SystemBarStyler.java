package app.device;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.a1_2;
import androidx.core.view.p1_2;
import androidx.core.view.q1_2;
import androidx.core.view.r1;

import org.jetbrains.annotations.NotNull;

/**
 * Base styler. configureWindow does nothing here, and subclasses set the display cutout mode.
 */
public class SystemBarStyler {

    public void configureWindow(@NotNull final Window window) {
    }

    @SuppressLint({"ObsoleteSdkInt", "NewApi"})
    public void applySystemBarColors(@NotNull final SystemBarColors statusBarColors, @NotNull final SystemBarColors navigationBarColors, @NotNull final Window window, @NotNull final View decorView, boolean darkStatusBarIcons, boolean darkNavigationBarIcons) {
        a1_2.m(window, false);

        // The dark-icons flag picks lightColor, so dark icons sit on a light bar; otherwise
        // darkColor is used.
        window.setStatusBarColor(darkStatusBarIcons ? statusBarColors.lightColor : statusBarColors.darkColor);
        window.setNavigationBarColor(darkNavigationBarIcons ? navigationBarColors.lightColor : navigationBarColors.darkColor);
        ru.evtatia.sdk.auth.location.di.a_2 viewHolder = new ru.evtatia.sdk.auth.location.di.a_2(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        a1_2 insetsController;
        // The controller class is chosen by API level: 35 and up, 30 to 34, or below 30.
        if (sdkInt >= 35) {
            insetsController = new r1(window, viewHolder);
        } else if (sdkInt >= 30) {
            insetsController = new q1_2(window, viewHolder);
        } else {
            insetsController = new p1_2(window, viewHolder);
        }
        // Both icon flags are passed negated.
        insetsController.l(!darkStatusBarIcons);
        insetsController.k(!darkNavigationBarIcons);
    }
}
