package io.bidmachine.media3.common.audio;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The shrunk view-binding lookup: a child view of root by id, or null. */
public final class c_2 {
    public static View x(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
