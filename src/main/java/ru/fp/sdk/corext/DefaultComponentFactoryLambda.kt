/*
 * A stateless factory that creates a new DefaultComponent on every call.
 */
package ru.fp.sdk.corext

object DefaultComponentFactoryLambda : () -> Any {
    override fun invoke(): Any = DefaultComponent()

}
