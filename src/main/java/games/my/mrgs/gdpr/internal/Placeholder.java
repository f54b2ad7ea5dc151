/*
 * An empty final class with no fields or methods, so nothing in it runs.
 */
package games.my.mrgs.gdpr.internal;

public final class Placeholder {
}
