/*
 * Tag-based logging contract with debug, info, warning and error levels; some methods also take a
 * throwable or a boolean logToFile flag.
 */
package ru.fp.sdk.corext;

public interface Logger2 {
	void logDebug(String tag, String message, boolean logToFile);
	void logInfo(String tag, String message);
	void logInfoWithError(String tag, String message, Throwable e, boolean logToFile);
	void logWarning(String tag, String message);
	void logWarningWithError(String tag, String message, Throwable e, boolean logToFile);
	void logError(String tag, String message, boolean logToFile);
}
