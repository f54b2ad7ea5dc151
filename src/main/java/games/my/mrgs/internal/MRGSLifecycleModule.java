package games.my.mrgs.internal;

import android.app.Activity;

import games.my.mrgs.MRGServiceParams;

public abstract class MRGSLifecycleModule {

    public abstract String getModuleName();

    public abstract boolean initialize(MRGServiceParams mrgServiceParams);

    public abstract String getVersion();

    /** The module's name as the dispatcher and the service log it. */
    public String getName() {
        return getModuleName();
    }

    /**
     * Optional hook. The default does nothing, so modules override it only when needed.
     */
    public void onActivityResumed(Activity activity) {
    }
}
