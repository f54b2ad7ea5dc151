/*
 * Declares no members, so implementing it adds a type but no behaviour.
 */
package io.bidmachine.rendering;

public interface RenderingMarker {
    // marker
}
