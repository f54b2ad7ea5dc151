package ru.fp.sdk.corext.global

/** The call capabilities that CapabilityGuard lets a client enable; the three exclude one another. */
enum class CallCapability {
    BackgroundCallCapability,
    CallBroadcastCapability,
    CallScreeningCapability,
}
