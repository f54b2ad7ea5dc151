/*
 * Content lambda that showConfirmCodeInput builds for its code field: each call builds a field
 * value from the code string, keeps a keyboard-action callback and an input callback across
 * passes, and passes them with a RepeatedItemsContent decoration to d_2.a.
 */
package ru.evtatia.sdk.guiCompose.views.form;

import androidx.compose.foundation.layout.u0_2;
import androidx.compose.foundation.text.r_2;
import androidx.compose.foundation.text.s_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.o_2;
import androidx.compose.ui.platform.j2_2;
import androidx.compose.ui.text.input.a0_2;

import app.dispatch3.ValueDispatchFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.password.finish.impl.KeyboardActionLambda;

public final class TextInputContent implements Function2 {
    public final Modifier modifier;
    public final o_2 focusRequester;
    public final String value;
    public final j2_2 keyboardController;
    /**
     * Index from the caller; it feeds both the input callback and RepeatedItemsContent.
     */
    public final int topMostChangedIndex;
    public final Function1 onValueChange;
    public final boolean enabled;

    public TextInputContent(Modifier modifier, o_2 focusRequester, String str, j2_2 keyboardController, int i, Function1 function1, boolean z) {
        this.modifier = modifier;
        this.focusRequester = focusRequester;
        this.value = str;
        this.keyboardController = keyboardController;
        this.topMostChangedIndex = i;
        this.onValueChange = function1;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        l_2 composerImpl = (l_2) composer;
        int changed = ((Number) obj2).intValue();
        // When changed & 3 equals 2 and composerImpl.x() is true, K() runs instead of building the
        // field.
        if ((changed & 3) != 2 || !composerImpl.x()) {
            // The stored modifier is combined with u0_2.a and then passed to a_2.k with the
            // focusRequester shared with showConfirmCodeInput's effect.
            Modifier focusModifier = androidx.compose.ui.focus.a_2.k(this.modifier.D(u0_2.a), this.focusRequester);
            // Carries a pair built from the text length twice; for "123" both ends are 3.
            a0_2 fieldValue = new a0_2(this.value, androidx.compose.ui.text.l_2.b(this.value.length(), this.value.length()), 4);
            s_2 keyboardOptions = new s_2(3, 115);
            j2_2 controller = this.keyboardController;
            composerImpl.Q(430386786);
            boolean controllerChanged = composerImpl.f(controller);
            Object cached = composerImpl.G();
            s0_2 empty = androidx.compose.runtime.h_2.a;
            // A new KeyboardActionLambda is made only when composerImpl.f(controller) is true or
            // only h_2.a is stored; otherwise the one stored through a0 is reused.
            if (controllerChanged || cached == empty) {
                cached = new KeyboardActionLambda(controller, 12);
                composerImpl.a0(cached);
            }
            Function1 onDone = (Function1) cached;
            composerImpl.p(false);
            r_2 keyboardActions = new r_2(62, onDone);
            composerImpl.Q(430373907);
            // The non-short-circuit | means all three checks run on every pass, even when an
            // earlier one is already true.
            boolean inputsChanged = composerImpl.f(this.value) | composerImpl.d(this.topMostChangedIndex) | composerImpl.f(this.onValueChange);
            String str = this.value;
            int i = this.topMostChangedIndex;
            Function1 valueCallback = this.onValueChange;
            Object cachedDispatch = composerImpl.G();
            // A new ValueDispatchFunction is made only when a check is true or nothing is stored,
            // so one instance lasts across passes while value, index and callback stay the same.
            if (inputsChanged || cachedDispatch == empty) {
                cachedDispatch = new ValueDispatchFunction(i, str, valueCallback);
                composerImpl.a0(cachedDispatch);
            }
            Function1 onInput = (Function1) cachedDispatch;
            composerImpl.p(false);
            androidx.compose.runtime.internal.a_2 decoration = androidx.compose.runtime.internal.b_2.b(-1663739404, new RepeatedItemsContent(i, str), composerImpl);
            // enabled is the flag showConfirmCodeInput received as z.
            androidx.compose.foundation.text.d_2.a(fieldValue, onInput, focusModifier, this.enabled, false, null, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, null, decoration, composerImpl, 102236160, 196608, 32304);
        } else {
            composerImpl.K();
        }
        return Unit.a;
    }
}
