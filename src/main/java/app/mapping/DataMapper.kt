/*
 * Converts one input object into another form chosen by kind. Kind 0 wraps a byte array in a
 * ByteBuffer. Kind 1 turns a file-style Uri into a File, kind 2 renders an HttpUrl as a String,
 * and kind 3 turns a resource id into an android.resource Uri. Kind 4 rewrites a name-based
 * android.resource Uri into an id-based one, and any other kind parses a String as a Uri. The
 * cases that cannot convert return null.
 */
package app.mapping

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import app.errors.ErrorHandler
import coil.request.m_2
import coil.util.f_2
import okhttp3.HttpUrl
import java.io.File
import java.nio.ByteBuffer

internal class DataMapper(val kind: Int) {

    fun map(data: Any, options: m_2): Any? {
        return when (kind) {
            0 -> ByteBuffer.wrap(data as ByteArray)

            1 -> {
                val uri = data as Uri
                // Only URIs for which f_2.d returns false go on to the scheme checks below.
                if (!f_2.d(uri)) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == "file") {
                        val path = uri.path
                        if ((path ?: "").startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            if (uri.scheme != "file") {
                                // A URI without a scheme becomes a File built from the whole URI
                                // string.
                                return File(uri.toString())
                            }
                            val filePath = uri.path
                            if (filePath != null) {
                                return File(filePath)
                            }
                        }
                    }
                }
                null
            }

            2 -> (data as HttpUrl).toString()

            3 -> {
                val resId = (data as Number).toInt()
                val context = options.a
                try {
                    context.resources.getResourceEntryName(resId)
                } catch (e: Resources.NotFoundException) {
                    null
                }?.let { Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId") }
            }

            4 -> {
                val uri = data as Uri
                if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
                    null
                } else if (uri.authority.isNullOrBlank() || uri.pathSegments.size != 2) {
                    null
                } else {

                    val context = options.a

                    val packageName = uri.authority ?: ""
                    // getResourcesForApplication is not guarded here, so an unknown package name
                    // propagates its exception.
                    val res =
                        context.packageManager.getResourcesForApplication(packageName)
                    val (type, name) = uri.pathSegments
                    val id = res.getIdentifier(name, type, packageName)

                    if (id != 0) {
                        Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
                    } else {
                        ErrorHandler.fail(a_2.h(uri, "Invalid android.resource URI: "))
                        null
                    }
                }
            }

            else -> Uri.parse(data as String)
        }
    }
}
