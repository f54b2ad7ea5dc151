/*
 * Pay event carrying the error text reported by a web view.
 */
package app.spay

data class OnWebViewError(val error: String) : PayEventHandler
