/*
 * Wraps a Kotlin function reference so that invoking it with no arguments closes the bound auth
 * router.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.evtatia.sdk.auth.router.auth.AuthRouter2

class RouterFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
), Function0<Unit> {

    /**
     * The receiver given to the constructor must be an AuthRouter2, or this cast throws.
     */
    override fun invoke() {
        (receiver as AuthRouter2).close()
    }
}
