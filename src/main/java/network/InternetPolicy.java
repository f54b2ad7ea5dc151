package network;

/**
 * Whether ads may be shown without an internet connection (the init response sets it).
 */
public final class InternetPolicy {

    public static volatile boolean showWithoutInternet;

    private InternetPolicy() {
    }
}
