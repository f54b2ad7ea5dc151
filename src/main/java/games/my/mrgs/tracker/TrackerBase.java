/*
 * Declares an empty abstract type with no fields or methods.
 */
package games.my.mrgs.tracker;

public abstract class TrackerBase {
}
