package io.bidmachine

/**
 * The kinds of events that the ad SDK tracks.
 */
enum class TrackEventType {
    CrashReport,
    AnrReport,
}
