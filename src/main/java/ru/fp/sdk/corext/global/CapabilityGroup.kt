package ru.fp.sdk.corext.global

/** The groups that CapabilityGuard.messageFor has a message for, one for each of its three cases. */
enum class CapabilityGroup {
    CallScreening,
    CallBroadcast,
    BackgroundCall,
}
