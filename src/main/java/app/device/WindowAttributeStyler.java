/*
 * Sets the short-edges cutout mode on the window attributes via DisplayHelper, keeping the base
 * bar coloring.
 */
package app.device;

import android.view.Window;

import fingerprint.collect.DisplayHelper;

import org.jetbrains.annotations.NotNull;

public class WindowAttributeStyler extends SystemBarStyler {

    @Override
    public void configureWindow(@NotNull final Window window) {
        DisplayHelper.setCutoutShortEdges(window.getAttributes());
    }
}
