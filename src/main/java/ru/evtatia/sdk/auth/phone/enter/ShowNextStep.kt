/*
 * Effect moving the auth flow to its next step with the process and phone.
 */
package ru.evtatia.sdk.auth.phone.enter

import ru.evtatia.sdk.auth.api.AuthProcess

data class ShowNextStep(val process: AuthProcess, val phone: String) : PhoneEnterEffect()
