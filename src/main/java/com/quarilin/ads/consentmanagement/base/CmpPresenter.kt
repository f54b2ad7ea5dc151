package com.quarilin.ads.consentmanagement.base

import android.app.Activity
import android.content.Context

/** A consent-management platform's form, as the ads SDK drives it. */
interface CmpPresenter {
    /** Shows the consent form when the platform requires consent, and waits until it is closed. */
    suspend fun presentIfRequired(activity: Activity): CmpPresentationResult

    /** Forgets the stored consent decision. */
    fun reset(context: Context)

    fun setDebugParameters(parameters: CmpDebugParameters)
}

enum class CmpPresentationResult { NOT_REQUIRED, PRESENTED }

/** Test settings for the platform: [isDebugGeographyEea] makes it treat the device as in the EEA. */
class CmpDebugParameters(val isDebugGeographyEea: Boolean, val testDeviceIds: List<String> = emptyList())
