/*
 * A stateless function object that accepts a StringBuilder and does nothing with it.
 */
package ru.fp.sdk.corext

object BuilderConsumerLambda : (StringBuilder) -> Unit {
    override fun invoke(p1: StringBuilder) {

    }

}
