/*
 * An empty abstract base type with no members of its own.
 */
package app.spay;

public abstract class BaseRecord {
}
