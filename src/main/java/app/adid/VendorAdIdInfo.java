/*
 * Immutable holder for a vendor id plus a kind that changes only the toString label; getId returns
 * the stored id and isLimitAdTrackingEnabled returns false for every kind.
 */
package app.adid;


import app.core.AdvertisingIdInfo;

// Kind 0 describes a Google vendor id, any other kind a Huawei vendor id.
public final class VendorAdIdInfo implements AdvertisingIdInfo {
    public final int kind;
    public final String vendorId;

    public VendorAdIdInfo(String value, int kind) {
        this.kind = kind;
        vendorId = value;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                // Example: id "abc" with kind 0 gives GoogleVendor.Info{vendorId='abc',
                // isLimitAdTrackingEnabled=false}; a null id is appended as the text null.
                return new StringBuilder("GoogleVendor.Info{vendorId='")
                        .append(vendorId).append("', isLimitAdTrackingEnabled=false}").toString();
            default:
                return new StringBuilder("HuaweiVendor.Info{vendorId='")
                        .append(vendorId).append("', isLimitAdTrackingEnabled=false}").toString();
        }
    }

    @Override
    public final String getId() {
        // Both branches return the same field, so the kind has no effect on the id.
        switch (kind) {
            case 0:
                return vendorId;
            default:
                return vendorId;
        }
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() {
        switch (kind) {
            case 0:
                return false;
            default:
                return false;
        }
    }
}
