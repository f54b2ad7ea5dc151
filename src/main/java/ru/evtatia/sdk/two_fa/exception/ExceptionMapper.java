/*
 * Maps a Throwable to an AuthFailure by its type and carries over its message. Connection errors
 * become NetworkConnectionFailure2, and any other interrupted I/O becomes
 * ProcessingRequestFailure2. An UndeclaredThrowableException is unwrapped and mapped recursively,
 * and everything else becomes TechnicalFailure2.
 */
package ru.evtatia.sdk.two_fa.exception;

import java.io.InterruptedIOException;
import java.lang.reflect.UndeclaredThrowableException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class ExceptionMapper {

    public static AuthFailure toFailure(Throwable exception) {
        // SocketTimeoutException extends InterruptedIOException, so this check must stay ahead of
        // the next one; otherwise timeouts would map to ProcessingRequestFailure2.
        if ((exception instanceof SocketException) || (exception instanceof SocketTimeoutException) || (exception instanceof UnknownHostException)) {
            return new NetworkConnectionFailure2(exception.getMessage());
        }
        if (exception instanceof InterruptedIOException) {
            return new ProcessingRequestFailure2(exception.getMessage(), null);
        }
        if (exception instanceof UndeclaredThrowableException) {
            Throwable undeclaredThrowable = ((UndeclaredThrowableException) exception).getUndeclaredThrowable();
            return toFailure(undeclaredThrowable);
        }
        return new TechnicalFailure2(exception.getMessage());
    }
}
