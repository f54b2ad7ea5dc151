/*
 * Wraps five captured values and a case index in a one-argument function. invoke casts the
 * captures and the argument to the types its case expects, hands all six to one static helper and
 * returns that helper's result. Case 0 alone does its work inline: it raises a navigation flag,
 * slices off the history entries not yet reported and passes them to TaskRunner.execute. Because
 * the captures are stored as Any?, a capture that does not match its case fails only when invoke
 * runs, as a cast exception. State that lasts between calls lives only in captured Ref objects,
 * which every invocation of one instance shares.
 */
package app.bridge

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import yads.ab1
import yads.ah1
import yads.cd1
import yads.dc1
import yads.dv0
import yads.e72
import yads.fl1
import yads.iq1
import yads.it2
import yads.jb1
import yads.je1
import yads.kg5
import yads.kq4
import yads.m21
import yads.m4_2
import yads.o12
import yads.p21
import yads.pb1
import yads.pw1
import yads.qn5
import yads.qq1
import yads.qr1
import yads.s52
import yads.u1
import yads.us4
import yads.uv
import yads.v1_2
import yads.v21
import yads.w52
import yads.wg1
import yads.wq1
import yads.xa1
import yads.xc1

/**
 * The five fields hold the captures in the order each case casts them; the types they must have
 * depend entirely on caseIndex, so the constructing code and the branch below must agree.
 */
class BindingDispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Indices 0 to 15 pick a named branch; any other value, including a negative one, runs the
        // final branch.
        when (caseIndex) {
    0 -> {
        val hasNavigated = first as Ref.BooleanRef
        val generatedEntries = second as ArrayList<Any?>
        val previousEntry = third as Ref.IntRef
        val taskRunner = fourth as TaskRunner
        val graphArguments = fifth as Bundle
        val historyEntry = input as y2.h_2
        // The flag is set before the lookup, so it records the call even when the entry is absent
        // from generatedEntries.
        hasNavigated.element = true
        val historyTarget = historyEntry.d
        // indexOf matches by equals and returns the first match, so a duplicate entry always
        // resolves to its earliest position.
        val currentEntryIndex = generatedEntries.indexOf(historyEntry)
        // Entries added since the last handled one, up to and including this entry.
        val providerScenePrecedence = if (currentEntryIndex != -1) {
            val lastEntryIndex = previousEntry.element
            // Example: previousEntry at 2 and the entry at index 4 give subList(2, 5), which holds
            // entries 2, 3 and 4; the counter then moves to 5. The range needs the counter to be
            // no greater than currentEntryIndex + 1, so entries must arrive in non-decreasing
            // index order or subList throws.
            val extraEntries = generatedEntries.subList(lastEntryIndex, currentEntryIndex + 1)
            previousEntry.element = currentEntryIndex + 1
            // The slice is a view over generatedEntries, not a copy, so structural changes to that
            // list while execute still uses the slice make the view unusable.
            extraEntries
        } else {
            // An entry not in the list yields an empty slice and leaves the counter untouched.
            emptyList()
        }
        taskRunner.execute(
            historyTarget,
            graphArguments,
            historyEntry,
            providerScenePrecedence
        )
        return Unit
    }
    1 -> {
        val zero = first as xc1
        val events = second as w52
        val manager = third as je1
        val metrics = fourth as cd1
        val metadata = fifth as uv
        val provider = input
        // The input is forwarded uncast, so this case accepts any value, null included.
        return cd1.a(zero, events, manager, metrics, metadata, provider)
    }
    2 -> {
        val one = first as cd1
        val scenes = second as ArrayList<*>
        val provider_1 = third as je1
        val featureFlags = fourth as dv0
        val listener = fifth as w52
        // A null or non-Int input fails this cast before the helper is reached.
        val scenePrecedence = input as Int
        return cd1.a(one, scenes, provider_1, featureFlags, listener, scenePrecedence)
    }
    3 -> {
        val two = first as List<*>
        val displayMetrics = second as Function1<*, *>
        val requestContext = third as w52
        val accessibilityService = fourth as cd1
        val edgeToEdgePolicy = fifth as uv
        val component = input
        return cd1.a(two, displayMetrics, requestContext, accessibilityService, edgeToEdgePolicy, component)
    }
    4 -> {
        val three = first as cd1
        val onExit = second as je1
        val eventSink = third as uv
        val manager_1 = fourth as xc1
        val sink = fifth as xc1
        val id = input as Int
        return cd1.a(three, onExit, eventSink, manager_1, sink, id)
    }
    5 -> {
        val four = first as cd1
        val manager_2 = second as je1
        val callback = third as s52
        val source = fourth as w52
        val invalidationTracker = fifth as s52
        val reference = input
        return cd1.a(four, manager_2, callback, source, invalidationTracker, reference)
    }
    6 -> {
        val five = first as TextView
        val six = second as s52
        val seven = third as s52
        val eight = fourth as s52
        val nine = fifth as w52
        val ten = input as JSONObject
        return kg5.a(five, six, seven, eight, nine, ten)
    }
    7 -> {
        val eleven = first as m21
        val twelve = second as View
        val thirteen = third as uv
        val fourteen = fourth as Drawable
        val fifteen = fifth as List<*>
        val sixteen = input
        return m21.a(eleven, twelve, thirteen, fourteen, fifteen, sixteen)
    }
    8 -> {
        val seventeen = first as pb1
        val eighteen = second as dc1
        val nineteen = third as uv
        val twenty = fourth as jb1
        val policy = fifth as o12
        // The argument must be a Uri; unlike case 9, this case passes the pb1 capture first and
        // the dc1 capture second.
        val drawable = input as Uri
        return pb1.a(seventeen, eighteen, nineteen, twenty, policy, drawable)
    }
    9 -> {
        val twenty_one = first as dc1
        val twenty_two = second as pb1
        val twenty_three = third as uv
        val twenty_four = fourth as jb1
        val twenty_five = fifth as w52
        val twenty_six = input as it2
        return pb1.a(twenty_one, twenty_two, twenty_three, twenty_four, twenty_five, twenty_six)
    }
    10 -> {
        // An ObjectRef capture is shared by every call on this instance, so whatever qn5.a stores
        // in it is seen by the next invocation.
        val twenty_seven = first as Ref.ObjectRef<*>
        val twenty_eight = second as dv0
        val twenty_nine = third as String
        val thirty = fourth as qn5
        val thirty_one = fifth as uv
        val binder = input
        return qn5.a(twenty_seven, twenty_eight, twenty_nine, thirty, thirty_one, binder)
    }
    11 -> {
        val thirty_two = first as qq1
        val thirty_three = second as wq1
        val thirty_four = third as w52
        val map = fourth as iq1
        val thirty_five = fifth as uv
        val thirty_six = input
        return qq1.a(thirty_two, thirty_three, thirty_four, map, thirty_five, thirty_six)
    }
    12 -> {
        val thirty_seven = first as qr1
        val thirty_eight = second as wg1
        val thirty_nine = third as fl1
        val forty = fourth as DisplayMetrics
        val forty_one = fifth as w52
        val forty_two = input as List<*>
        return qr1.a(thirty_seven, thirty_eight, thirty_nine, forty, forty_one, forty_two)
    }
    13 -> {
        val forty_three = first as qr1
        val forty_four = second as wg1
        val forty_five = third as ah1
        val forty_six = fourth as w52
        val forty_seven = fifth as dv0
        val exitData = input
        return qr1.a(forty_three, forty_four, forty_five, forty_six, forty_seven, exitData)
    }
    14 -> {
        val exitData_1 = first as Context
        val exitData_2 = second as m4_2
        val messageSink = third as kq4
        val emitMessages = fourth as us4
        val emitMessages_1 = fifth as v1_2
        val event = input as e72
        // Unlike its neighbours, this case forwards to u1.a rather than to a method on a captured
        // type, with the Context first and an e72 event as the argument.
        return u1.a(exitData_1, exitData_2, messageSink, emitMessages, emitMessages_1, event)
    }
    15 -> {
        val dispatchViewDebug = first as v21
        val dispatchViewDebug_1 = second as View
        val value = third as dv0
        val filterIgnoringBlacklistedEngagement = fourth as p21
        val value_1 = fifth as w52
        val value_2 = input as pw1
        return v21.a(dispatchViewDebug, dispatchViewDebug_1, value, filterIgnoringBlacklistedEngagement, value_1, value_2)
    }
    else -> {
        // Every unmatched caseIndex lands here, so a bad index surfaces as a cast failure on these
        // captures rather than as a missing branch.
        val exitData_3 = first as xa1
        val exitData_4 = second as ab1
        val exitData_5 = third as w52
        val exitData_6 = fourth as s52
        val source = fifth as s52
        val token = input
        return xa1.a(exitData_3, exitData_4, exitData_5, exitData_6, source, token)
    }
}
    }
}
