/*
 * Contract for objects that expose a string value; ToolType implements it.
 */
package app.spay;

public interface ToolValued {
    String getValue();
}
