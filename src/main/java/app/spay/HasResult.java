/*
 * Lets a result report through one boolean check whether it is valid.
 */
package app.spay;

public interface HasResult {
    boolean isValid();
}
