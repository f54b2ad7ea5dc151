package com.unity.udp.udpsandbox;

import app.base.AbstractSessionTracker;
import app.base.SessionTracker;
import rest.JsonModel;
import rest.SslContextBuilder;
import rest.TlsSocketFactory;

import com.mbridge.msdk.thrid.okhttp.e0_2;
import com.safedk.android.internal.partials.BidMachineNetworkBridge;
import com.unity.udp.sdk.common.rest.HttpMethod;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The store sandbox's REST client, kind 23 of the shrinker-merged io/bidmachine/displays/mapper/b_2
 * (which stays out of the build): the API paths, prefixed with the API base URL by q(), and the
 * token request. A failed login ends in a RuntimeException whose message LoginFailedToast shows.
 */
public final class StoreClient {
    /**
     * The shared instance is created by q() and stays null until q() is first called.
     */
    public static StoreClient d;

    @SuppressWarnings("unchecked")
    public static StoreResponse A(final HttpURLConnection conn, final InputStream is) throws IOException {
        final StoreResponse cur_response = new StoreResponse();
            Map<String, List<String>> header = conn.getHeaderFields();
            // HttpURLConnection lists the status line under a null key. HashMap accepts that null
            // key, so it is copied in like any other header.
            for (Map.Entry<String, List<String>> entry : header.entrySet())
                for (String value : entry.getValue()) {
                    String key = entry.getKey();
                    if (cur_response.headers == null)
                        cur_response.headers = new HashMap<String, List<String>>();
                    HashMap<String, List<String>> headers = (HashMap<String, List<String>>) cur_response.headers;
                    if (headers.get(key) == null)
                        headers.put(key, new ArrayList<String>());
                    headers.get(key).add(value);
                }

            cur_response.cursor = BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(conn);

            // 204 (No Content) carries no body to read
            if (BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(conn) != 204){
                BufferedInputStream instUnity = new BufferedInputStream(is);
                // A 204 response leaves holder unset. Any other status stores the body here, even
                // when it is empty.
                String buffer = "";
                byte [] data = new byte[4096];
                int count;
                while ((count = instUnity.read(data)) != -1)
                    buffer += new String(data, 0, count);
                cur_response.holder = buffer;

                if(cur_response.cursor/100 == 2)
                {
                    JSONObject j_result = null;
                    // A body that is not valid JSON is ignored on purpose, and buffer stays unset.
                    try {
                        j_result = new JSONObject(buffer);
                    } catch (JSONException e) {}
                    if(j_result != null)
                    {
                        cur_response.buffer = JsonModel.fromJson(AbstractSessionTracker.class, j_result);
                    }
                }
            }
        return cur_response;
    }

    public static String e = "/oauth2/token";
    public static String f = "/player/store/orders/express-charge";
    public static String g = "/player/store/items/slug";
    public static String h = "/player/store/purchase/histories";
    public static String i = "/player/store/purchase/consume";

    /**
     * The base URL is prepended only on the first call. d is assigned after the prefixing, so
     * later calls skip it and the paths are never prefixed twice.
     */
    public static StoreClient q() {
        if(d == null)
        {
            StoreClient client = new StoreClient();
            // Prefix the endpoint paths with the API base URL once
            e = "https://api-udp.unity.com/v1".concat(e);
            f = "https://api-udp.unity.com/v1".concat(f);
            g = "https://api-udp.unity.com/v1".concat(g);
            h = "https://api-udp.unity.com/v1".concat(h);
            i = "https://api-udp.unity.com/v1".concat(i);
            d = client;
        }
        return d;
    }

    /**
     * POSTs the session as a form body to the token path e. If q() has not run yet, e is still
     * relative and the call fails as DATA_COMMUNICATION_ERROR.
     */
    public static void z(SessionTracker  t_session)
    {

        HttpMethod method = HttpMethod.POST;
        StoreResponse cur_response = null;
        String httpPath = e;
        HttpURLConnection c = null;
            try {

                // A non-absolute path throws here. The catch below then turns it into
                // DATA_COMMUNICATION_ERROR.
                if (httpPath.startsWith("http")) {
                    URL url = new URL(httpPath);
                    SslContextBuilder sslContextBuilder = new SslContextBuilder(0);
                    SSLSocketFactory sslFactory = new TlsSocketFactory(sslContextBuilder);
                    c = (HttpURLConnection) url.openConnection();

                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    c.setRequestMethod(method.f());
                    c.setDoOutput(method.d());
                    c.setDoInput(true);
                    if (url.getProtocol().equals("https"))
                        ((HttpsURLConnection) c).setSSLSocketFactory(sslFactory);

                    String postData = t_session.toRequestBody();

                    BufferedOutputStream os = new BufferedOutputStream(BidMachineNetworkBridge.urlConnectionGetOutputStream(c));
                    os.write(postData.getBytes());
                    os.flush();
                    os.close();
                    c.connect();

                    InputStream is = BidMachineNetworkBridge.urlConnectionGetInputStream(c);
                    cur_response = A(c, is);
                }
                else
                    throw new NullPointerException();
            } catch (Exception e) {
                try {
                    // With no connection, or a status below 400, there is no error body to read,
                    // so the failure is rethrown. The null check runs first, so a missing
                    // connection is never asked for its status.
                    if (c == null || BidMachineNetworkBridge.httpUrlConnectionGetResponseCode(c) < 400)
                        throw new RuntimeException(("DATA_COMMUNICATION_ERROR:" + e.getMessage()), e);
                    // For 4xx and 5xx responses, the error body is read like a normal one, so its
                    // message can be reported below.
                    InputStream is = c.getErrorStream();
                    cur_response = A(c, is);
                } catch (Exception el) {
                    throw new RuntimeException(("DATA_COMMUNICATION_ERROR:" + el.getMessage()), el);
                }
            }
            finally {
                // The connection is always disconnected, on success and on failure alike.
                if (c != null)
                    BidMachineNetworkBridge.httpUrlConnectionDisconnect(c);
            }



        if(cur_response.cursor/100 == 2)
        {
            // A 2xx response whose body did not parse into a session model is dropped without any
            // callback.
            if(cur_response.buffer == null)
                return;
            e0_2.c();
            return;
        }
        String msg;
        try {
            // The "message" field of a JSON error body is reported. A body without that field, or
            // one that is not JSON, is passed on whole.
            msg = new JSONObject((String) cur_response.holder).getString("message");
        } catch (JSONException ej) {
            msg = (String) cur_response.holder;
        }
            e0_2.j(msg);
    }
}
