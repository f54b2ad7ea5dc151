/*
 * Empty abstract base type with no members; EmptyStub extends it.
 */
package games.my.mrgs.internal.api;

public abstract class BaseStub {
}
