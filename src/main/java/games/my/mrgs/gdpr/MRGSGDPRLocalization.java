package games.my.mrgs.gdpr;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * One language of the agreement texts, as read from mrgsgdpr_langs.json.
 */
public final class MRGSGDPRLocalization {
    private final JSONObject json;

    public MRGSGDPRLocalization(@NonNull JSONObject json) {
        this.json = json;
    }

    @NonNull
    public String getLanguage() {
        return json.optString("language");
    }

    @NonNull
    public JSONObject toJson() {
        return json;
    }
}
