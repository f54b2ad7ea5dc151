/*
 * Backend result carrying a numeric response code and an optional message.
 */
package com.eltenix.analytics.internal.backend.repository

data class BackendUserDataErrorWithResponse(
    val response: Int,
    val message: String?
) : BackendUserData()
