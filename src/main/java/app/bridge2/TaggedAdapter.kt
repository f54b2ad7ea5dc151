/*
 * Acts as many unrelated callbacks at once. Each instance picks its behaviour from the integer
 * kind and the delegate object it was built with, and most methods cast delegate to the one type
 * their behaviour needs, so calling a method meant for another kind fails with ClassCastException.
 * The behaviours include a cue list sorted by start time with lookup, insertion and discard by
 * microsecond time; a web-message listener that unwraps boundary handlers into a payload;
 * window-inset handling for an action mode view or a coordinator layout; number and text
 * conversion through a mapper; and a multimap kept in a hash map.
 */
package app.bridge2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.f4_2
import androidx.appcompat.widget.g4_2
import androidx.collection.a0_2
import androidx.collection.d0_2
import androidx.compose.animation.k0_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.p0_2
import androidx.core.view.x0_2
import androidx.core.view.x_2
import androidx.drawerlayout.widget.DrawerLayout
import coil.memory.MemoryCache
import com.fasterxml.jackson.databind.AnnotationIntrospector
import com.fasterxml.jackson.databind.introspect.AnnotatedMember
import com.fasterxml.jackson.databind.introspect.v_2
import com.fasterxml.jackson.databind.introspect.z_2
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.assetpacks.y_2
import com.google.common.collect.ImmutableList
import com.google.common.collect.g0_2
import com.jalrorel.game.free.superfarmers.R
import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGService
import games.my.mrgs.internal.MRGSLifecycleModule
import games.my.mrgs.internal.MRGServiceImpl
import io.bidmachine.iab.mraid.MraidAdView
import io.bidmachine.media3.common.w_2
import java.io.File
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlin.text.Charsets
import kotlinx.coroutines.flow.m0_2
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import z1.q_2

/**
 * Adapter whose behaviour is selected by [kind]; [delegate] holds the object that behaviour works on.
 */
@Suppress("UNCHECKED_CAST")
class TaggedAdapter :
    WebMessageListenerBoundaryInterface,
    g9.a_2,
    g4.b_2,
    z_2,
    OnSuccessListener<Any?>,
    f4.g_2,
    x_2,
    q_2,
    io.bidmachine.util.i,
    io.bidmachine.media3.exoplayer.text.a_2,
    io.bidmachine.rendering.b_2,
    io.bidmachine.utils.data.a_2 {

    /**
     * Picks the branch taken by the methods that switch on it (u, h, onSuccess). It is set once by
     * a constructor and must agree with the runtime type of delegate.
     */
    @JvmField
    val kind: Int

    /**
     * The object the chosen behaviour works on. Each method casts it to its own expected type, so
     * it must match the kind passed with it.
     */
    @JvmField
    val delegate: Any

    /**
     * Builds the default delegate for a kind. Kind 20 gets an empty list used by the cue methods,
     * and kind 26 gets the mapper used by i, toFloat and toText. Every kind not listed gets an
     * empty a0_2 map, which putEntry, removeEntry and removeValue operate on.
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            6 -> {
                s4.d_2.b(Looper.getMainLooper())
            }
            13 -> {
                kotlinx.coroutines.flow.j_2.b(1, 10, null, 4)
            }
            19 -> {
                Any()
            }
            20 -> {
                ArrayList<Any?>()
            }
            26 -> {
                io.bidmachine.displays.mapper.d_2()
            }
            else -> a0_2<Any?, Any?>()
        }
    }

    /**
     * Wraps an existing object without checking it, so the caller is responsible for pairing kind
     * with a delegate of the matching type.
     */
    constructor(delegate: Any, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Always sets kind to 1 and builds a fling calculator holding the friction from k0_2.a and a
     * density-scaled coefficient. For example, with density 2.0 the coefficient is 2 × 386.0878 ×
     * 160 × 0.84 ≈ 103780.4.
     */
    constructor(density: a1.b_2) {
        kind = 1
        val friction = k0_2.a
        val flingCalculator = androidx.compose.animation.a0_2()
        flingCalculator.a = friction
        // physical deceleration coefficient scaled by the screen density
        flingCalculator.b = density.density * 386.0878f * 160.0f * 0.84f
        delegate = flingCalculator
    }

    constructor(inputStream: InputStream) {
        // Kind 28 wraps the stream in a UTF-8 reader; recycleBuffer later hands that reader's
        // buffer back to the shared pool.
        kind = 28
        this.delegate = kotlinx.serialization.json.internal.i(inputStream, Charsets.UTF_8)
    }

    companion object {
        /**
         * Marks an unset start or end time in cue fields. It is one above Long.MIN_VALUE, so it
         * stays distinct from the Long.MIN_VALUE that j returns for no next event.
         */
        private const val TIME_UNSET = -9223372036854775807L

        @JvmStatic
        fun createDrmManager(factory: org.slf4j.helpers.c_2): io.bidmachine.media3.exoplayer.drm.a_2 {
            f4.e_2(14)
            HashMap<Any?, Any?>()
            throw NullPointerException()
        }
    }

    /**
     * Forwards the cache entry to the delegate together with a fourth argument computed from the
     * bitmap by c_2.d.
     */
    override fun a(cacheKey: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        (delegate as a0.m_2).i(cacheKey, bitmap, extras, coil.util.c_2.d(bitmap))
    }

    /**
     * Kind 16 only calls a() on its delegate. Any other kind treats the delegate as a native ad
     * and reports a verified click with URI s.b only when s.a is true; e is then called on the ad
     * in both cases.
     */
    override fun u(s: io.bidmachine.util.g_2) {
        when (kind) {
            16 -> {
                (delegate as io.bidmachine.iab.utils.n_2).a()
            }
            else -> {
                val nativeAd = delegate as io.bidmachine.nativead.f_2
                if (s.a) {
                    val uri = s.b
                    nativeAd.adProcessCallback.processClickVerified(uri, null)
                }
                io.bidmachine.nativead.f_2.e(nativeAd)
            }
        }
    }

    /**
     * Always returns null, so a lookup through this adapter never finds an entry.
     */
    override fun N(key: MemoryCache.Key): f4.a_2? {
        return null
    }

    override fun e(drawable: Drawable?) {
    }

    override fun l(drawable: Drawable?) {
    }

    /**
     * A null drawable stays null. Otherwise it is converted by the painter's j before being
     * wrapped in e_2 and passed to k.
     */
    override fun g(drawable: Drawable?) {
        val painter = delegate as coil.compose.l_2
        painter.k(coil.compose.e_2(drawable?.let(painter::j)))
    }

    /**
     * Empties the cue list of a kind 20 adapter.
     */
    override fun clear() {
        (delegate as ArrayList<*>).clear()
    }

    /**
     * Cues are kept sorted by start time b, with d holding the end time or TIME_UNSET. Returns the
     * content a of the last cue started by timeUs if it has not ended yet. With cues [0..100] and
     * [200..unset]: f(150) finds index 1, but 150 is not before end 100, so the result is empty;
     * f(250) finds index 2 and returns the second cue's content because its end is unset.
     */
    override fun f(timeUs: Long): ImmutableList<*> {
        val delegate = delegate as ArrayList<io.bidmachine.media3.extractor.text.a_2>
        // The result is the number of cues whose start is at or before timeUs, so index − 1 is the
        // most recent of them.
        val index = findIndexAfter(timeUs)
        return if (index == 0) {
            ImmutableList.of<Any>()
        } else {
            val cue = delegate[index - 1]
            if (cue.d == TIME_UNSET || timeUs < cue.d) {
                cue.a
            } else {
                ImmutableList.of<Any>()
            }
        }
    }

    /**
     * Returns the next time after timeUs at which the set of shown cues changes. An empty list
     * gives Long.MIN_VALUE, and a time before the first start gives that start.
     */
    override fun j(timeUs: Long): Long {
        val delegate = delegate as ArrayList<io.bidmachine.media3.extractor.text.a_2>
        return if (delegate.isEmpty()) {
            Long.MIN_VALUE
        } else if (timeUs < delegate[0].b) {
            delegate[0].b
        } else {
            // At the first cue starting after timeUs, returns the previous cue's end if it lies
            // strictly between timeUs and that start, else that start. With [0..100] and
            // [200..unset], j(50) gives 100 and j(150) gives 200.
            for (index in 1 until delegate.size) {
                val startTime = delegate[index].b
                val endTime = delegate[index].b
                if (timeUs >= startTime) continue
                delegate[index - 1].d.let {
                    return if (it != TIME_UNSET && it > timeUs && it < endTime) it else endTime
                }
            }
            (g0_2.k(delegate) as io.bidmachine.media3.extractor.text.a_2).d.let {
                if (it != TIME_UNSET && timeUs < it) it else Long.MIN_VALUE
            }
        }
    }

    /**
     * Drops cues from the front that are no longer needed at timeUs. All cues before the most
     * recent started one are removed regardless of their end times. The most recent one is kept if
     * its end is unset or at or after timeUs. With [0..100] and [200..unset], m(150) removes one
     * cue and m(50) removes none.
     */
    override fun m(timeUs: Long) {
        val delegate = delegate as ArrayList<io.bidmachine.media3.extractor.text.a_2>
        val index = findIndexAfter(timeUs)
        if (index == 0) {
            return
        }
        val startTime = delegate[index - 1].d
        // The variable named startTime actually holds the end time d of the most recent started
        // cue.
        delegate.subList(0, if (startTime == TIME_UNSET || startTime >= timeUs) index - 1 else index).clear()
    }

    /**
     * Returns the latest change time at or before timeUs. It gives TIME_UNSET when the list is
     * empty or timeUs comes before the first start. With [0..100] and [200..unset], p(150) returns
     * the end 100, and p(50) returns the start 0 because that end is still ahead.
     */
    override fun p(timeUs: Long): Long {
        val delegate = delegate as ArrayList<io.bidmachine.media3.extractor.text.a_2>
        if (delegate.isEmpty() || timeUs < delegate[0].b) {
            return TIME_UNSET
        }
        for (index in 1 until delegate.size) {
            delegate[index].b.let {
                when {
                    // An exact match on a later cue's start is that change time itself.
                    timeUs == it -> return it
                    timeUs < it -> {
                        val startTime = delegate[index - 1].d
                        return if (startTime != TIME_UNSET && startTime <= timeUs) {
                            startTime
                        } else {
                            delegate[index - 1].b
                        }
                    }
                    else -> {}
                }
            }
        }
        (g0_2.k(delegate) as io.bidmachine.media3.extractor.text.a_2).let {
            // After the last start, the last cue's end counts only once it has passed; otherwise
            // its start is the latest change.
            return if (it.d != TIME_UNSET && timeUs >= it.d) {
                it.d
            } else {
                it.b
            }
        }
    }

    /**
     * Linear scan that relies on the list being sorted by start. It returns 0 for an empty list
     * and the list size when every cue has started by timeUs.
     */
    fun findIndexAfter(timeUs: Long): Int {
        val delegate = delegate as ArrayList<io.bidmachine.media3.extractor.text.a_2>
        for (index in 0 until delegate.size) {
            if (timeUs < delegate[index].b) {
                return index
            }
        }
        return delegate.size
    }

    /**
     * Inserts the cue while keeping start-time order; a cue with an equal start goes after the
     * existing ones. It returns whether the new cue is shown at timeUs.
     */
    override fun q(cue: io.bidmachine.media3.extractor.text.a_2, timeUs: Long): Boolean {
        val delegate = delegate as ArrayList<io.bidmachine.media3.extractor.text.a_2>
        val startTimeUs = cue.b
        // The cue's start must be set. The condition is passed to a_2.d before anything is
        // computed or inserted.
        io.bidmachine.media3.common.util.a_2.d(startTimeUs != TIME_UNSET)
        var isActive = if (startTimeUs <= timeUs) {
            val endTimeUs = cue.d
            endTimeUs == TIME_UNSET || timeUs < endTimeUs
        } else {
            false
        }
        for (cachedCueIndex in delegate.size - 1 downTo 0) {
            if (startTimeUs >= delegate[cachedCueIndex].b) {
                delegate.add(cachedCueIndex + 1, cue)
                return isActive
            }
            // A later-starting cue that has already begun by timeUs overrides the new one. For
            // example, with starts [0, 200], adding start 100 with an unset end at time 250 is
            // inserted at index 1 and returns false.
            if (delegate[cachedCueIndex].b <= timeUs) {
                isActive = false
            }
        }
        delegate.add(0, cue)
        return isActive
    }

    /**
     * Only valid for the kind 28 reader. It returns that reader's char array to the shared pool
     * while holding the pool's lock.
     */
    fun recycleBuffer() {
        val stream = delegate as kotlinx.serialization.json.internal.i
        val pool = kotlinx.serialization.json.internal.e_2.c
        val buffer = stream.c.array()
        synchronized(pool) {
            val total = pool.b
            // The buffer is pooled only if doing so keeps the running total under the limit d_2.a;
            // otherwise it is left alone.
            if (buffer.size + total < kotlinx.serialization.json.internal.d_2.a) {
                pool.b = total + buffer.size / 2
                pool.a.addLast(buffer)
            }
        }
    }

    override fun o(view: View): Boolean {
        (delegate as DrawerLayout).let {
            // Acts only when the view passes DrawerLayout.i and f(view) is not 2. It then calls
            // b(view) and reports the event as handled; otherwise it returns false and does
            // nothing.
            return if (DrawerLayout.i(view) && it.f(view) != 2) {
                it.b(view)
                true
            } else false
        }
    }

    override fun k(typeface: Typeface) {
        val fontCallback = delegate as b9.c_2
        // i(false) is called only when o accepts the loaded typeface.
        if (fontCallback.o(typeface)) {
            fontCallback.i(false)
        }
    }

    /**
     * Tells the web view boundary that this listener handles both plain web messages and
     * array-buffer payloads.
     */
    override fun getSupportedFeatures(): Array<String> =
        arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")

    override fun onPostMessage(
        webView: WebView,
        jsWebMessage: InvocationHandler,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: InvocationHandler
    ) {
        // Each InvocationHandler from the boundary is turned into a typed interface by zi.b_2.t
        // before its members are read.
        val message = zi.b_2.t(WebMessageBoundaryInterface::class.java, jsWebMessage) as WebMessageBoundaryInterface
        val portHandlers = message.ports
        val ports = Array(portHandlers.size) { index ->
            val port = t8.c_2()
            port.c = zi.b_2.t(WebMessagePortBoundaryInterface::class.java, portHandlers[index]) as WebMessagePortBoundaryInterface
            port
        }

        var payload: u3.d_2? = null
        // When the check on m_2.d passes, the typed payload is read. Payload types other than 0
        // and 1 leave payload null, so the message is not forwarded. Without that support, the
        // older string data is used.
        if (m_2.d.b()) {
            val payloadHandler = message.messagePayload
            val boundaryInterface = zi.b_2.t(WebMessagePayloadBoundaryInterface::class.java, payloadHandler)
                    as WebMessagePayloadBoundaryInterface
            when (boundaryInterface.type) {
                // string payload
                0 -> {
                    payload = u3.d_2(boundaryInterface.asString)
                }
                // array buffer payload
                1 -> {
                    payload = u3.d_2(boundaryInterface.asArrayBuffer)
                }
            }
        } else {
            payload = u3.d_2(message.data)
        }

        if (payload != null) {
            val iobi: IsomorphicObjectBoundaryInterface =
                zi.b_2.t(JsReplyProxyBoundaryInterface::class.java, replyProxy) as JsReplyProxyBoundaryInterface
            // The reply proxy's peer is obtained through getOrCreatePeer, with a factory built
            // from the proxy itself. That peer is handed to the delegate listener along with the
            // payload.
            val handler = iobi.getOrCreatePeer(androidx.work.impl.utils.e_2(iobi, 7)) as e_2
            (delegate as u3.f_2).onPostMessage(webView, payload, sourceOrigin, isMainFrame, handler)
        }
    }

    /**
     * Kind 14 handles insets for the action mode view. Every other kind treats the delegate as a
     * CoordinatorLayout.
     */
    override fun h(view: View, originalWindowWithInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            14 -> {
                // Lays the action mode view out below the top system inset and updates the status guard view.
                val topInset = originalWindowWithInsets.systemWindowInsetTop
                val appCompatDelegate = delegate as h.x_2
                val context: Context = appCompatDelegate.m
                var newTopInset = originalWindowWithInsets.systemWindowInsetTop
                val modeView = appCompatDelegate.x
                val showStatusGuard: Boolean
                if (modeView != null && modeView.layoutParams is ViewGroup.MarginLayoutParams) {
                    val modeLayoutParams = appCompatDelegate.x.layoutParams as ViewGroup.MarginLayoutParams
                    val modeLayoutParamsChanged: Boolean
                    // Margins and the guard view are only updated while the mode view is shown.
                    // The two rectangles are allocated on first use and reused after that.
                    if (appCompatDelegate.x.isShown) {
                        if (appCompatDelegate.e0 == null) {
                            appCompatDelegate.e0 = Rect()
                            appCompatDelegate.f0 = Rect()
                        }
                        val insetsRect = appCompatDelegate.e0
                        val localInsets = appCompatDelegate.f0
                        insetsRect.set(
                            originalWindowWithInsets.systemWindowInsetLeft,
                            originalWindowWithInsets.systemWindowInsetTop,
                            originalWindowWithInsets.systemWindowInsetRight,
                            originalWindowWithInsets.systemWindowInsetBottom
                        )
                        val subDecor = appCompatDelegate.C
                        // API 29 and above use f4_2.a. Older versions look up
                        // computeFitSystemWindows by reflection. The g4_2.a flag makes that lookup
                        // run at most once, even if it fails, and a failed lookup or call is only
                        // logged.
                        if (Build.VERSION.SDK_INT >= 29) {
                            f4_2.a(subDecor, insetsRect, localInsets)
                        } else {
                            if (!g4_2.a) {
                                g4_2.a = true
                                try {
                                    g4_2.b = View::class.java.getDeclaredMethod(
                                        "computeFitSystemWindows",
                                        Rect::class.java,
                                        Rect::class.java
                                    )
                                    if (!g4_2.b.isAccessible) {
                                        g4_2.b.isAccessible = true
                                    }
                                } catch (e: NoSuchMethodException) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                                }
                            }
                            val method: Method? = g4_2.b
                            if (method != null) {
                                try {
                                    method.invoke(subDecor, insetsRect, localInsets)
                                } catch (e: Exception) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                                }
                            }
                        }
                        val y1 = insetsRect.top
                        val x1 = insetsRect.left
                        val x2 = insetsRect.right
                        // The root view's own insets, taken as 0 when they are unavailable, become
                        // the guard view's side margins.
                        val rootInsets = p0_2.a(appCompatDelegate.C)
                        val insetLeft = if (rootInsets == null) 0 else rootInsets.systemWindowInsetLeft
                        val insetRight = if (rootInsets == null) 0 else rootInsets.systemWindowInsetRight
                        // Margins are written only when they differ, and the flag set here decides
                        // whether the layout params are reassigned further down.
                        if (modeLayoutParams.topMargin == y1 &&
                            modeLayoutParams.leftMargin == x1 &&
                            modeLayoutParams.rightMargin == x2) {
                            modeLayoutParamsChanged = false
                        } else {
                            modeLayoutParams.topMargin = y1
                            modeLayoutParams.leftMargin = x1
                            modeLayoutParams.rightMargin = x2
                            modeLayoutParamsChanged = true
                        }
                        // The guard is created once, hidden at first, when the top inset is
                        // positive. Its height matches the mode view's top margin, and it is
                        // appended to the sub-decor.
                        if (y1 > 0 && appCompatDelegate.E == null) {
                            appCompatDelegate.E = View(context)
                            appCompatDelegate.E.visibility = View.GONE
                            val guardParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                modeLayoutParams.topMargin,
                                Gravity.TOP or Gravity.LEFT
                            )
                            guardParams.leftMargin = insetLeft
                            guardParams.rightMargin = insetRight
                            appCompatDelegate.C.addView(appCompatDelegate.E, -1, guardParams)
                        } else {
                            val guard = appCompatDelegate.E
                            if (guard != null) {
                                val guardParams = guard.layoutParams as ViewGroup.MarginLayoutParams
                                // An existing guard's height and margins are reassigned only when
                                // one of them has changed.
                                if (guardParams.height != modeLayoutParams.topMargin ||
                                    guardParams.leftMargin != insetLeft ||
                                    guardParams.rightMargin != insetRight) {
                                    guardParams.height = modeLayoutParams.topMargin
                                    guardParams.leftMargin = insetLeft
                                    guardParams.rightMargin = insetRight
                                    appCompatDelegate.E.layoutParams = guardParams
                                }
                            }
                        }
                        val guard = appCompatDelegate.E
                        showStatusGuard = guard != null
                        // The guard's color is set only while it is not yet visible. It uses the
                        // light variant when the window requests a light status bar.
                        if (showStatusGuard && guard.visibility != View.VISIBLE) {
                            val statusGuard = appCompatDelegate.E
                            statusGuard.setBackgroundColor(
                                if ((statusGuard.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                                    context.getColor(R.color.abc_decor_view_status_guard_light)
                                } else {
                                    context.getColor(R.color.abc_decor_view_status_guard)
                                }
                            )
                        }
                        // Unless J is set, a shown guard absorbs the top inset, so 0 is passed on
                        // as the new top inset.
                        if (!appCompatDelegate.J && showStatusGuard) {
                            newTopInset = 0
                        }
                    } else if (modeLayoutParams.topMargin != 0) {
                        modeLayoutParams.topMargin = 0
                        modeLayoutParamsChanged = true
                        showStatusGuard = false
                    } else {
                        modeLayoutParamsChanged = false
                        showStatusGuard = false
                    }
                    if (modeLayoutParamsChanged) {
                        appCompatDelegate.x.layoutParams = modeLayoutParams
                    }
                } else {
                    showStatusGuard = false
                }
                val guard = appCompatDelegate.E
                if (guard != null) {
                    guard.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
                }
                // New insets are built only when the top inset changed; otherwise the original
                // object is passed to x0_2.l unchanged.
                return x0_2.l(
                    view,
                    if (topInset != newTopInset) {
                        originalWindowWithInsets.replaceSystemWindowInsets(
                            originalWindowWithInsets.systemWindowInsetLeft,
                            newTopInset,
                            originalWindowWithInsets.systemWindowInsetRight,
                            originalWindowWithInsets.systemWindowInsetBottom
                        )
                    } else {
                        originalWindowWithInsets
                    }
                )
            }
            else -> {
                val delegate = delegate as CoordinatorLayout
                // Work is skipped when the same insets arrive again. The layout stays in draw mode
                // if it has a positive top inset or a background.
                if (delegate.p != originalWindowWithInsets) {
                    delegate.p = originalWindowWithInsets
                    delegate.q = originalWindowWithInsets != null && originalWindowWithInsets.systemWindowInsetTop > 0
                    delegate.setWillNotDraw(!delegate.q && delegate.background == null)

                    if (!originalWindowWithInsets.isConsumed) {
                        for (i in 0 until delegate.childCount) {
                            val child = delegate.getChildAt(i)
                            if (child.fitsSystemWindows && (child.layoutParams as m1.e_2).a != null &&
                                originalWindowWithInsets.isConsumed) {
                                break
                            }
                        }
                    }
                    delegate.requestLayout()
                }
                // The insets are returned as received, without being consumed.
                return originalWindowWithInsets
            }
        }
    }

    override fun onSuccess(o: Any?) {
        when (kind) {
            // For each file from delegate.f() whose name is not in the reported list and whose
            // y_2.b value differs from delegate.b.a(), y_2.h is called on that file.
            10 -> {
                val delegate = delegate as y_2
                val items = o as List<String>
                val version = delegate.b.a()
                for (file in delegate.f() as ArrayList<File>) {
                    if (!items.contains(file.name) && y_2.b(file, true) != version) {
                        y_2.h(file)
                    }
                }
            }
            else -> {
                // Other kinds expect a String result and pass it straight to the delegate.
                val v = o as String
                (delegate as f4.e_2).onSuccess(v)
            }
        }
    }

    /**
     * Tries int, then double, then float, then text, and returns the first that the mapper yields.
     * Decimals are truncated toward zero, so 2.9 gives 2 and −2.9 gives −2. Text is parsed with
     * toInt, so "3.5" fails; the exception is passed to core.a_2.i and null is returned. A null
     * input returns null.
     */
    override fun i(o: Any?): Int? {
        val mapper = delegate as io.bidmachine.displays.mapper.d_2
        if (o != null) {
            val intValue = mapper.i(o)
            if (intValue != null) {
                return intValue
            }
            val doubleValue = mapper.l(o)
            if (doubleValue != null) {
                return doubleValue.toInt()
            }
            val floatValue = mapper.m(o)
            if (floatValue != null) {
                return floatValue.toInt()
            }
            val text = mapper.n(o)
            if (text != null) {
                return try {
                    text.toInt()
                } catch (e1: Exception) {
                    io.bidmachine.core.a_2.i(e1)
                    null
                }
            }
        }
        return null
    }

    /**
     * Tries float, then int, then text. The text step goes through toText, so any object's
     * toString can be parsed; for example "1.5" gives 1.5f. A parse failure is reported and yields
     * null.
     */
    fun toFloat(o: Any?): Float? {
        val mapper = delegate as io.bidmachine.displays.mapper.d_2
        if (o != null) {
            val floatValue = mapper.m(o)
            if (floatValue != null) {
                return floatValue
            }
            val intValue = mapper.i(o)
            if (intValue != null) {
                return intValue.toFloat()
            }
            val text = toText(o)
            if (text != null) {
                return try {
                    text.toFloat()
                } catch (e1: Exception) {
                    io.bidmachine.core.a_2.i(e1)
                    null
                }
            }
        }
        return null
    }

    fun toText(o: Any?): String? {
        val mapper = delegate as io.bidmachine.displays.mapper.d_2
        if (o == null) return null
        // Uses the mapper's own text conversion first and falls back to toString. An exception
        // from toString is reported and gives null.
        return mapper.n(o) ?: try {
            o.toString()
        } catch (e1: Exception) {
            io.bidmachine.core.a_2.i(e1)
            null
        }
    }

    /**
     * Reads field e of the delegate as the ad view. It sets that view's q flag back to false, then
     * calls p on its h field with the view.
     */
    override fun c(result: io.bidmachine.util.d_2) {
        (delegate as f4.e_2).e.let {
            (it as MraidAdView).q.set(false)
            it.h.p(it)
        }
    }

    override fun n(member: AnnotatedMember): Any? {
        val introspector: AnnotationIntrospector = (delegate as com.fasterxml.jackson.databind.introspect.a0_2).f
        // When the introspector finds no object-id info, null is returned; otherwise the result of
        // L for that member and info is returned.
        val objectIdInfo: v_2? = introspector.F(member)
        if (objectIdInfo != null) {
            return introspector.L(member, objectIdInfo)
        }
        return objectIdInfo
    }

    override fun H(i: Int) {
    }

    /**
     * Collects every element the f_2 iterator yields into a list that callers cannot modify. The
     * iterator is built from the delegate strategy, this adapter and the sequence.
     */
    fun splitToList(sequence: CharSequence): List<String> {
        val strategy = this.delegate as ru.evtatia.sdk.auth.location.di.a_2
        val iterator = com.google.common.base.f_2(strategy, this, sequence)
        val result = ArrayList<String>()
        while (iterator.hasNext()) {
            result.add(iterator.next() as String)
        }
        return Collections.unmodifiableList(result)
    }

    /**
     * Stores values as a multimap. The first value for a key is stored as is. A second value that
     * is a different instance turns the entry into a d0_2 collection holding both, and later
     * values are added to that collection with d. Putting the same instance again keeps the single
     * value.
     */
    fun putEntry(key: Any?, value: Any?) {
        val delegate = delegate as a0_2<Any?, Any?>
        val keyIndex = delegate.d(key)

        val isNewKey = keyIndex < 0
        val existing = if (isNewKey) null else delegate.c[keyIndex]
        var newValue = value
        if (existing != null) {
            if (existing is d0_2<*>) {
                (existing as d0_2<Any?>).d(value)
                newValue = existing
            } else if (existing !== value) {
                val values = d0_2<Any?>()
                values.d(existing)
                values.d(value)
                newValue = values
            } else {
                newValue = existing
            }
        }

        if (isNewKey) {
            // A negative index from d encodes the free slot as its bitwise inverse; for example −4
            // becomes slot 3.
            val slot = keyIndex.inv()
            delegate.b[slot] = key
            delegate.c[slot] = newValue
            return
        }
        delegate.c[keyIndex] = newValue
    }

    fun removeEntry(key: Any?, value: Any?): Boolean {
        val delegate = delegate as a0_2<Any?, Any?>
        // A missing key and a key mapped to null both return false.
        val existing = delegate.e(key) ?: return false
        if (existing is d0_2<*>) {
            val values = existing as d0_2<Any?>
            val removed = values.j(value)
            // The key itself is dropped only when j reports a removal and b() then holds for the
            // collection.
            if (removed && values.b()) {
                delegate.g(key)
            }
            return removed
        }
        // A single stored value is matched with ==, that is equals, whereas putEntry compares
        // single values by identity.
        if (existing == value) {
            delegate.g(key)
            return true
        }
        return false
    }

    fun removeValue(value: Any?) {
        val delegate = delegate as a0_2<Any?, Any?>
        // Walks the metadata groups of the map and drops every entry whose value is or contains [value].
        val metadata = delegate.a
        // Each metadata long covers a group of eight one-byte slots, and the last array element is
        // not scanned as a group.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // Groups that fail this bitmask test are skipped without looking at their slots.
                if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                    // Scans 8 slots for every group before the last. For the last group, (0).inv()
                    // ushr 31 is 1, so only 7 slots are scanned and the loop returns after it.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (offset in 0 until slotCount) {
                        // A slot byte below 128 marks an occupied slot, and its index in the key
                        // and value arrays is group × 8 + offset.
                        if ((slots and 0xffL) < 128L) {
                            val index = (group shl 3) + offset
                            val slotValue = delegate.c[index]
                            val remove: Boolean
                            // A collection value loses the given value, and its entry is removed
                            // if b() then holds for it. A single value is removed only when it is
                            // the same instance.
                            if (slotValue is d0_2<*>) {
                                val values = slotValue as d0_2<Any?>
                                values.j(value)
                                remove = values.b()
                            } else {
                                remove = slotValue === value
                            }
                            if (remove) {
                                delegate.h(index)
                            }
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) {
                        return
                    }
                }
                if (group == lastGroup) {
                    return
                }
                group++
            }
        }
    }

    fun getDrmManager(mediaItem: w_2): io.bidmachine.media3.exoplayer.drm.g_2 {
        // Both dereferences throw NullPointerException if mediaItem.b is null. Otherwise the
        // shared g_2.a is returned.
        mediaItem.b!!
        mediaItem.b!!
        return io.bidmachine.media3.exoplayer.drm.g_2.a
    }

    fun notifyUserChanged(s: String?) {
        // Sends the user value to the delegate flow with e. Any failure is logged and not
        // rethrown, so the second block still runs.
        try {
            (delegate as m0_2<Any?>).e(s)
        } catch (throwable: Throwable) {
            MRGSLog.error(
                "MRGSUsers couldn't notify user changes, cause:",
                throwable
            )
        }
        // Failures in this block, including a missing module registry hit by !!, are logged
        // separately with their own message.
        try {
            (MRGService.getInstance() as MRGServiceImpl).moduleRegistry!!
            val instance = MRGService.getInstance()
            val service = if (instance is MRGServiceImpl) instance else null
            if (service != null) {
                for (lifecycleModule in service.moduleRegistry.modules as ArrayList<MRGSLifecycleModule>) {
                }
            }
        } catch (throwable: Throwable) {
            MRGSLog.error("MRGSUsers couldn't notify(old) user changes, cause:", throwable)
        }
    }
}
