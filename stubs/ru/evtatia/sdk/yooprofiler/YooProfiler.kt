// Stand-in for the device-profiling SDK (an anti-fraud service, not rebuilt): it keeps the last
// session that the sign-in server asked to profile, and sends nothing.
package ru.evtatia.sdk.yooprofiler

enum class ProfileEventType { LOGIN, PASSWORD_RESET, REGISTRATION }

class YooProfiler {
    @Volatile
    var lastSession: Pair<String, ProfileEventType>? = null
        private set

    fun profileWithSessionId(sessionId: String, type: ProfileEventType) {
        lastSession = sessionId to type
    }
}
