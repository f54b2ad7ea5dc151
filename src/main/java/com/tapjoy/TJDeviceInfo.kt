package com.tapjoy

import android.content.Context
import android.content.res.Configuration
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics
import android.app.UiModeManager

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Utility class to retrieve device information.
 */
internal object TJDeviceInfo {
    /**
     * Gets the current battery level of the device.
     *
     * @param context The Context used to get the battery level.
     * @return The current battery level, or `null` if it cannot be obtained.
     */
    fun getBatteryLevel(context: Context?): Float? {
        val batteryManger = context?.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
            ?: return null

        // The capacity is a percentage, so 57 becomes 0.57. The float divisor avoids integer
        // division.
        return batteryManger.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) / 100f
    }

    /**
     * Gets the current screen brightness.
     *
     * @param context The Context used to access system resources.
     * @return The screen brightness as a float between 0.0 and 1.0, or `null` if it cannot be obtained.
     */
    fun getBrightness(context: Context?): Float? {
        try {
            val contentResolver = context?.contentResolver
                ?: return null
            // The setting ranges from 0 to 255. For example, 128 / 255 is about 0.502.
            val brightness = Settings.System.getInt(
                contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            ) / 255f
            // Rounds half-up to two decimals, so 0.502 becomes 0.50.
            return BigDecimal(brightness.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
        } catch (e: Settings.SettingNotFoundException) {
            // Only a missing setting is caught here. Any other exception reaches the caller.
            TapjoyLog.d(e.message)
        }
        return null
    }

    /**
     * Gets the device's screen layout size.
     *
     * @param context The Context used to access system resources.
     * @return An integer representing the screen layout size (e.g., Configuration.SCREENLAYOUT_SIZE_SMALL),
     * or `null` if it cannot be determined.
     */
    fun getDeviceScreenLayoutSize(context: Context?): Int? {
        val config = context?.resources?.configuration
            ?: return null
        try {
            // The mask keeps only the size-class bits of screenLayout and drops the other flags.
            return config.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        } catch (e: Exception) {
            TapjoyLog.d("Error getting screen density/dimensions/layout: $e")
        }
        return null
    }

    /**
     * Gets the dots per inch (DPI) for the device's screen.
     *
     * @param context The Context used to access system resources.
     * @return The screen density (DPI), or `null` if it cannot be determined.
     */
    fun getScreenDPI(context: Context?): Int? {
        try {
            // From API 30 the resources' display metrics are used instead of the deprecated
            // defaultDisplay.
            if (Build.VERSION.SDK_INT >= 30) {
                return context?.resources?.displayMetrics?.densityDpi
            } else {
                val windowManager =
                    context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                        ?: return null
                val dm = DisplayMetrics()
                // If defaultDisplay is null, dm stays zero-filled, so the result is 0 rather than
                // null.
                windowManager.defaultDisplay?.getMetrics(dm)
                return dm.densityDpi
            }
        } catch (e: Exception) {
            TapjoyLog.d(e.message ?: "")
        }
        return null
    }

    /**
     * Gets the screen height of the device.
     *
     * @param context The Context used to access system resources.
     * @return The screen height in pixels, or `null` if it cannot be determined.
     */
    fun getScreenHeight(context: Context?): Int? {
        try {
            val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                ?: return null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metric: WindowMetrics = windowManager.currentWindowMetrics
                // Subtract the status bar inset from the display height
                val windowInsets = metric.windowInsets
                val insets = windowInsets.getInsets(WindowInsets.Type.statusBars())
                // The status bar's top inset is subtracted from the display height. For example,
                // 2400 minus 80 gives 2320.
                val heightPixels =
                    (context.resources?.displayMetrics?.heightPixels ?: return null) - insets.top
                return heightPixels
            } else {
                val dm = DisplayMetrics()
                windowManager.defaultDisplay?.getMetrics(dm)
                var statusBarHeight = 0
                try {
                    // Looks up the framework status bar dimension. When it is absent, resId is 0
                    // and nothing is subtracted.
                    val resId = context.resources?.getIdentifier(
                        "status_bar_height",
                        "dimen",
                        "android"
                    ) ?: 0
                    if (resId > 0) {
                        statusBarHeight = (context.resources?.getDimensionPixelSize(resId) ?: 0)
                    }
                } catch (_: Exception) {
                }
                // This subtracts the status bar as the API 30+ branch does, so both paths report
                // comparable heights.
                dm.heightPixels -= statusBarHeight
                return dm.heightPixels
            }
        } catch (e: Exception) {
            TapjoyLog.d(e.message ?: "")
        }
        return null
    }

    /**
     * Gets the screen width of the device.
     *
     * @param context The Context used to access system resources.
     * @return The screen width in pixels, or `null` if it cannot be determined.
     */
    fun getScreenWidth(context: Context?): Int? {
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                // Unlike the height, the width is not reduced by any inset.
                return context?.resources?.displayMetrics?.widthPixels
            } else {
                val windowManager =
                    context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                        ?: return null
                val dm = DisplayMetrics()
                windowManager.defaultDisplay?.getMetrics(dm)
                return dm.widthPixels
            }
        } catch (e: Exception) {
            TapjoyLog.d((e.message ?: ""))
        }
        return null
    }

    fun getTheme(context: Context?): String {
        // A null context, a missing service or any night mode other than MODE_NIGHT_YES yields
        // "light".
        var theme = "light"
        val uiModeManager = context?.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        if (uiModeManager?.nightMode == UiModeManager.MODE_NIGHT_YES) {
            theme = "dark"
        }
        return theme
    }

    /**
     * Gets the current system volume level.
     *
     * @param context The Context used to get the AudioManager.
     * @return The current system volume, or `null` if it cannot be obtained.
     */
    fun getVolume(context: Context?): Float? {
        try {
            val audioManager =
                context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
                    ?: return null
            // toFloat comes before the division to avoid integer division, so 7 of 15 gives about
            // 0.4667, which rounds to 0.47.
            val volume =
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audioManager.getStreamMaxVolume(
                    AudioManager.STREAM_MUSIC
                )
            // A maximum of 0 gives NaN or Infinity. BigDecimal then throws, and the catch turns
            // that into null.
            return BigDecimal(volume.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
        } catch (e: Exception) {
            TapjoyLog.d("Unable to fetch volume")
        }
        return null
    }
}
