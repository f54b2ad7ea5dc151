package app.util2

import android.content.Context
import android.content.SharedPreferences
import com.jalrorel.game.free.superfarmers.R

/**
 * The shared helpers that callers name as app.util2.AppUtils (written from their callers; other parts add
 * the members they call).
 */
object AppUtils {

    /** The notification store that the push code reads its pending ids and errors from. */
    @JvmStatic
    fun getPushPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("pushNotifications", Context.MODE_PRIVATE)

    @JvmStatic
    fun removePreference(context: Context, key: String) {
        getPushPreferences(context).edit().remove(key).apply()
    }

    /** One step of a data class's hashCode: folds [value] into [hash], then multiplies by [multiplier]. */
    @JvmStatic
    fun combineCapacity(value: Boolean, hash: Int, multiplier: Int): Int =
        (hash + value.hashCode()) * multiplier

    /**
     * The app's own address that Sber ID sends the user back to with the code (the deep link that
     * SberIdActivity receives), or null when the app sets none.
     */
    @JvmStatic
    fun buildSberIdRedirectUri(context: Context): String? =
        context.getString(R.string.sber_id_redirect_uri).ifEmpty { null }
}
