/*
 * Effect carrying the AuthProcess whose next step should be shown.
 */
package ru.evtatia.sdk.auth.password.enter

import ru.evtatia.sdk.auth.api.AuthProcess

internal data class ShowNextStep(val process: AuthProcess) : Effect()
