package settings;

/**
 * The GDPR compliance store's refresh period in hours (DefaultGdprModule gives 24); nothing reads it.
 */
public final class TimeoutPolicy {
    public final int hours;

    public TimeoutPolicy(int hours) {
        this.hours = hours;
    }
}
