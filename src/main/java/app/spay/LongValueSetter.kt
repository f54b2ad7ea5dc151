/*
 * Stores a Number into target.lastValue via toLong, so 2.9 becomes 2.
 */
package app.spay

import kotlin.jvm.internal.Lambda

class LongValueSetter(val target: ScreenModel) :
    Lambda<Unit>(1), Function1<Number, Unit> {

    override fun invoke(value: Number) {
        target.lastValue =
            value.toLong()
    }
}
