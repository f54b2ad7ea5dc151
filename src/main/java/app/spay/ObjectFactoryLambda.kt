/*
 * Factory lambda that returns a new ShakeLoggerListener on every invocation.
 */
package app.spay

internal object ObjectFactoryLambda : Function0<Any> {
    override fun invoke(): Any = ShakeLoggerListener()
}
