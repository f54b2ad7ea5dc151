/*
 * Effect pairing an AuthProcess with the entered email for the next step.
 */
package ru.evtatia.sdk.auth.email.enter

import ru.evtatia.sdk.auth.api.AuthProcess

data class ShowNextStep(val process: AuthProcess, val email: String) : Effect()
