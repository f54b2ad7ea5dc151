/*
 * Backend calls of the analytics SDK. Each call takes the app id and a BackendMessage, and each
 * result type has its own error value, such as ConfigErr, RemoteConfigErr, OfferErr or
 * BackendUserDataError.
 */
package com.eltenix.analytics.internal.backend.repository

import com.eltenix.analytics.external.anticheat.DTDVerifyResponse
import com.eltenix.analytics.internal.backend.BackendConfig

internal interface IBackendRepository {
    fun sendAnalytics(appId: String, message: BackendMessage, reportUuid: String): AnalyticsReport
    fun requestBackendUserData(appId: String, message: BackendMessage): BackendUserData
    fun requestConfig(appId: String, message: BackendMessage): BackendConfig
    fun requestABTestConfig(appId: String, message: BackendMessage): RemoteConfigSealedClass
    fun requestABTestOffer(appId: String, message: BackendMessage): AbTestOffer
    fun sendVerifyReceipt(appId: String, message: BackendMessage): DTDVerifyResponse
}
