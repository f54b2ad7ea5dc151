/*
 * A function object whose lambdaId picks which of two bodies runs, with captured and flag as that
 * body's inputs. Id 0 fills in a RequestBuilder for a GET request and returns Unit. Every other id
 * turns a ConfirmationHelp's title and description, together with flag, into an n_2 and returns
 * it.
 */
package games.my.mrgs.gdpr.internal

import games.my.mrgs.internal.api.Method
import games.my.mrgs.internal.api.RequestBuilder
import games.my.mrgs.internal.api.RetryConfiguration
import games.my.mrgs.internal.api.TimeoutConfig
import kotlin.jvm.internal.Ref
import ru.evtatia.sdk.auth.router.AuthRoute

class ConfigurationMapper(
        @JvmField val lambdaId: Int,
        @JvmField val captured: Any?,
        @JvmField val flag: Boolean
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // The id selects which of the two function bodies runs
        return when (lambdaId) {
            0 -> {
                // captured must be a Ref.ObjectRef whose element is a String or null, otherwise
                // the cast throws ClassCastException.
                val url = captured as Ref.ObjectRef<*>
                val builder = arg as RequestBuilder
                builder.url(url.element as String?)
                builder.method(Method.GET, null)
                // When flag is true, all three timeouts are 30000 ms. When false, they are 8000,
                // 5000 and 5000 ms.
                val firstTimeout = if (flag) 30000L else 8000L
                require(firstTimeout > 0L) { "Only positive timeout value is allowed" }
                val secondTimeout = if (flag) 30000L else 5000L
                require(secondTimeout > 0L) { "Only positive timeout value is allowed" }
                val thirdTimeout = if (flag) 30000L else 5000L
                require(thirdTimeout > 0L) { "Only positive timeout value is allowed" }
                builder.timeouts = TimeoutConfig(firstTimeout, secondTimeout, thirdTimeout)
                val retryConfiguration = RetryConfiguration()
                // A fresh RetryConfiguration gets its defaults before it is attached, so every
                // call replaces any earlier retry setup on the builder.
                retryConfiguration.applyDefaults()
                builder.retryConfiguration = retryConfiguration
                Unit
            }
            else -> {
                val help = captured as AuthRoute.ConfirmationHelp
                // The result of this cast is not used. It only makes an argument of the wrong type
                // fail with ClassCastException.
                arg as ru.evtatia.sdk.auth.confirmationHelp.c_2
                val title = help.title
                val description = help.description
                ru.evtatia.sdk.auth.confirmationHelp.presentation.n_2(title, description, flag)
            }
        }
    }
}
