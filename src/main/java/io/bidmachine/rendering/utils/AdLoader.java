/*
 * Sends GET requests to a URL and follows HTTP redirects itself, returning the final open
 * HttpURLConnection. The configured request headers are applied on every hop. reportResult passes
 * an outcome to the optional repository. The other fields are set by the constructor or left for
 * callers, and neither method reads them.
 */
package io.bidmachine.rendering.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.safedk.android.internal.partials.BidMachineNetworkBridge;

import io.bidmachine.displays.mapper.MediaHelper;
import io.bidmachine.rendering.internal.controller.HttpRequestTask;
import io.bidmachine.rendering.internal.repository.BaseRepository;
import io.bidmachine.rendering.internal.repository.CallbackRepository;
import io.bidmachine.util.ColorUtils;
import io.bidmachine.util.ErrorMessage;
import io.bidmachine.util.taskmanager.TaskManager;
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager;
import network.ComposeNodeFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Opens HTTP(S) connections, following redirects manually
 */
public final class AdLoader {

    public final @NonNull String baseUrl;
    public final @Nullable MediaHelper displayMapper;
    public final @NonNull HashMap requestHeaders;
    public final @NonNull HashMap queryParams;
    public final @Nullable BaseRepository repository;

    public TaskManager taskManager;
    public HttpRequestTask controller;
    public static final @NonNull CoroutineTaskManager dispatcher = new CoroutineTaskManager();

    public AdLoader(@NonNull String baseUrl,
                    @NonNull HashMap requestHeaders,
                    @NonNull HashMap queryParams,
                    @Nullable MediaHelper displayMapper,
                    @Nullable CallbackRepository repository) {
        this.baseUrl = baseUrl;
        this.displayMapper = displayMapper;
        this.requestHeaders = requestHeaders;
        this.queryParams = queryParams;
        this.repository = repository;
    }

    @WorkerThread
    @NonNull
    public HttpURLConnection openConnection(@NonNull String url) throws IOException {
        URL target = new URL(url);
        HttpURLConnection connection = null;

        try {
            connection = (HttpURLConnection) target.openConnection();
            // Automatic redirects are off, so the switch below sees 3xx codes and can check each
            // Location before following it.
            connection.setInstanceFollowRedirects(false);
            connection.setUseCaches(false);
            connection.setRequestMethod(NetworkRequest.Method.Get.getMethodName());

            // Keys and values must be Strings. Anything else throws ClassCastException, and the
            // catch turns that into a disconnect and rethrow.
            for (Map.Entry entry : (Set<Map.Entry>) requestHeaders.entrySet()) {
                connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }

            // Reading the response code sends the request. Any code not listed, including 304 and
            // every 2xx, 4xx and 5xx, returns the connection unchanged.
            switch (BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(connection)) {
                default: {
                    return connection;
                }
                case  301: case  302: case  303: case  305: case  307: case  308: {
                    String header = connection.getHeaderField("Location");
                    // A missing, empty or non-HTTP Location makes the redirect response itself the
                    // result.
                    if (TextUtils.isEmpty(header) || !ColorUtils.isHttpUrl(header)) {
                        return connection;
                    }

                    // The current hop is closed before recursing, and each redirect opens a fresh
                    // connection with the same headers. Example: a 302 to an https URL that
                    // answers 200 returns that second connection.
                    ComposeNodeFactory.disconnect(connection);
                    return this.openConnection(header);
                }
            }
        }
        catch (Throwable throwable) {
            // Any failure, including one from a nested hop, disconnects this connection and
            // rethrows the original throwable.
            ComposeNodeFactory.disconnect(connection);
            throw throwable;
        }
    }

    /**
     * A null errorMessage is forwarded as is; without a repository, the call does nothing.
     */
    public void reportResult(@Nullable ErrorMessage errorMessage) {
        if(repository != null){
            repository.dispatchCallback(errorMessage);
        }
    }

}
