/*
 * Builds the ShareScreenInfo map from the name/value pairs held by AdvertisingIdHolder, and it
 * does so only when the DisplayManager reports more than one display. getValue calls collect
 * directly instead of the inherited getValue, so each read rebuilds the map.
 */
package fingerprint.collect;

import android.hardware.display.DisplayManager;

import java.io.Serializable;

import app.core.AdvertisingIdHolder;

import common.ValuePair;

import zone.bi.mobile.fingerprint.api.e_2;
import zone.bi.mobile.fingerprint.api.serialize.model.a_2;

public final class DisplayInfoCollector extends ParameterCollector {
    public static final String KEY_NAME = ShowCallback.decode(new byte[0]);
    public static final String KEY_VALUE = ShowCallback.decode(new byte[0]);
    public final AdvertisingIdHolder source;

    public DisplayInfoCollector(AdvertisingIdHolder storage) {
        super(e_2.ShareScreenInfo);
        this.source = storage;
    }

    @Override
    public final Serializable getValue() {
        return collect();
    }

    @Override
    public final a_2 collect() {
        a_2 map = new a_2();
        AdvertisingIdHolder ctx = this.source;
        DisplayManager dis = (DisplayManager) ctx.service;
        // With no DisplayManager or only one display, the result is an empty map.
        if (dis != null && dis.getDisplays().length > 1) {
            for (int i = 0; i < ctx.getEntries().size(); i++) {
                a_2 submap = new a_2();
                String str = KEY_VALUE;
                String str2 = KEY_NAME;
                // Entries 0 to 5 go under keys "0" to "5"; with ten entries, key "6" gets entry 9
                // and the loop ends there.
                if (i < 6) {
                    submap.put(str2, (Serializable) ((ValuePair) ctx.getEntries().get(i)).first);
                    submap.put(str, (Serializable) ((ValuePair) ctx.getEntries().get(i)).second);
                    map.put(String.valueOf(i), submap);
                } else {
                    // From the seventh entry on, only the last one is reported.
                    int index = ctx.getEntries().size() - 1;
                    submap.put(str2, (Serializable) ((ValuePair) ctx.getEntries().get(index)).first);
                    submap.put(str, (Serializable) ((ValuePair) ctx.getEntries().get(index)).second);
                    map.put(String.valueOf(i), submap);
                    return map;
                }
            }
        }
        return map;
    }
}
