package games.my.mrgs.internal;

/**
 * Empty interface with no methods; implementing it adds a type but no behaviour.
 */
public interface RequestMarker {
}
