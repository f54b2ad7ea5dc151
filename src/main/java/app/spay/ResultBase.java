/*
 * Abstract pay state with no members, serving as a common supertype.
 */
package app.spay;

public abstract class ResultBase extends BasePayState {

}
