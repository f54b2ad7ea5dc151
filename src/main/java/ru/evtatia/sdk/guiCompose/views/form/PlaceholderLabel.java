/*
 * Function3 that draws one line of small text, the hint when showHint is true and the label
 * otherwise, with a null choice drawn as an empty string; spacing, colour and typography are read
 * from TypographyProvider locals.
 */
package ru.evtatia.sdk.guiCompose.views.form;

import androidx.compose.animation.l_2;
import androidx.compose.material.h1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import app.theme.AppColors;
import app.theme.AppDimens;
import app.theme.AppTypography;
import app.theme.TypographyProvider;

public final class PlaceholderLabel implements Function3 {
    /**
     * Picks hint over label; the unchosen string is ignored even when the chosen one is null.
     */
    public final boolean showHint;
    public final String hint;
    public final String label;

    public PlaceholderLabel(boolean z, String str, String str2) {
        this.showHint = z;
        this.hint = str;
        this.label = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        l_2 l_2Var = (l_2) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        String str = "";
        String candidate;
        // Example: showHint true, hint null and label "Code" draws "", not "Code".
        if (this.showHint) {
            candidate = this.hint;
            if (candidate != null) {
                str = candidate;
            }
        } else {
            candidate = this.label;
            if (candidate != null) {
                str = candidate;
            }
        }
        androidx.compose.runtime.l_2 composerImpl = (androidx.compose.runtime.l_2) composer;
        composerImpl.Q(-943981937);
        // localTypographySecondary yields AppDimens here; its spacingSmall becomes
        // verticalPadding, passed with 0 for the other value.
        AppDimens dimens = (AppDimens) composerImpl.k(TypographyProvider.localTypographySecondary);
        composerImpl.p(false);
        float verticalPadding = dimens.spacingSmall;
        Modifier modifier = androidx.compose.foundation.layout.a_2.m(m_2.c, 0.0F, verticalPadding, 1);
        composerImpl.Q(688974506);
        AppColors colors = (AppColors) composerImpl.k(TypographyProvider.localTypographyPrimary);
        composerImpl.p(false);
        // The text uses colors.text.tertiary from localTypographyPrimary and typography.bodySmall
        // from localTypographyTertiary.
        long textColor = colors.text.tertiary;
        composerImpl.Q(-1883904958);
        AppTypography typography = (AppTypography) composerImpl.k(TypographyProvider.localTypographyTertiary);
        composerImpl.p(false);
        h1_2.b(str, modifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, typography.bodySmall, composer, 0, 3120,
                55288);
        return Unit.a;
    }
}
