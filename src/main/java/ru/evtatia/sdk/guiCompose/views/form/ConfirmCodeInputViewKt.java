/*
 * Draws a code-entry field. showConfirmCodeInput keeps one focus requester across passes, places a
 * TextInputContent under a toolbar that never shows, and keys an effect on the enabled flag z;
 * showDigitCell renders the character at one index as a styled cell. Both store a restart object
 * in composer2.r().d when r() is not null.
 */
package ru.evtatia.sdk.guiCompose.views.form;

import androidx.compose.foundation.layout.u0_2;
import androidx.compose.material.h1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.e2;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.o_2;
import androidx.compose.ui.m_2;
import androidx.compose.ui.platform.b1_2;
import androidx.compose.ui.platform.j2_2;
import androidx.compose.ui.text.i0_2;

import ru.evtatia.sdk.auth.confirmationHelp.presentation.ComposableStringLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

import shape.ColorOps;
import app.theme.AppColors;
import app.theme.AppDimens;
import app.theme.AppTypography;
import app.theme.ComposableLambdaWithArgs;
import app.theme.TypographyProvider;

public abstract class ConfirmCodeInputViewKt {
    /**
     * Matches zero or more digits, so the empty string also matches.
     */
    public static final Regex digitsRegex = new Regex("\\d*");

    public static final void showConfirmCodeInput(String str, Modifier modifier, int i, boolean z, Function1 function1, Composer composer, int i2) {
        int i3;
        l_2 composer2 = (l_2) composer;
        composer2.S(306932817);
        // Each argument the caller gave no bits for gets them from a composer check: 4/2 for str,
        // 32/16 for modifier, 256/128 for i, 2048/1024 for z, 16384/8192 for function1.
        if ((i2 & 6) == 0) {
            i3 = (composer2.f(str) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer2.f(modifier) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i3 |= composer2.d(i) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i3 |= composer2.g(z) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            i3 |= composer2.h(function1) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192; the field is built unless every argument holds its lower
        // value, bit 0 is clear and composer2.x() is true.
        if ((i3 & 9363) != 9362 || !composer2.x()) {
            j2_2 keyboardController = (j2_2) composer2.k(b1_2.n);
            composer2.Q(1002152706);
            Object cached = composer2.G();
            s0_2 empty = androidx.compose.runtime.h_2.a;
            // The value from G() is replaced by a new o_2, handed to a0, only when it equals
            // h_2.a; otherwise the earlier o_2 is used, so TextInputContent and the effect always
            // get the same requester.
            if (cached == empty) {
                cached = new o_2();
                composer2.a0(cached);
            }
            o_2 focusRequester = (o_2) cached;
            composer2.p(false);
            // The text toolbar is replaced with one that never shows, hiding copy/paste actions.
            n_2.a(b1_2.o.a(HiddenTextToolbar.INSTANCE), androidx.compose.runtime.internal.b_2.b(1946849169, new TextInputContent(modifier, focusRequester, str, keyboardController, i, function1, z), composer2), composer2, 56);
            Boolean boxBoolean = Boolean.valueOf(z);
            composer2.Q(1002196239);
            // 7168 masks z's bits. Example: composer2.g(z) returning true sets 2048, so a new
            // effect is built; it is also rebuilt when composer2.f(keyboardController) is true or
            // only h_2.a is stored, and reused otherwise.
            boolean f = ((i3 & 7168) == 2048) | composer2.f(keyboardController);
            Object cachedEffect = composer2.G();
            if (f || cachedEffect == empty) {
                cachedEffect = new ConfirmCodeInputViewKt$ConfirmCodeInputView$2$1(z, focusRequester, keyboardController, null);
                composer2.a0(cachedEffect);
            }
            Function2 effect = (Function2) cachedEffect;
            composer2.p(false);
            n_2.f(composer2, boxBoolean, effect);
        } else {
            composer2.K();
        }
        i1_2 r = composer2.r();
        if (r != null) {
            // Receives the original i2, not the computed i3.
            r.d = new ComposableLambdaWithArgs(str, modifier, i, z, function1, i2);
        }
    }

    public static final void showDigitCell(int i, String str, Composer composer, int i2) {
        l_2 composer2 = (l_2) composer;
        composer2.S(1161587969);
        // 146 is 2+16+128, and bit 128 can come only from i2; when the masked bits equal 146 and
        // composer2.x() is true, K() runs and nothing is drawn.
        if ((((composer2.d(i) ? 4 : 2) | i2 | (composer2.f(str) ? 32 : 16)) & 147) == 146 && composer2.x()) {
            composer2.K();
        } else {
            // Shows the i-th character of the code, or an empty cell past its end.
            String digit = i >= str.length() ? "" : String.valueOf(str.charAt(i));
            // A new AppDimens(4194303) is built for each value read; spacingSmall feeds the first
            // modifier call, then cellWidth and cellHeight size the cell.
            float horizontalPadding = new AppDimens(4194303).spacingSmall;
            Modifier cellModifier = u0_2.c(u0_2.l(androidx.compose.foundation.layout.a_2.m(m_2.c, horizontalPadding, 0.0F, 2),
                    new AppDimens(4194303).cellWidth), new AppDimens(4194303).cellHeight);
            composer2.Q(688974506);
            // localTypographyPrimary supplies AppColors, read once for the cell fill and again for
            // the text colour.
            e2 localColors = TypographyProvider.localTypographyPrimary;
            AppColors colors = (AppColors) composer2.k(localColors);
            composer2.p(false);
            // Styling takes colors.fill.glassPrimary, a ColorOps.roundedCorners shape of
            // cornerRadius, and spacingTiny.
            Modifier styledModifier = androidx.compose.foundation.layout.a_2.o(u0_2.n(androidx.compose.foundation.d_2.c(cellModifier,
                    colors.fill.glassPrimary, ColorOps.roundedCorners(new AppDimens(4194303).cornerRadius)), 2), 0.0F, 0.0F, 0.0F, new AppDimens(4194303).spacingTiny, 7);
            composer2.Q(-1883904958);
            AppTypography typography = (AppTypography) composer2.k(TypographyProvider.localTypographyTertiary);
            composer2.p(false);
            i0_2 textStyle = typography.h3;
            composer2.Q(688974506);
            AppColors textColors = (AppColors) composer2.k(localColors);
            composer2.p(false);
            // Drawn with typography.h3 from localTypographyTertiary in text.primary; an index past
            // the end draws "" inside the same styled cell.
            h1_2.b(digit, styledModifier, textColors.text.primary, 0L, null, null, null, 0L, null, new androidx.compose.ui.text.style.f_2(3),
                    0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65016);
        }
        i1_2 r = composer2.r();
        if (r != null) {
            r.d = new ComposableStringLambda(i, str, i2);
        }
    }
}
