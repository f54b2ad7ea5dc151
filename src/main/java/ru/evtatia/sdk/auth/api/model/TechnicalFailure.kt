package ru.evtatia.sdk.auth.api.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The server could not be reached or gave an answer that can't be read. */
@Parcelize
@Serializable
class TechnicalFailure : Failure()
