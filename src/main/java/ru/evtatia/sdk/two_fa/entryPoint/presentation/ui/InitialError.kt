/*
 * Holds a description, an action label and an InfoActionCallback as a Failure2 value. equals and
 * hashCode both cover all three fields, so the two stay consistent.
 */
package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import ru.evtatia.sdk.auth.qrAuth.info.presentation.InfoActionCallback

internal class InitialError(
    val description: String,
    val actionText: String,
    val onAction: InfoActionCallback
) : Failure2 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitialError) return false

        if (description != other.description) return false
        if (actionText != other.actionText) return false
        // The callback is compared with its own equals, so separately created lambdas make
        // otherwise identical errors unequal.
        if (onAction != other.onAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + actionText.hashCode()
        result = 31 * result + onAction.hashCode()
        return result
    }

    // The failure title is always absent for this state
    override fun toString(): String =
        "InitialError(failureTitle=null, failureDescription=$description, actionText=$actionText, onAction=$onAction)"
}
