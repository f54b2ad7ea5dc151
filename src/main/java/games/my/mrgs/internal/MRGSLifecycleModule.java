package games.my.mrgs.internal;

import android.app.Activity;

import games.my.mrgs.MRGServiceParams;

public abstract class MRGSLifecycleModule {

    public abstract String getModuleName();

    public abstract boolean init(MRGServiceParams mrgServiceParams);

    public abstract String getModuleVersion();

    /**
     * Optional hook. The default does nothing, so modules override it only when needed.
     */
    public void attachActivity(Activity activity) {
    }
}
