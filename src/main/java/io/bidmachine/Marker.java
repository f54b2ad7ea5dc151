/*
 * Declares an empty interface with no methods; implementing it only adds the type.
 */
package io.bidmachine;

public interface Marker {}
