// Stand-in for the Bigo Ads SDK (not served): records the consent it is told, by kind.
package sg.bigo.ads;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

public class BigoAdSdk {
    public static final Map<ConsentOptions, Boolean> consent = new EnumMap<>(ConsentOptions.class);

    public static void setUserConsent(Context context, ConsentOptions option, boolean value) {
        consent.put(option, value);
    }
}
