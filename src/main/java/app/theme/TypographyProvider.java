/*
 * Declares three composition locals, for an AppColors palette, an AppDimens set and an
 * AppTypography, plus a composable that provides all three to its content in one call.
 * ProvideTypography picks the palette from a ThemeSet using a boolean and the dimension set from
 * the screen width. It then builds a typography from the given or fallback font family and the
 * palette's background defaultColor. Readers outside any ProvideTypography call get the defaults
 * built in the static block. The function tracks changes per parameter, skips when nothing
 * changed, and registers itself for recomposition.
 */
package app.theme;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class TypographyProvider {
    public static final ProvidableCompositionLocal<AppColors> LocalTypographyPrimary;
    public static final ProvidableCompositionLocal<AppDimens> LocalTypographySecondary;
    public static final ProvidableCompositionLocal<AppTypography> LocalTypographyTertiary;

    static {
        // The default palette used when no ancestor has provided one.
        Function0<AppColors> p = () -> AppColors.DEFAULT;
        LocalTypographyPrimary = new StaticProvidableCompositionLocal<>(p);

        Function0<AppDimens> s1 = () -> ThemeDefaults.defaultSpec;
        LocalTypographySecondary = new StaticProvidableCompositionLocal<>(s1);

        // Pairs the fallback font family with the default palette's background defaultColor.
        Function0<AppTypography> t = () -> new AppTypography(DefaultFontFamily.family, AppColors.DEFAULT.background.defaultColor, 262140);
        LocalTypographyTertiary = new StaticProvidableCompositionLocal<>(t);
    }

    // The same three locals under the names that their readers use.
    public static final ProvidableCompositionLocal<AppColors> LocalColors = LocalTypographyPrimary;
    /**
     * These aliases must stay below the static block: static initializers run in textual order,
     * and the locals they copy are assigned in that block.
     */
    public static final ProvidableCompositionLocal<AppColors> localTypographyPrimary = LocalTypographyPrimary;
    public static final ProvidableCompositionLocal<AppDimens> LocalDimens = LocalTypographySecondary;
    public static final ProvidableCompositionLocal<AppDimens> localTypographySecondary = LocalTypographySecondary;
    public static final ProvidableCompositionLocal<AppTypography> localTypographyTertiary = LocalTypographyTertiary;

    public static final void ProvideTypography(ThemeSet the, boolean alternative, androidx.compose.ui.text.font.FontFamily fontFamily, Function2 content, Composer composer, int changed, int defaultFlags) {
        // Opens a restart group; both branches below reach endRestartGroup, which the scope
        // registration at the end relies on.
        Composer currentComposer = composer.startRestartGroup(61575573);
        int bitmask = changed;

        // When the caller's changed value holds no bits for a parameter, the composer is asked: 4
        // marks that parameter as changed, 2 as the same.
        if ((changed & 6) == 0) {
            bitmask |= currentComposer.changed(the) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            bitmask |= currentComposer.changed(alternative) ? 32 : 16;
        }
        // A defaulted font family sets both of its bits (0x180), so it counts as unchanged in the
        // skip test below.
        if ((defaultFlags & 4) != 0) {
            bitmask |= 0x180;
        } else if ((changed & 0x180) == 0) {
            bitmask |= currentComposer.changed(fontFamily) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            bitmask |= currentComposer.changedInstance(content) ? 2048 : 1024;
        }

        // 0x492 is 2 + 16 + 128 + 1024, the "same" bit for each of the four parameters; together
        // with bit 1 clear and a skipping composer, this is the only case that skips the body.
        if ((bitmask & 0x493) != 0x492 || !currentComposer.getSkipping()) {
            currentComposer.startDefaults();
            // On a first composition or after defaults were invalidated, bit 4 of defaultFlags
            // discards the passed font so the fallback below is used.
            if ((changed & 1) == 0 || currentComposer.getDefaultsInvalid()) {
                if ((defaultFlags & 4) != 0) {
                    fontFamily = null;
                }
            } else {
                currentComposer.skipToGroupEnd();
            }

            currentComposer.endDefaults();
            AppColors activeTheme = alternative ? the.alternative : the.primary;
            // A width of exactly 600 still gets defaultSpec; only 601 and above switch to
            // alternativeSpec.
            AppDimens dims = ((Configuration) currentComposer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp > 600 
                ? ThemeDefaults.alternativeSpec 
                : ThemeDefaults.defaultSpec;

            androidx.compose.ui.text.font.FontFamily activeFontFamily = (fontFamily == null) ? DefaultFontFamily.family : fontFamily;

            AppTypography p1 = new AppTypography(activeFontFamily, activeTheme.background.defaultColor, 262140);

            ProvidedValue<?>[] providers = new ProvidedValue<?>[3];
            providers[0] = LocalTypographyPrimary.provides(activeTheme);
            providers[1] = LocalTypographySecondary.provides(dims);
            providers[2] = LocalTypographyTertiary.provides(p1);

            // Shifting by 6 moves content's bits 1024 or 2048 to 16 or 32, and the mask keeps only
            // those. A changed content gives 2048 >> 6 = 32, then 32 | 8 = 40.
            int nextFlags = bitmask >> 6;
            CompositionLocalKt.CompositionLocalProvider(providers, content, currentComposer, (nextFlags & 0x70) | 8);
        } else {
            currentComposer.skipToGroupEnd();
        }

        androidx.compose.ui.text.font.FontFamily resultFont = fontFamily;
        ScopeUpdateScope scope = currentComposer.endRestartGroup();
        if (scope != null) {
            // On recomposition the function is called again with the same arguments, bit 1 forced
            // on and the font as resolved above, so a defaulted font stays null and falls back
            // again.
            scope.updateScope((c, i) -> {
                ProvideTypography(the, alternative, resultFont, content, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                return Unit.INSTANCE;
            });
        }
    }
}
