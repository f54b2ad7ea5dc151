package app.util2

import android.content.Context
import android.content.SharedPreferences
import com.jalrorel.game.free.superfarmers.R
import games.my.mrgs.MRGSMap
import games.my.mrgs.internal.TransferManager
import org.json.JSONObject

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

    /**
     * The push reports (written from their callers, the notification center and the push services):
     * each goes to the server through TransferManager's queue; the tree names no action for them, so
     * they are named like the SDK's other actions.
     */
    @JvmStatic
    fun sendNotificationDelivered(context: Context, notificationId: Number) = sendPushEvent("pushDelivered", "notificationId", notificationId)

    @JvmStatic
    fun sendPushClick(notificationId: Number) = sendPushEvent("pushClick", "notificationId", notificationId)

    @JvmStatic
    fun reportLocalNotificationError(context: Context, error: JSONObject?) = sendPushEvent("notificationError", "error", error?.toString())

    @JvmStatic
    fun reportRemoteNotificationError(context: Context, error: JSONObject?) = sendPushEvent("notificationError", "error", error?.toString())

    private fun sendPushEvent(action: String, key: String, value: Any?) {
        val post = MRGSMap()
        post.addObject(key, value)
        val packet = MRGSMap()
        packet.put("GET", MRGSMap("action", action))
        packet.put("POST", post)
        TransferManager.sendAsync(packet)
    }
}
