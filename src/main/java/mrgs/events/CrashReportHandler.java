/*
 * Handles uncaught exceptions by logging the error and then snapshotting every live thread's name,
 * priority, state and stack into a map, which is also logged. When crash reporting is enabled, it
 * queues an asynchronous report holding the exception message, the full backtrace, the failing
 * thread's details and that snapshot. It always passes the exception on to the handler it wrapped,
 * if there was one.
 */
package mrgs.events;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.TransferManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    /**
     * The handler that was installed before this one; it may be null, in which case nothing runs
     * after reporting.
     */
    public final Thread.UncaughtExceptionHandler previousHandler;

    public CrashReportHandler(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        MRGSLog.error("[UncaughtException] " + e.getLocalizedMessage(), e);
        MRGSMap otherThreads = new MRGSMap();
        // getAllStackTraces covers all live threads, including the one that failed, so that thread
        // appears both here and in the threadName fields.
        Iterator<Thread> it = Thread.getAllStackTraces().keySet().iterator();
        while (it.hasNext()) {
            Thread thread = it.next();
            StackTraceElement[] stackTrace = thread.getStackTrace();
            String traceStackString = "";

            for (StackTraceElement stackTraceElement : stackTrace) {
                // Each frame is followed by a newline, so the joined trace ends with one; a thread
                // with no frames gets an empty string.
                traceStackString = traceStackString + stackTraceElement + "\n";
            }

            MRGSMap threadState = new MRGSMap();
            threadState.addObject("name", thread.getName())
                    .addObject("priority", thread.getPriority())
                    .addObject("state", thread.getState().toString())
                    .addObject("stackTrace", traceStackString);

            otherThreads.addObject(thread.getName(), threadState);
        }
        MRGSLog.vp(otherThreads.toString());

        if (MRGService.getInstance().isCrashReportEnabled()) {
            // printStackTrace into a StringWriter captures the complete trace text, including
            // causes, as a string for the report body.
            StringWriter errorsWriter = new StringWriter();
            PrintWriter errorsPrinter = new PrintWriter(errorsWriter);
            e.printStackTrace(errorsPrinter);

            MRGSMap requestBody = new MRGSMap();
            requestBody.addObject("ExceptionReason", e.getMessage())
                    .addObject("ExceptionBacktrace", errorsWriter.toString())
                    .addObject("threadName", t.getName())
                    .addObject("threadPriority", t.getPriority())
                    .addObject("threadState", t.getState().toString())
                    .addObject("otherThreads", otherThreads)
                    .addObject("Reason", "UncaughtException");

            MRGSMap dataToSend = new MRGSMap();
            // The report is split into a GET part naming the HandleException action, the POST
            // body, and sending parameters with SEND_NOW set to false.
            dataToSend.put("GET", new MRGSMap("action", "HandleException"));
            dataToSend.put("POST", requestBody);
            dataToSend.put("SENDING_PARAMS", new MRGSMap("SEND_NOW", false));

            TransferManager.sendAsync(dataToSend);
        }

        // Forwarding comes last, so logging and queueing the report happen before the wrapped
        // handler runs.
        if (previousHandler != null) {
            previousHandler.uncaughtException(t, e);
        }
    }
}
