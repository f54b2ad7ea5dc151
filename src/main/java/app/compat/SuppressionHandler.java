/*
 * Routes suppressed exceptions to Throwable.addSuppressed where the platform supports it, and
 * otherwise to the inherited strategy.
 */
package app.compat;

import platform.SuppressionStrategy;

public class SuppressionHandler extends SuppressionStrategy {
    public SuppressionHandler() {
        super(0);
    }

    @Override
    public final void addSuppressed(Throwable exception, Throwable suppressed) {
        final Integer sdkInt = AndroidSdk.sdkInt;
        // Throwable.addSuppressed exists from API 19, so an unknown level (off Android) also takes
        // the direct path.
        if (sdkInt == null || sdkInt.intValue() >= 19) {
            exception.addSuppressed(suppressed);
        }
        else {
            super.addSuppressed(exception, suppressed);
        }
    }

    /**
     * The argument is ignored.
     */
    public SuppressionHandler(int i) {
        super(0);
    }
}
