/*
 * One step of a Chain; it must return a non-null response with a body.
 */
package games.my.mrgs.internal.api;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface Interceptor2 {
    @NonNull HttpResponse intercept(@NonNull Chain chain) throws IOException;
}
