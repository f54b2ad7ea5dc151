/*
 * Packs one of three composable calls into a Function2, storing two arguments, a callback, a
 * boolean and two int flag values alongside a kind number. invoke casts the stored values back for
 * the chosen kind and calls the target with the Composer it receives. Kinds 0 and 1 send
 * changedFlags through n_2.W and pass changedFlagsAlt unchanged as a last argument. Kind 2
 * reverses these roles, because its constructor stores the caller's mask in changedFlags.
 */
package app.theme;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWithArgs implements Function2 {
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Holds a Function2, Function0 or Function1 depending on kind, and invoke casts it back to
     * that exact interface.
     */
    public final jf.f_2 callback;
    public final int changedFlags;
    public final int changedFlagsAlt;
    /**
     * For kind 0 this carries the flag that selects the alternative palette, not an enabled state.
     */
    public final boolean enabled;
    public final int kind;

    // Constructor 0: TypographyProvider.ProvideTypography
    public ComposableLambdaWithArgs(ThemeSet themeSet, boolean useAlternative, androidx.compose.ui.text.font.i fontFamily, kotlin.jvm.functions.Function2 content, int changedFlags, int changedFlagsAlt) {
        this.kind = 0;
        this.firstArg = themeSet;
        this.enabled = useAlternative;
        this.secondArg = fontFamily;
        this.callback = content;
        this.changedFlags = changedFlags;
        this.changedFlagsAlt = changedFlagsAlt;
    }

    // Constructor 1: AppUtils.ActionButton
    public ComposableLambdaWithArgs(String text, androidx.compose.ui.Modifier modifier, boolean enabled, kotlin.jvm.functions.Function0 action, int changedFlags, int changedFlagsAlt) {
        this.kind = 1;
        this.firstArg = text;
        this.secondArg = modifier;
        this.enabled = enabled;
        this.callback = action;
        this.changedFlags = changedFlags;
        this.changedFlagsAlt = changedFlagsAlt;
    }

    // Constructor 2: ru.evtatia.sdk.guiCompose.views.form.d_2.b
    public ComposableLambdaWithArgs(String text, androidx.compose.ui.Modifier modifier, int mask, boolean enabled, kotlin.jvm.functions.Function1 update, int changedFlags) {
        this.kind = 2;
        this.firstArg = text;
        this.secondArg = modifier;
        // The mask goes into changedFlags and the last constructor argument into changedFlagsAlt;
        // the default case in invoke depends on this swap to send each value to the right
        // parameter.
        this.changedFlags = mask;
        this.enabled = enabled;
        this.callback = update;
        this.changedFlagsAlt = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;

        // Computed for every kind, but only kinds 0 and 1 pass it on; kind 2 builds its own value
        // from changedFlagsAlt.
        int n = androidx.compose.runtime.n_2.W(this.changedFlags | 1);

        switch (this.kind) {
            case 0:
                ThemeSet themeSet0 = (ThemeSet) this.firstArg;
                androidx.compose.ui.text.font.i fontFamily0 = (androidx.compose.ui.text.font.i) this.secondArg;
                kotlin.jvm.functions.Function2 content0 = (kotlin.jvm.functions.Function2) this.callback;
                // changedFlagsAlt becomes ProvideTypography's defaultFlags, so bit 4 there makes
                // the stored font family be replaced by the default one.
                TypographyProvider.ProvideTypography(themeSet0, this.enabled, fontFamily0, content0, composer, n, this.changedFlagsAlt);
                break;

            case 1:
                String text1 = (String) this.firstArg;
                androidx.compose.ui.Modifier modifier1 = (androidx.compose.ui.Modifier) this.secondArg;
                kotlin.jvm.functions.Function0 action1 = (kotlin.jvm.functions.Function0) this.callback;
                app.util2.AppUtils.ActionButton(text1, modifier1, this.enabled, action1, composer, n, this.changedFlagsAlt);
                break;

            default:
                String text2 = (String) this.firstArg;
                androidx.compose.ui.Modifier modifier2 = (androidx.compose.ui.Modifier) this.secondArg;
                kotlin.jvm.functions.Function1 action2 = (kotlin.jvm.functions.Function1) this.callback;
                int n2 = androidx.compose.runtime.n_2.W(this.changedFlagsAlt | 1);
                // Here changedFlags is passed raw as the mask, while n2 takes the place of the
                // flags argument.
                ru.evtatia.sdk.guiCompose.views.form.d_2.b(text2, modifier2, this.changedFlags, this.enabled, action2, composer, n2);
                break;
        }

        return kotlin.Unit.INSTANCE;
    }
}
