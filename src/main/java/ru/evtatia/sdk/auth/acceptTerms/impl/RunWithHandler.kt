/*
 * Runs the handler's block on the holder's current state value.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import ru.evtatia.sdk.march.Handler2
import ru.evtatia.sdk.march.StateHolder

suspend fun <S> Handler2<S>.runWithHandler(holder: StateHolder<S>) =
    block(holder.getValue())
