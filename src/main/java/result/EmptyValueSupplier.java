package result;

/** The marker that an empty {@link Either} holds in place of its value. */
public final class EmptyValueSupplier {
    public static final EmptyValueSupplier INSTANCE = new EmptyValueSupplier();

    private EmptyValueSupplier() {
    }
}
