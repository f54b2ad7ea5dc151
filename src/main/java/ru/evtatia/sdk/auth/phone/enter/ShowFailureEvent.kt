/*
 * Event that passes a failure to the phone-entry flow.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.model.Failure

data class ShowFailureEvent(val failure: Failure) : PhoneEnterEvent() {
    override fun toString(): String = "ShowFailure(failure=$failure)"
}
