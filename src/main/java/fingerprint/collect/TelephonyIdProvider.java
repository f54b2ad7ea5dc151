/*
 * Reads one telephony identifier chosen by `kind`: kind 0 returns the subscriber id for SIM_ID,
 * and any other kind returns the device id for HardwareID. Through ApiLevelBound and
 * PermissionBound it declares API level 28 and READ_PHONE_STATE, which are the same for every
 * kind. A missing TelephonyManager or a null identifier fails with NotAvailableException.
 */
package fingerprint.collect;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.Serializable;
import java.util.HashSet;

public final class TelephonyIdProvider extends ParameterCollector implements ApiLevelBound, PermissionBound {
    public final int kind;
    public final Context context;
    public final TelephonyManager telephony;

    public TelephonyIdProvider(Context ctx, TelephonyManager telephony, int kind) {
        // kindOf is static because it runs inside the super call, before the instance fields are
        // set.
        super(kindOf(kind));
        this.kind = kind;
        this.context = ctx;
        this.telephony = telephony;
    }

    private static zone.bi.mobile.fingerprint.api.e_2 kindOf(int kind) {
        return switch (kind) {
            case 1 -> zone.bi.mobile.fingerprint.api.e_2.HardwareID;
            default -> zone.bi.mobile.fingerprint.api.e_2.SIM_ID;
        };
    }

    @Override
    public final Context getContext() {
        return switch (this.kind) {
            case 0 -> this.context;
            default -> this.context;
        };
    }

    @Override
    public final int getMinApiLevel() {
        return switch (this.kind) {
            case 0 -> 28;
            default -> 28;
        };
    }

    @Override
    public final HashSet getRequiredPermissions() {
        switch (this.kind) {
            case 0:
                return ShowCallback.setOf(new SubscriptionEntry[]{SubscriptionEntry.READ_PHONE_STATE});
            default:
                return ShowCallback.setOf(new SubscriptionEntry[]{SubscriptionEntry.READ_PHONE_STATE});
        }
    }

    @Override
    public final Serializable collect() {
        try {
            switch (this.kind) {
                case 0:
                    if (this.telephony == null) {
                        // A missing TelephonyManager is reported with an empty message, whereas a
                        // null identifier gets a descriptive one.
                        throw new NotAvailableException("");
                    }
                    // A SecurityException thrown here is not handled separately; the outer catch
                    // rethrows it unchanged.
                    String subscriberId = this.telephony.getSubscriberId();
                    if (subscriberId != null) {
                        return subscriberId;
                    }
                    throw new NotAvailableException("subscriberId == null");
                default:
                    if (this.telephony == null) {
                        throw new NotAvailableException("");
                    }
                    String deviceId = this.telephony.getDeviceId();
                    if (deviceId != null) {
                        return deviceId;
                    }
                    throw new NotAvailableException("deviceId == null");
            }
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, leaves collect unchanged, so callers see the
            // original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through methods that don't declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
