package zone.bi.mobile.fingerprint.api;

/** How long a collector's stored value stays fresh. */
public enum CacheTtl {
    TWO_DAYS(172800000L);

    public final long duration;

    CacheTtl(long duration) {
        this.duration = duration;
    }
}
