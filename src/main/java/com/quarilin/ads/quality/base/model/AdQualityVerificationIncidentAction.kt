package com.quarilin.ads.quality.base.model

/**
 * Actions that can be taken for a verification incident
 *
 * @property value String value of the action
 */
enum class AdQualityVerificationIncidentAction(val value: String) {
    /** Block the ad */
    BLOCK("block"),

    /** Report the ad */
    REPORT("report"),

    /** Execute the action */
    EXECUTE("execute");
}
