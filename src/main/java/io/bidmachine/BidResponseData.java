/*
 * Copies the fields of one bid from an OpenRTB response into a BidData. These are the ids, seat,
 * price and deal, the client and custom parameter maps, the adapter key and the creative format.
 * The constructor reads the seatbid, bid, ad, adapter and extension once. Both maps are new
 * HashMaps filled by putAll, so later changes to the source maps do not reach them.
 */
package io.bidmachine;

import android.text.TextUtils;

import com.explorestack.protobuf.adcom.Ad;
import com.explorestack.protobuf.openrtb.Response;

import io.bidmachine.models.BidData;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd;

import java.util.HashMap;
import java.util.Map;

public final class BidResponseData implements BidData {

    public final String adapterKey;
    /**
     * Client parameters from the header-bidding ad. The map is empty, never null, when the ads
     * type gives no header-bidding ad.
     */
    public final HashMap clientParams;
    /**
     * Custom parameters from the ad extension. The map is empty when extensions is null or reading
     * the map throws.
     */
    public final HashMap customParams;
    public final String deal;
    public final String id;
    public final String creativeId;
    public final String cid;

    public final String demandSource;
    /**
     * Null when the ad has no display and no video, or when its display has no banner, no markup
     * and no native.
     */
    public final CreativeFormat format;

    public final double price;

    public BidResponseData(
            AdsType adsType,
            Response.Seatbid seatbid,
            Response.Seatbid.Bid bid,
            Ad ad,
            NetworkAdapter networkAdapter,
            AdExtension extensions) {
        this.id = bid.getId();
        this.demandSource = seatbid.getSeat();
        this.price = bid.getPrice();
        this.deal = bid.getDeal();
        this.creativeId = ad.getId();
        this.cid = bid.getCid();

        if (ad.getAdomainCount() > 0) {
            String[] strings = ad.getAdomainList().toArray(new String[0]);
        }

        HashMap customParams = new HashMap();
        if (extensions != null) {
            try {
                // An exception while reading the extension map is ignored, so construction still
                // succeeds.
                customParams.putAll(extensions.getCustomParamsMap());
            } catch (Exception ignored) {
            }
        }
        this.customParams = customParams;

        this.adapterKey = networkAdapter.getKey();
        HeaderBiddingAd headerBiddingAd = adsType.obtainHeaderBiddingAd(ad);
        HashMap clientParams = new HashMap();
        if (headerBiddingAd != null) {
            Map<String, String> headerClientParams = headerBiddingAd.getClientParamsMap();
            if (headerClientParams != null) {
                clientParams.putAll(headerClientParams);
            }
        }
        this.clientParams = clientParams;
        // Extract CreativeFormat
        CreativeFormat creativeFormat = null;
        if (ad.hasDisplay()) {
            Ad.Display display = ad.getDisplay();
            // A banner object or non-empty adm markup both count as Banner and win over native.
            // For example, a display with adm and a native object becomes Banner.
            if (display.hasBanner() || !TextUtils.isEmpty(display.getAdm())) {
                creativeFormat = CreativeFormat.Banner;
            } else if (display.hasNative()) {
                creativeFormat = CreativeFormat.Native;
            }
        } else if (ad.hasVideo()) {
            creativeFormat = CreativeFormat.Video;
        }
        this.format = creativeFormat;
    }

    @Override
    public final String toString() {
        // Leaves out deal, format, adapter key and both maps.
        return "id=" + this.id + ", demandSource=" + this.demandSource + ", price=" + this.price
                + ", creativeId=" + this.creativeId + ", cid=" + this.cid;
    }
}
