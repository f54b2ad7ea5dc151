/*
 * Bundles up to four values and a case number into one Runnable, so that a deferred call can be
 * queued without a separate class for each call. The constructor fixes the values in slots
 * firstArg through fourthArg. run() casts each slot back to the type its case expects and hands
 * the values to a static or instance method, sometimes in a different order from the slots. The
 * two secondary constructors store their arguments out of order and pin the case, so their
 * matching branches read the slots in that same permuted order. Any caseIndex outside 0 to 28 runs
 * the consent branch at the end.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.e_2
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase

import app.work.db.WorkGenerationalId

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.g1_2
import com.applovin.impl.h2_2
import com.applovin.impl.i2_2
import com.applovin.impl.m0_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r2_2
import com.applovin.impl.s1_2
import com.applovin.impl.sdk.d_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.x2_2
import com.applovin.sdk.AppLovinAd
import com.appsflyer.internal.AFd1zSDK
import com.appsflyer.internal.AFj1sSDK
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.google.android.ump.FormError
import com.ironsource.Fe
import com.ironsource.Ja
import com.ironsource.S2
import com.ironsource.V0
import com.ironsource.ad_2
import com.ironsource.cb_2
import com.ironsource.m3_2
import com.ironsource.ze_2
import com.mbridge.msdk.config.component.load.LoadCpt
import com.mbridge.msdk.config.component.wei.WeiCpt
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.vungle.ads.internal.downloader.l_2
import com.vungle.ads.internal.load.i

import games.my.mrgs.coppa.MRGSCOPPA
import games.my.mrgs.gdpr.MRGSGDPRShowParams
import games.my.mrgs.gdpr.internal.h_2
import games.my.mrgs.gdpr.internal.m_2
import games.my.mrgs.utils.optional.BiConsumer

import java.io.File

import kotlin.jvm.internal.Ref

import org.json.JSONObject

import yads.bc0
import yads.gb0
import yads.gp
import yads.hq4
import yads.iu
import yads.nj3
import yads.qb1
import yads.qj3
import yads.rj3
import yads.sa_2
import yads.wb1
import yads.wt
import yads.x8_2
import yads.xi3
import yads.yd4

/**
 * Runs one of several deferred calls on up to four captured values; [caseIndex] selects the call.
 */
class DelegatingRunnable(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    @JvmField val caseIndex: Int,
) : Runnable {

    /**
     * Stores file first and manager second under case 12. That branch swaps them back, so d_2.b
     * receives manager, file, request, callback in this constructor's own order.
     */
    constructor(manager: d_2, file: File, request: d_2.c_2, callback: d_2.a_2) :
        this(file, manager, request, callback, 12)

    /**
     * Stores download, loadTask, request, loader in slots one to four under case 1. The case 1
     * branch reads slots three, four, two and one, so c_2.a gets request, loader, loadTask,
     * download, which is exactly the order of these parameters.
     */
    constructor(
        request: l_2,
        loader: i,
        loadTask: com.vungle.ads.internal.load.c_2,
        download: com.vungle.ads.internal.downloader.c_2,
    ) : this(download, loadTask, request, loader, 1)

    /**
     * Unchecked casts are needed for the generic List, Ref and function slots. A slot whose
     * runtime type does not match its case throws ClassCastException when run() reaches that cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each case number is bound to one call, so a value only makes sense together with the
        // slot layout chosen by whoever built the instance.
        when (caseIndex) {
            // Passes the slots in their stored order. This overload differs from the case 1 call
            // by taking a File first.
            0 -> com.vungle.ads.internal.load.c_2.a(
                firstArg as File?,
                secondArg as com.vungle.ads.internal.load.c_2?,
                thirdArg as l_2?,
                fourthArg as i?,
            )
            1 -> com.vungle.ads.internal.load.c_2.a(
                thirdArg as l_2?,
                fourthArg as i?,
                secondArg as com.vungle.ads.internal.load.c_2?,
                firstArg as com.vungle.ads.internal.downloader.c_2?,
            )
            2 -> {
                // These are non-null casts: a null list or id throws before any scheduler is
                // touched, while configuration and database may be null.
                val schedulers = firstArg as List<Scheduler>
                val id = secondArg as WorkGenerationalId
                val configuration = thirdArg as Configuration?
                val workDatabase = fourthArg as WorkDatabase?
                for (scheduler in schedulers) {
                    // Every scheduler drops the work spec id before anything is scheduled. An
                    // empty list cancels nothing but still reaches the schedule call.
                    scheduler.cancel(id.workSpecId)
                }
                // Runs only after every scheduler has cancelled the id. It passes the same list,
                // so the reschedule goes through the same schedulers that were just cleared.
                Schedulers.schedule(configuration, workDatabase, schedulers)
            }
            // Cases 3 and 4 call the same g1_2 pair of activity and Uri and differ only in the
            // type of the second slot.
            3 -> g1_2.c(firstArg as g1_2?, secondArg as AppLovinNativeAdImpl?, thirdArg as Activity?, fourthArg as Uri?)
            4 -> g1_2.d(
                firstArg as g1_2?,
                secondArg as com.applovin.impl.adview.a_2?,
                thirdArg as Activity?,
                fourthArg as Uri?,
            )
            // Passes the slots straight through in stored order, with a JSONObject last.
            5 -> i2_2.a(firstArg as i2_2?, secondArg as String?, thirdArg as h2_2?, fourthArg as JSONObject?)
            6 -> com.applovin.impl.j_2.a(
                firstArg as com.applovin.impl.j_2?,
                secondArg as com.applovin.impl.j_2.b_2?,
                thirdArg as String?,
                fourthArg as String?,
            )
            // Cases 7 and 8 both take the MaxFullscreenAdImpl from slot one but route different
            // slot types to r and m.
            7 -> MaxFullscreenAdImpl.r(
                firstArg as MaxFullscreenAdImpl?,
                secondArg as Activity?,
                thirdArg as Context?,
                fourthArg as com.applovin.impl.i?,
            )
            8 -> MaxFullscreenAdImpl.m(
                firstArg as MaxFullscreenAdImpl?,
                secondArg as String?,
                thirdArg as String?,
                fourthArg as Activity?,
            )
            9 -> {
                // Slots one and two are read first but passed last, because f takes thirdArg and
                // fourthArg ahead of the flow and the error.
                val consentFlow = firstArg as com.applovin.impl.privacy.cmp.a_2?
                val error = secondArg as FormError?
                com.applovin.impl.privacy.cmp.a_2.f(
                    thirdArg as m0_2?,
                    fourthArg as com.applovin.impl.privacy.cmp.a_2.a_3?,
                    consentFlow,
                    error,
                )
            }
            10 -> {
                // The container comes from slot two but is passed as the last argument to r2_2.c.
                val adView = firstArg as r2_2?
                val container = secondArg as ViewGroup?
                r2_2.c(adView, thirdArg as Activity?, fourthArg as AppLovinFullscreenAdViewObserver?, container)
            }
            // s1_2.e receives a Throwable in the last slot, and it may be null.
            11 -> s1_2.e(firstArg as s1_2?, secondArg as String?, thirdArg as String?, fourthArg as Throwable?)
            // Reads slot two before slot one, which undoes the swap made by the four-argument d_2
            // constructor.
            12 -> d_2.b(secondArg as d_2?, firstArg as File?, thirdArg as d_2.c_2?, fourthArg as d_2.a_2?)
            13 -> ImageViewUtils.b(
                firstArg as String?,
                secondArg as com.applovin.impl.sdk.l_2?,
                thirdArg as ImageView?,
                fourthArg as Uri?,
            )
            // The listener, ad, view and display error code are passed in stored order to x2_2.q.
            14 -> x2_2.q(
                firstArg as AppLovinAdViewEventListener?,
                secondArg as AppLovinAd?,
                thirdArg as AppLovinAdView?,
                fourthArg as AppLovinAdViewDisplayErrorCode?,
            )
            // Slot three is a Runnable handed on as a value; this branch does not run it.
            15 -> AFj1sSDK.b(firstArg as AFj1sSDK?, secondArg as Context?, thirdArg as Runnable?, fourthArg as AFd1zSDK?)
            // Cases 16 and 17 have the same shape for two billing wrapper classes, with the
            // product list passed as a raw List.
            16 -> InAppPurchaseBillingClientWrapperV2V4.c(
                firstArg as InAppPurchaseBillingClientWrapperV2V4?,
                secondArg as Runnable?,
                thirdArg as InAppPurchaseUtils.IAPProductType?,
                fourthArg as List<*>?,
            )
            17 -> InAppPurchaseBillingClientWrapperV5V7.b(
                firstArg as InAppPurchaseBillingClientWrapperV5V7?,
                secondArg as Runnable?,
                thirdArg as InAppPurchaseUtils.IAPProductType?,
                fourthArg as List<*>?,
            )
            18 -> Fe.g(firstArg as Fe?, secondArg as Context?, thirdArg as ze_2?, fourthArg as Fe.b?)
            19 -> Ja.c(firstArg as Ja?, secondArg as S2?, thirdArg as m3_2?, fourthArg as Long?)
            // The first slot is cast to ad_2, not cb_2, and passed to the static cb_2.m.
            20 -> cb_2.m(firstArg as ad_2?, secondArg as LevelPlayReward?, thirdArg as String?, fourthArg as V0.a_2?)
            21 -> LoadCpt.h(
                firstArg as LoadCpt?,
                secondArg as String?,
                thirdArg as com.mbridge.msdk.config.component.load.model.a_2?,
                fourthArg as com.mbridge.msdk.config.component.base.b_2?,
            )
            22 -> WeiCpt.i(
                firstArg as WeiCpt?,
                secondArg as com.mbridge.msdk.config.component.wei.model.a_2?,
                thirdArg as ComponentWebView?,
                fourthArg as com.mbridge.msdk.config.component.base.b_2?,
            )
            // gp.a receives a shared Ref.ObjectRef holder and a Function0 alongside the string.
            23 -> gp.a(firstArg as gp?, secondArg as String?, thirdArg as Ref.ObjectRef<*>?, fourthArg as Function0<*>?)
            24 -> iu.a(firstArg as iu?, secondArg as String?, thirdArg as x8_2?, fourthArg as bc0?)
            // This is the only case with a non-null cast on the receiver, so a null first slot
            // throws before a is called.
            25 -> (firstArg as qj3).a(secondArg as rj3?, thirdArg as nj3?, fourthArg as xi3?)
            26 -> sa_2.a(firstArg as yd4?, secondArg as String?, thirdArg as Map<*, *>?, fourthArg as hq4?)
            27 -> wb1.a(firstArg as Ref.ObjectRef<*>?, secondArg as wb1?, thirdArg as String?, fourthArg as qb1?)
            28 -> wt.a(firstArg as wt?, secondArg as String?, thirdArg as x8_2?, fourthArg as gb0?)
            else -> {
                // Reached for caseIndex 29 and above and for any negative value.
                val params = firstArg as MRGSGDPRShowParams?
                val module = secondArg as m_2
                val activity = thirdArg as Activity?
                val callback = fourthArg as BiConsumer<*, *>?
                // Falls back to the module's own parameters when none were passed.
                val showParams = params ?: module.h
                // When the automatic COPPA flow is on, the COPPA singleton gets an e_2 callback
                // with case 7 that carries module, activity, params and callback. The else path
                // below does not involve COPPA.
                if (showParams.isAutomaticCOPPAFlowEnabled()) {
                    MRGSCOPPA.getInstance().showCoppaFlowIfNeed(activity, e_2(module, activity, showParams, callback, 7))
                } else {
                    val key = module.b
                    val enabled = module.d
                    val onResult = games.my.mrgs.gdpr.internal.l_2(module, activity, callback, showParams)
                    // Calls the module's a with its key b and an h_2 wrapper that chains to the
                    // l_2 result handler and carries flag d.
                    module.a(activity, key, h_2(module, activity, onResult, enabled))
                }
            }
        }
    }
}
