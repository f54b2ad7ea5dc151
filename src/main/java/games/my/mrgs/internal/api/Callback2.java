/*
 * Receives the outcome of a CallRunnable: onResponse after newCall returns, onFailure when it
 * throws IOException.
 */
package games.my.mrgs.internal.api;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.codec.MultiAdapter;

public interface Callback2 {
    void onFailure(@NonNull MultiAdapter call, @NonNull IOException e);
    void onResponse(@NonNull MultiAdapter call, @NonNull HttpResponse response);
}
