package androidx.room;

import org.json.JSONObject;

import app.core.AdvertisingIdInfo;

/**
 * The shrunk name under which the game-services SDK names two small classes: the Amazon
 * advertising id answer (id d, limited tracking e) and the remote config's showcase section.
 */
public final class q_2 implements AdvertisingIdInfo {
    public final String d;
    public final boolean e;
    public final JSONObject showcase;

    public q_2(String id, boolean limitAdTracking) {
        this.d = id;
        this.e = limitAdTracking;
        this.showcase = null;
    }

    public q_2(JSONObject showcase) {
        this.d = null;
        this.e = false;
        this.showcase = showcase;
    }

    @Override
    public String getId() {
        return d;
    }

    @Override
    public boolean isLimitAdTrackingEnabled() {
        return e;
    }
}
