/*
 * Function2 that replays one of two composable calls with stored arguments, chosen by $r8$classId:
 * id 0 calls HtmlTextKt.HtmlText and returns Unit, and any other id returns the result of
 * ErrorStateScreenKt.restartErrorStateScreen. Each constructor fixes the id, so the overload used
 * decides which branch runs and what the shared style, extra and callback fields hold.
 */
package ru.evtatia.sdk.guiCompose.views.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.i0_2;

import functions.LambdaFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.kassa.payments.ui.compose.ErrorStateScreenKt;

public final class TextComposableWrapper implements Function2 {
    public final int $r8$classId;
    public final Modifier modifier;
    public final int number;
    public final String text;
    /**
     * An i0_2 text style for id 0, a title String for id 1.
     */
    public final Object style;
    /**
     * The max lines Integer for id 0, a message String for id 1.
     */
    public final Object extra;
    /**
     * A Function1 for id 0, a Function0 for id 1.
     */
    public final LambdaFunction callback;
    public final int $$changed;
    public final int $$default;

    public TextComposableWrapper(Modifier modifier, int number, String text, String title, String message, Function0 callback, int changed, int defaults) {
        this.$r8$classId = 1;
        this.modifier = modifier;
        this.number = number;
        this.text = text;
        this.style = title;
        this.extra = message;
        this.callback = callback;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0: {
                i0_2 textStyle = (i0_2) this.style;
                Integer maxLines = (Integer) this.extra;
                Function1 function1 = (Function1) this.callback;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // $$default is the omitted-parameter mask, so parameters HtmlText defaulted stay
                // defaulted; $$changed gets bit 1 ORed in before n_2.W.
                HtmlTextKt.HtmlText(this.modifier, this.text, textStyle, maxLines, this.number, function1, composer, n_2.W(this.$$changed | 1), this.$$default);
                return Unit.a;
            }
            default: {
                String title = (String) this.style;
                String message = (String) this.extra;
                Function0 function0 = (Function0) this.callback;
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                // Unlike branch 0, $$changed goes in unmodified and the integer argument is passed
                // through.
                return ErrorStateScreenKt.restartErrorStateScreen(this.modifier, this.number, this.text, title, message, function0, this.$$changed, this.$$default, composer2, intValue);
            }
        }
    }

    /**
     * HtmlText creates this with its own arguments, with defaults already resolved when its body
     * ran.
     */
    public TextComposableWrapper(Modifier modifier, String text, i0_2 style, Integer maxLines, int number, Function1 callback, int changed, int defaults) {
        this.$r8$classId = 0;
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.extra = maxLines;
        this.number = number;
        this.callback = callback;
        this.$$changed = changed;
        this.$$default = defaults;
    }
}
