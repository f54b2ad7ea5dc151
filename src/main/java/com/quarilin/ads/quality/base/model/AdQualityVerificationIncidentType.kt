package com.quarilin.ads.quality.base.model

/**
 * Types of verification incidents
 *
 * @property value String value of the incident type
 */
enum class AdQualityVerificationIncidentType(private val value: String) {
    /** A time limit was reached */
    TIME_LIMIT("time_limit"),

    /** A clicks threshold was reached */
    CLICKS_THRESHOLD("clicks_threshold"),

    /** An incident report */
    INCIDENT_REPORT("incident_report");
}
