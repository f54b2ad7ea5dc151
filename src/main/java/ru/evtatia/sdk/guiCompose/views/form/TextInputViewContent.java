/*
 * Function2 that stores every argument of MiscUtils.TextInputView and calls it again with them
 * when invoked with a composer, unboxing the Integer through the typed private invoke.
 */
package ru.evtatia.sdk.guiCompose.views.form;

import androidx.compose.foundation.text.r_2;
import androidx.compose.foundation.text.s_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.j0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.MiscUtils;

public final class TextInputViewContent implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final Modifier modifier;
    public final String label;
    public final String placeholder;
    public final String supportText;
    public final ActionOptions trailingIcon;
    public final boolean enabled;
    public final Function1 onFocusChanged;
    public final j0_2 transformation;
    public final s_2 keyboardOptions;
    public final r_2 keyboardActions;
    public final boolean singleLine;
    public final int maxLines;
    /**
     * changed, changed1 and defaults follow the composer, in that order, in the TextInputView
     * call.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextInputViewContent(String str, Function1 function1, Modifier modifier, String str2, String str3, String str4, ActionOptions actionOptions, boolean z, Function1 function12, j0_2 transformation, s_2 s_2Var, r_2 r_2Var, boolean z2, int i, int i2, int i3, int i4) {
        this.value = str;
        this.onValueChange = function1;
        this.modifier = modifier;
        this.label = str2;
        this.placeholder = str3;
        this.supportText = str4;
        this.trailingIcon = actionOptions;
        this.enabled = z;
        this.onFocusChanged = function12;
        this.transformation = transformation;
        this.keyboardOptions = s_2Var;
        this.keyboardActions = r_2Var;
        this.singleLine = z2;
        this.maxLines = i;
        this.changed = i2;
        this.changed1 = i3;
        this.defaults = i4;
    }

    private final Unit invoke(Composer composer, int i) {
        // Only changed is ORed with 1 before n_2.W; changed1 goes through n_2.W as stored and
        // defaults goes in unchanged. Example: changed 0 and changed1 4 give W(1) and W(4).
        MiscUtils.TextInputView(this.value, this.onValueChange, this.modifier, this.label, this.placeholder, this.supportText, this.trailingIcon, this.enabled, this.onFocusChanged, this.transformation, this.keyboardOptions, this.keyboardActions, this.singleLine, this.maxLines, composer, n_2.W(this.changed | 1), n_2.W(this.changed1), this.defaults);
        return Unit.a;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A second argument that is not an Integer fails here with ClassCastException.
        return invoke((Composer) obj, ((Integer) obj2).intValue());
    }
}
