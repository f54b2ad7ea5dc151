/*
 * Removes one target package's entry from a CcpaAgreementState session map when run.
 * HsdpListenerStub passes it to updateState for statuses 5 and 7.
 */
package app.util2;

public final class PendingRemovalTask implements Runnable {
    public final int type;
    public final HsdpListenerStub listenerStub;
    public final String targetPackage;

    public  PendingRemovalTask(HsdpListenerStub hsdpListenerStub, String targetPackage, int type) {
        this.type = type;
        this.listenerStub = hsdpListenerStub;
        this.targetPackage = targetPackage;
    }

    /**
     * Both type values do the same removal. The stub's listener must be a CcpaAgreementState,
     * which holds for session-state stubs.
     */
    public final void run() {
        switch (this.type) {
            case 0:
                ((CcpaAgreementState) this.listenerStub.listener).sessions.remove(this.targetPackage);
                return;
            default:
                ((CcpaAgreementState) this.listenerStub.listener).sessions.remove(this.targetPackage);
                return;
        }
    }
}
