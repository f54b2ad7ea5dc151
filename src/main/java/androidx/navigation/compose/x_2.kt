/*
 * Turns a single argument into a result, with the branch picked by the fixed code c. In case 0 the
 * argument is a possibly null Bundle: the object from s_2.h(d) is returned, with navigator state,
 * back stack bundles, destination-to-id pairs, saved back stack queues and the deep-link flag
 * first copied from that Bundle when one is given. In any other case the argument is a c_2, whose
 * session type picks a pair of string resources that, together with its b value, build a d_2.
 */
package androidx.navigation.compose

import android.content.Context
import android.os.Bundle
import com.jalrorel.game.free.superfarmers.R
import common.Checks
import errors.Failures
import navigation.EntryState
import ru.evtatia.sdk.two_fa.confirmationHelp.c_2
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.d_2
import ru.evtatia.sdk.two_fa.domain.SessionType
import app.util3.AppUtilsKt

/**
 * d is used both to get the controller in case 0 and to read string resources in the other case,
 * so it must be able to resolve this app's resources.
 */
class x_2(@JvmField val d: Context, @JvmField val c: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (c) {
            0 -> {
                // Creates a controller and restores its saved state from the bundle
                val navState = p1 as Bundle?
                val navController = s_2.h(d)
                // The class loader is set before any parcelable is read, so the bundles stored
                // under the keys below unmarshal with the controller context's loader.
                navState?.classLoader = navController.context.classLoader
                val impl = navController.impl
                val state = impl.backStackStates
                if (navState != null) {
                    val navigatorState: Bundle?
                    if (navState.containsKey("android-support-nav:controller:navigatorState")) {
                        navigatorState = navState.getBundle("android-support-nav:controller:navigatorState")
                            ?: Checks.keyNotFound("android-support-nav:controller:navigatorState")
                    } else {
                        navigatorState = null
                    }
                    impl.navigatorState = navigatorState
                    val backStack: Array<Bundle>?
                    if (navState.containsKey("android-support-nav:controller:backStack")) {
                        val list = AppUtilsKt.getParcelableListOrThrow(
                            navState,
                            "android-support-nav:controller:backStack",
                        )
                        backStack = (list as List<Bundle>).toTypedArray()
                    } else {
                        backStack = null
                    }
                    impl.backStack = backStack
                    // Old saved states are dropped here whenever a Bundle is given, even if it has
                    // no backStackStates key.
                    state.clear()
                    // The two arrays run in parallel, so ids must be at least as long as destIds;
                    // for example destIds [5, 7] with ids ["a", ""] stores 5 to "a" and 7 to null,
                    // because an empty string stands for no id.
                    if (navState.containsKey("android-support-nav:controller:backStackDestIds") && navState.containsKey("android-support-nav:controller:backStackIds")) {
                        val destIds = navState.getIntArray("android-support-nav:controller:backStackDestIds")
                            ?: Checks.keyNotFound("android-support-nav:controller:backStackDestIds")
                        val ids = navState.getStringArrayList("android-support-nav:controller:backStackIds")
                            ?: Checks.keyNotFound("android-support-nav:controller:backStackIds")
                        var index = 0
                        for (destId in destIds) {
                            impl.backStackIds.put(destId, if (ids[index] != "") ids[index] else null)
                            index++
                        }
                    }
                    if (navState.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds = navState.getStringArrayList("android-support-nav:controller:backStackStates")
                            ?: Checks.keyNotFound("android-support-nav:controller:backStackStates")
                        for (stateId in stateIds) {
                            // A listed state id with no matching per-id key is skipped, and
                            // addLast keeps the entries in their saved order.
                            if (navState.containsKey("android-support-nav:controller:backStackStates:$stateId")) {
                                val list5 =
                                    AppUtilsKt.getParcelableListOrThrow(navState, "android-support-nav:controller:backStackStates:$stateId")
                                val arrayDeque = ArrayDeque<EntryState>(list5.size)
                                for (entryBundle in list5) {
                                    arrayDeque.addLast(EntryState(entryBundle as Bundle))
                                }
                                state.put(stateId, arrayDeque)
                            }
                        }
                    }
                }
                if (navState != null) {
                    val boolean2 = navState.getBoolean(
                        "android-support-nav:controller:deepLinkHandled",
                        false
                    )
                    // The stored flag is what counts: true gives true, a stored false gives false,
                    // and with no key the read with default true yields null, which the elvis
                    // turns into false.
                    val boolean1: Boolean? =
                        if (boolean2) boolean2 else if (navState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null else boolean2
                    navController.deepLinkHandled = boolean1 ?: false
                }
                // With a null Bundle the controller comes back without any restored state.
                return navController
            }

            else -> {
                // Builds the help text for the session's confirmation type
                val help = p1 as c_2
                // Only EMAIL and SMS have strings; any other type is reported through Failures and
                // makes invoke return null, so callers must accept a null result.
                val (string, string2) = when (help.a) {
                    SessionType.EMAIL -> Pair(
                        d.getString(R.string.two_fa_email_confirmation_help_title),
                        d.getString(R.string.two_fa_email_confirmation_help_description)
                    )

                    SessionType.SMS -> Pair(
                        d.getString(R.string.two_fa_sms_confirmation_help_title),
                        d.getString(R.string.two_fa_sms_confirmation_help_description)
                    )

                    else -> {
                        Failures.report("Wrong Session Type")
                        return null
                    }
                }
                return d_2(
                    string,
                    string2,
                    help.b
                )
            }
        }
    }
}
