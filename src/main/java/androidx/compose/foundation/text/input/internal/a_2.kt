/*
 * Routes each value from a flow to one of many handlers, chosen by the integer kind given at
 * construction, with the target object as whatever that handler acts on. Most branches cast the
 * target to a screen or binding holder and push the value into its views: they set text, toggle
 * visibility, start an activity, swap a fragment or load a URL in a WebView. Other branches pass
 * the value to a method of the target, or wrap the target in a new object and hand that to the
 * value's a method. The final branch keeps a Boolean flag in the target's atomic state and calls
 * its callback only when the flag flips. The companion's two helpers write a log line and then
 * start an activity, skipping a null intent.
 */
package androidx.compose.foundation.text.input.internal

import android.content.Context
import android.content.Intent
import android.os.BaseBundle
import android.os.Build
import android.view.View
import android.view.animation.PathInterpolator
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import com.jalrorel.game.free.superfarmers.R
import com.mbridge.msdk.thrid.okhttp.e0_2
import com.safedk.android.utils.Logger
import decoding.ByteAppender
import errors.Failures
import games.my.mrgs.MRGSLog
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.b_2
import kotlinx.coroutines.v0_2
import app.spay.C4
import app.spay.Hb
import app.spay.N9
import app.spay.Xk
import app.spay.b00
import app.spay.b4_2
import app.spay.ba_2
import app.spay.be_2
import app.spay.ch_2
import app.spay.dx
import app.spay.dz
import app.spay.e7_2
import app.spay.ek
import app.spay.f90
import app.spay.h9_2
import app.spay.i20
import app.spay.j70
import app.spay.l80
import app.spay.la0
import app.spay.le_2
import app.spay.mu
import app.spay.mz
import app.spay.n50
import app.spay.o10
import app.spay.o60
import app.spay.o90
import app.spay.p30
import app.spay.pa0
import app.spay.pb0
import app.spay.pj_2
import app.spay.pk_2
import app.spay.px
import app.spay.q40
import app.spay.rd
import app.spay.ri_2
import app.spay.s30
import app.spay.sv
import app.spay.sy
import app.spay.tn
import app.spay.ud_2
import app.spay.v1_2
import app.spay.v80
import app.spay.v9_2
import app.spay.vh_2
import app.spay.vs
import app.spay.xz
import app.spay.y30
import app.spay.yd
import app.spay.yy
import app.spay.z60
import app.spay.zb
import app.spay.zc
import ru.fp.sdk.corext.h2_2
import ru.fp.sdk.corext.i9_2
import ru.fp.sdk.corext.ir
import ru.fp.sdk.corext.mm
import ru.fp.sdk.corext.wq
import ru.fp.sdk.corext.ym
import spay.sdk.RedirectActivity
import spay.sdk.domain.model.FakeBankAuthData
import spay.sdk.view.SPayTextView
import transitions.BaseTransition
import transitions.BoundsTransition
import transitions.TransitionStarter

/**
 * Holds no state beyond the two constructor values, so one instance serves one kind for its whole
 * life, and each emit reads both fields without changing them.
 */
class a_2(
    target: Any?,
    kind: Int,
) : FlowCollector<Any?> {
    /**
     * Selects the branch in emit. Kinds 0 to 28 have their own branch, and any other number falls
     * into the final Boolean-flag branch.
     */
    @JvmField
    val c: Int = kind

    /**
     * Each branch casts this to its own expected type, so pairing a kind with the wrong target
     * throws ClassCastException on the first emit, not at construction.
     */
    @JvmField
    val d: Any? = target

    /**
     * What the value must be also depends on the kind. Branches 0, 1, 3 and 27 ignore it and act
     * only on the target.
     */
    override suspend fun emit(value: Any?) {
        when (c) {
            0 -> {
                val parent = d as p_2
                // On API levels below 34 this branch does nothing. From 34 on, it passes the
                // parent's input method manager and its view to e_2.a.a.
                if (Build.VERSION.SDK_INT >= 34) {
                    val manager: InputMethodManager = parent.a()
                    val view: View = parent.a
                    e_2.a.a(manager, view)
                }
            }

            1 -> {
                val store = d as androidx.datastore.core.m_2
                // Calls e on the store with true only when h.B() is not an r_2. When it is one,
                // the emission has no effect.
                if (store.h.B() !is androidx.datastore.core.r_2) {
                    androidx.datastore.core.m_2.e(store, true)
                }
            }

            2 -> {
                val feature = value as androidx.window.layout.g_2
                val listener = (d as androidx.slidingpanelayout.widget.c_2).d
                // With no listener the feature is dropped and the layout is left unchanged.
                if (listener != null) {
                    val slidingPaneLayout = listener.owner as SlidingPaneLayout
                    // Stores the new feature on the layout first, so the layout pass started by
                    // requestLayout sees it. BeginDelayed is called before that pass so the bounds
                    // change animates over 300 ms with the (0.2, 0, 0, 1) curve.
                    slidingPaneLayout.w = feature
                    val transition: BaseTransition = BoundsTransition()
                    transition.setDuration(300L)
                    transition.setInterpolator(PathInterpolator(0.2f, 0f, 0f, 1f))
                    TransitionStarter.beginDelayed(slidingPaneLayout, transition)
                    slidingPaneLayout.requestLayout()
                }
            }

            3 -> {
                val tracker = d as games.my.mrgs.internal.payautotracker.google.e_2
                MRGSLog.d("MRGSPurchaseTracker[GoogleBilling]#onActivityResumed")
                tracker.a()
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val result = d as Ref.ObjectRef<Any?>
                // Collects at most one element. The marker b_2.b means nothing has arrived yet, so
                // the first value replaces it. A second value finds a real element already stored
                // and calls Failures.fail.
                if (result.element === b_2.b) {
                    result.element = value
                } else {
                    Failures.fail("Flow has more than one element")
                }
            }

            5 -> {
                val data = value as FakeBankAuthData
                val fragment: Fragment = d as tn
                // Starts RedirectActivity from the fragment's host activity, carrying the emitted
                // data under the key shown. requireActivity throws if the fragment is no longer
                // attached.
                safedk_Context_startActivity(
                    fragment.requireActivity(),
                    Intent(fragment.context, RedirectActivity::class.java)
                        .putExtra("FAKE_BANK_AUTH_INTENT_KEY", data)
                )
            }

            6 -> {
                val text = value as String
                val parent = d as npi.spay.g_2
                val binding = parent.d
                // A null binding means the view is not available, and the branch throws Xk.c
                // instead of touching views. Later branches repeat this check.
                if (binding == null) {
                    throw Xk.c
                }
                (binding as j70).g.setText(parent.i(text))
            }

            7 -> {
                val state = value as o10
                val binding = (d as pb0).d
                if (binding == null) {
                    throw Xk.c
                }
                val detailsBinding = binding as dz
                val tvTitle: TextView = detailsBinding.b
                val groupDetails: Group = detailsBinding.g
                val expanded = state.a
                val title = state.c
                // When expanded, the group is shown and c, the title and f are filled. When
                // collapsed, the group is hidden and only the title is set, so c and f keep their
                // earlier text.
                if (expanded) {
                    groupDetails.setVisibility(View.VISIBLE)
                    detailsBinding.c.setText(state.b)
                    tvTitle.setText(title)
                    detailsBinding.f.setText(state.d)
                } else {
                    groupDetails.setVisibility(View.GONE)
                    tvTitle.setText(title)
                }
            }

            8 -> {
                val text = value as String
                (d as v80).b.setText(text)
            }

            9 -> {
                ba_2.i(d as ba_2, value as mu)
            }

            10 -> {
                val text = value as String?
                val binding = (d as zc).d
                if (binding == null) {
                    throw Xk.c
                }
                val label: SPayTextView = (binding as be_2).b
                // The label is visible only for non-null, non-empty text. An empty string is still
                // written but stays hidden, while null leaves the old text in place.
                label.setVisibility(if (text != null && text.length != 0) View.VISIBLE else View.GONE)
                if (text != null) {
                    label.setText(text)
                }
            }

            11 -> {
                (value as y30).a(b4_2(null, d as s30))
            }

            12 -> {
                val view = d as sy
                // Ordinal 0 shows e and ordinal 1 hides it. Any other ordinal leaves its
                // visibility as it was.
                when ((value as C4).ordinal) {
                    0 -> view.e.setVisibility(View.VISIBLE)
                    1 -> view.e.setVisibility(View.GONE)
                }
            }

            13 -> {
                val screen = value as rd
                val host = d as ud_2
                val binding = host.d
                if (binding == null) {
                    throw Xk.c
                }
                binding as pj_2
                // Each of the four known screen ordinals maps to a new fragment and its tag. Any
                // other ordinal calls e0_2.p() and returns before a transaction is built.
                val pair: Pair<Any, String> = when (screen.ordinal) {
                    0 -> Pair(o90(), "FraudMonOtpReviewFragment")
                    1 -> Pair(px(), "FraudMonReviewHintFragment")
                    2 -> Pair(zb(), "FraudMonDenyFragment")
                    3 -> Pair(sv(), "FraudMonDenyBlockFragment")
                    else -> {
                        e0_2.p()
                        return
                    }
                }
                val nextFragment = pair.component1() as pk_2
                val tag = pair.component2()
                val parentFragmentManager: FragmentManager = host.parentFragmentManager
                // The transaction runs on the host's parent fragment manager, so the new fragment
                // is placed in the spay_root_fc container beside the host, not inside it.
                val transaction = androidx.fragment.app.a_2(parentFragmentManager)
                transaction.e(R.id.spay_root_fc, nextFragment, tag)
                transaction.g(false)
            }

            14 -> {
                val url = value as String
                val parent = d as xz
                parent.c() as mz
                // Appends the returnDomain query parameter. Its host is chosen by e7_2.d: 1 picks
                // the first host and any other value picks the second. For example, "u?a=1"
                // becomes "u?a=1&returnDomain=" followed by that host.
                val fullUrl = androidx.compose.ui.tooling.a_2.m(
                    url, "&returnDomain=",
                    if (e7_2.d == 1) "platiecom.ru" else "ift.platiecom.ru"
                )
                val logTargets = p30.a
                // Logs the final URL at level 2 under the tag shown, before the page starts
                // loading.
                p30.a(2, "loadUrl ".plus(fullUrl), "TDsBinding")
                val binding = parent.d
                if (binding == null) {
                    throw Xk.c
                }
                val webBinding = binding as vh_2
                val wvTransfer: WebView = webBinding.c
                // The WebView is hidden and b is shown while the page loads. The client is
                // installed before loadUrl so that it receives this load's callbacks.
                wvTransfer.setVisibility(View.INVISIBLE)
                webBinding.b.setVisibility(View.VISIBLE)
                val clientCallback = v9_2(parent)
                wvTransfer.setWebViewClient(ch_2(parent, clientCallback, 1))
                wvTransfer.loadUrl(fullUrl)
            }

            15 -> {
                val item = value as la0
                val binding = d as ek
                binding.d.setText(item.a)
                binding.c.setText(item.b)
                binding.f.setText(item.d)
                binding.e.setText(item.e)
                binding.b.setText(item.f)
            }

            16 -> {
                val item = value as i20
                val parent = d as dx
                val binding = parent.d
                if (binding == null) {
                    throw Xk.c
                }
                (binding as z60).l.setClientData(item)
                val sameBinding = parent.d
                if (sameBinding == null) {
                    throw Xk.c
                }
                (sameBinding as z60).l.setOnClickListener(Hb(parent))
            }

            17 -> {
                (value as y30).a(vs(null, d as yy))
            }

            18 -> {
                val intent = value as Intent
                safedk_Fragment_startActivity(d as px, intent)
            }

            19 -> {
                (value as y30).a(yd(null, d as b00))
            }

            20 -> {
                val text = value as String
                val parent = d as pa0
                var title: String? = null
                // The title resource comes from the "title" argument. When a bundle exists the
                // resolved string is used, and the emitted text is not written.
                val arguments: BaseBundle? = parent.arguments
                if (arguments != null) {
                    val titleRes = arguments.getInt("title")
                    title = parent.resources.getString(titleRes)
                }
                // Only a fragment without an arguments bundle reaches this point, and then the
                // emitted text becomes the visible title.
                if (title == null) {
                    val binding = parent.d
                    if (binding == null) {
                        throw Xk.c
                    }
                    (binding as v1_2).b.setText(text)
                }
            }

            21 -> {
                val cards = value as l80
                (d as h9_2).g.a(cards.a)
            }

            22 -> {
                (value as y30).a(N9(null, d as ri_2))
            }

            23 -> {
                val text = value as String
                val binding = (d as o60).d
                if (binding == null) {
                    throw Xk.c
                }
                val tvCardType: SPayTextView = (binding as n50).b
                // The text is always written. Visibility then depends on q40.o(text): a non-null,
                // non-empty result shows the view, and anything else hides it.
                tvCardType.setText(text)
                val checked: String? = q40.o(text)
                tvCardType.setVisibility(if (checked != null && checked.length != 0) View.VISIBLE else View.GONE)
            }

            24 -> {
                val text = value as String
                (d as le_2).b.setText(text)
            }

            25 -> {
                val item = value as la0
                val binding = (d as o90).d
                if (binding == null) {
                    throw Xk.c
                }
                val bindingCustom = binding as f90
                bindingCustom.c.setText(item.a)
                bindingCustom.b.setText(item.b)
                bindingCustom.e.setText(item.d)
                bindingCustom.d.setText(item.e)
            }

            26 -> {
                val enabled = value as Boolean
                val parent = d as ym
                // Passes parent.b, the value held in ir.a and a new h2_2 built from the flag and
                // the parent to b0_2.B. The flag itself is not stored here.
                b0_2.B(parent.b, ir.a.value as v0_2, null, h2_2(enabled, parent, null), 2)
            }

            27 -> {
                mm.b(d as mm)
            }

            28 -> {
                val list = value as List<*>
                // An empty list is ignored, so i9_2.b only ever receives at least one element.
                if (!list.isEmpty()) {
                    i9_2.b(d as i9_2, list)
                }
            }

            else -> {
                // The requested value is both compared against the stored flag and written back by
                // compareAndSet at the end of the loop.
                val requested = value as Boolean
                val enabled = requested
                val parent = d as wq
                val state = parent.l
                val callback = parent.i
                // Reports only a change of the flag, then stores the new value atomically.
                do {
                    val current = state.value
                    val wasEnabled = current as Boolean
                    // Only a false-to-true change produces the first message, and only a
                    // true-to-false change produces the second. Emitting the value already stored
                    // calls nothing but still runs compareAndSet. If another thread changes the
                    // state in between, the loop reruns and may call the callback again.
                    if (!wasEnabled && enabled) {
                        val encoded = byteArrayOf(
                            76, 76, -80, 111, -81, -102, 103, 59, 49, 32, -126, 82, 115, 59, -115, -104,
                            101, 89, 59, -69, 110, -94, 80, 100, -13, 72, -6, -5, 105, 21, -11, -12, -53, 110,
                            27, -3, 0, 103, -125, -79, 32, 111, -116, 36, 114, 35, -92, 101, -97, -110, 25, -63,
                            115, 20, 100, -21, 117, 40, 23, -59, -53, 109, 36, -64, 101, 99, -118, 86, 95, 100,
                            -89, -97, -68, -63
                        )
                        val steps = listOf(2, 2, 2, 2, 3, 3, 2, 4, 4, 3, 2, 3, 2, 4, 3, 4, 2, 4, 4)
                        val decoded = ArrayList<Byte>()
                        var index = 0
                        var stepIndex = 0
                        // Takes the byte at the running index, then skips ahead by the next step.
                        while (index < 74) {
                            index = ByteAppender.append(encoded[index], decoded, index, 1)
                            if (stepIndex < steps.size) {
                                index += steps[stepIndex]
                                stepIndex++
                            }
                        }
                        // The collected bytes are read as UTF-8 and the resulting string goes to
                        // the parent's callback i.
                        callback.invoke(String(decoded.toByteArray(), Charsets.UTF_8))
                    } else if (wasEnabled && !enabled) {
                        val encoded = byteArrayOf(
                            76, -96, 48, 111, 120, -30, -40, 103, 98, 103, -32, 32, 6, -34, -94, -95, 115,
                            58, 126, -66, 101, -100, 118, 51, 116, 110, -45, -42, 100, -40, -33, 105, 54, 44,
                            100, -62, 110, 56, 85, 25, -52, 103, -79, -101, -6, 32, 11, -77, 114, 112, 91, -10,
                            97, -93, -100, -107, 117, -114, -74, 115, -77, 22, -101, 101, -120, -64, -68, 115,
                            100, -15, 80
                        )
                        val steps = listOf(2, 3, 3, 4, 3, 4, 2, 2, 4, 4, 3, 3, 2, 3, 2, 3, 4, 2)
                        val decoded = ArrayList<Byte>()
                        var index = 0
                        var stepIndex = 0
                        // Takes the byte at the running index, then skips ahead by the next step.
                        while (index < 71) {
                            index = ByteAppender.append(encoded[index], decoded, index, 1)
                            if (stepIndex < steps.size) {
                                index += steps[stepIndex]
                                stepIndex++
                            }
                        }
                        // The same UTF-8 conversion is used for the disabling message, passed to
                        // the same callback.
                        callback.invoke(String(decoded.toByteArray(), Charsets.UTF_8))
                    }
                } while (!state.compareAndSet(current, requested))
            }
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity(context: Context, intent: Intent?) {
            // Writes a log line before every launch, including those later skipped for a null
            // intent.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            // A null intent is dropped without starting anything or throwing.
            if (intent == null) {
                return;
            }
            context.startActivity(intent);
        }

        @JvmStatic
        fun safedk_Fragment_startActivity(fragment: Fragment, intent: Intent?) {
            // Same pattern as the context helper, but it launches through the fragment, which must
            // be attached to a host for startActivity to succeed.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) {
                return;
            }
            fragment.startActivity(intent);
        }
    }
}
