/*
 * Runnable that asks a FeatureErrorFormatter's connection to reconnect.
 */
package app.util2;

public final class ReconnectTask implements Runnable {
    public final int type;
    public final FeatureErrorFormatter owner;

    public  ReconnectTask(FeatureErrorFormatter featureErrorFormatter, int type) {
        this.type = type;
        this.owner = featureErrorFormatter;
    }

    /**
     * Both type values call reconnect; type only selects the switch branch.
     */
    public final void run() {
        switch (this.type) {
            case 0:
                this.owner.connection.reconnect();
                return;
            default:
                this.owner.connection.reconnect();
                return;
        }
    }
}
