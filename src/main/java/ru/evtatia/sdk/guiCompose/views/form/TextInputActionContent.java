/*
 * Draws the trailing action icon of a text input, as a Function2 called with a Composer and an
 * integer of changed flags. invoke takes the icon from $action, or the close drawable when there
 * is none. It makes the icon clickable using a remembered ClickInteractionSource, an indication
 * from t0_2.b and the $enabled flag, and tints it with the theme's iconColor. The click handler is
 * a TextInputClearAction built from the same action and $onTextChange, so a click runs the
 * action's own handler or clears the text.
 */
package ru.evtatia.sdk.guiCompose.views.form;

import androidx.compose.material.j0_2;
import androidx.compose.material.t0_2;
import androidx.compose.material.u0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.m_2;
import androidx.compose.ui.platform.g1_2;

import com.fasterxml.jackson.annotation.g0_2;

import interaction.ClickInteractionSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.theme.AppColors;
import app.theme.TypographyProvider;

public final class TextInputActionContent implements Function2 {
    /**
     * May be null; the icon then falls back to the close drawable and a click clears the text.
     */
    public final TextInputAction $action;
    public final boolean $enabled;
    public final Function1 $onTextChange;

    public TextInputActionContent(TextInputAction textInputAction, boolean z, Function1 function1) {
        this.$action = textInputAction;
        this.$enabled = z;
        this.$onTextChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Painter icon;
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 and composerImpl.x() is true, drawing is
        // skipped after composerImpl.K() and Unit is returned.
        if ((((Number) obj2).intValue() & 3) == 2) {
            l_2 composerImpl = (l_2) composer;
            if (composerImpl.x()) {
                composerImpl.K();
                return Unit.a;
            }
        }
        TextInputAction textInputAction = this.$action;
        if (textInputAction != null) {
            icon = textInputAction.icon;
        } else {
            icon = null;
        }
        l_2 composerImpl2 = (l_2) composer;
        composerImpl2.Q(1841479136);
        // Falls back to the close icon when the action has none
        if (icon == null) {
            icon = g0_2.I(com.jalrorel.game.free.superfarmers.R.drawable.ic_close_m, composerImpl2, 0);
        }
        composerImpl2.p(false);
        Modifier modifier = g1_2.u(m_2.c, "TextInputView.action");
        composerImpl2.Q(1841489730);
        Object remembered = composerImpl2.G();
        s0_2 empty = androidx.compose.runtime.h_2.a;
        // The interaction source is created only when the slot returns the empty marker h_2.a, so
        // later calls reuse the stored instance.
        if (remembered == empty) {
            remembered = androidx.privacysandbox.ads.adservices.java.internal.a_2.v(composerImpl2);
        }
        ClickInteractionSource interactionSource = (ClickInteractionSource) remembered;
        composerImpl2.p(false);
        u0_2 indication = t0_2.b(6, false);
        composerImpl2.Q(1841496735);
        // The click handler is rebuilt and stored when $action or $onTextChange changed, or when
        // the slot is still empty; otherwise the stored TextInputClearAction is reused.
        boolean changed = composerImpl2.h(this.$action) | composerImpl2.f(this.$onTextChange);
        TextInputAction textInputAction2 = this.$action;
        Function1 function1 = this.$onTextChange;
        Object onClick = composerImpl2.G();
        if (changed || onClick == empty) {
            onClick = new TextInputClearAction(textInputAction2, function1);
            composerImpl2.a0(onClick);
        }
        composerImpl2.p(false);
        Modifier clickableModifier = androidx.compose.foundation.d_2.f(modifier, interactionSource, indication, this.$enabled, (Function0) onClick, 24);
        composerImpl2.Q(688974506);
        AppColors appColors = (AppColors) composerImpl2.k(TypographyProvider.LocalTypographyPrimary);
        composerImpl2.p(false);
        j0_2.a(icon, null, clickableModifier, appColors.colors.iconColor, composer, 48, 0);
        return Unit.a;
    }
}
