/*
 * Holds a shared Defaults instance in INSTANCE; the class has no state.
 */
package properties;

import org.jetbrains.annotations.NotNull;

public final class Defaults {
    @NotNull
    public static final Defaults INSTANCE = new Defaults();

    public Defaults() {
    }
}
