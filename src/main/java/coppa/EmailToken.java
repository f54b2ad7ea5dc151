/*
 * Holds one email with its token and a millisecond timestamp; the JSON constructor reads the same
 * three keys that CoppaStorage.saveEmails writes and throws if any is missing.
 */
package coppa;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmailToken {
    public final String email;
    public final String token;
    public final long timestamp;

    public EmailToken(String email, String token) {
        this.email = email;
        this.token = token;
        timestamp = System.currentTimeMillis();
    }

    public EmailToken(JSONObject json) throws JSONException {
        this.email = json.getString("email");
        this.token = json.getString("token");
        timestamp = json.getLong("timestamp");
    }
}
