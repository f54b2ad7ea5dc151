package app.holder;

import android.content.Context;

import app.core.AdvertisingIdInfo;
import app.core.AdvertisingIdProvider;

/**
 * The id provider installed where no advertising or app set id may be read (user anonymization,
 * or a platform without one): it has no id. The SDK creates it with kind 22.
 */
public final class NoOpAnonymizer implements AdvertisingIdProvider, AdvertisingIdInfo {
    public final int kind;

    public NoOpAnonymizer(int kind) {
        this.kind = kind;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public boolean isAdTrackingLimited() {
        return false;
    }

    @Override
    public boolean isLimitAdTrackingEnabled() {
        return false;
    }

    @Override
    public AdvertisingIdInfo getAdvertisingIdInfo(Context context) {
        return this;
    }
}
