package fingerprint.collect;

import android.content.Context;

/** A collector that needs a minimum API level. */
public interface ApiLevelBound {
    Context getContext();

    int getMinApiLevel();
}
