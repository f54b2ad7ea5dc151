/*
 * Gathers unrelated static helpers on the companion of an abstract base: a Compose list row with a
 * title and subtitle, an OkHttp client builder with optional certificate pinning, and small
 * lookups over a name table, a descriptor scope, Android resource ids and a chain of nodes. The
 * helpers share no state, and each one reads only its own arguments.
 */
package ru.evtatia.sdk.two_fa.net

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import casing.CaseUtils
import com.jalrorel.game.free.superfarmers.R
import graph.GraphNode
import host.HostContext
import ids.ClassIdParser
import app.listitem.ImageContent
import app.listitem.LargeContent
import metadata.NameTable
import names.ClassIdentifier
import names.SymbolName
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType
import ru.evtatia.sdk.kassa.payments.http.DeviceInterceptor
import ru.evtatia.sdk.kassa.payments.http.RequestInterceptor
import ru.evtatia.sdk.two_fa.EntryPointActivity
import ru.evtatia.sdk.two_fa.MultiPurposeLambda
import ru.evtatia.sdk.two_fa.utils.UiUtilsKt
import ru.evtatia.sdk.yoopinning.PinningHelper
import scopes.DescriptorScope
import scopes.KindFilter
import trust.FallbackTrustManager
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

abstract class NetUtils {

    // Always 2: selects the class-name based hashCode and toString below.
    @JvmField
    val variant: Int = 2

    /**
     * Since variant is fixed at 2, every instance of one subclass returns the same hash, the hash
     * of its class name string.
     */
    override fun hashCode(): Int {
        return when (variant) {
            2 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (variant) {
            2 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun titleListItem(
            title: String,
            subtitle: String,
            modifier: Modifier,
            textType: TextType,
            enabled: Boolean,
            painter: Painter?,
            clickable: Boolean,
            tagButtonType: TagButtonType,
            iconShapeType: IconShapeType,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(747522455)
            // Builds the change mask. For title, subtitle and modifier, the higher bit of each
            // pair is set when that value changed since the last composition. Painter is compared
            // by instance, and the other parameters get fixed bits.
            val dirty = changed or
                (if (composer.changed(title)) 4 else 2) or
                (if (composer.changed(subtitle)) 32 else 16) or
                (if (composer.changed(modifier)) 256 else 128) or
                0x36c00 or
                (if (composer.changedInstance(painter)) 1048576 else 524288) or
                0x36c00000
            val resolvedTextType: TextType
            val resolvedTagButtonType: TagButtonType
            val resolvedEnabled: Boolean
            val resolvedClickable: Boolean
            // The body is skipped only when the mask shows no tracked change and the composer
            // allows skipping. The caller's textType, tagButtonType, enabled and clickable are
            // then kept for the restart.
            if ((0x12492493 and dirty) == 306783378 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedTextType = textType
                resolvedTagButtonType = tagButtonType
                resolvedEnabled = enabled
                resolvedClickable = clickable
            } else {
                // When the body composes, textType and tagButtonType become PRIMARY and NORMAL,
                // whatever the caller passed.
                resolvedTextType = TextType.PRIMARY
                resolvedTagButtonType = TagButtonType.NORMAL
                // The row always gets a LargeContent. It gets a leading ImageContent only for a
                // non-null painter, so a null painter gives a text-only row. The two slots after
                // it stay null.
                UiUtilsKt.listItem(
                    LargeContent(title, subtitle, resolvedTextType),
                    modifier,
                    if (painter != null) ImageContent(painter, iconShapeType) else null,
                    null,
                    null,
                    composer,
                    ((dirty shr 3) and 0x70) or 0x6036000
                )
                // Enabled and clickable are set to true here regardless of the arguments, and the
                // restart below carries these values forward.
                resolvedEnabled = true
                resolvedClickable = true
            }
            // The restart lambda recomposes with the resolved values and with bit 0 of changed
            // set, so a later recomposition reuses PRIMARY, NORMAL and true.
            composer.endRestartGroup()?.updateScope { nextComposer, _ ->
                titleListItem(
                    title,
                    subtitle,
                    modifier,
                    resolvedTextType,
                    resolvedEnabled,
                    painter,
                    resolvedClickable,
                    resolvedTagButtonType,
                    iconShapeType,
                    nextComposer,
                    changed or 1
                )
            }
        }

        @JvmStatic
        fun createHttpClient(
            context: EntryPointActivity,
            pemCertificate: String?,
            interceptor: RequestInterceptor?
        ): OkHttpClient {

            // Both timeouts are 30 seconds, and the pool keeps at most 4 idle connections for 10
            // minutes. Redirects are not followed for any scheme, so 3xx responses reach the
            // caller unchanged.
            val httpClient = OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool(4, 10L, TimeUnit.MINUTES))
                .followSslRedirects(false)
                .followRedirects(false)

            // The optional caller interceptor is added first, so it runs ahead of the device
            // interceptor.
            interceptor?.let { httpClient.addInterceptor(it) }

            val isTablet = context.resources.getBoolean(R.bool.is_tablet)
            httpClient.addInterceptor(
                DeviceInterceptor(
                    com.google.common.base.c_2(isTablet),
                    2
                )
            )

            // A non-blank PEM string selects the pinning helper's trust manager for that
            // certificate. Null, empty or whitespace-only input uses FallbackTrustManager instead.
            val trustManager: X509TrustManager = if (pemCertificate != null && !pemCertificate.isBlank()) {
                PinningHelper.getInstance(context, pemCertificate).trustManager
            } else {
                FallbackTrustManager(3)
            }
            val sslContext = SSLContext.getInstance("TLS").apply {
                init(null, arrayOf(trustManager), null)
            }
            val socketFactory: SSLSocketFactory = sslContext.socketFactory

            // The same trust manager that initialised the TLS context is passed in with its socket
            // factory, so OkHttp and the sockets use one trust manager.
            httpClient.sslSocketFactory(socketFactory, trustManager)

            return httpClient.build()
        }

        @JvmStatic
        fun getClassId(nameTable: NameTable, index: Int): ClassIdentifier {
            // The class name and the local-class flag are both read at the same index, so they
            // describe a single table entry.
            return ClassIdParser.parse(nameTable.getClassName(index), nameTable.isLocalClassName(index))
        }

        // Bit 0 of the mask means the default kind filter is used.
        @JvmStatic
        fun getAllDescriptors(scope: DescriptorScope, kindFilter: KindFilter?, mask: Int): Collection<*> {
            val filter = if ((mask and 1) != 0) KindFilter.ALL else kindFilter
            // Every name is always requested, so only the kind filter narrows the result.
            return scope.getDescriptors(filter, DescriptorScope.allNames)
        }

        @JvmStatic
        fun getDisplayName(host: HostContext, id: Int): String {
            // Ids at or below 0xFFFFFF come back as decimal text without a lookup, so 42 gives
            // "42". Larger ids are resolved to a resource name, and an unknown id falls back to
            // the decimal text.
            if (id <= 0xFFFFFF) {
                return id.toString()
            }
            return try {
                host.context.resources.getResourceName(id)
            } catch (e: Resources.NotFoundException) {
                id.toString()
            }
        }

        @JvmStatic
        fun hierarchy(node: GraphNode): Sequence<Any> {
            // The sequence starts with node itself. Each later element comes from applying the
            // lambda to the one before, and it ends at the first null.
            return generateSequence<Any>(node, MultiPurposeLambda(14))
        }

        @JvmStatic
        fun getName(nameTable: NameTable, index: Int): SymbolName {
            return SymbolName.fromString(nameTable.getString(index))
        }

        // Bit 2 of the mask enables prefix removal, bit 3 means no prefix is added.
        @JvmStatic
        fun propertyNameFromAccessor(name: SymbolName, prefix: String, addPrefix: String?, mask: Int): SymbolName? {
            val removePrefix = (mask and 4) != 0
            val resolvedAddPrefix = if ((mask and 8) != 0) null else addPrefix
            if (!name.special) {
                val identifier = name.asString()
                // The name must start with the prefix and have more after it. The next character
                // must not be a lowercase ASCII letter, since '{' follows 'z'. With prefix "get",
                // both "get" and "getter" give null.
                if (identifier.startsWith(prefix) && identifier.length != prefix.length) {
                    val next = identifier[prefix.length]
                    if ('a' > next || next >= '{') {
                        // An add-prefix takes priority over removal and keeps the rest's case, so
                        // "setFoo" with prefix "set" and add-prefix "is" gives "isFoo".
                        if (resolvedAddPrefix != null) {
                            return SymbolName.identifier(resolvedAddPrefix + identifier.removePrefix(prefix))
                        }
                        // With neither the removal bit nor an add-prefix, the original name is
                        // returned as is.
                        if (!removePrefix) {
                            return name
                        }
                        var rest = identifier.removePrefix(prefix)
                        // A leading run of capitals is lowercased, except the capital that starts
                        // the next word. For "getURLValue", the rest is "URLValue" and the first
                        // lowercase letter is at index 4, so "URL" is lowercased to give
                        // "urlValue". An all-capital rest such as "URL" becomes "url".
                        if (rest.length != 0 && CaseUtils.isUpperCaseCharAt(0, rest)) {
                            if (rest.length != 1 && CaseUtils.isUpperCaseCharAt(1, rest)) {
                                val firstLowerIndex = rest.indices.firstOrNull { !CaseUtils.isUpperCaseCharAt(it, rest) }
                                rest = if (firstLowerIndex != null) {
                                    val end = firstLowerIndex - 1
                                    CaseUtils.toLowerCaseAscii(rest.substring(0, end)) + rest.substring(end)
                                } else {
                                    CaseUtils.toLowerCaseAscii(rest)
                                }
                            } else if (rest.length != 0) {
                                // A single leading capital is lowercased on its own, so "getFoo"
                                // gives "foo" and "getX" gives "x".
                                val first = rest[0]
                                if ('A' <= first && first < '[') {
                                    rest = Character.toLowerCase(first).toString() + rest.substring(1)
                                }
                            }
                        }
                        // Anything that is not a valid identifier after this conversion yields
                        // null.
                        if (SymbolName.isValidIdentifier(rest)) {
                            return SymbolName.identifier(rest)
                        }
                    }
                }
            }
            return null
        }
    }
}
