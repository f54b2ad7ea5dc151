/*
 * Defers a call to c2_2.a with an int and a String, with the constructor's argument order choosing
 * which of the two overloads run() invokes.
 */
package app.tasks2;

import com.tapjoy.internal.c2_2;

public final class ArgRunnable implements Runnable {

    public final int mode;
    public final c2_2 target;
    public final int intArg;
    public final String stringArg;

    public ArgRunnable(c2_2 target, int intArg, String stringArg) {
        this.mode = 0;
        this.target = target;
        this.intArg = intArg;
        this.stringArg = stringArg;
    }

    public ArgRunnable(c2_2 target, String stringArg, int intArg) {
        this.mode = 1;
        this.target = target;
        this.stringArg = stringArg;
        this.intArg = intArg;
    }

    @Override
    public final void run() {
        // Only modes 0 and 1 exist, as the final field is set solely by the two constructors.
        switch (mode) {
            case 0:
                target.a(intArg, stringArg);
                break;
            case 1:
                target.a(stringArg, intArg);
                break;
        }
    }
}
