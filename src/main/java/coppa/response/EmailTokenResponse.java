package coppa.response;

import org.json.JSONObject;

/**
 * The server's answer to a parent e-mail: the e-mail and the token its approval is checked by
 * (GdprTask's EmailCreateResponse).
 */
public final class EmailTokenResponse {
    public final String email;
    public final String token;

    public EmailTokenResponse(JSONObject json) {
        this.email = json.optString("email");
        this.token = json.optString("token");
    }
}
