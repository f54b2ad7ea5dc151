/*
 * Stores an optional name that subclasses set through one of two constructors.
 */
package app.spay;

public abstract class NamedBase {
    public final String name;

    public NamedBase(String str) {
        this.name = str;
    }

    /**
     * Subclasses using this constructor have a null name, so readers must allow for null.
     */
    public NamedBase() {
        this.name = null;
    }
}
