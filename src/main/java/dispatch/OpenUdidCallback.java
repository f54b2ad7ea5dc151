package dispatch;

import java.util.ArrayList;

import org.json.JSONObject;

import crypto.CipherUtils;
import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSUsers;
import games.my.mrgs.internal.TransferManager;
import games.my.mrgs.internal.api.MediaType;
import games.my.mrgs.internal.api.Method;
import games.my.mrgs.internal.utils.ThreadUtils;
import result.Either;

/**
 * The OpenUDID replies of the shrinker-merged app/dispatch3/MultiListener (which stays out of the
 * build), by kind: 5 completes a queued request map with the device and app fields and puts it in
 * TransferManager's pending requests; any other kind sends the remote config request for the API
 * session it holds.
 */
public final class OpenUdidCallback implements MRGSDevice.CallbackOpenUDID {
    public final int kind;
    public final Object target;

    public OpenUdidCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Wakes TransferManager's thread, so a send-now request goes out without waiting. */
    public static final class SendNowTask implements Runnable {
        @Override
        public void run() {
            TransferManager.lock.lock();
            try {
                TransferManager.condition.signal();
            } finally {
                TransferManager.lock.unlock();
            }
        }
    }

    @Override
    public void result(String s) {
        switch (kind) {
            case 5: {
                MRGSMap map = (MRGSMap) target;
                MRGSMap sendingObject = new MRGSMap();
                sendingObject.put("status", 1);
                // The map must already hold a "GET" map, or the puts below throw
                // NullPointerException. "POST" falls back to a new empty map.
                MRGSMap parameters = (MRGSMap) map.get("GET");
                MRGSMap post = (MRGSMap) map.get("POST", new MRGSMap());
                Object sendNow = map.getFromPath("SENDING_PARAMS", "SEND_NOW");
                // A missing SEND_NOW entry counts as false.
                final boolean sendNowBool = sendNow != null ? (boolean) sendNow : false;
                post.put("openUDID", s);
                parameters.put("deviceName", MRGSDevice.getInstance().getName());
                post.put("localizedModel", MRGSDevice.getInstance().getModel());
                parameters.put("platform", MRGSDevice.getInstance().getPlatform());
                parameters.put("currentTime", CipherUtils.currentTime());
                parameters.put("libVersion", "6.38.2:11441");
                parameters.put("protocol", "5.0");
                parameters.put("appVersion", games.my.mrgs.internal.AppInfo.getInstance().getVersionName());
                parameters.put("appBuild", games.my.mrgs.internal.AppInfo.getInstance().getBuildNumber());
                parameters.put("systemVersion", MRGSDevice.getInstance().getSystemVersion());
                parameters.put("country", MRGSDevice.getInstance().getCountry());
                parameters.put("language", MRGSDevice.getInstance().getLanguage());
                // A userId already in POST is kept. The current user's id is added only when none
                // is set and the optional holds a value.
                if (post.objectForKey("userId") == null) {
                    Either userIdOptional = MRGSUsers.getInstance().getCurrentUserIdOptional();
                    if (userIdOptional.isPresent()) {
                        post.put("userId", (String) userIdOptional.get());
                    }
                }
                post.put("memoryMax", MRGSDevice.getInstance().getHwMemoryMax());
                post.put("memoryUse", MRGSDevice.getInstance().getHwMemoryUse());
                post.put("reachability", MRGSDevice.getInstance().getReachability());
                post.put("requestUniqueId", CipherUtils.randomId() + System.currentTimeMillis());
                post.put("previousRequestIdentifier", "");
                post.put("previousRequestFailReason", "");
                String utmSource = CipherUtils.getString("MRGSUtmSource", "");
                // The empty default means no tracking entry is added unless a source was saved.
                if (utmSource.length() > 0) {
                    post.put("tracking", new MRGSMap("utm_source", utmSource));
                }
                // POST is put back because it may be the new map created above.
                map.put("POST", post);
                map.put("GET", parameters);
                sendingObject.put("params", map);
                ArrayList sendingBuffer = TransferManager.pendingRequests;
                // Insertion and the size log share the lock, so the logged size includes this
                // entry. Send-now requests go to the front and others to the end.
                synchronized (sendingBuffer) {
                    if (sendNowBool) {
                        sendingBuffer.add(0, sendingObject);
                    } else {
                        sendingBuffer.add(sendingObject);
                    }

                    MRGSLog.d("addToSendingBufferReadyObject: " + sendingBuffer.size());
                }
                // Only send-now requests start the background task; other entries wait in the
                // buffer.
                if (sendNowBool) {
                    ThreadUtils.invokeInBackground(new SendNowTask());
                }
                break;
            }
            default: {
                games.my.mrgs.internal.api.NamedSource service = (games.my.mrgs.internal.api.NamedSource) target;
                // Any exception while building the request is logged and swallowed, so no request
                // is queued and the caller is not told.
                try {
                    JSONObject object = new JSONObject();
                    object.put("deviceId", s);
                    object.put("mobTrackingEnabled", 0);
                    object.put("appBuild", games.my.mrgs.internal.AppInfo.getInstance().getBuildNumber());
                    object.put("appVersion", games.my.mrgs.internal.AppInfo.getInstance().getVersionName());
                    object.put("libVersion", "6.38.2:11441");
                    // putOpt leaves userId out when there is no current user id.
                    object.putOpt("userId", MRGSUsers.getInstance().getCurrentUserId());
                    games.my.mrgs.internal.api.RequestBuilder builder = new games.my.mrgs.internal.api.RequestBuilder();
                    fingerprint.collect.HostConfig hostConfig = service.source;
                    String appId = service.name;
                    // E.g. a base of "base/" and appId "42" gives "base/api/42/config".
                    builder.url(hostConfig.getBaseUrl().concat("api/{app_id}/config").replace("{app_id}", appId));
                    androidx.compose.foundation.lazy.layout.d0_2 body = androidx.compose.foundation.lazy.layout.d0_2
                            .e(MediaType.APPLICATION_JSON, object.toString());
                    builder.method(Method.POST, body);
                    games.my.mrgs.internal.api.HttpRequest request = builder.build();
                    Thread backgroundThread = games.my.mrgs.internal.TransferManager2.transferThread;
                    util.StringUtils.execute(new games.my.mrgs.internal.SendingBufferAddTask(request, 0));
                } catch (Exception e) {
                    MRGSLog.error("MRGServiceApi#config, exception: " + e);
                }
            }
        }
    }
}
