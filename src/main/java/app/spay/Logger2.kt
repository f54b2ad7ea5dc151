package app.spay

/** The SDK's log: every line it logs, in order, for the logger screen. */
object Logger2 {
    val lines = LinkedHashSet<String>()

    fun log(message: String?, logLevel: LogLevel = LogLevel.INFO, tag: String? = null) {
        val line = "${System.currentTimeMillis()} $logLevel ${tag ?: ""}: $message"
        synchronized(lines) { lines.add(line) }
        android.util.Log.println(if (logLevel == LogLevel.ERROR) android.util.Log.ERROR else android.util.Log.INFO, "SPay", line)
    }

    /** With an android.util.Log priority: ERROR and above log as errors. */
    fun log(priority: Int, message: String?, tag: String?) =
        log(message, if (priority >= android.util.Log.ERROR) LogLevel.ERROR else LogLevel.INFO, tag)
}
