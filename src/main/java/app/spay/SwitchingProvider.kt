/*
 * Builds one dependency per get() call, picked by kind: 0 a ContextModule, 1 LocalStorage, 2
 * BiometricStateManager, 3 the output of a coil builder, 4 the result of secure.a_2 with a derived
 * key, and any other kind, including 5 from the secondary constructor, the result of http.a_2.
 * Each branch casts module.provider and provider.get(), so a kind paired with the wrong inputs
 * fails with ClassCastException. Nothing is cached here except the kind 4 key, kept in
 * PasswordCache.
 */
package app.spay

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Base64
import app.security.storage.SecureStorageHelper
import app.util.ComposeUiUtils
import app.util3.PasswordCache
import fingerprint.collect.ComponentHolder
import fingerprint.collect.ConfigHolder
import fingerprint.collect.ContextModule
import fingerprint.collect.ModuleEntry
import fingerprint.collect.ModuleRegistry
import fingerprint.collect.ProviderFactory
import fingerprint.collect.ServiceGraph
import inject.InstanceSupplier
import inject.ValueProvider
import fingerprint.collect.ValueSupplier
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Collections
import java.util.Objects
import okhttp3.OkHttpClient

class SwitchingProvider<T>(
    val module: ProviderFactory,
    val provider: ValueSupplier<*>,
    val kind: Int
) : ValueProvider<T> {

    /**
     * The first argument is ignored; this form always uses kind 5, which falls to the else branch.
     */
    constructor(
        unused: ru.evtatia.sdk.auth.password.create.di.a_2,
        module: ProviderFactory,
        provider: ValueSupplier<*>
    ) : this(module, provider, 5)

  @Suppress("UNCHECKED_CAST")
  override fun get(): T {
    when (kind) {
        0 -> {
            val context = module.provider as Context
        val client = provider.get() as OkHttpClient
        val v = SpayDigestHelper()
        val ts = io.bidmachine.media3.extractor.ts.a_2(23)
        val helper = SecureStorageHelper(context, v, ts)
        val component = helper.primary as ComponentHolder
    // The ConfigHolder entry from helper.holder is put into the registry first, and only then is
    // ConfigHolder looked up from the graph.
    val registry = (component.graph.lookup(ServiceGraph::class.java) as ServiceGraph).registryProvider.get() as ModuleRegistry
    val map = Collections.singletonMap(ConfigHolder::class.java, ((helper.holder) as InstanceSupplier).get() as ModuleEntry)
    registry.modules.putAll(map)

    val holder = component.graph.lookup(ConfigHolder::class.java) as ConfigHolder
    val componentContext = holder.config.source.get() as Context

                ComposeUiUtils.checkNotNull(componentContext, "Cannot return null from a non-@Nullable component method")
                // An Application context is used as is; any other context is replaced by its
                // application context.
                val appContext = if (componentContext !is Application) componentContext.applicationContext else componentContext
                return ContextModule(appContext, 0) as T
            }
            1 -> {
            val context = module.provider as Context
        val source = provider.get() as StorageSource

            return LocalStorage(context, source) as T
            }
            2 -> {
            val context = module.provider as Context
        val zh = provider.get() as SessionStore

        return BiometricStateManager(context, zh) as T
            }
            3 -> {
            val context = module.provider as Context
        val client = provider.get() as OkHttpClient

        val builder = coil.e_2(context)
                // The OkHttp client reaches the builder wrapped in CallFactoryInitializer, stored
                // in field c.
                builder.c = kotlin.a_2.b(CallFactoryInitializer(client));

                val mutableList = ArrayList<Any>();
                val mutableList2 = ArrayList<Any>();
                val mutableList3 = ArrayList<Any>();
                val mutableList4 = ArrayList<Any>();
                val mutableList5 = ArrayList<Any>();

                // Of the five lists only the fifth gets an entry, a coil.decode.s_2 instance; the
                // other four stay empty.
                mutableList5.add(coil.decode.s_2());
        val emptyList = coil.util.c_2.e(mutableList);
                val emptyList2 = coil.util.c_2.e(mutableList2);
                val emptyList3 = coil.util.c_2.e(mutableList3);
                val emptyList4 = coil.util.c_2.e(mutableList4);
                val emptyList5 = coil.util.c_2.e(mutableList5);
                builder.d = coil.b_2(emptyList, emptyList2, emptyList3, emptyList4, emptyList5);

                return builder.a() as T
            }
            4 -> {
            val context = module.provider as Context
        val reporter = provider.get() as ru.evtatia.sdk.kassa.payments.metrics.s_2

            // The key is derived from the device id and the app signatures once and then cached
            if (PasswordCache.password == null) {
        // A null android_id makes requireNonNull throw NullPointerException.
        val stringBuilder = StringBuilder(Objects.requireNonNull<String>(Settings.Secure.getString(context.contentResolver, "android_id")))

        kotlin.run {
                val byteBufferList: MutableList<ByteArray> = mutableListOf()

                val signatures =
                    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
                        .orEmpty()

                signatures.mapTo(byteBufferList) {
                    it.toByteArray()
                }

                // An app with no signatures fails here with IllegalStateException.
                check(byteBufferList.isNotEmpty())
                var bufferSize = 0

                for (array: ByteArray in byteBufferList) {
                    bufferSize += array.size
                }

                // All signature bytes are joined in order into one buffer sized to their total
                // length, then hashed once with SHA-256.
                val byteBuffer = ByteBuffer.allocate(bufferSize)

                for (array: ByteArray in byteBufferList) {
                    byteBuffer.put(array)
                }

                val input = byteBuffer.array()

                MessageDigest.getInstance("SHA-256")
                    .digest(input)
                    .takeIf {
                        it.isNotEmpty()
                    }
            }
                ?.let {
                    // Base64.DEFAULT ends the 44-character encoding of the 32-byte digest with a
                    // newline, and that newline becomes part of the hashed string, so changing the
                    // flags changes every derived key.
                    Base64.encodeToString(it, Base64.DEFAULT)
                }
                .run {
                    if (this == null) {
                        "unknown"
                    } else {
                        this
                    }
                }.apply {
                    // The result reads android id, colon, signature hash; the colon is added only
                    // for a non-empty hash, which the "unknown" fallback also is.
                    if (this.isNotEmpty()) {
                        stringBuilder.append(':')
                        stringBuilder.append(this)
                    }
                }

        // The whole string is hashed again with SHA-256 over its UTF-8 bytes and encoded with
        // NO_WRAP, giving a 44-character key with no line break.
        val bytes = stringBuilder.toString().toByteArray(charset("UTF-8"))
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        val key = Base64.encodeToString(digest, Base64.NO_WRAP)
                PasswordCache.password = key
            }

            val password = PasswordCache.password
                ?: throw UninitializedPropertyAccessException("lateinit property password has not been initialized")

            // Both a cached and a freshly derived key reach secure.a_2 here, together with the
            // context and reporter.
            return ru.evtatia.sdk.kassa.payments.secure.a_2(context, password, reporter) as T
            }
            else -> {
            val testParameters = module.provider as ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
        val config = provider.get() as ru.evtatia.sdk.kassa.payments.config.c_2

        // Only the hostParameters of TestParameters are passed on, together with the config.
        return ru.evtatia.sdk.kassa.payments.http.a_2(config, testParameters.hostParameters) as T
            }
        }
  }
}
