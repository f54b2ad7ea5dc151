package ru.evtatia.sdk.auth.password.enter.presentation

import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.utils.ErrorTextResolver

/** The text under the password field for the refused password, with the tries left. */
internal fun FeatureFailure.errorText(attemptsLeft: Int?, resolver: ErrorTextResolver): String =
    resolver.invalidPassword(attemptsLeft)
