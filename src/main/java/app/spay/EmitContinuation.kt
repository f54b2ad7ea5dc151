package app.spay

/**
 * Continuation of LogoIconMapper.emit.
 */
class EmitContinuation(private val collector: LogoIconMapper) { suspend fun run() = collector.emit(null) }
