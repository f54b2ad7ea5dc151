/*
 * An empty class; both constructors do nothing, and the int argument is ignored.
 */
package app.util;

public class Placeholder {
    public Placeholder() {}

    public Placeholder(int ignoredIndex) {}
}
