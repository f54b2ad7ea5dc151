/*
 * Event carrying whether a bank redirect was started, with value equality on that flag.
 */
package app.spay;

public final class RedirectButtonClickedEvent extends SpayUtils {
    public final boolean wasRedirect;

    public RedirectButtonClickedEvent(boolean z) {
        wasRedirect = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RedirectButtonClickedEvent) && wasRedirect == ((RedirectButtonClickedEvent) obj).wasRedirect;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Gives 1 for true and 0 for false, so equal events always share a hash code.
        return wasRedirect ? 1 : 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        return com.applovin.impl.adview.u_2.o("OnRedirectBtnClickedEvent(wasRedirect=", ")", wasRedirect);
    }
}
