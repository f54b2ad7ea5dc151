/*
 * Runnable that calls one of two static a_2 methods on the stored monitor: kind 0 calls a_2.a, and
 * any other kind calls a_2.b.
 */
package app.monitor;

import com.mbridge.msdk.config.component.midi.monitor.a_2;

public final class MonitorTask implements Runnable {
    public final int kind;
    public final a_2 monitor;

    public MonitorTask(a_2 monitor, int kind) {
        this.kind = kind;
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                a_2.a(this.monitor);
                break;
            default:
                a_2.b(this.monitor);
                break;
        }
    }
}
