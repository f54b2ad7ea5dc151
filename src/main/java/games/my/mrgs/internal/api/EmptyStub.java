/*
 * Concrete subclass of BaseStub that adds no members.
 */
package games.my.mrgs.internal.api;

public final class EmptyStub extends BaseStub {
}
