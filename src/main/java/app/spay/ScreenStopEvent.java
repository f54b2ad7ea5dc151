package app.spay;

/** A status screen stopped (left the foreground). */
public final class ScreenStopEvent extends SpayUtils {
    public static final ScreenStopEvent instance = new ScreenStopEvent();
}
