/*
 * Parses the check response into EmailStatus entries, which EmailCheckCallback reads either to
 * finish the flow or to drop settled tokens.
 */
package coppa.response;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's answer to the approval check: one status per token ("accepted", "pending" or another).
 */
public final class EmailCheckResult {
    public final List<EmailStatus> statuses = new ArrayList<>();

    public EmailCheckResult(JSONObject json) {
        JSONArray array = json.optJSONArray("statuses");
        // A missing "statuses" array gives an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject status = array.optJSONObject(i);
            // Entries that are not objects are skipped, so list positions can differ from array
            // positions.
            if (status != null) {
                statuses.add(new EmailStatus(status.optString("token"), status.optString("status")));
            }
        }
    }

    public static final class EmailStatus {
        public final String token;
        public final boolean accepted;
        public final boolean pending;

        public EmailStatus(String token, String status) {
            this.token = token;
            // Matching is exact and case-sensitive. Any other status, or a missing one read as "",
            // leaves both flags false.
            this.accepted = "accepted".equals(status);
            this.pending = "pending".equals(status);
        }
    }
}
