/*
 * Wraps one captured value and a case number into a Runnable, so that a single-argument deferred
 * call can be posted for later execution. run() casts the value to the type its case expects. Most
 * cases forward the value to one static method, while the longer cases do their own work: closing
 * a dialog, syncing Compose content-capture snapshots, replaying a hover exit, measure-and-layout
 * with tracing, advancing a lifecycle, registering location listeners, refreshing the audio mode
 * and flushing stored consent events. Cases 11 and 13 lock on the captured object itself, so they
 * serialize with any other code synchronized on the same instance.
 */
package app.dispatch

import app.holder.CoppaPresenter

import android.location.LocationManager
import android.media.AudioManager
import android.os.Bundle
import android.os.Trace
import android.view.MotionEvent

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.h2_2
import androidx.compose.ui.platform.i2_2
import androidx.compose.ui.platform.z_2
import androidx.compose.ui.semantics.k_2
import androidx.compose.ui.semantics.p_2
import androidx.compose.ui.text.f_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.y0_2

import common.AudioModeMonitor
import fingerprint.collect.AudioStateBase
import common.Errors
import fingerprint.collect.LocationCollector
import common.LocationCollectorHolder
import common.PermissionHelper

import progress.ProgressHolder

import gdpr.AgreementSendCallback
import gdpr.GdprEventManager

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.applovin.mediation.unity.MaxUnityAdManager
import com.applovin.mediation.unity.Utils
import com.applovin.sdk.AppLovinCmpError
import com.appsflyer.AFLogger
import com.appsflyer.api.AFActivityLifecycleCallbacksImpl
import com.eltenix.analytics.internal.modues.observers.AnalyticsObserver
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.tapjoy.internal.c2_2
import com.vungle.ads.internal.load.i

import events.EventRequest

import games.my.mrgs.MRGSDevice

import io.bidmachine.o1_2

import kotlinx.coroutines.e1_2

import org.json.JSONObject

import tasks.TaskRunnable

/**
 * Runs one of several deferred calls on a single captured value; [caseIndex] selects the call.
 */
class SingleArgRunnable(
    @JvmField val _field: Any?,
    @JvmField val caseIndex: Int,
) : Runnable {

    /**
     * Unchecked casts cover the Iterable of map entries and the event list. Non-null casts throw
     * when the slot is null, while nullable casts pass null on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Cases 0 to 28 are explicit. Every other value, including negative ones, falls to
        // UserDataStore.a with the value cast to Bundle.
        when (caseIndex) {
            0 -> i.i(_field as i?)
            1 -> {
                val dialog = (_field as CoppaPresenter).dialog
                // Nothing happens when the presenter has no dialog or the dialog is detached.
                // Otherwise loading stops before dismissal, and dismissAllowingStateLoss avoids
                // the exception a normal dismiss throws after state has been saved.
                if (dialog != null && !dialog.isDetached) {
                    dialog.webView.stopLoading()
                    dialog.dismissAllowingStateLoss()
                }
            }
            2 -> androidx.compose.material.ripple.l_2.a(_field as androidx.compose.material.ripple.l_2?)
            3 -> {
                val captureManager = _field as androidx.compose.ui.contentcapture.c_2
                // The whole case is skipped when c() reports false, and the snapshots then stay
                // unchanged.
                val enabled = captureManager.c()
                val previousNodes = captureManager.p
                val view = captureManager.c
                if (enabled) {
                    // Runs q(true) on the view and the l and i passes against the current
                    // semantics root and stored root q, all before any diffing.
                    view.q(true)
                    captureManager.l(view.semanticsOwner.a(), captureManager.q)
                    captureManager.i(view.semanticsOwner.a(), captureManager.q)
                    // Walks the occupied slots of the map, eight metadata bytes per group.
                    val currentNodes = captureManager.b()
                    val keys = currentNodes.b
                    val metadata = currentNodes.a
                    // lastGroup is the metadata length minus two. With fewer than two words it is
                    // negative and the loop is skipped; with a length of 3, groups 0 and 1 are
                    // scanned.
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // Skips a group when each of its eight bytes has the top bit set and
                            // the lowest bit clear, so no slot there is occupied. Otherwise the
                            // group is walked byte by byte.
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Equals 8 before lastGroup and 7 at lastGroup. With lastGroup 1,
                                // group 0 gives inv(-1) = 0, shifted to 0, so 8; group 1 gives
                                // inv(0) = -1, shifted 31 to 1, so 7.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    // A low byte below 128 has its top bit clear, which marks an
                                    // occupied slot. Its key sits at index group * 8 + slot; for
                                    // example, group 1 slot 3 is index 11.
                                    if ((word and 0xffL) < 128L) {
                                        val key = keys[(group shl 3) + slot]
                                        // oldNode comes from the previous snapshot map p and
                                        // newInfo from the current map, both looked up with the
                                        // same key.
                                        val oldNode = previousNodes.f(key) as h2_2?
                                        val newInfo = currentNodes.f(key) as i2_2?
                                        val node = newInfo?.a
                                        // An occupied key with no node aborts the whole pass after
                                        // logging, and p is not rebuilt.
                                        if (node == null) {
                                            o1_2.p0("no value for specified key")
                                            throw NullPointerException()
                                        }
                                        val nodeId = node.g
                                        val config = node.d
                                        // A node absent from the previous snapshot reports the
                                        // first text of its text property unconditionally.
                                        if (oldNode == null) {
                                            for (entry in config as Iterable<Map.Entry<*, *>>) {
                                                val propertyKey = entry.key
                                                val textKey = p_2.u
                                                if (propertyKey == textKey) {
                                                    val texts = k_2.c(config, textKey) as List<*>?
                                                    captureManager.j(nodeId, (texts?.firstOrNull() as f_2?).toString())
                                                }
                                            }
                                        } else {
                                            // For a node seen before, text is reported only when
                                            // the first entries of the old and new text lists
                                            // differ. A missing list counts as null.
                                            for (entry in config as Iterable<Map.Entry<*, *>>) {
                                                val propertyKey = entry.key as androidx.compose.ui.semantics.s_2?
                                                val textKey = p_2.u
                                                if (propertyKey == textKey) {
                                                    val oldTexts = k_2.c(oldNode.a, textKey) as List<*>?
                                                    val oldText = if (oldTexts != null) oldTexts.firstOrNull() as f_2? else null
                                                    val newTexts = k_2.c(config, textKey) as List<*>?
                                                    val newText: f_2?
                                                    if (newTexts != null) {
                                                        newText = newTexts.firstOrNull() as f_2?
                                                    } else {
                                                        newText = null
                                                    }
                                                    if (oldText != newText) {
                                                        captureManager.j(nodeId, newText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Moves the next slot's byte into the low position. It also
                                    // runs for unoccupied slots, so slot and byte stay aligned.
                                    word = word shr 8
                                }
                                // Only the final group yields fewer than eight slots, so the scan
                                // ends there.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // After diffing, p is reset with a() and refilled from a fresh b(), so the
                    // next pass compares against this state.
                    previousNodes.a()
                    val latestNodes = captureManager.b()
                    val latestKeys = latestNodes.b
                    val latestValues = latestNodes.c
                    val latestMetadata = latestNodes.a
                    val lastLatestGroup = latestMetadata.size - 2
                    if (lastLatestGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = latestMetadata[group]
                            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((group - lastLatestGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val key = latestKeys[index]
                                        // Values are read from the value array at the same index
                                        // as the key, with a non-null cast.
                                        val info = latestValues[index] as i2_2
                                        // Each node is stored as an h2_2 built from the node and
                                        // the current b() map, and it becomes the old side of the
                                        // next comparison.
                                        previousNodes.i(key, h2_2(info.a, captureManager.b()))
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastLatestGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // Root snapshot q and flag r are updated last, after p has been rebuilt.
                    captureManager.q = h2_2(view.semanticsOwner.a(), captureManager.b())
                    captureManager.r = false
                }
            }
            4 -> {
                val view = _field as AndroidComposeView
                // Clears v0 first, then requires the pending event p0 to be non-null. Only a
                // hover-exit event is passed to E; any other action throws IllegalStateException.
                view.v0 = false
                val event = view.p0!!
                if (event.actionMasked == MotionEvent.ACTION_HOVER_EXIT) {
                    view.E(event)
                } else {
                    Errors.throwIllegalState("The ACTION_HOVER_EXIT event was not cleared.")
                }
            }
            5 -> {
                val delegate = _field as z_2
                // Each trace section closes in a finally block, so a throwing step still leaves
                // begin and end balanced. L is cleared only when both steps return normally.
                Trace.beginSection("measureAndLayout")
                try {
                    delegate.f.q(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.e()
                } finally {
                    Trace.endSection()
                }
                delegate.L = false
            }
            6 -> {
                val owner = _field as y0_2
                val registry = owner.h
                // When counter d is 0, e is set and ON_PAUSE is sent. The stop check then needs c
                // to be 0 and e set, so with d = 0 and c = 0 both ON_PAUSE and ON_STOP are sent,
                // in that order, and f is set.
                if (owner.d == 0) {
                    owner.e = true
                    registry.c(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.c == 0 && owner.e) {
                    registry.c(Lifecycle.Event.ON_STOP)
                    owner.f = true
                }
            }
            // The safe call skips a null value; otherwise i receives null.
            7 -> (_field as e1_2?)?.i(null)
            8 -> {
                // Posts TaskRunnable case 4 for the same notifications object to its holder g
                // rather than running that work here.
                val notifications = _field as games.my.mrgs.notifications.internal.a_2
                (notifications.g as ProgressHolder).post(TaskRunnable(notifications, 4))
            }
            9 -> (_field as c2_2).b()
            10 -> {
                val collector = (_field as LocationCollectorHolder).collector as LocationCollector
                try {
                    val context = collector.context
                    // Registration needs a non-null LocationManager and both fine and coarse
                    // permissions granted. If any check fails, nothing is registered.
                    val locationManager = context.getSystemService("location") as LocationManager?
                    if (locationManager != null &&
                        PermissionHelper.isGranted(context, "android.permission.ACCESS_FINE_LOCATION") &&
                        PermissionHelper.isGranted(context, "android.permission.ACCESS_COARSE_LOCATION")
                    ) {
                        val gpsEnabled = locationManager.isProviderEnabled("gps")
                        val passiveEnabled = locationManager.isProviderEnabled("passive")
                        val networkEnabled = locationManager.isProviderEnabled("network")
                        // Each enabled provider among gps, passive and network gets its own
                        // registration of the same collector. Every registration uses a minimum
                        // interval of 10000 ms and a minimum distance of 10000 m.
                        if (gpsEnabled || networkEnabled || passiveEnabled) {
                            if (gpsEnabled) {
                                locationManager.requestLocationUpdates("gps", 10000L, 10000.0f, collector)
                            }
                            if (passiveEnabled) {
                                locationManager.requestLocationUpdates("passive", 10000L, 10000.0f, collector)
                            }
                            if (networkEnabled) {
                                locationManager.requestLocationUpdates("network", 10000L, 10000.0f, collector)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Location updates are optional; failures are ignored.
                }
            }
            11 -> {
                val monitor: AudioStateBase = _field as AudioModeMonitor
                // Reads the current AudioManager mode and passes it to updateMode with true while
                // holding the monitor's lock.
                synchronized(monitor) {
                    monitor.updateMode((monitor.service as AudioManager).mode, true)
                }
            }
            12 -> com.vungle.ads.internal.omsdk.c_2.a(_field as com.vungle.ads.internal.omsdk.c_2?)
            13 -> {
                val manager = _field as GdprEventManager
                synchronized(manager) {
                    val events = manager.store.readAll()
                    // Sending starts only when at least one event is stored and isSending was
                    // false. getAndSet flips the flag to true atomically and is not reached for an
                    // empty list, so a second run while the flag is set does nothing. The flag is
                    // not reset in this branch.
                    if (!events.isEmpty() && !manager.isSending.getAndSet(true)) {
                        for (event in events as ArrayList<EventRequest>) {
                            // Events whose action param is mrgsgdpr wait for the OpenUDID lookup
                            // and go through AgreementSendCallback with that event. All other
                            // events go to send in list order.
                            if ("mrgsgdpr" == event.params.get("action", "") as String?) {
                                MRGSDevice.getInstance().getOpenUDID(AgreementSendCallback(manager, event))
                                continue
                            }
                            manager.send(event)
                        }
                    }
                }
            }
            // Cases 14 to 28 and the default forward the value unchanged to one static method
            // each.
            14 -> AppLovinFullscreenActivity.d(_field as AppLovinFullscreenActivity?)
            15 -> MessagingServiceImpl.d(_field as CommunicatorMessageImpl?)
            16 -> com.applovin.impl.sdk.b_2.a(_field as com.applovin.impl.sdk.b_2?)
            17 -> com.applovin.impl.sdk.g_2.a(_field as com.applovin.impl.sdk.g_2?)
            18 -> com.applovin.impl.sdk.network.b_2.d(_field as com.applovin.impl.sdk.network.b_2?)
            19 -> MaxNativeAdView.c(_field as MaxNativeAdView?)
            20 -> MaxAdPlacer.c(_field as MaxAdPlacer?)
            21 -> MaxUnityAdManager.s(_field as JSONObject?)
            22 -> MaxUnityAdManager.q(_field as AppLovinCmpError?)
            23 -> MaxUnityAdManager.b(_field as MaxUnityAdManager?)
            // Utils.a receives the Runnable as data; this branch does not run it.
            24 -> Utils.a(_field as Runnable?)
            25 -> AFLogger.a(_field as Function1<*, *>?)
            26 -> AFActivityLifecycleCallbacksImpl.a(_field as AFActivityLifecycleCallbacksImpl?)
            27 -> AnalyticsObserver.a(_field as AnalyticsObserver?)
            // The captured value is the FlushReason passed to AppEventQueue.b.
            28 -> AppEventQueue.b(_field as FlushReason?)
            else -> UserDataStore.a(_field as Bundle?)
        }
    }
}
