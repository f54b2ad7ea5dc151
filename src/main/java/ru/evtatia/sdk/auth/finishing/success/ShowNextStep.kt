/*
 * Action asking the router to show an auth step for this process.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.AuthProcess

internal data class ShowNextStep(val process: AuthProcess) : ShowAction()
