package com.eltenix.analytics.internal.backend.repository

/** The identification answer: [UserData], a retry delay, or why there is none. */
abstract class BackendUserData

object BackendUserDataError : BackendUserData()

object BackendUserDataNoConnection : BackendUserData()

object DoNotRetryBackendUserData : BackendUserData()
