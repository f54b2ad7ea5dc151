package app.theme;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.e2;
import androidx.compose.runtime.h1_2;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.dispatch3.FactoryProvider;

import kotlin.jvm.functions.Function2;

public abstract class TypographyProvider {
    public static final e2 LocalTypographyPrimary;
    public static final e2 LocalTypographySecondary;
    public static final e2 LocalTypographyTertiary;

    static {
        FactoryProvider p = new FactoryProvider(25);
        LocalTypographyPrimary = new e2(p);

        FactoryProvider s1 = new FactoryProvider(26);
        LocalTypographySecondary = new e2(s1);

        FactoryProvider t = new FactoryProvider(27);
        LocalTypographyTertiary = new e2(t);
    }

    public static final void ProvideTypography(ThemeSet the, boolean alternative, androidx.compose.ui.text.font.i fontFamily, Function2 content, Composer composer, int changed, int defaultFlags) {
        l_2 currentComposer = (l_2) composer;
        currentComposer.S(61575573);
        int bitmask = changed;

        // Each parameter owns a bit group in changed: 6 for the theme, 0x30 for alternative, 0x180
        // for fontFamily, 0xc00 for content. A group the caller left at zero is filled in here.
        if ((changed & 6) == 0) {
            bitmask |= currentComposer.f(the) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            bitmask |= currentComposer.g(alternative) ? 32 : 16;
        }
        // Bit 4 of defaultFlags means fontFamily was omitted. Its group is then marked as settled,
        // and the value is reset to null below.
        if ((defaultFlags & 4) != 0) {
            bitmask |= 0x180;
        } else if ((changed & 0x180) == 0) {
            bitmask |= currentComposer.f(fontFamily) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            bitmask |= currentComposer.h(content) ? 2048 : 1024;
        }

        // The body is skipped only when bit 0 is clear, bits 1, 4, 7 and 10 are all set, and x()
        // agrees. For example, 0x492 can skip, while 0x493 always runs.
        if ((bitmask & 0x493) != 0x492 || !currentComposer.x()) {
            currentComposer.M();
            if ((changed & 1) == 0 || currentComposer.w()) {
                if ((defaultFlags & 4) != 0) {
                    fontFamily = null;
                }
            } else {
                currentComposer.K();
            }

            currentComposer.q();
            ThemeColors activeTheme = alternative ? the.alternative : the.primary;
            // Only widths strictly above 600dp select alternativeSpec, so exactly 600 gets
            // defaultSpec.
            AppDimens dims = ((Configuration) currentComposer.k(AndroidCompositionLocals_androidKt.a)).screenWidthDp > 600 
                ? ThemeDefaults.alternativeSpec 
                : ThemeDefaults.defaultSpec;

            // A null fontFamily, whether passed or defaulted, falls back to
            // DefaultFontFamily.family.
            androidx.compose.ui.text.font.i activeFontFamily = (fontFamily == null) ? DefaultFontFamily.family : fontFamily;

            AppTypography p1 = new AppTypography(activeFontFamily, activeTheme.background.defaultColor, 262140);

            h1_2[] providers = new h1_2[3];
            providers[0] = LocalTypographyPrimary.a(activeTheme);
            providers[1] = LocalTypographySecondary.a(dims);
            providers[2] = LocalTypographyTertiary.a(p1);

            // This moves the content group into the second-parameter slot: 0x800 >> 6 = 0x20,
            // masked to 0x20, then | 8 gives 0x28.
            int nextFlags = bitmask >> 6;
            n_2.b(providers, content, currentComposer, (nextFlags & 0x70) | 8);
        } else {
            currentComposer.K();
        }

        androidx.compose.ui.text.font.i resultFont = fontFamily;
        i1_2 scope = currentComposer.r();
        if (scope != null) {
            // The original changed and defaultFlags are stored, not bitmask, so a restart repeats
            // the default handling. When scope is null, no restart is registered.
            scope.d = new ComposableLambdaWithArgs(the, alternative, resultFont, content, changed, defaultFlags);
        }
    }
}
