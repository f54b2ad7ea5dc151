/*
 * Swaps the short-edges cutout setting for DisplayHelper.setCutoutAlways, keeping the inherited
 * bar coloring.
 */
package app.device;

import android.view.Window;

import fingerprint.collect.DisplayHelper;

import org.jetbrains.annotations.NotNull;

public final class EdgeToEdgeStyler extends NavBarContrastStyler {
    @Override
    public void configureWindow(@NotNull final Window window) {
        DisplayHelper.setCutoutAlways(window.getAttributes());
    }
}
