/*
 * Routes calls from several interface methods to static helpers, choosing the target by the
 * integer fixed at construction. A method whose kind is not listed falls through to its else
 * branch, so each method always returns something. Two methods ignore kind entirely. The companion
 * offers two helpers that join a message with two values and always throw.
 */
package games.my.mrgs.notifications.internal

import android.app.Activity
import android.app.ActivityManager
import android.app.UiModeManager
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.UserManager
import android.telephony.SubscriptionManager
import android.view.Display
import android.view.WindowManager
import com.google.firebase.components.DependencyException
import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGService
import games.my.mrgs.notifications.MRGSPushNotificationHandler
import games.my.mrgs.utils.optional.Consumer
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.Al
import io.appmetrica.analytics.impl.An
import io.appmetrica.analytics.impl.Dn
import io.appmetrica.analytics.impl.J0
import io.appmetrica.analytics.impl.K2
import io.appmetrica.analytics.impl.No
import io.appmetrica.analytics.impl.Ol
import io.appmetrica.analytics.impl.Oo
import io.appmetrica.analytics.impl.Pk
import io.appmetrica.analytics.impl.Qo
import io.appmetrica.analytics.impl.Wd
import io.appmetrica.analytics.impl.a8_2
import io.appmetrica.analytics.impl.ge_2
import io.appmetrica.analytics.impl.ro
import io.appmetrica.analytics.impl.tj_2
import io.appmetrica.analytics.impl.u6_2
import io.appmetrica.analytics.impl.v2_2
import io.bidmachine.AdRequest
import io.bidmachine.utils.lazy.b_2
import org.json.JSONObject
import push.PushTokenHolder
import requests.RequestMapper
import ru.evtatia.sdk.kassa.payments.api.a_2

// One shared implementation for several interfaces; kind selects which delegate each method forwards to.
class DispatchAdapter(val kind: Int) : Consumer, FunctionWithThrowable, Qo, Dn, ge_2,
    u6_2, b_2 {
    /**
     * Kind 10 goes to Wd.b. Every other kind, including kinds that other methods handle, falls
     * through to Wd.a.
     */
    override fun a(j: J0): Al {
        return when (kind) {
            10 -> {
                Wd.b(j)
            }

            else -> {
                Wd.a(j)
            }
        }
    }

    /**
     * The kind picks both the delegate and the cast applied to o, so an argument of the wrong type
     * throws ClassCastException. Kind 14 and the fallback both reach tj_2.a, but through different
     * overloads: one takes a Display, the other a WindowManager. Any unlisted kind is treated as a
     * WindowManager.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            4 -> {
                An.b(o as Activity)
            }

            5 -> {
                K2.c(o as ActivityManager)
            }

            7 -> {
                Ol.b(o as SubscriptionManager)
            }

            12 -> {
                a8_2.a(o as UiModeManager)
            }

            13 -> {
                ro.a(o as UserManager)
            }

            14 -> {
                tj_2.a(o as Display)
            }

            else -> {
                tj_2.a(o as WindowManager)
            }
        }
    }

    /**
     * Kinds 17 to 19 return whatever the AdRequest calls produce. Kinds 20 to 28 return fixed
     * message strings. Any other kind yields the colour-parse failure message, so the fallback
     * never returns null.
     */
    override fun get(): Any? {
        return when (kind) {
            17 -> {
                AdRequest.c()
            }

            18 -> {
                AdRequest.h()
            }

            19 -> {
                AdRequest.f()
            }

            20 -> {
                "Request start"
            }

            21 -> {
                "Can't create ViewabilityTrackerParams"
            }

            22 -> {
                "PlaceholderSource don't found. Can't create Image"
            }

            23 -> {
                "PlaceholderSource don't found. Set one of: name, color, gradient"
            }

            24 -> {
                "ColorSource don't found. Can't parse context color"
            }

            25 -> {
                "ColorSource don't found. Can't create context gradient"
            }

            26 -> {
                "ColorSource don't found. Can't parse color"
            }

            27 -> {
                "ColorSource don't found. Can't create Gradient"
            }

            28 -> {
                "ColorSource don't found. Set one of: color, gradient, context_color, context_gradient"
            }

            else -> {
                "Failed to parse all colors. Check if colors are specified correctly."
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(DependencyException::class)
        fun throwDependencyError(`object`: Any?, cv: Any?, message: String) {
            throw DependencyException(StringBuilder(message).append(`object`).append(cv).toString())
        }

        @JvmStatic
        @Throws(AssertionError::class)
        fun throwAssertionError(`object`: Any?, cv: Any?, message: String) {
            throw AssertionError(StringBuilder(message).append(`object`).append(cv).toString())
        }
    }

    /**
     * Kind 6 forwards to No.a and any other kind to Oo.a. Both receive the two objects in the same
     * order.
     */
    override fun a(info: JSONObject, info1: JSONObject): JSONObject {
        return when (kind) {
            6 -> {
                No.a(info, info1)
            }

            else -> {
                Oo.a(info, info1)
            }
        }
    }

    /**
     * Ignores kind: every instance forwards the database to the same helper.
     */
    override fun a(database: SQLiteDatabase): Boolean {
        return Pk.a(database)
    }

    /**
     * Also independent of kind: the throwable is passed straight through and the helper's Boolean
     * result is returned.
     */
    override fun a(e: Throwable): Boolean {
        return v2_2.a(e)
    }

}
