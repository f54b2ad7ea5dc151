package games.my.mrgs.internal;

import android.content.Context;

/**
 * Gives the SDK the application context before a GDPR call that may run without MRGService.service.
 */
public final class ProjectConfigurator {
    private ProjectConfigurator() {
    }

    public static void setUp(Context context) {
        if (context != null) {
            MRGServiceImpl.setAppContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }
}
