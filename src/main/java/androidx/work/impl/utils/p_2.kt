/*
 * Packs several unrelated no-argument callbacks into one Function0 and casts first, second and
 * third to the types the chosen kind expects. Kind 0 stores worker progress inside a database
 * transaction. Kind 8 opens a browser link and posts an alert if no browser exists. Kind 9 clears
 * a flag and sends a country-code event. Kind 10 builds an encrypted, Base64-encoded message, and
 * the other kinds forward to helper functions. A value of the wrong type for its kind fails with
 * ClassCastException at the cast.
 */
package androidx.work.impl.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.y0_2
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.v_2
import com.google.crypto.tink.config.TinkConfig
import com.google.crypto.tink.subtle.Base64
import com.google.crypto.tink.subtle.ChaCha20Poly1305
import com.ironsource.m6_2
import com.safedk.android.utils.Logger
import app.dispatch3.u0_2
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.two_fa.Config
import ru.evtatia.sdk.two_fa.EntryPointActivity
import yads.hs3
import yads.jz4
import yads.ke1
import yads.q52
import yads.qt2
import yads.ux2
import yads.ux3
import yads.w52
import yads.wa0
import yads.xe_2
import yads.xh_2
import yads.ya4
import yads.zi4

/**
 * Several no-argument callbacks in one class: [kind] selects the body that runs,
 * [first], [second] and [third] carry the values it works on.
 */
class p_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Function0<Any?> {
    /**
     * Kinds 1 to 7 pass the three cast values straight to static helpers. Any kind not listed,
     * including negative ones, takes the else branch.
     */
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Stores new progress for a work spec that is still running.
                val updater = first as q_2
                val mWorkSpecId = second as UUID
                val progress = third as androidx.work.g_2
                val wId = mWorkSpecId.toString()
                val tag = q_2.c
                v_2.e().a(tag, "Updating progress for " +
                        mWorkSpecId + " (" +
                        progress + ")")
                val mWorkDatabase: WorkDatabase = updater.a
                // The outer transaction wraps both the spec lookup and the progress write, so the
                // RUNNING check and the insert happen in one transaction.
                mWorkDatabase.beginTransaction()
                try {
                    // A missing spec throws IllegalStateException here. The catch below logs it,
                    // ends the transaction without marking it successful, and rethrows it.
                    val spec = (mWorkDatabase.workSpecDao() as b4.r_2).g(wId)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker" +
                                " signals completion of work by returning an instance of Result.")

                    // Progress is written only while the spec is RUNNING. Otherwise a warning is
                    // logged and the outer transaction still commits, with nothing changed.
                    if (spec.b == WorkInfo.State.RUNNING) {
                        val workProgress = b4.m_2(wId, progress)
                        val progressDao = mWorkDatabase.workProgressDao() as games.my.mrgs.notifications.internal.a_2
                        val progressDatabase: androidx.room.p_2 = progressDao.d as WorkDatabase_Impl
                        progressDatabase.assertNotSuspendingTransaction()
                        // The inner begin, success and end calls keep the insert in its own
                        // transaction block. The finally ends that block even when the insert
                        // throws.
                        progressDatabase.beginTransaction()
                        try {
                            (progressDao.e as b4.c_2).e(workProgress)
                            progressDatabase.setTransactionSuccessful()
                        } finally {
                            progressDatabase.endTransaction()
                        }
                    } else {
                        v_2.e().h(tag,
                            "Ignoring setProgressAsync(...). "
                                    + "WorkSpec (" + wId +
                                    ") is not in a RUNNING state.")
                    }
                    mWorkDatabase.setTransactionSuccessful()
                } catch (throwable: Throwable) {
                    // The finally closes the outer transaction before the throwable propagates, so
                    // the endTransaction after the catch runs only on the path with no exception.
                    try {
                        v_2.e().d(tag, "Error updating Worker progress", throwable)
                        throw throwable
                    } finally {
                        mWorkDatabase.endTransaction()
                    }
                }
                mWorkDatabase.endTransaction()
                // Kind 0 returns null to its caller whether or not progress was written.
                null
            }
            1 -> m6_2.N(first as m6_2, second as Activity, third as Ref.ObjectRef<*>)
            2 -> hs3.b(first as Context, second as ux2, third as wa0)
            3 -> q52.a(first as Function1<*, *>, second as q52, third as w52)
            4 -> ux2.a(first as Context, second as jz4, third as u0_2)
            5 -> ux3.a(first as zi4, second as qt2, third as ux3)
            6 -> xh_2.a(first as xe_2, second as xh_2, third as String)
            7 -> ya4.a(first as ya4, second as ke1, third as List<*>)
            8 -> {
                val onClick = first as Function0<*>
                val context = second as Context
                val noticeEvents: kotlinx.coroutines.channels.q_2<Any?> =
                    third as kotlinx.coroutines.channels.f_2<Any?>
                // onClick runs before the browser launch is tried, so it fires even when no
                // browser is installed.
                onClick()
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(ru.evtatia.sdk.auth.passport.presentation.bottomSheets.d_2.a))
                    startActivityLogged(context, intent)
                } catch (ignored: ActivityNotFoundException) {
                    val text = context.getString(com.jalrorel.game.free.superfarmers.R.string.auth_error_no_browser)
                    noticeEvents.d(ru.evtatia.sdk.guiCompose.views.notice.a_2(
                        Notice.Type.ALERT,
                        text
                    ))
                }
                Unit
            }
            9 -> {
                val store = first as ru.evtatia.sdk.march.i
                val code = second as CountryCallingCode
                (third as y0_2<Boolean>).value = false
                val event = ru.evtatia.sdk.auth.phone.enter.p_2(code)
                store.e.d(event)
                Unit
            }
            10 -> {
                val key = first as String
                val msg = second as String
                val id = third as String
                // The Tink configuration is registered before any Tink primitive is used.
                TinkConfig.register()
                // These 32 random bytes become the ChaCha20-Poly1305 key, and they are also
                // written as they are into the output buffer.
                val randomBytes: ByteArray = SecureRandom().generateSeed(32)
                val salt: String = l0.c_2.c()
                val macKey: ByteArray = key.toByteArray(Charsets.UTF_8)
                val macData: ByteArray = salt.toByteArray(Charsets.UTF_8)
                // The HMAC of the salt serves as associated data for the cipher.
                val pass: ByteArray = try {
                    // The HMAC is keyed with the UTF-8 bytes of key and computed over the salt.
                    // Any exception is logged and makes invoke return null.
                    val mac = Mac.getInstance("HmacSHA256")
                    mac.init(SecretKeySpec(macKey, "HmacSHA256"))
                    mac.doFinal(macData)
                } catch (e: Exception) {
                    el.i.f(e.message, e)
                    return null
                }
                val message: ByteArray = msg.toByteArray(Charsets.UTF_8)
                val encryptedMessage: ByteArray = try {
                    // Tink's encrypt output holds the random nonce and the authentication tag
                    // along with the ciphertext. To decrypt, a receiver needs the key bytes and
                    // the same HMAC as associated data.
                    ChaCha20Poly1305(randomBytes).encrypt(message, pass)
                } catch (e: Exception) {
                    el.i.f(e.message, e)
                    return null
                }
                val messageBase64: String = Base64.encode(encryptedMessage)
                // Layout: version, id length, id chars, key bytes, encoded ciphertext chars.
                val messageBuffer: ByteBuffer = ByteBuffer.allocate(
                    2 + 2 + id.length * 2 + randomBytes.size + messageBase64.length * 2
                ).order(ByteOrder.LITTLE_ENDIAN)
                // The version short 1 is written little-endian, as bytes 01 00.
                messageBuffer.putShort(1.toShort())
                // The id length is stored as a short, so a length above Short.MAX_VALUE wraps to a
                // negative value.
                messageBuffer.putShort(id.length.toShort())
                for (i in 0 until id.length) {
                    messageBuffer.putChar(id[i])
                }
                messageBuffer.put(randomBytes)
                for (c in messageBase64) {
                    messageBuffer.putChar(c)
                }
                // Every slot of the buffer has been filled by now, so array() returns exactly the
                // packed message, which is then URL-safe Base64 encoded.
                Base64.urlSafeEncode(messageBuffer.array())
            }
            else -> {
                val config = first as Config
                val dependencies = second as ru.evtatia.sdk.two_fa.entryPoint.impl.i
                val context = third as Context
                // This cast requires the context to be an EntryPointActivity. Any other Context
                // throws ClassCastException.
                val activity = context as EntryPointActivity
                ru.evtatia.sdk.two_fa.entryPoint.impl.l_2(config, dependencies, activity)
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
