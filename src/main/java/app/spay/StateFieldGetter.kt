/*
 * Returns cardsState after casting holder to PaymentScreenViewModel; any other ScreenContract
 * throws ClassCastException.
 */
package app.spay

import kotlin.jvm.internal.Lambda

internal class StateFieldGetter(val holder: ScreenContract) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = (holder as PaymentScreenViewModel).cardsState
}
