/*
 * Not-found action carrying a general AuthProcess; equality compares only that process.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.AuthProcess

data class ShowNextStep(val process: AuthProcess) : NotFoundAction()
