/*
 * Immutable state holding one user-enabled flag. equals compares only that flag, so two instances
 * with the same flag behave as the same key in hashed collections. hashCode returns 1 for true and
 * 0 for false to stay consistent with equals.
 */
package app.spay;

public final class IsEnabledByUser extends BaseState {
    public final boolean enabled;

    public IsEnabledByUser(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object o2) {
        if (this != o2) {
            if (o2 instanceof IsEnabledByUser) {
                IsEnabledByUser other = (IsEnabledByUser) o2;
                if (this.enabled == other.enabled) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean z = this.enabled;
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return com.applovin.impl.adview.u_2.o("IsEnabledByUser(value=", ")", this.enabled);
    }
}
