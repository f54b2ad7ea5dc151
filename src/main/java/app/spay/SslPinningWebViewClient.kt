/*
 * Decides whether a WebView load goes on after an SSL error by comparing the failing certificate's
 * SHA-256 public-key pin with a configured pin list. The init block takes the logger, feature
 * store and settings from a shared registry, and the pin list is read lazily on the first check.
 * With the PHONE_NUMBER_AUTH_SSL flag off, every SSL error proceeds. With it on, a match proceeds,
 * while a mismatch or any exception cancels and calls the constructor-supplied onUntrusted
 * callback. Check outcomes are sent as analytics events.
 */
package app.spay

import android.annotation.SuppressLint
import android.net.http.SslCertificate
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import di.InstanceProvider

import java.security.cert.X509Certificate

import okhttp3.CertificatePinner

/**
 * WebViewClient с SSL certificate pinning.
 *
 * @param onUntrusted — вызывается когда сертификат не распознан.
 */
abstract class SslPinningWebViewClient(
    private val onUntrusted: () -> Unit
) : WebViewClient() {

    /**
     * Stays null when the registry is absent, and the ?. calls then skip logging.
     */
    var analytics: EventLogger? = null
    lateinit var featuresHandler: SessionStore
    lateinit var settingsStore: BnplParams

    /**
     * The lateinit fields are assigned only when the registry is non-null; reading them otherwise
     * throws UninitializedPropertyAccessException.
     */
    init {
        val registry = SpayDigestHelper.composeRuntimeRegistry
        if (registry != null) {
            val component = registry.b as SPayAppComponent
            analytics = component.eventLogger()
            featuresHandler = component.featuresHandlerProvider.get() as SessionStore
            settingsStore = (registry.f as InstanceProvider).get() as BnplParams
        }
    }

    /**
     * The list reference is fetched from settingsStore once, on the first SSL error that reaches
     * the pin check.
     */
    private val pinnedHashes: List<String> by lazy {
        settingsStore.sslPins
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        val flag = featuresHandler.isFeatureEnabled(FeatureFlag.PHONE_NUMBER_AUTH_SSL, null)

        if (flag) {
            val cert = error.certificate

            val trusted = try {
                val x509 = getX509CertificateFromSslCertificate(cert)
                // The pin is 'sha256/' plus the Base64 of the SHA-256 of the certificate's public
                // key, in the same format as OkHttp pins.
                val pin = "sha256/" + with(CertificatePinner) { x509.sha256Hash() }.base64()
                // The pin must equal an entry exactly. With an empty pin list, any() is false, so
                // every certificate is rejected.
                pinnedHashes.any { pinned -> pin == pinned }.also { ok ->
                    reportCertCheck(view.url.toString(), pin, ok)
                }
            } catch (e: Exception) {
                SpayLogger.log("verify cert fail $e", tag = "WEB_VIEW")
                analytics?.logEvent(
                    MetricEvent(
                        type = WebViewEventType.WV_SSL_EXCEPTION,
                        source = EventSource.WEB_VIEW,
                        category = EventCategory.SC,
                        params = mapOf("Path" to view.url.toString(), "Exception" to "verify cert exception $e")
                    )
                )
                // A reflection or cast failure counts as untrusted, so the request is cancelled.
                false
            }

            if (trusted) {
                handler.proceed()
            } else {
                handler.cancel()
                onUntrusted()
            }
        } else {
            handler.proceed()
        }
    }

    // SslCertificate keeps the X509 certificate in a private field
    private fun getX509CertificateFromSslCertificate(certificate: SslCertificate): X509Certificate {
        // Throws NoSuchFieldException if the field is absent, and onReceivedSslError then treats
        // the certificate as untrusted.
        val field = certificate.javaClass
            .getDeclaredField("mX509Certificate")
            .apply { isAccessible = true }
        return field.get(certificate) as X509Certificate
    }

    /**
     * checkStatus holds the computed pin and appears in the event params only when the check
     * fails.
     */
    fun reportCertCheck(path: String, checkStatus: String, isValid: Boolean) {
        val (type, params) = if (isValid) {
            val regularParams = mapOf("Path" to path)
            WebViewEventType.WV_CHECK_SERVER_TRUSTED to regularParams
        } else {
            val exceptionParams = mapOf("Path" to path, "Exception" to "cert is not trusted: $checkStatus")
            WebViewEventType.WV_SSL_EXCEPTION to exceptionParams
        }
        analytics?.logEvent(
            MetricEvent(
                type = type,
                source = EventSource.WEB_VIEW,
                category = EventCategory.SC,
                params = params
            )
        )
    }
}
