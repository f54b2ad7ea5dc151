package games.my.mrgs.notifications.internal;

/**
 * Holds the should-show listener that MRGSNotificationCenter.setOnShouldShowListener is given (the
 * centers named the merged holder net/jalvovia/TaggedHolder kind 13 for it: a plain value holder).
 */
public final class ShouldShowHolder {
    public Object value;
}
