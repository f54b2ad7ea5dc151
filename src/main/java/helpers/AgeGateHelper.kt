/*
 * Builds typefaces, requeues failed transfer requests and stores unsent age-gate events, while
 * many of the listener, callback and menu overrides here have empty bodies or return fixed values.
 * `createTypeface` takes a shortcut to the default typeface and is also reached through `e` and
 * `g`. `handleTransferError` takes a failed request out of the send queue, reports the failure,
 * and puts the request back into the pending queue under a lock. `loadUnsentEvents` and
 * `saveUnsentEvents` keep events as a set of JSON strings in the "mrgs.age.gate" preferences, and
 * both lock on the instance.
 */
package helpers

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.view.MenuItem

import androidx.compose.animation.core.o_2
import androidx.compose.ui.graphics.j0_2
import androidx.compose.ui.graphics.l0_2
import androidx.compose.ui.graphics.r0_2
import androidx.compose.ui.unit.LayoutDirection

import callbacks.Callback
import callbacks.Handler
import callbacks.Listener

import com.explorestack.protobuf.d4_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.navigation.NavigationView

import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGSMap
import games.my.mrgs.internal.MRGSTransferManager.MRGSTransferException
import games.my.mrgs.internal.TransferManager
import games.my.mrgs.age.gate.internal.i

import geometry.Rects

import io.bidmachine.displays.mapper.a_2
import io.bidmachine.protobuf.rendering.RenderingTaskPermission

import menu.MenuCallback
import menu.MenuModel
import time.Clock
import units.ScreenDensity
import crypto.CipherUtils

import org.json.JSONObject

import java.io.IOException
import java.net.HttpURLConnection

open class AgeGateHelper(val shapeType: Int) :
    r0_2,
    androidx.compose.ui.text.font.y_2,
    androidx.compose.ui.text.font.g_2,
    Clock,
    Callback,
    d4_2,
    Listener,
    MenuCallback,
    Handler,
    io.bidmachine.util.network.f_2,
    OnUserEarnedRewardListener {

    /**
     * The view is not used; shapeType becomes 20, so toString falls through to the inherited text.
     */
    constructor(view: NavigationView) : this(20)

    private fun handleRewardEarned(reward: RewardItem) {
    }

    private fun handleRewardRecorded(reward: RewardItem) {
    }

    /**
     * Only the first coordinate reaches the continuation, and the line always ends at y 0.
     */
    open fun moveToPoint(f: Float, f2: Float, f3: Float, continuation: ConfirmContinuation): Unit {
        continuation.lineTo(f, 0f)
    }
    /**
     * The result depends only on l; layoutDirection and density do not change it.
     */
    override public fun h(l: Long, layoutDirection: LayoutDirection, density: ScreenDensity): l0_2 = j0_2(Rects.createRect(0L, l))
    companion object {
        @JvmStatic
        fun getCachedFloatArray(): FloatArray {
            // The 91-element array is created on the first call and stored in o_2.s, so later
            // calls return that same array.
            return o_2.s ?: run {
                val s = FloatArray(91)

                o_2.s = s

                s
            }
        }
        @JvmStatic
        fun createTypeface(
            familyName: String?,
            weight: androidx.compose.ui.text.font.s_2,
            style: Int
        ): android.graphics.Typeface {
            // Example: a null family, weight s_2.h and style NORMAL return Typeface.DEFAULT
            // without creating anything.
            return if (
                style == android.graphics.Typeface.NORMAL &&
                weight == androidx.compose.ui.text.font.s_2.h &&
                (familyName == null || familyName.isEmpty())
            ) {
                android.graphics.Typeface.DEFAULT
            } else {
                // A named family is first created in NORMAL style so the weight and italic flag
                // applied next are not stacked on another style.
                val weightedUnnamed =
                    if (familyName == null) android.graphics.Typeface.DEFAULT else android.graphics.Typeface.create(
                        familyName,
                        android.graphics.Typeface.NORMAL
                    )
                // style 1 is the italic font style
                android.graphics.Typeface.create(
                    weightedUnnamed,
                    weight.c,
                    style == 1
                )
            }
        }

        @JvmStatic
        fun handleTransferError(request: MRGSMap, e: MRGSTransferException) {
            // remove request
            TransferManager.sendQueue.remove(request)
            // The request is removed from sendQueue before the callback runs, and the callback
            // receives the request's "params" map.
            TransferManager.transferCallback.onFailure(
                request,
                e.message,
                request.get("params") as MRGSMap?
            )

            MRGSLog.d("exception = " + e.localizedMessage)

            val eventsQueue = TransferManager.pendingRequests

            // Holding the pendingRequests lock keeps the flag checks and the insert together with
            // respect to other code that locks this list.
            synchronized(eventsQueue) {
                val params = request.get("params") as MRGSMap?
                var sendNow = false
                // Only an explicit DONT_RESEND of true stops the resend; a missing or false value
                // requeues the request.
                var dontResend: Boolean? = false
                if (params != null) {
                    val sendingParams = params.get("SENDING_PARAMS") as MRGSMap?
                    if (sendingParams != null) {
                        sendNow = sendingParams.get("SEND_NOW") as Boolean? ?: false
                        dontResend = sendingParams.get("DONT_RESEND") as Boolean?
                    }
                }
                if (dontResend == null || dontResend == false) {
                    params?.get("POST")?.let {

                        val params = it as MRGSMap?
                        if (params != null) {
                            // The failed id is kept as previousRequestIdentifier, and a new id
                            // made of a random part plus the current millis marks the retry as a
                            // separate request.
                            val requestUniqueId = (params.get("requestUniqueId", "")) as String
                            params.addObject("previousRequestIdentifier", requestUniqueId)
                            params.addObject("previousRequestFailReason", e.message)
                            params.addObject(
                                "requestUniqueId",
                                CipherUtils.randomId() + System.currentTimeMillis()
                            )

                        }
                    }
                    // repost request

                    if (sendNow) {
                        // With SEND_NOW the request goes to the front of the pending queue,
                        // otherwise to the end.
                        eventsQueue.add(0, request)
                    } else {
                        eventsQueue.add(request)
                    }
                }
            }
        }

    }

    /**
     * resId is passed as the style, so a resId of 1 yields italic and the family stays null.
     */
    public override fun e(resId: Int, style: androidx.compose.ui.text.font.s_2): Typeface? = createTypeface(null, style, resId)
    override public fun g(name: androidx.compose.ui.text.font.u_2, style: androidx.compose.ui.text.font.s_2, variationSettings: Int): Typeface? = createTypeface(name.h, style, variationSettings)

    override fun onMenuModeChange(menuDatabase: MenuModel) {

    }

    @Throws(IOException::class)
    override fun d(bytes: HttpURLConnection): Any {
        // The connection is read into bytes and parsed as a RenderingTaskPermission; an
        // IOException from reading reaches the caller.
        val bytes = a_2.H(bytes)
        val permission = RenderingTaskPermission.parseFrom(bytes)
        return permission
    }

    override fun getTime(): Long {
        return System.currentTimeMillis()
    }

    override fun onEvent(what: Int, message: Any?) {
    }

    override fun onUserEarnedReward(reward: RewardItem) {
    }

    override fun onMenuItemSelected(menu_dev: MenuModel, item: MenuItem): Boolean {

        return false
    }

    override fun onFinish() {


    }

    override fun toString(): String {

        // Only shapeType 2 gets a fixed name.
        return when (shapeType) {
            2 -> "RectangleShape"
            else -> super.toString()
        }
    }

    open fun isUnsentEventHolder(): Boolean {
        return this is UnsentEventHolder
    }
    @Synchronized
    open fun loadUnsentEvents(context: Context): ArrayList<i> {
        val list = ArrayList<i>()
        // Each stored string is parsed separately; an entry that fails is logged and skipped, so
        // the result can be shorter than the stored set. The set has no defined order.
        val prefs: SharedPreferences = context.getSharedPreferences("mrgs.age.gate", Context.MODE_PRIVATE)
        val savedEvents = prefs.getStringSet("unsent_events", emptySet())
        savedEvents?.forEach {
            try {
                list.add(i(JSONObject(it)))
            } catch (e: Exception) {
                MRGSLog.error("MRGSAgeGate couldn't read cached event: $it", e)
            }

        }

        return list
    }

    @Synchronized
    open fun saveUnsentEvents(
        context: Context,
        events: List<i>,
        append: Boolean
    ) {
        val eventsStr = mutableSetOf<String>()
        // In append mode the stored events are merged with the new ones through a set, so
        // duplicates collapse. Without append, the stored set is replaced entirely. Calling
        // loadUnsentEvents here reenters the same instance lock.
        val evts = if (append) {
            loadUnsentEvents(context).toMutableSet().apply {
                addAll(events)
            }
        } else {
            events.toMutableSet()
        }
        eventsStr.addAll(evts.map { it.a().toString() })

        context.getSharedPreferences("mrgs.age.gate", Context.MODE_PRIVATE).edit().run {
            putStringSet("unsent_events", eventsStr)
            // apply() commits the change in memory right away and writes it to disk in the
            // background.
            apply()
        }
    }
}
