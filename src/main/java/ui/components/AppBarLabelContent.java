/*
 * Supplies the text slot for two kinds of bar element as a three-argument composable lambda taking
 * a receiver scope, a composer and changed flags. The constructor used picks the variant, so the
 * title form and the button form share one class and differ only in the branch invoke takes. Each
 * branch may return early on its flags and x(), then reads dimensions and typography from theme
 * locals through the composer and hands the text, a tagged and padded modifier and a style to
 * h1_2.b.
 */
package ui.components;

import androidx.compose.foundation.layout.s0_2;
import androidx.compose.material.h1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.v_2;
import androidx.compose.ui.m_2;
import androidx.compose.ui.platform.g1_2;
import androidx.compose.ui.text.i0_2;

import app.theme.AppColors;
import app.theme.AppDimens;
import app.theme.AppTypography;
import app.theme.TypographyProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AppBarLabelContent implements Function3 {
    /**
     * Set to 0 for the title branch by the two-argument constructor, or to 1 for the button
     * branch, which invoke reaches through default.
     */
    public final int variant;
    public final String text;

    public AppBarLabelContent(String text) {
        this.variant = 1;
        this.text = text;
    }

    /**
     * The long argument is never stored or read; only its presence selects variant 0.
     */
    public AppBarLabelContent(String text, long ignored) {
        this.variant = 0;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                s0_2 content = (s0_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Calling getClass on the receiver throws NullPointerException when it is null,
                // before any flag test.
                content.getClass();

                // Example: flags 16 give 16 & 17 == 16, so the branch can return early if x() is
                // true; flags 17 or 0 fall through and the text is emitted.
                if ((intValue & 17) == 16) {
                    l_2 skippingComposer = (l_2) composer;
                    if (skippingComposer.x()) {
                        skippingComposer.K();
                        return Unit.INSTANCE;
                    }
                }
                String str = this.text;
                if (str != null) {
                    Modifier modifier = g1_2.u(m_2.c, "TopBar.title");
                    l_2 composerImpl = (l_2) composer;
                    // The Q and p(false) calls in this branch come in equal numbers, four each,
                    // with two Q calls issued before the color read and two p(false) calls after
                    // it; keep the counts equal when adding or removing a lookup.
                    composerImpl.Q(-943981937);
                    AppDimens appDimens = (AppDimens) composerImpl.k(TypographyProvider.LocalDimens);
                    composerImpl.p(false);
                    Modifier paddedModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, 0.0f, appDimens.titleEndPadding, 0.0f, 11);
                    composerImpl.Q(2105944233);
                    composerImpl.Q(688974506);
                    AppColors appColors = (AppColors) composerImpl.k(TypographyProvider.LocalTypographyPrimary);
                    composerImpl.p(false);
                    long color = appColors.text.primary;
                    composerImpl.p(false);
                    composerImpl.Q(-1883904958);
                    AppTypography appTypography = (AppTypography) composerImpl.k(TypographyProvider.LocalTypographyTertiary);
                    composerImpl.p(false);

                    // Color comes from text.primary of the LocalTypographyPrimary value, and style
                    // from the title entry of LocalTypographyTertiary.
                    h1_2.b(str, paddedModifier, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, appTypography.title, composerImpl, 0, 3120, 55288);
                }
                return Unit.INSTANCE;
            default:
                s0_2 buttonContent = (s0_2) receiver;
                Composer buttonComposer = (Composer) composerArg;
                int buttonChanged = ((Number) changedArg).intValue();
                buttonContent.getClass();
                if ((buttonChanged & 17) == 16) {
                    l_2 skippingButtonComposer = (l_2) buttonComposer;
                    if (skippingButtonComposer.x()) {
                        skippingButtonComposer.K();
                        return Unit.INSTANCE;
                    }
                }

                // Unlike the title branch, text is not checked for null here, and the tag is
                // Button.text.
                Modifier buttonModifier = g1_2.u(m_2.c, "Button.text");
                l_2 buttonComposerImpl = (l_2) buttonComposer;
                buttonComposerImpl.Q(-943981937);
                AppDimens buttonDimens = (AppDimens) buttonComposerImpl.k(TypographyProvider.LocalDimens);
                buttonComposerImpl.p(false);
                Modifier paddedButtonModifier = androidx.compose.foundation.layout.a_2.m(buttonModifier, buttonDimens.buttonHorizontalPadding, 0.0f, 2);
                buttonComposerImpl.Q(-1883904958);
                AppTypography buttonTypography = (AppTypography) buttonComposerImpl.k(TypographyProvider.LocalTypographyTertiary);
                buttonComposerImpl.p(false);
                // The style is derived from the button typography with v_2.g as its second
                // argument, and h1_2.b then gets 0L for its color, where the title branch passes
                // an explicit theme color.
                i0_2 buttonStyle = i0_2.a(buttonTypography.button, v_2.g, 0L, null, 0L, 0L, null, null, 16777214);
                h1_2.b(this.text, paddedButtonModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, buttonStyle, buttonComposer, 0, 3120, 55292);
                return Unit.INSTANCE;
        }
    }
}
