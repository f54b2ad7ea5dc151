/*
 * Immutable snapshot of the password screen: the progress flag, the current password and the last
 * failure, all read by PasswordEnterContent.
 */
package ru.evtatia.sdk.auth.password.enter.presentation

import ru.evtatia.sdk.auth.api.model.FeatureFailure

data class PasswordEnterState(
    val isProgress: Boolean,
    val password: String,
    val error: FeatureFailure?
) {
    override fun toString(): String =
        "Content(isProgress=$isProgress, password=$password, error=$error)"
}
