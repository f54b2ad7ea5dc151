package app.spay

/** Reads the SDK's hidden strings with the code's own reader, SpayUtils.decodeXorBase64. */
object BaseCollector {
    @JvmStatic
    fun unscramble(value: String): String = SpayUtils.decodeXorBase64(value)
}
