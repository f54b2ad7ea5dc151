/*
 * Singleton TextToolbar that keeps no state: getStatus always answers Hidden, and hide and
 * showMenu do nothing, so any field it is installed for gets no floating menu.
 */
package ru.evtatia.sdk.guiCompose.views.form;

import androidx.compose.ui.platform.TextToolbarStatus;
import androidx.compose.ui.platform.TextToolbar;

import androidx.compose.ui.geometry.Rect;

import kotlin.jvm.functions.Function0;

public final class HiddenTextToolbar implements TextToolbar {
    public static final HiddenTextToolbar INSTANCE = new HiddenTextToolbar();

    @Override
    public final TextToolbarStatus getStatus() {
        return TextToolbarStatus.Hidden;
    }

    @Override
    public final void hide() {
    }

    // Never shows a menu.
    @Override
    public final void showMenu(Rect rect, Function0 function0, Function0 function02, Function0 function03, Function0 function04) {
    }
}
