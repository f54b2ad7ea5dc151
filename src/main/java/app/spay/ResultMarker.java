/*
 * Empty marker interface; BooleanFlowSource.bindCallback takes it as a parameter.
 */
package app.spay;

public interface ResultMarker {
}
