/*
 * Makes three separate StateSingleton instances when the class loads and publishes them as
 * primary, secondary and tertiary. Each name refers to its own object.
 */
package app.spay;

public final class StateSingleton extends BaseRecord {

    public static final StateSingleton primary;

    public static final StateSingleton secondary;

    public static final StateSingleton tertiary;

    static {
        StateSingleton stateSingleton = new StateSingleton();
        primary = stateSingleton;
        secondary = new StateSingleton();
        tertiary = new StateSingleton();
    }
}
