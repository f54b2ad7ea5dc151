/*
 * Event carrying the auth process received once the phone was set.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.AuthProcess

data class PhoneSetSuccessEvent(val process: AuthProcess) : PhoneEnterEvent() {
    override fun toString(): String = "PhoneSetSuccess(process=$process)"
}
