/*
 * One-off effect telling the phone-entry screen to show the given failure.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.model.Failure

internal data class ShowErrorEffect(val failure: Failure) : PhoneEnterEffect() {
    override fun toString(): String = "ShowError(failure=$failure)"
}
