/*
 * Finish event carrying an Intent, which PasswordFinishEffectHandler sets as the activity result
 * before finishing.
 */
package ru.evtatia.sdk.auth.password.finish

import android.content.Intent

internal data class FinishWithResult(val data: Intent) : FinishEvent()
