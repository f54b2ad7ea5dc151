/*
 * Wraps four captured values and a case index in a one-argument function; most cases cast the
 * captures and the argument and forward them to a static helper. A handful of cases carry logic
 * inline instead. Case 0 reports a navigation target to TaskRunner with no extra entries. Case 15
 * edits a DataStore MutablePreferences in place, keeping a counter and evicting the smallest
 * stored string when that counter would reach 30. Cases 16 to 20 and the last case build or update
 * Compose UI state. Captures are Any?, so a mismatch with caseIndex shows up only as a cast
 * exception during invoke.
 */
package app.bridge

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.navigation.compose.s_2
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.ActionTask
import app.dispatch3.SupplierDispatcher
import com.jalrorel.game.free.superfarmers.R
import com.mbridge.msdk.thrid.okhttp.e0_2
import gdpr.GdprDialogs
import kotlin.jvm.internal.Ref
import kotlin.reflect.typeOf
import org.json.JSONArray
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute
import sdk.support.PreferenceHelper
import yads.c01
import yads.cb1
import yads.cd1
import yads.cm1
import yads.dc1
import yads.dn1
import yads.dv0
import yads.fb1
import yads.g81
import yads.gc1
import yads.ha1
import yads.hc1
import yads.jb1
import yads.je1
import yads.jj1
import yads.jz0
import yads.ka1
import yads.lq1
import yads.nm1
import yads.nr5
import yads.p21
import yads.pb1
import yads.pm1
import yads.qi1
import yads.qq1
import yads.ri1
import yads.rq1
import yads.s52
import yads.tm1
import yads.ue5
import yads.uv
import yads.uz0
import yads.w52
import yads.wm1
import yads.wq1
import yads.xc1
import yads.ym1

/**
 * The fields keep the captures in the order each case casts them; their types are fixed only by
 * caseIndex.
 */
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
    0 -> {
        val hasNavigated = first as Ref.BooleanRef
        val taskRunner = second as TaskRunner
        val root = third as y2.q_2
        val graphArguments = fourth as Bundle
        val target = input as y2.h_2
        hasNavigated.element = true
        // Unlike BindingDispatchLambda case 0, nothing is sliced here: the list passed is always
        // empty, and the captured root, not a field of the entry, is the destination.
        taskRunner.execute(root, graphArguments, target, emptyList())
        return Unit
    }
    1 -> {
        val source = first as c01
        val fields = second as dv0
        val body = third as ArrayList<*>
        val sourceValue = fourth
        val context = input as nr5
        // sourceValue is the one capture passed without a cast; the argument must be an nr5.
        return c01.a(source, fields, body, sourceValue, context)
    }
    2 -> {
        val host = first as cb1
        val value = second as View
        val onResult = third as w52
        val view = fourth as p21
        val context = input
        return cb1.a(host, value, onResult, view, context)
    }
    3 -> {
        val key = first as fb1
        val body = second as s52
        val value = third as w52
        val configuration = fourth as s52
        val spec = input
        return cb1.a(key, body, value, configuration, spec)
    }
    4 -> {
        val value = first as xc1
        val key = second as w52
        val request = third as je1
        val onResult = fourth as cd1
        val view = input
        return cd1.a(value, key, request, onResult, view)
    }
    5 -> {
        val value = first as hc1
        val onResult = second as ri1
        val view = third as w52
        val key = fourth as gc1
        val context = input
        return hc1.a(value, onResult, view, key, context)
    }
    6 -> {
        val revision = first as Int
        val defaultValue = second as dv0
        val key = third as String
        val slot = fourth
        val context = input as JSONArray
        return jz0.a(revision, defaultValue, key, slot, context)
    }
    7 -> {
        val source = first as ka1
        val value = second as cm1
        val view = third as uv
        val configuration = fourth as ha1
        val request = input
        return ka1.a(source, value, view, configuration, request)
    }
    8 -> {
        val key = first as pb1
        val source = second as dc1
        val configuration = third as uv
        val attached = fourth as jb1
        val target = input
        return pb1.a(key, source, configuration, attached, target)
    }
    9 -> {
        val value = first as tm1
        val source = second as List<*>
        val resolved = third as nm1
        val binder = fourth as uv
        val key = input as Int
        // The helper is called on pm1 although the first capture is a tm1; the argument must be an
        // Int.
        return pm1.a(value, source, resolved, binder, key)
    }
    10 -> {
        val value = first as jj1
        val key = second as Ref.ObjectRef<*>
        val target = third as qi1
        val call = fourth as RecyclerView
        val identity = input as Boolean
        return qi1.a(value, key, target, call, identity)
    }
    11 -> {
        val source = first as qq1
        val value = second as wq1
        val onResult = third as w52
        val resolved = fourth as lq1
        val key = input
        return qq1.a(source, value, onResult, resolved, key)
    }
    12 -> {
        val binder = first as g81
        val metrics = second as ue5
        val displayMetrics = third as w52
        val view = fourth as DisplayMetrics
        val configuration = input
        return rq1.a(binder, metrics, displayMetrics, view, configuration)
    }
    13 -> {
        val display = first as uz0
        val target = second
        val context = third as dv0
        val display2 = fourth as String
        val value = input as nr5
        return uz0.a(display, target, context, display2, value)
    }
    14 -> {
        val host = first as ym1
        val source = second as dn1
        val value = third as wm1
        val view = fourth as w52
        val onResult = input
        return ym1.a(host, source, value, view, onResult)
    }
    15 -> {
        val key = first as PreferenceHelper
        val name = second as String
        val base = third as String
        val slot = fourth as Preferences.Key<Set<String>>
        val body = input as MutablePreferences
        // The name matches the last one recorded: only if findKey returns a key whose name differs
        // from base is that key removed and the name filed into the slot set. The counter and
        // lastKey stay as they are.
        if ((GdprDialogs.getOrDefault(body, PreferenceHelper.lastKey, "") as String) == name) {
            val value = key.findKey(body, name)
            if (value != null && value.name != base) {
                // Locking on the PreferenceHelper instance serializes this block with the eviction
                // block below and with any other code holding the same lock in this process.
                synchronized(key) {
                    key.removeKey(body, name)
                    // The stored set is copied into a fresh HashSet and written back through the
                    // set operator, so the change goes through MutablePreferences; adding a name
                    // already present changes nothing.
                    val values = HashSet<String>(GdprDialogs.getOrDefault(body, slot, HashSet<String>()) as Collection<String>)
                    values.add(name)
                    body[slot] = values
                }
            }
        } else {
            // For a new name, the counter is read with 0L as the fallback, so a missing counter
            // starts from zero.
            var count = GdprDialogs.getOrDefault(body, PreferenceHelper.countKey, 0L) as Long
            // Eviction runs only when the counter is exactly 29; a counter already at 30 or higher
            // skips it. Example: a counter of 29 is lowered to 28 here and then written back as 29
            // at the end, so it holds at 29.
            if (count + 1L == 30L) {
                // Drop the smallest stored value across all string-set entries before adding a new one.
                synchronized(key) {
                    // The counter is re-read inside the lock, and the decrement works from this
                    // value rather than the one read outside.
                    val storedCount = GdprDialogs.getOrDefault(body, PreferenceHelper.countKey, 0L) as Long
                    var keyName = ""
                    var nextVersion: Set<*> = HashSet<String>()
                    var name_3: String? = null
                    for ((entryKey, entryValue) in body.asMap()) {
                        if (entryValue is Set<*>) {
                            for (element_1 in entryValue as Set<String>) {
                                // Keeps the smallest string by String.compareTo; an equal later
                                // value is skipped, so on ties the first one scanned wins.
                                // Example: sets {b, d} and {a, c} leave a as the smallest, with
                                // the second set chosen.
                                if (name_3 != null && name_3.compareTo(element_1) <= 0) {
                                    continue
                                }
                                keyName = entryKey.name
                                name_3 = element_1
                                nextVersion = entryValue
                            }
                        }
                    }
                    // The owning set is copied, the smallest value is removed, and the copy is
                    // stored back under a key rebuilt from the owning entry's name.
                    val keys_2 = HashSet<String>(nextVersion as Collection<String>)
                    name_3?.let { keys_2.remove(it) }
                    body[stringSetPreferencesKey(keyName)] = keys_2
                    count = storedCount - 1L
                    body[PreferenceHelper.countKey] = count
                }
            }
            // After any eviction, the name joins the slot set, the counter grows by one and
            // lastKey records the name, so a following call with the same name takes the first
            // branch.
            val keys_3 = HashSet<String>(GdprDialogs.getOrDefault(body, slot, HashSet<String>()) as Collection<String>)
            keys_3.add(name)
            body[slot] = keys_3
            body[PreferenceHelper.countKey] = count + 1L
            body[PreferenceHelper.lastKey] = name
        }
        // All effects are writes into body; the caller gets null.
        return null
    }
    16 -> {
        val key = first as androidx.compose.material3.x_2
        val value = second as ni.d_2
        val source = third as ru.evtatia.sdk.march.i
        val view = fourth as MutableState<*>
        val callingCode = input as CountryCallingCode
        // The chosen calling code is bundled with source and the MutableState into one p_2 object,
        // built with the fixed argument 9, before b is called.
        ru.evtatia.sdk.guiCompose.theme.bottomSheets.a_2.b(
            key,
            androidx.work.impl.utils.p_2(source, callingCode, view, 9),
            value
        )
        return Unit
    }
    17 -> {
        val config = first as Config
        val errorMapper = second as ru.evtatia.sdk.auth.utils.i
        val navController = third as y2.v_2
        val analyticsDependencies = fourth as ru.evtatia.sdk.auth.passport.impl.m0_2
        val navGraph = input as y2.t_2
        // Three destinations are registered on navGraph in turn, each with composable content
        // built from a route object; all three routes share config and analyticsDependencies.
        val authInfoRoute = ru.evtatia.sdk.auth.qrAuth.navigation.c_2(config, errorMapper, navController, analyticsDependencies, 0)
        val authInfoContent = androidx.compose.runtime.internal.a_2(-1447830921, authInfoRoute, true)
        s_2.g(navGraph, QrAuthRoute.AuthInfo::class, emptyMap(), emptyList(), null, null, null, authInfoContent)
        // Only the failure destination gets a type map, keyed by the KType of Failure, so only
        // that destination has an entry for its Failure-typed argument.
        val kType = typeOf<Failure>()
        val deserializer = wi.b_2.d
        val typeMap = mapOf(
            kType to ru.evtatia.sdk.auth.qrAuth.navigation.f_2(deserializer, 0)
        )
        val serializer = ru.evtatia.sdk.auth.qrAuth.navigation.d_2()
        val failureContent = androidx.compose.runtime.internal.a_2(1849620704, serializer, true)
        s_2.g(navGraph, QrAuthRoute.AuthFailure::class, typeMap, emptyList(), null, null, null, failureContent)
        val composeRoute = ru.evtatia.sdk.auth.qrAuth.navigation.e_2(config, analyticsDependencies)
        val successContent = androidx.compose.runtime.internal.a_2(-191054401, composeRoute, true)
        s_2.g(navGraph, QrAuthRoute.AuthSuccess::class, emptyMap(), emptyList(), null, null, null, successContent)
        return Unit
    }
    18 -> {
        val uriHandlerModifier = first as MutableState<*>
        val uriHandlerModifierButton = second as androidx.compose.ui.text.f_2
        val value = third as Function1<Any?, Any?>?
        val uriHandlerModifier1 = fourth as androidx.compose.ui.platform.n2_2
        val key = input as f0.c_2
        // When the state holds no layout result, the click is ignored.
        val layoutResult = uriHandlerModifier.value as androidx.compose.ui.text.f0_2?
        if (layoutResult != null) {
            // The position in key.a is turned into a character offset, and annotations tagged url
            // that cover exactly that offset are searched; only the first one is used.
            val currentOffset = layoutResult.b.e(key.a)
            val firstOrNull = uriHandlerModifierButton.c(currentOffset, currentOffset, "url").firstOrNull() as androidx.compose.ui.text.d_2?
            if (firstOrNull != null) {
                val authInfoContent = firstOrNull.a
                // A supplied handler receives the annotation item; without one, the item is cast
                // to String and passed to the captured platform object.
                if (value != null) {
                    value.invoke(authInfoContent)
                } else {
                    (uriHandlerModifier1 as androidx.compose.ui.platform.r0_2).a(authInfoContent as String)
                }
            }
        }
        return Unit
    }
    19 -> {
        val source = first as ru.evtatia.sdk.kassa.payments.errorFormatter.b_2
        val target = second as Context
        val view = third as ru.evtatia.sdk.march.i
        val onResult = fourth as String
        val key = input as ru.evtatia.sdk.kassa.payments.confirmation.sbp.l_2
        // The listener is created on every call, even for states that do not use it.
        val listener = ru.evtatia.sdk.auth.nickname.presentation.d_2(view, onResult, 1)
        // There are three outcomes: j_2 maps to a fixed object, k_2 maps to a g_2 built from the
        // formatted error, the ym_retry string and the listener, and any other state calls e0_2.p
        // and returns null.
        return when (key) {
            is ru.evtatia.sdk.kassa.payments.confirmation.sbp.j_2 -> ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.h_2.a
            is ru.evtatia.sdk.kassa.payments.confirmation.sbp.k_2 -> {
                val message = source.a(key.a).toString()
                val string = target.getString(R.string.ym_retry)
                ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.g_2(message, string, listener)
            }
            else -> {
                e0_2.p()
                null
            }
        }
    }
    20 -> {
        val configuration = first as ru.evtatia.sdk.kassa.payments.model.g0_2
        val target = second as Function1<String, Any?>
        val body = third as MutableState<String>
        val value = fourth as MutableState<String>
        val key = input as String
        // Example: with configuration.b at 6, the input 12345 is only stored, while 123456 is
        // stored and also passed to target. The first state is cleared on every call.
        body.value = ""
        value.value = key
        if (key.length == configuration.b) {
            target.invoke(key)
        }
        return Unit
    }
    else -> {
        val source = first as ru.evtatia.sdk.kassa.payments.errorFormatter.b_2
        val listener = second as Context
        val display = third as ru.evtatia.sdk.march.i
        val value = fourth as ru.evtatia.sdk.kassa.payments.payment.tokenize.i
        val view = input as ru.evtatia.sdk.kassa.payments.tokenize.a_2
        // The ActionTask is built before the type check, but only the b0_2 branch uses it, through
        // a SupplierDispatcher created with 16.
        val action = ActionTask( 26, display, value)
        // z_2 gives a fixed object, a0_2 wraps its own field, b0_2 gives a formatted message with
        // the retry string, and anything else calls e0_2.p and returns null.
        return when (view) {
            is ru.evtatia.sdk.kassa.payments.tokenize.z_2 -> ru.evtatia.sdk.kassa.payments.tokenize.ui.f_2.a
            is ru.evtatia.sdk.kassa.payments.tokenize.a0_2 -> {
                ru.evtatia.sdk.kassa.payments.tokenize.ui.g_2(view.a)
            }
            is ru.evtatia.sdk.kassa.payments.tokenize.b0_2 -> {
                val message = source.a(view.b).toString()
                val string = listener.getString(R.string.ym_retry)
                ru.evtatia.sdk.kassa.payments.tokenize.ui.h_2(message, string, SupplierDispatcher(action, 16))
            }
            else -> {
                e0_2.p()
                null
            }
        }
    }
}
    }
}
