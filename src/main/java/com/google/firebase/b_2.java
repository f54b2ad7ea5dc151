package com.google.firebase;

import org.json.JSONObject;

/**
 * The shrunk name under which the game-services SDK's remote config keeps an ad network section
 * (kind 8: the IronSource adapter, kind 9: ZonePlay) as the server sent it.
 */
public final class b_2 {
    public final JSONObject json;
    public final int kind;

    public b_2(JSONObject json, int kind) {
        this.json = json;
        this.kind = kind;
    }
}
