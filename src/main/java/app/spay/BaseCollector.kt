package app.spay

/**
 * Base of the SDK's screen events and collectors; its companion reads the SDK's hidden strings with
 * the code's own reader, SpayUtils.decodeXorBase64.
 */
abstract class BaseCollector {
    companion object {
        @JvmStatic
        fun unscramble(value: String): String = SpayUtils.decodeXorBase64(value)

        /** Whether the session's bonuses feature is set to [level] (the remote config sets the flags). */
        @JvmStatic
        fun isFeatureEnabled(session: SessionStore, level: FeatureState): Boolean = session.flags[FeatureFlag.S_BONUSES] == level
    }
}
