package app.spay

/** Whether the SDK writes its debug log (the logger's switch). */
interface LoggingContract

/** A switch that can be turned on and off. */
interface Toggleable : LoggingContract

/** The SDK's logger, with the switch that turns its debug log on. */
class Logger(val loggingContract: LoggingContract)
