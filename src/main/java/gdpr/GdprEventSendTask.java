/*
 * Makes one HTTP POST to the host from the running service's HostConfig and reports the outcome
 * through a Boolean callback. run hands the work to the executor; send puts the get params in the
 * URL query, the header params in request properties and the form-encoded post params in the body.
 */
package gdpr;

import android.util.Log;

import fingerprint.collect.HostConfig;

import games.my.mrgs.MRGService;
import games.my.mrgs.internal.MRGServiceImpl;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executor;

import events.EventRequest;

import games.my.mrgs.utils.optional.Consumer;

/**
 * Sends a GDPR event (the get params in the query, the post params as a form, the header params as
 * headers) to the SDK's host on the given executor and tells the callback whether it got a 2xx.
 */
public final class GdprEventSendTask implements Runnable {
    public final Executor executor;
    public final EventRequest event;
    public final Consumer<Boolean> callback;

    public GdprEventSendTask(Executor executor, EventRequest event, Consumer<Boolean> callback) {
        this.executor = executor;
        this.event = event;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Both the request and the callback run on the executor's thread, not on the thread that
        // calls run.
        executor.execute(() -> callback.accept(send()));
    }

    private boolean send() {
        try {
            HostConfig hostConfig = ((MRGServiceImpl) MRGService.getInstance()).hostConfig;
            HttpURLConnection connection = (HttpURLConnection) new URL(hostConfig.hostUrl() + "?" + encode(event.getParams)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<Object, Object> header : event.headerParams.entrySet()) {
                connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(encode(event.postParams).getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            // True only for a status from 200 to 299; redirects and errors count as failure.
            return code >= 200 && code < 300;
        } catch (Exception e) {
            Log.d("MRGSGDPR.EventManager", "send event failed: " + event, e);
            return false;
        }
    }

    /**
     * Joins the entries as key=value pairs separated by '&', each side URL-encoded in UTF-8: {a="b
     * c", n=1} gives a=b+c&n=1, in the map's iteration order.
     */
    private static String encode(Map<Object, Object> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Object, Object> entry : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return sb.toString();
    }
}
