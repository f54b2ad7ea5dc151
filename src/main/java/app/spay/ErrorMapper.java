/*
 * Maps a thrown network or HTTP failure to an ErrorEntity. fromThrowable tests the failure types
 * in a fixed order. map only casts to Throwable and delegates, so a non-Throwable argument throws
 * ClassCastException, while null passes every instanceof test as false and yields Unknown.
 */
package app.spay;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

import spay.sdk.domain.model.response.ErrorEntity;

public final class ErrorMapper implements ErrorMapper2 {
    public static ErrorEntity fromThrowable(Throwable fault) {
        // UnknownHostException and any SocketException subtype, such as a refused connection,
        // count as no internet.
        if (!(fault instanceof UnknownHostException ? true : fault instanceof SocketException)) {
            // Timeouts come next, then HTTP errors by status code. For example, 503 gives
            // ServiceUnavailable, while 502 hits the default and gives Unknown. 403, 408, 423, 429
            // and 500 all give UnknownApiResult.
            return fault instanceof SocketTimeoutException ? ErrorEntity.TimeOut.INSTANCE : fault instanceof HttpException ? switch (((HttpException) fault).code()) {
                case 400 -> new ErrorEntity.BadRequest(null, null, null);
                case 401 -> ErrorEntity.Unauthorized.INSTANCE;
                case 403 -> ErrorEntity.UnknownApiResult.INSTANCE;
                case 404 -> ErrorEntity.NotFound.INSTANCE;
                case 408 -> ErrorEntity.UnknownApiResult.INSTANCE;
                case 423 -> ErrorEntity.UnknownApiResult.INSTANCE;
                case 429 -> ErrorEntity.UnknownApiResult.INSTANCE;
                case 500 -> ErrorEntity.UnknownApiResult.INSTANCE;
                case 503 -> ErrorEntity.ServiceUnavailable.INSTANCE;
                default -> ErrorEntity.Unknown.INSTANCE;
            } : ErrorEntity.Unknown.INSTANCE;
        }
        return ErrorEntity.NoInternet.INSTANCE;
    }

    @Override
    public final ErrorEntity map(Object fault) {
        return fromThrowable((Throwable) fault);
    }
}
