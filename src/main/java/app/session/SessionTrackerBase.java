package app.session;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Written from its caller (the store sandbox's token request, com/unity/udp/udpsandbox/StoreClient.z):
 * the request's form fields, sent as an application/x-www-form-urlencoded body.
 */
public class SessionTrackerBase {
    public final Map<String, String> fields = new LinkedHashMap<>();

    public String toRequestBody() {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(field.getValue(), StandardCharsets.UTF_8));
        }
        return body.toString();
    }
}
