/*
 * Pay event that holds an optional Uri, which is null by default.
 */
package app.spay

import android.net.Uri

data class OnProcessAuthSdk(
    val url: Uri? = null
) : PayEventHandler
