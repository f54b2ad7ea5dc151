/*
 * Factory lambda that builds a new PreferenceReader over the config store on each call.
 */
package ru.fp.sdk.corext

class ProviderFactory2(val config: ServiceHolder) : () -> Any {
    override fun invoke(): PreferenceReader {
        return PreferenceReader(config.store)
    }
}
