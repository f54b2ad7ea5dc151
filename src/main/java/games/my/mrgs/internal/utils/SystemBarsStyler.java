/*
 * Applies system bar colors to a web view activity's window. The status bar's darkness comes from
 * the given style's function, and the navigation bar's from a default style built on two
 * translucent scrims. A styler picked by API level then applies both styles and both flags, and
 * configures the window.
 */
package games.my.mrgs.internal.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import games.my.mrgs.gdpr.internal.ui.web.MRGSWebViewActivity;

import kotlin.jvm.functions.Function1;

import app.device.SystemBarColors;
import app.device.SystemBarStyler;
import app.device.EdgeToEdgeStyler;
import app.device.NavBarContrastStyler;
import app.device.WindowAttributeStyler;

public abstract class SystemBarsStyler {
   /**
    * Alpha 230 of 255: white at about 90% opacity.
    */
   public static final int lightScrim = Color.argb(230, 255, 255, 255);
   /**
    * Alpha 128 of 255: dark gray at about half opacity.
    */
   public static final int darkScrim = Color.argb(128, 27, 27, 27);

   public static void applyStyle(MRGSWebViewActivity activity, SystemBarColors style) {
      Function1 transform = SystemBarStyleCompanionAuto1.INSTANCE;
      SystemBarColors defaultStyle = new SystemBarColors(lightScrim, darkScrim, 0, transform);
      View decorView = activity.getWindow().getDecorView();
      Function1 detector = style.transform;
      Resources resources = decorView.getResources();
      boolean statusBarIsDark = (Boolean)detector.invoke(resources);
      resources = decorView.getResources();
      // Uses the default style's function, not the given style's.
      boolean navigationBarIsDark = (Boolean)transform.invoke(resources);
      // choose the styler for the running API level
      int sdkInt = Build.VERSION.SDK_INT;
      SystemBarStyler styler;
      if (sdkInt >= 30) {
         // API 30 and above; on API 29 this test fails and the next branch is taken.
         styler = new EdgeToEdgeStyler();
      } else if (sdkInt >= 29) {
         styler = new NavBarContrastStyler();
      } else if (sdkInt >= 28) {
         styler = new WindowAttributeStyler();
      } else {
         styler = new SystemBarStyler();
      }

      Window window = activity.getWindow();
      styler.applySystemBarColors(style, defaultStyle, window, decorView, statusBarIsDark, navigationBarIsDark);
      styler.configureWindow(activity.getWindow());
   }
}
