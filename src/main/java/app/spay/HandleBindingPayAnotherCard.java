/*
 * Immutable toggle state carrying one flag for whether the card binding needs updating. Equality
 * is by value: two instances are equal exactly when their flags match. hashCode gives 1 for true
 * and 0 for false, which keeps it consistent with equals.
 */
package app.spay;

public final class HandleBindingPayAnotherCard extends BaseToggleState {
    public final boolean needUpdateBinding;

    public HandleBindingPayAnotherCard(boolean z) {
        this.needUpdateBinding = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HandleBindingPayAnotherCard) {
                HandleBindingPayAnotherCard other = (HandleBindingPayAnotherCard) obj;
                return this.needUpdateBinding == other.needUpdateBinding;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        boolean z = this.needUpdateBinding;
        return z ? 1 : 0;
    }

    public final String toString() {
        return com.applovin.impl.adview.u_2.o("HandleBindingPayAnotherCard(needUpdateBinding=", ")", this.needUpdateBinding);
    }
}
