/*
 * Casts its argument to an HTTPS connection and returns whatever the owner's CertificatePinner2
 * returns for it.
 */
package ru.fp.sdk.corext

import javax.net.ssl.HttpsURLConnection

class ConnectionHandlerLambda(private val owner: RemoteConnector) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {

        // The cast throws on null or on any connection that is not HTTPS.
        val conn = p1 as HttpsURLConnection
        return (owner.errorSink.value as CertificatePinner2).pin(conn)
    }

}
