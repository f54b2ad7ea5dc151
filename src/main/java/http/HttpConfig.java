package http;

import android.content.Context;

import games.my.mrgs.MRGSPlatform;

/**
 * The notifications' HTTP settings (written from their one caller, NotificationCenterImpl): the
 * store platform and the client that is handed the application context.
 */
public final class HttpConfig {
    public static volatile MRGSPlatform platform;
    public static final Client httpClient = new Client();

    private HttpConfig() {
    }

    public static void setPlatform(MRGSPlatform value) {
        platform = value;
    }

    public static final class Client {
        public volatile Context context;

        public void init(Context value) {
            context = value.getApplicationContext();
        }
    }
}
