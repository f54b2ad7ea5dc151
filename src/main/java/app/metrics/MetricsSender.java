/*
 * Sends a batch of MetricEvent objects to the metrics endpoint of the current session. accept
 * serializes the events into a JSON array and, when the array is not empty, builds a persistent
 * POST request and queues it through a SendingBufferAddTask.
 */
package app.metrics;

import androidx.compose.foundation.lazy.layout.d0_2;

import util.StringUtils;

import fingerprint.collect.HostConfig;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.internal.api.MediaType;
import games.my.mrgs.internal.api.Method;
import games.my.mrgs.internal.api.RequestBuilder;
import games.my.mrgs.internal.api.HttpRequest;
import games.my.mrgs.internal.api.NamedSource;
import games.my.mrgs.internal.SendingBufferAddTask;
import games.my.mrgs.internal.TransferManager2;
import games.my.mrgs.utils.optional.Consumer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MetricsSender implements MRGSDevice.CallbackOpenUDID, Consumer {
    /**
     * Session whose source supplies the base URL and whose name fills the app id in the request
     * path.
     */
    public final NamedSource api;

    /**
     * Of its arguments, only the session is kept in a field.
     */
    public MetricsSender(NamedSource api, String currentUserId, String country, String advertisingId, String appSetId,
            String appsFlyerUid, String openUDID) {
        this.api = api;
    }

    public MetricsSender(NamedSource api) {
        this.api = api;
    }

    @Override // games.my.mrgs.utils.optional.Consumer
    public void accept(Object o) {
        // The argument must be a List of MetricEvent, and api must be a NamedSource; otherwise a
        // ClassCastException is thrown.
        List list = (List) o;
        NamedSource session = (NamedSource) this.api;
        // Events that fail to serialize are logged and left out, so the array can end up shorter
        // than the list, or empty.
        JSONArray array = new JSONArray();
        for (MetricEvent event : (List<MetricEvent>) list) {
            try {
                array.put(event.toJSONObject());
            } catch (JSONException e) {
                MRGSLog.error("MRGServiceApi#metrics, exception: " + e);
            }
        }
        // An empty batch only logs an error; no request is built.
        if (array.length() > 0) {
            RequestBuilder request = new RequestBuilder();
            HostConfig hostConfig = session.source;
            String appId = session.name;
            // Example: for a base URL ending in a slash and a session name of 42, the result is
            // that base followed by api/42/event/metrics/add/.
            request.url(hostConfig.getBaseUrl().concat("api/{app_id}/event/metrics/add/").replace("{app_id}", appId));
            // The array's JSON text is the request body, sent with the JSON media type.
            d0_2 body = d0_2.e(MediaType.APPLICATION_JSON, array.toString());
            request.method(Method.POST, body);
            request.persistent = true;
            HttpRequest builtRequest = request.build();
            Thread worker = TransferManager2.transferThread;
            // The built request goes into a SendingBufferAddTask with index 0, which
            // StringUtils.execute runs.
            StringUtils.execute(new SendingBufferAddTask(builtRequest, 0));
        } else {
            MRGSLog.error("MRGServiceApi#metrics, wasn't sent, because events size is 0: ");
        }
    }

    @Override // games.my.mrgs.MRGSDevice.CallbackOpenUDID
    public void result(String openUdid) {
        new JSONObject();
        // Always ends in a NullPointerException.
        throw null;
    }
}
