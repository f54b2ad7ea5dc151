package ru.fp.sdk.corext

import javax.net.ssl.HttpsURLConnection

internal class ConnectionHandler(private val service: ConnectionController) : (Any?) -> Any? {

  /**
   * Throws ClassCastException unless given an HttpsURLConnection, and returns whatever configure
   * returns.
   */
  override fun invoke(p1: Any?): Any? {
    return service.sessionSender.configure(p1 as HttpsURLConnection)
  }
}
