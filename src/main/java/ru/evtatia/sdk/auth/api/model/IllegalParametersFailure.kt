package ru.evtatia.sdk.auth.api.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** The server refused the values of [parameterNames] (for example an unacceptable nickname, "value"). */
@Parcelize
@Serializable
data class IllegalParametersFailure(val parameterNames: List<String>? = null) : Failure()
