/*
 * Defers a LevelPlay native ad callback: it stores an ad, its AdInfo and a kind selector, and when
 * run passes the ad and info to one of two static LevelPlayNativeAd methods.
 */
package ads;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdTask implements Runnable {
    public final LevelPlayNativeAd ad;
    public final AdInfo info;
    public final int kind;

    public NativeAdTask(LevelPlayNativeAd pAd, AdInfo pInfo, final int pKind) {
        kind = pKind;
        ad = pAd;
        info = pInfo;
    }

    @Override
    public final void run() {
        // Kind 0 selects d; every other value, including negative ones, falls through to f.
        switch (kind) {
            case 0:
                LevelPlayNativeAd.d(ad, info);
                break;
            default:
                LevelPlayNativeAd.f(ad, info);
                break;
        }
    }
}
