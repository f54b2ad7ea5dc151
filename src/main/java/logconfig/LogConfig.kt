package logconfig

/** How the account SDK's log lines are written. */
object LogConfig {
    /** Android cuts a log line at about 4000 characters: longer messages keep their start. */
    @JvmStatic
    fun format(message: String): String = if (message.length > 4000) message.substring(0, 4000) else message
}
