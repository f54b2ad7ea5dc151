/*
 * Wraps a kl4 target as a Runnable whose run calls one of three static kl4 methods, chosen by the
 * kind fixed at construction: kind 0 picks a, kind 1 picks b and every other kind picks c.
 */
package app.dispatch3;

import yads.kl4;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final kl4 target;

    public RunnableDispatcher(kl4 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                kl4.a(this.target);
                return;
            case 1:
                kl4.b(this.target);
                return;
            default:
                kl4.c(this.target);
                return;
        }
    }
}
