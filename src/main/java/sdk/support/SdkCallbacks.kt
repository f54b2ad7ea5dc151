/*
 * Gathers many small callbacks in one class, each answering its own interface on its own. Font
 * requests become Typeface objects through the shared createTypeface helper. Profile installer
 * result codes are mapped to names and logged. Two animation hooks each pick one of the vectors
 * passed in, and the push notification hooks only log that the feature is absent. The only
 * instance state is kind, set by the constructor. registerProfile keeps listeners in the static
 * registry c5.c_2.a under that class's lock, so concurrent callers share one entry per key.
 */
package sdk.support

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import androidx.compose.animation.core.j1_2
import androidx.compose.ui.text.font.s_2
import androidx.compose.ui.text.font.u_2
import androidx.compose.ui.text.font.y_2
import androidx.compose.ui.text.font.z_2
import androidx.datastore.core.CorruptionException
import com.bykv.vk.openvk.kgy.kgy.kgy.rz.rz
import com.explorestack.protobuf.d4_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import games.my.mrgs.MRGSLog
import games.my.mrgs.notifications.internal.m_2

/**
 * Implements every listed interface at once; kind is the only field, and only onUserEarnedReward
 * reads it.
 */
open class SdkCallbacks(val kind: Int) : j1_2, y_2,
    u2.b_2, kotlin.coroutines.f_2, i5.c_2, d4_2, d3.b_2, f2.c_2, androidx.datastore.core.b_2, m_2, h.c_2,
    OnUserEarnedRewardListener {

    override fun D(): Int {
        return 0
    }

    override fun F(): Int {
        return 0
    }

    /**
     * Rethrows the corruption exception instead of returning a replacement value, so the failure
     * reaches the caller.
     */
    override fun G(e: CorruptionException): Any? {
        throw e
    }

    /**
     * Only logs a failure; the context is not used.
     */
    override fun b(context: Context?) {
        MRGSLog.d("d" + " initialize(context), failed: push notification was not installed")
    }

    /**
     * Returns 1.0f for any pair of inputs.
     */
    fun getScale(first: Float, second: Float): Float {
        return 1.0f
    }

    /**
     * Passes a null family, so the result depends only on weight and style.
     */
    override fun e(fontStyle: Int, fontWeight: s_2): Typeface {
        return createTypeface(null, fontWeight, fontStyle)
    }

    override fun g(
        fontFamily: u_2, fontWeight: s_2, fontStyle: Int
    ): Typeface {
        var name: String = fontFamily.h
        // Integer division buckets the weight: 350 gives 3 and adds -light, 500 gives 5 and adds
        // -medium, while 400 and 600 to 799 leave the name as is; a bucket below 0 or above 10
        // adds nothing.
        val weightClass: Int = fontWeight.c / 100
        if (0 <= weightClass && weightClass < 2) {
            name = name + "-thin"
        } else if (2 <= weightClass && weightClass < 4) {
            name = name + "-light"
        } else if (4 == weightClass) {
        } else if (5 == weightClass) {
            name = name + "-medium"
        } else if (6 <= weightClass && weightClass < 8) {
        } else if (8 <= weightClass && weightClass < 11) {
            name = name + "-black"
        }
        // The name is empty only when the family name h is empty and no suffix was added; that
        // case goes straight to the plain family call below.
        if (name.length != 0) {
            val typeface = createTypeface(name, fontWeight, fontStyle)
            // A family that only resolves to the default typeface falls back to the plain family name
            return if ((typeface == Typeface.create(
                    Typeface.DEFAULT,
                    z_2.c(fontStyle, fontWeight)
                )) || (typeface == createTypeface(
                    null,
                    fontWeight,
                    fontStyle
                ))
            ) createTypeface(fontFamily.h, fontWeight, fontStyle)
                else typeface
        }
        return createTypeface(fontFamily.h, fontWeight, fontStyle)
    }

    /**
     * Under the c5.c_2 class lock, finds or creates the registry entry keyed by owner.xh() and
     * adds the listener to it, so repeated calls with the same key share one entry. A null owner
     * skips registration, but the handler step after the lock still runs.
     */
    fun registerProfile(context: Context?, owner: rz?, listener: i5.b_2?) {
        synchronized(c5.c_2::class.java) {
            if (owner != null) {
                val registry = c5.c_2.a
                var entry = registry.get(owner.xh()) as c5.b_2?
                if (entry == null) {
                    entry = c5.b_2(owner)
                    registry.put(owner.xh(), entry)
                    owner.noq()
                    owner.xh()
                }
                entry.e(listener)
                owner.noq()
                owner.xh()
            }
        }
        // Runs outside the lock; when sf.a_2.e is set, it is cast to ch.e_2 and w() is called.
        val handler = sf.a_2.e
        if (handler != null) {
            (handler as ch.e_2).w()
        }
    }

    /**
     * Maps a result code to its name; codes with no branch, such as 9, log an empty message.
     */
    override fun j(code: Int, data: Any?) {
        var message: String = ""
        if (code == 1) {
            message = "RESULT_INSTALL_SUCCESS"
        } else if (code == 2) {
            message = "RESULT_ALREADY_INSTALLED"
        } else if (code == 3) {
            message = "RESULT_UNSUPPORTED_ART_VERSION"
        } else if (code == 4) {
            message = "RESULT_NOT_WRITABLE"
        } else if (code == 5) {
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
        } else if (code == 6) {
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND"
        } else if (code == 7) {
            message = "RESULT_IO_EXCEPTION"
        } else if (code == 8) {
            message = "RESULT_PARSE_EXCEPTION"
        } else if (code == 10) {
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
        } else if (code == 11) {
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        // Codes 6, 7 and 8 log at error level with data as the throwable, so data must be a
        // Throwable or null or the cast throws; for example, code 7 logs RESULT_IO_EXCEPTION with
        // its exception.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    override fun l(
        timeNanos: Long, initialValue: androidx.compose.animation.core.m_2?,
        targetValue: androidx.compose.animation.core.m_2?,
        initialVelocity: androidx.compose.animation.core.m_2?
    ): androidx.compose.animation.core.m_2? {
        // Ignores time and target and hands back the velocity unchanged.
        return initialVelocity
    }

    override fun m(callback: games.my.mrgs.notifications.internal.g_2) {
        MRGSLog.function()
        MRGSLog.d("d" + " getToken(), failed: push notification was not installed")
        // The callback still receives a result, null, rather than never being called.
        callback.accept(null)
    }

    override fun onUserEarnedReward(item: RewardItem) {
        val kind: Int = this.kind
    }

    private fun onRewardGranted(item: RewardItem) {
    }

    private fun onRewardRevoked(item: RewardItem) {
    }

    override fun x() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun y(
        timeNanos: Long, initialValue: androidx.compose.animation.core.m_2?,
        targetValue: androidx.compose.animation.core.m_2?,
        initialVelocity: androidx.compose.animation.core.m_2?
    ): androidx.compose.animation.core.m_2? {
        // 0 * 1000000L is 0, so any negative time returns the initial value and time 0 or later
        // returns the target; for example, -1 gives initialValue and 0 gives targetValue.
        if (timeNanos < 0 * 1000000L) {
            return initialValue
        }
        return targetValue
    }

    companion object {
        @JvmStatic
        fun createTypeface(familyName: String?, fontWeight: s_2, fontStyle: Int): Typeface {
            // Returns Typeface.DEFAULT directly for style 0, weight s_2.h and no family name.
            if (fontStyle == 0 && fontWeight == s_2.h && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            // The platform style used by both calls below is taken from z_2.c for this style and
            // weight.
            val style: Int = z_2.c(fontStyle, fontWeight)
            if (familyName != null && familyName.length != 0) {
                return Typeface.create(familyName, style)
            }
            return Typeface.defaultFromStyle(style)
        }
    }
}
