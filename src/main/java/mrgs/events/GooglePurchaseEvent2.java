/*
 * Builds the server-side verification request for a Google Play purchase. The constructor keeps
 * the SKU list, the raw purchase JSON and its signature. buildVerifyRequest checks the JSON and
 * signature and parses the receipt. It then builds a JSON payload of product ids, token, receipt,
 * subscription flag and signature, and adds device, user, app and AppsFlyer data through
 * addDeviceInfo, addAppInfo and the current-user lookup. The payload is posted to a per-app
 * purchase path under the service's base URL, while the getPurchaseInfo route is rejected
 * outright.
 */
package mrgs.events;

import androidx.compose.foundation.lazy.layout.d0_2;

import app.device.AdvertisingIds;

import requests.BaseRequest;

import fingerprint.collect.HostConfig;
import fingerprint.collect.PipelineFunctions;

import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSPurchaseEvent;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.api.MediaType;
import games.my.mrgs.internal.api.Method;
import games.my.mrgs.internal.api.HttpRequest;
import games.my.mrgs.internal.api.RequestBuilder;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.DeviceInfo2;
import games.my.mrgs.internal.AppInfo;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GooglePurchaseEvent2 extends MRGSPurchaseEvent {
    public final List mSkuDetails;
    public final String mPurchaseData;
    public final String mDataSignature;

    public GooglePurchaseEvent2(List skuDetails, String purchaseData, String dataSignature) {
        super("google");
        // A null list becomes an empty one, so buildVerifyRequest can call isEmpty without a null
        // check and then reads the ids from the receipt.
        if (skuDetails == null) {
            this.mSkuDetails = new ArrayList();
        } else {
            this.mSkuDetails = skuDetails;
        }
        this.mPurchaseData = purchaseData;
        this.mDataSignature = dataSignature;
    }

    /**
     * Adds an "app" object with version, build and installer source, each only when non-empty;
     * when all three are empty the payload gets no "app" key at all.
     */
    public static void addAppInfo(JSONObject payload) throws JSONException {
        JSONObject appJson = new JSONObject();
        String versionName = AppInfo.getInstance().getVersionName();
        if (StringUtils.isNotEmpty(versionName)) {
            appJson.put("version", versionName);
        }
        String buildNumber = AppInfo.getInstance().getBuildNumber();
        if (StringUtils.isNotEmpty(buildNumber)) {
            appJson.put("build", buildNumber);
        }
        AppInfo.getInstance();
        String installerSource = AppInfo.getInstance().getInstallerSource();
        if (StringUtils.isNotEmpty(installerSource)) {
            appJson.put("installerSource", installerSource);
        }
        if (appJson.length() > 0) {
            payload.put("app", appJson);
        }
    }

    public static void addDeviceInfo(JSONObject payload) throws JSONException {
        JSONObject deviceJson = new JSONObject();
        // Because platform is always put first, deviceJson is never empty and the "device" key is
        // always added; the remaining fields appear only when non-empty.
        deviceJson.put("platform", "Android");
        DeviceInfo2 device = (DeviceInfo2) MRGSDevice.getInstance();
        String deviceId = device.deviceId;
        if (StringUtils.isNotEmpty(deviceId)) {
            deviceJson.put("deviceId", deviceId);
        }
        String country = device.getCountry();
        if (StringUtils.isNotEmpty(country)) {
            deviceJson.put("country", country);
        }
        // The advertising id is sent under "idfa" and the app set id under "idfv"; either is left
        // out when it is null or empty.
        String advertisingIdOrNull = AdvertisingIds.getAdvertisingIdOrNull();
        if (StringUtils.isNotEmpty(advertisingIdOrNull)) {
            deviceJson.put("idfa", advertisingIdOrNull);
        }
        String appSetIdOrNull = AdvertisingIds.getAppSetIdOrNull();
        if (StringUtils.isNotEmpty(appSetIdOrNull)) {
            deviceJson.put("idfv", appSetIdOrNull);
        }
        if (deviceJson.length() > 0) {
            payload.put("device", deviceJson);
        }
    }

    @Override
    public final BaseRequest getPurchaseInfo() {
        // Always throws for this event type, so callers must go through buildVerifyRequest
        // instead.
        throw new IllegalStateException("not supported. It's used only for new server API");
    }

    /**
     * Checks purchaseData first, then dataSignature. A JSONException while parsing the receipt or
     * filling the payload is logged and yields null. A missing purchaseToken raises
     * IllegalArgumentException, which this catch does not handle, so it reaches the caller.
     */
    public final HttpRequest buildVerifyRequest() {
        String appsFlyerId;
        List skuDetails = this.mSkuDetails;
        String purchaseData = this.mPurchaseData;
        if (!StringUtils.isEmpty(purchaseData)) {
            String dataSignature = this.mDataSignature;
            if (!StringUtils.isEmpty(dataSignature)) {
                try {
                    JSONObject receipt = new JSONObject(purchaseData);
                    // optString with an empty default makes an absent token and an empty one fail
                    // the same check.
                    String purchaseToken = receipt.optString("purchaseToken", "");
                    if (StringUtils.isEmpty(purchaseToken)) {
                        throw new IllegalArgumentException("purchaseToken - cannot be null or empty");
                    }
                    JSONArray productDetails = new JSONArray();
                    boolean autoRenewing = receipt.optBoolean("autoRenewing", false);
                    JSONArray productIds;
                    // With no SKU details the ids come from the receipt: its "productIds" array if
                    // present, otherwise a one-element array holding "productId", or an empty
                    // array when that is also missing.
                    if (skuDetails.isEmpty()) {
                        productIds = receipt.optJSONArray("productIds");
                        if (productIds == null) {
                            productIds = new JSONArray();
                            String productId = receipt.optString("productId", null);
                            if (StringUtils.isNotEmpty(productId)) {
                                productIds.put(productId);
                            }
                        }
                    } else {
                        productIds = new JSONArray();
                        // Any non-null entry is not of the expected product details type.
                        for (Object skuDetail : skuDetails) {
                            if (skuDetail != null) {
                                throw new ClassCastException();
                            }
                        }
                    }
                    JSONObject payload = new JSONObject();
                    payload.put("productIds", productIds);
                    payload.put("productDetails", productDetails);
                    payload.put("purchaseToken", purchaseToken);
                    // The whole parsed receipt object is embedded in the payload, alongside the
                    // token already pulled out of it.
                    payload.put("transactionReceipt", receipt);
                    payload.put("isSubscription", autoRenewing);
                    payload.put("purchaseSignature", dataSignature);
                    long purchaseTime = receipt.optLong("purchaseTime", 0L);
                    // purchaseTime is treated as milliseconds and sent as whole seconds, for
                    // example 1700000000123 becomes 1700000000; a missing or non-positive value
                    // leaves createTime out.
                    if (purchaseTime > 0) {
                        payload.put("createTime", purchaseTime / 1000);
                    }
                    addDeviceInfo(payload);
                    String currentUserId = MRGSPurchaseEvent.getCurrentUserId();
                    if (!StringUtils.isEmpty(currentUserId)) {
                        JSONObject userJson = new JSONObject();
                        userJson.put("userId", currentUserId);
                        payload.put("user", userJson);
                    }
                    addAppInfo(payload);
                    // Any failure while getting the AppsFlyer id, including the cast of the
                    // service instance, sets the id to null, so the payload simply omits it.
                    try {
                        appsFlyerId = ((MRGServiceImpl) MRGService.getInstance()).getAppsFlyerUid();
                    } catch (Exception ignored) {
                        appsFlyerId = null;
                    }
                    if (StringUtils.isNotEmpty(appsFlyerId)) {
                        payload.put("appsflyerId", appsFlyerId);
                    }
                    String appId = AppInfo.getInstance().getClientVersion();
                    HostConfig hostConfig = ((MRGServiceImpl) MRGService.getInstance()).hostConfig;
                    RequestBuilder requestBuilder = new RequestBuilder();
                    // The client version fills the {app_id} placeholder. The path has no leading
                    // slash, so the result is a proper path only when the base URL ends in a
                    // slash.
                    requestBuilder.url(hostConfig.getBaseUrl().concat("api/{app_id}/payments/android/purchase").replace("{app_id}", appId));
                    requestBuilder.method(Method.POST, d0_2.e(MediaType.APPLICATION_JSON, payload.toString()));
                    requestBuilder.persistent = true;
                    return requestBuilder.build();
                } catch (JSONException e) {
                    MRGSLog.error("purchaseData - invalid json", e);
                    return null;
                }
            }
            PipelineFunctions.throwIllegalArgument("dataSignature - cannot be null or empty");
            return null;
        }
        PipelineFunctions.throwIllegalArgument("purchaseData - cannot be null or empty");
        return null;
    }
}
