package io.bidmachine.media3.common.audio;

import android.os.Parcelable;
import android.view.View;

import androidx.compose.runtime.Composer;

import androidx.viewbinding.ViewBindings;

import app.theme.ThemeSet;
import app.theme.TypographyProvider;

import kotlin.jvm.functions.Function2;

/** The shrunk view-binding lookup: a child view of root by id, or null. */
public final class c_2 {
    public static View x(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /**
     * The app theme around compose content (a shrunk name too): the default palettes (light),
     * dimensions and typography. The caller's style (guiCompose's ComposeStyle, not in the build
     * yet) is not read.
     */
    public static void a(Parcelable style, Function2 content, Composer composer, int changed) {
        TypographyProvider.ProvideTypography(ThemeSet.DEFAULT, false, null, content, composer, 0, 4);
    }
}
