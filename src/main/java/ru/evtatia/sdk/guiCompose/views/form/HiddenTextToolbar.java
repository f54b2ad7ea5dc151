package ru.evtatia.sdk.guiCompose.views.form;

import androidx.compose.ui.platform.TextToolbarStatus;
import androidx.compose.ui.platform.l2_2;

import ui.geometry.Rect2;

import kotlin.jvm.functions.Function0;

/**
 * A toolbar whose status is always Hidden and whose methods do nothing. It holds no state, so a
 * single INSTANCE is shared.
 */
public final class HiddenTextToolbar implements l2_2 {
    public static final HiddenTextToolbar INSTANCE = new HiddenTextToolbar();

    @Override
    public final TextToolbarStatus getStatus() {
        // It always reports Hidden, since no menu is ever shown.
        return TextToolbarStatus.Hidden;
    }

    @Override
    public final void hide() {
    }

    // Never shows a menu.
    @Override
    public final void a(Rect2 rect2, Function0 function0, Function0 function02, Function0 function03, Function0 function04) {
    }
}
