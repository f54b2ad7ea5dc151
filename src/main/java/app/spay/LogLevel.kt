/*
 * Two severities for Logger2: ERROR lines go to Android's error priority, INFO to its info
 * priority.
 */
package app.spay

enum class LogLevel { INFO, ERROR }
