/*
 * Backend result telling the caller to retry after the given retryAfter value.
 */
package com.eltenix.analytics.internal.backend.repository

data class BackendUserDataRetry(val retryAfter: Long) :
    BackendUserData()
