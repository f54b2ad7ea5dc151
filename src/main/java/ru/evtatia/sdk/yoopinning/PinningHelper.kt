package ru.evtatia.sdk.yoopinning

import android.content.Context
import android.util.Base64
import android.util.Log
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Certificate pinning: [trustManager] accepts a server whose chain the base trust accepts (the
 * system's, or the PEM certificate given to [getInstance]), none of whose keys is in the black
 * list, and, when the white list is not empty, one of whose keys is in it.
 */
class PinningHelper @JvmOverloads constructor(
    context: Context,
    credentialsUrl: String,
    private val isDebug: Boolean,
    pemCertificate: String? = null,
) {
    private val repository = CertRepositoryImpl(context.applicationContext, credentialsUrl)

    private val base: X509TrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
        init(pemCertificate?.let { pem ->
            KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                load(null, null)
                setCertificateEntry("pinned", CertificateFactory.getInstance("X.509").generateCertificate(pem.byteInputStream()))
            }
        })
        trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /** Fetches the pin lists again; a failure leaves the kept ones. */
    suspend fun updateCertificates() = kotlinx.coroutines.coroutineScope { LaunchCertificatesRefresh(repository)(this) }

    val trustManager: X509TrustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = base.checkClientTrusted(chain, authType)

        override fun getAcceptedIssuers(): Array<X509Certificate> = base.acceptedIssuers

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            base.checkServerTrusted(chain, authType)
            val pins = chain.map { pin(it) }
            if (isDebug) Log.d("PinningHelper", "server keys: $pins")
            val lists = CertificatesLists(repository.getWhiteList(), repository.getBlackList())
            if (pins.any { it in lists.blackList }) throw CertificateException(KeyInBlackListException.INSTANCE)
            if (lists.whiteList.isNotEmpty() && pins.none { it in lists.whiteList }) {
                throw CertificateException("No pinned key in the server's chain")
            }
        }
    }

    companion object {
        private val instances = HashMap<String, PinningHelper>()

        /** The base64 SHA-256 of the certificate's public key, as the pin lists hold it. */
        @JvmStatic
        fun pin(certificate: X509Certificate): String =
            Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(certificate.publicKey.encoded), Base64.NO_WRAP)

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, pemCertificate: String): PinningHelper =
            instances.getOrPut(pemCertificate) { PinningHelper(context, "", false, pemCertificate) }
    }
}
