/*
 * A factory that builds a new KeyedProvider from the stored owner and key on each call.
 */
package ru.fp.sdk.corext

class ProviderFactoryLambda(private val owner: ComponentHolder, private val key: String) : () -> Any {
    override fun invoke(): Any = KeyedProvider(owner, key)

}
