/*
 * Runs one of several deferred actions, chosen by the integer kind, on three untyped slots that
 * the constructor stores. run() casts target, value and callback to the types that kind needs and
 * then either delegates to another method or does the work inline. The inline actions build a
 * video player, forward an animation, fill request builders, assemble a device-parameter map, load
 * an emoji font and post an email-check request. Kinds 0 to 10 each have their own branch, and
 * every other kind falls through to a downloader call.
 */
package io.bidmachine.rendering.internal.adform.video

import android.content.Context
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import androidx.compose.foundation.lazy.layout.d0_2
import calls.HttpCall
import callbacks.HostCallback
import com.applovin.impl.adview.u_2
import com.vungle.ads.internal.AnalyticsClient
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.util.q_2
import common.CommonUtils
import config.ServerConfig
import email.EmailModule
import email.ModuleHolder
import emailcheck.EmailCheckResult
import emoji.ExecutorLoadCallback
import emoji.FontLoader
import games.my.mrgs.MRGSDevice
import games.my.mrgs.MRGSError
import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGService
import games.my.mrgs.internal.api.MediaType
import games.my.mrgs.internal.api.Method
import games.my.mrgs.internal.api.p_2
import games.my.mrgs.internal.utils.ThreadUtils
import games.my.mrgs.internal.x_2
import ids.DeviceIdentifiers
import io.bidmachine.DeviceInfo
import io.bidmachine.internal.o0
import io.bidmachine.k1_2
import io.bidmachine.protobuf.InitRequest
import io.bidmachine.protobuf.sdk.MaskedSignals
import io.bidmachine.rendering.internal.adform.video.player.media.e_2
import io.bidmachine.rendering.internal.t_2
import io.bidmachine.rendering.internal.view.m_2
import io.bidmachine.rendering.measurer.BaseCompositeMeasurer
import io.bidmachine.rendering.model.q0_2
import io.bidmachine.s1_2
import io.bidmachine.util.n_2
import io.bidmachine.util.o_2
import java.util.concurrent.ThreadPoolExecutor
import loading.LoadCallback
import mapping.StringMapper
import network.ApiClient
import org.json.JSONArray
import org.json.JSONObject
import coppa.ResultCallback
import shared.DeviceIdProvider
import shared.PlayerCallback
import startup.EmojiLoader
import text.StringChecks
import time.TimeUtils

// Runs one of several deferred tasks, chosen by [kind], on the stored arguments.
class DispatchTask : Runnable {
    /**
     * The object the chosen action works on; its expected type depends entirely on kind.
     */
    @JvmField
    val target: Any?
    @JvmField
    val callback: Any?
    @JvmField
    val kind: Int
    /**
     * The second argument; the second constructor accepts only a String? here.
     */
    @JvmField
    val value: Any?

    constructor(target: Any?, value: Any?, callback: Any?, kind: Int) {
        // Both constructors only store their four arguments, but they order kind and callback
        // differently, so a caller must match the argument order to the overload it calls.
        this.kind = kind
        this.target = target
        this.value = value
        this.callback = callback
    }

    constructor(target: Any?, value: String?, kind: Int, callback: Any?) {
        this.kind = kind
        this.value = value
        this.target = target
        this.callback = callback
    }

    /**
     * Casts are unchecked; a slot holding the wrong type for its kind makes run throw
     * ClassCastException, and in kind 0 the casts sit outside the try.
     */
    override fun run() {
        when (kind) {
            // Builds a player, connects it to the host and then loads or stores the payload.
            0 -> {
                val host = target as d_2
                val playerType = value as String?
                val payload = callback as q0_2?
                try {
                    val context = host.k
                    val player: io.bidmachine.rendering.internal.adform.video.player.b_2
                    // Only the exact string "exo" selects the ExoPlayer implementation; null or
                    // any other string falls back to the MediaPlayer implementation.
                    if (playerType == "exo") {
                        t_2.f("PlayerFactory", "Create player (ExoPlayerImpl)", false)
                        player = io.bidmachine.rendering.internal.adform.video.player.exo.b_2(context)
                    } else {
                        t_2.f("PlayerFactory", "Create player (MediaPlayerImpl)", false)
                        player = e_2(context)
                    }
                    // The callback is attached before the player is published in host.A.
                    player.j = PlayerCallback(host, 20)
                    val measurer = host.z
                    // The measurer is optional; when host.z is set it receives player.u() before
                    // the player is stored.
                    if (measurer != null) {
                        measurer.V(player.u())
                    }
                    host.A = player
                    // When host.h.l is set, the payload goes through the repository with
                    // HostCallback 18; otherwise it is kept in host.B and host.i.c(host) is
                    // called.
                    if (host.h.l) {
                        val repository = host.g
                        val source = host.f
                        val onLoaded = HostCallback(host, 18)
                        (repository as io.bidmachine.rendering.internal.repository.d_2).m(payload, source, onLoaded)
                    } else {
                        host.B = payload
                        host.i.c(host)
                    }
                } catch (e: Throwable) {
                    t_2.g(e)
                    host.E(io.bidmachine.util.d_2(e))
                }
            }

            // Hands the animation and its end callback to the view's listener; when view.f is null
            // nothing runs, and onEnd is not called here.
            1 -> {
                val view = target as m_2
                val animation = value as io.bidmachine.rendering.model.animation.a_2?
                val onEnd = callback as Function0<Unit>?
                val listener = view.f
                if (listener != null) {
                    (listener as io.bidmachine.rendering.internal.controller.a_2).a(animation, onEnd)
                }
            }

            2 -> BaseCompositeMeasurer.a(
                target as BaseCompositeMeasurer?, value as Handler?,
                callback as Runnable?
            )

            // Fills advertising identifiers into an init request.
            3 -> {
                val initializer = target as s1_2
                val builder = value as InitRequest.Builder
                val sdk = callback as k1_2
                io.bidmachine.t_2.b(initializer.a)
                // t_2.b runs before t_2.a is read for the Ifa field.
                builder.setIfa(io.bidmachine.t_2.a(initializer.a))
                val vendorId = sdk.n.b
                // TextUtils.isEmpty treats null and "" alike, so Ifv stays unset in both cases.
                if (!TextUtils.isEmpty(vendorId)) {
                    builder.setIfv(vendorId)
                }
            }

            // Writes the model and hardware version, each prepared, converted and passed through
            // a0; a null value leaves its builder field unset.
            4 -> {
                val deviceInfo = target as DeviceInfo
                val builder = value as MaskedSignals.Builder
                val converter = callback as o0
                val model = deviceInfo.getModel()
                val utilFlag = n_2.a
                if (model != null) {
                    builder.setModel(
                        android.support.v4.media.session.a_2.a0(converter.a(CommonUtils.prepare(model)))
                    )
                }
                val hwv = deviceInfo.getHWV()
                if (hwv != null) {
                    builder.setHwv(
                        android.support.v4.media.session.a_2.a0(converter.a(CommonUtils.prepare(hwv)))
                    )
                }
            }

            // The key is first mapped by StringMapper, and the o_2.F result for it is passed with
            // the listener to m_2.b.
            5 -> {
                val context = target as Context
                val key = value as String?
                val resultListener = callback as io.bidmachine.util.e_2?
                val mapped = StringMapper.map(key)
                val handlerExecutor = io.bidmachine.util.m_2.a
                io.bidmachine.util.m_2.b(o_2.F(context, mapped), resultListener)
            }

            6 -> q_2.a(
                value as String?, target as com.vungle.ads.internal.util.t_2?,
                callback as Function1<Any?, Unit>?
            )

            // Configures the emoji font loader with the given executor and starts loading.
            7 -> {
                val loader = target as EmojiLoader
                val loadCallback = value as LoadCallback
                val executor = callback as ThreadPoolExecutor
                try {
                    // A missing font config becomes an exception, so it takes the same failure
                    // path as any other error below.
                    val config = CommonUtils.createFontConfig(loader.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoader = config.loader as FontLoader
                    // Assigned while holding fontLoader.lock, so code that synchronizes on that
                    // lock sees the executor before load starts.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = executor
                    }
                    config.loader.load(ExecutorLoadCallback(loadCallback, executor))
                } catch (e: Throwable) {
                    // On failure the callback is told and the executor is shut down, because no
                    // load will use it.
                    loadCallback.onFailed(e)
                    executor.shutdown()
                }
            }

            // Assembles device and identity parameters into the map from u_2.r and hands it to the
            // consumer.
            8 -> {
                val key = value as String?
                val device = target as MRGSDevice
                val consumer = callback as x_2
                val map = u_2.r("openUDID", key)
                // Declared as Int so screenScale and testDevice are stored as boxed integers.
                val one: Int = 1
                map.put("screenScale", one)
                // If generating the ID throws, a warning is logged and an empty string is used, so
                // the udid key is always present.
                val deviceId: String = try {
                    val appContext = MRGService.getAppContext()
                    DeviceIdProvider.getInstance().getDeviceId(appContext)
                } catch (e: Throwable) {
                    MRGSLog.warning("Couldn't generate DeviceIdOrUUID")
                    ""
                }
                map.put("udid", deviceId)
                map.put("language", device.getLanguage())
                map.put("country", device.getCountry())
                map.put("systemVersion", device.getSystemVersion())
                map.put("name", device.getName())
                map.put("model", device.getModel())
                // localizedModel reuses getModel, so it always equals model.
                map.put("localizedModel", device.getModel())
                map.put("systemName", device.getSystemName())
                map.put("memoryMax", device.getHwMemoryMax())
                map.put("memoryUse", device.getHwMemoryUse())
                map.put("screenWidth", device.getScreenWidth())
                map.put("screenHeight", device.getScreenHeight())
                map.put("applicationWidth", device.getApplicationWidth())
                map.put("applicationHeight", device.getApplicationHeight())
                map.put("scaleDensity", device.getScreenScaleDensity())
                map.put("screenDpiX", device.getScreenDpiX())
                map.put("screenDpiY", device.getScreenDpiY())
                map.put("timeZone", device.getTimeZone())
                map.put("platform", device.getPlatform())
                map.put("reachability", device.getReachability())
                map.put("carrier", device.getCarrier())
                // Root status is sent as the string "1" or "0", not as a number.
                map.put("jailbreak", if (device.isRooted()) "1" else "0")
                // Advertising, vendor and test-device keys are added only when available, so
                // consumers must handle their absence.
                if (DeviceIdentifiers.hasAdvertisingId()) {
                    map.put("advertisingIdentifier", DeviceIdentifiers.getAdvertisingId())
                }
                if (DeviceIdentifiers.hasVendorId()) {
                    map.put("identifierForVendor", DeviceIdentifiers.getVendorId())
                }
                if (DeviceIdentifiers.isTestDevice()) {
                    map.put("testDevice", one)
                }
                // One reading feeds both keys, so currentTime and eventTime are identical.
                val now = TimeUtils.now()
                map.put("currentTime", now)
                map.put("eventTime", now)
                // Wall-clock time minus time since boot gives the boot instant in milliseconds;
                // for example 1,000,000 minus 400,000 gives 600,000.
                map.put("eventBootTime", System.currentTimeMillis() - SystemClock.elapsedRealtime())
                val serverTime = MRGService.getInstance().getServerTime()
                // Zero or negative server time is omitted.
                if (serverTime > 0L) {
                    map.put("eventServerTime", serverTime)
                }
                // Added last, so extra params overwrite any earlier key with the same name.
                map.putAll(DeviceIdentifiers.getExtraParams())
                consumer.accept(map)
            }

            9 -> AnalyticsClient.b(
                target as Sdk.SDKError.Reason?, value as String?,
                callback as com.vungle.ads.internal.util.t_2?
            )

            // Posts the tokens to the email-check endpoint and delivers the result or an error on
            // the UI thread.
            10 -> {
                val module = target as EmailModule
                val tokens = value as ArrayList<*>
                val resultCallback = callback as ResultCallback?
                val client: ApiClient = module.client
                try {
                    val body = JSONObject()
                    val array = JSONArray()
                    for (token in tokens) {
                        array.put(token as String?)
                    }
                    // putOpt skips null values, but the array is never null, so "token" is always
                    // sent.
                    body.putOpt("token", array)
                    val builder = games.my.mrgs.internal.api.i()
                    val serverConfig = client.config as ServerConfig
                    val appId = ((client.moduleHolder as ModuleHolder).module as EmailModule).appId
                    // The base URL is concatenated directly, so it must end with a slash; base
                    // "B/" with appId "42" gives "B/api/42/email/check/".
                    builder.d((serverConfig.getBaseUrl() + "api/{app_id}/email/check/").replace("{app_id}", appId))
                    val requestBody = d0_2.e(MediaType.APPLICATION_JSON, body.toString())
                    builder.c(Method.POST, requestBody)
                    builder.h = p_2(10000L, 0L, 0L)
                    val request = builder.b()
                    val httpClient = client.httpClient()
                    // The call runs synchronously on the current thread, so this task must not run
                    // on the UI thread.
                    val response = HttpCall(5, httpClient, request).execute()
                    // A failed status becomes an exception carrying the code and message, which
                    // the catch below converts.
                    if (!response.a()) {
                        val code = response.b
                        val message = response.c
                        throw IllegalArgumentException("Http request failed, code: $code message: $message")
                    }
                    val responseBody = response.e
                    // An empty body or a JSON object without "response" is also treated as
                    // failure.
                    if (StringChecks.isEmpty(responseBody)) {
                        throw IllegalArgumentException("Http body is empty")
                    }
                    val json = JSONObject(responseBody)
                    if (!json.has("response")) {
                        throw IllegalArgumentException("Response is null")
                    }
                    val jsonArray = json.getJSONArray("response")
                    val result = EmailCheckResult(jsonArray)
                    // Success reaches the callback only on the UI thread.
                    ThreadUtils.runOnUiThread(ru.evtatia.sdk.auth.socialAccounts.esia.a_2(9, resultCallback, result))
                } catch (e: Throwable) {
                    // Every failure, including HTTP, JSON and cast errors, is reported as
                    // MRGSError code 4 with the original message, which may be null.
                    val wrapped: Throwable = Exception(e.message, e)
                    val error = MRGSError(4, wrapped.message)
                    ThreadUtils.runOnUiThread(ru.evtatia.sdk.auth.socialAccounts.esia.a_2(10, resultCallback, error))
                }
            }

            else -> com.vungle.ads.internal.downloader.i.a(
                target as com.vungle.ads.internal.downloader.i?,
                value as com.vungle.ads.internal.downloader.l_2?,
                callback as com.vungle.ads.internal.downloader.e_2?
            )
        }
    }
}
