package app.spay

/**
 * Base of the SDK's screen events and collectors; its companion reads the SDK's hidden strings with
 * the code's own reader, SpayUtils.decodeXorBase64.
 */
abstract class BaseCollector {
    companion object {
        @JvmStatic
        fun unscramble(value: String): String = SpayUtils.decodeXorBase64(value)
    }
}
