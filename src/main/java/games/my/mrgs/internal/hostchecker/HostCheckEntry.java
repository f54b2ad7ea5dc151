/*
 * Base type that ReachableHostEntry and UnreachableHostEntry extend for host-check outcomes.
 */
package games.my.mrgs.internal.hostchecker;

public abstract class HostCheckEntry {
}
