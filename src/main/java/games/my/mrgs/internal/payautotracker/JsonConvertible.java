package games.my.mrgs.internal.payautotracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Something that is sent to the server as JSON.
 */
public interface JsonConvertible {
    JSONObject toJson() throws JSONException;
}
