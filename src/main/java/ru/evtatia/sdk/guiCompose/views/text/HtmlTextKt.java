/*
 * Renders text containing HTML markup as styled Compose text. HtmlText resolves omitted parameters
 * from the mask i3 and calls HtmlTextBody. HtmlTextBody parses the markup into an annotated string
 * with bold and link styles and url annotations, keeps the latest layout result in a remembered
 * state, installs a pointer-input handler and draws through e_2.a. When composerImpl.r() returns
 * non-null, each function stores in its d field a wrapper that repeats the call with the same
 * arguments.
 */
package ru.evtatia.sdk.guiCompose.views.text;

import android.text.Html;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;

import androidx.compose.foundation.text.e_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.v_2;
import androidx.compose.ui.platform.b1_2;
import androidx.compose.ui.platform.n2_2;
import androidx.compose.ui.text.a0_2;
import androidx.compose.ui.text.c_2;
import androidx.compose.ui.text.f_2;
import androidx.compose.ui.text.font.s_2;
import androidx.compose.ui.text.i0_2;
import androidx.compose.ui.text.style.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.w_2;

import ru.evtatia.sdk.auth.ui.compose.AuthTextContent;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeStateSetter;

import app.theme.AppColors;
import app.theme.TypographyProvider;

import util.ComposerGroups;

public abstract class HtmlTextKt {
    /**
     * A null num is passed on as Integer.MAX_VALUE, i defaults to 1, and function1 goes to the
     * pointer-input handler; i3 values 8, 16 and 32 mark num, i and function1 as omitted.
     */
    public static final void HtmlText(Modifier modifier, String str, i0_2 style, Integer num, int i, Function1 function1, Composer composer, int i2, int i3) {
        str.getClass();
        style.getClass();
        l_2 composerImpl = (l_2) composer;
        composerImpl.S(1251293167);
        int i4 = i2;
        // Each parameter owns a two-bit field in i2. An empty field is filled from composerImpl.f,
        // d or h, with the higher bit for true and the lower for false, e.g. 4 or 2 for modifier
        // and 32 or 16 for str.
        if ((i2 & 6) == 0) {
            i4 |= composerImpl.f(modifier) ? 4 : 2;
        }
        int i5 = i4;
        if ((i2 & 48) == 0) {
            i5 = i4 | (composerImpl.f(str) ? 32 : 16);
        }
        int i6 = i5;
        if ((i2 & 384) == 0) {
            i6 = i5 | (composerImpl.f(style) ? 256 : 128);
        }
        // An omitted parameter gets both bits of its field (3072 for num, 24576 for i, 196608 for
        // function1) without consulting the composer.
        if ((i3 & 8) != 0) {
            i6 |= 3072;
        } else if ((i2 & 3072) == 0) {
            i6 |= composerImpl.f(num) ? 2048 : 1024;
        }
        if ((i3 & 16) != 0) {
            i6 |= 24576;
        } else if ((i2 & 24576) == 0) {
            i6 |= composerImpl.d(i) ? 16384 : 8192;
        }
        if ((i3 & 32) != 0) {
            i6 |= 196608;
        } else if ((196608 & i2) == 0) {
            i6 |= composerImpl.h(function1) ? 131072 : 65536;
        }
        // 74899 selects bit 0 and the lower bit of each of the six fields; the body is skipped
        // only when bit 0 is clear, every lower bit is set and composerImpl.x() is true.
        if ((74899 & i6) == 74898 && composerImpl.x()) {
            composerImpl.K();
        } else {
            // Applies the defaults of the omitted parameters
            Integer num2 = (i3 & 8) != 0 ? null : num;
            // Example: an i3 of 16 omits only i, so i7 becomes 1 while num and function1 keep the
            // passed values.
            int i7 = (i3 & 16) != 0 ? 1 : i;
            Function1 function12 = (i3 & 32) != 0 ? null : function1;
            int i8 = i6 << 9;
            // Repacks the flags for HtmlTextBody: mask 1022 keeps the first three fields,
            // function1's field shifts down 6 bits from 196608 to 3072, and the shift left by 9
            // moves num from 3072 to 1572864 and i from 24576 to 12582912.
            HtmlTextBody(modifier, str, style, function12, false, num2, i7, composerImpl, (i6 & 1022) | ((i6 >> 6) & 7168) | (3670016 & i8) | (i8 & 29360128));
            function1 = function12;
            num = num2;
            i = i7;
        }
        i1_2 r = composerImpl.r();
        if (r != null) {
            r.d = new TextComposableWrapper(modifier, str, style, num, i, function1, i2, i3);
        }
    }

    public static final void HtmlTextBody(Modifier modifier, String str, i0_2 style, Function1 function1, boolean z, Integer num, int i, Composer composer, int i2) {
        l_2 composerImpl = (l_2) composer;
        composerImpl.S(1739400228);
        int i4 = i2;
        if ((i2 & 6) == 0) {
            i4 |= composerImpl.f(modifier) ? 4 : 2;
        }
        int i5 = i4;
        if ((i2 & 48) == 0) {
            i5 = i4 | (composerImpl.f(str) ? 32 : 16);
        }
        int i6 = i5;
        if ((i2 & 384) == 0) {
            i6 = i5 | (composerImpl.f(style) ? 256 : 128);
        }
        int i7 = i6;
        if ((i2 & 3072) == 0) {
            i7 = i6 | (composerImpl.h(function1) ? 2048 : 1024);
        }
        int i8 = i7 | 221184;
        if ((1572864 & i2) == 0) {
            i8 |= composerImpl.f(num) ? 1048576 : 524288;
        }
        if ((12582912 & i2) == 0) {
            i8 |= composerImpl.d(i) ? 8388608 : 4194304;
        }
        if ((i8 & 4793491) == 4793490 && composerImpl.x()) {
            composerImpl.K();
        } else {
            n2_2 uriHandler = (n2_2) composerImpl.k(b1_2.p);
            composerImpl.Q(-1180001917);
            composerImpl.Q(688974506);
            AppColors appColors = (AppColors) composerImpl.k(TypographyProvider.LocalTypographyPrimary);
            composerImpl.p(false);
            long linkColor = appColors.colors.link.color;
            composerImpl.p(false);
            composerImpl.Q(-1179998369);
            // True only when the str field holds exactly 32, so the annotated string is rebuilt
            // when composerImpl.f(str) was true or when the slot is still empty.
            boolean textChanged = (i8 & 112) == 32;
            Object remembered = composerImpl.G();
            s0_2 empty = androidx.compose.runtime.h_2.a;
            if (textChanged || remembered == empty) {
                // Converts the HTML markup into an annotated string with bold and link styles
                Spanned fromHtml = Html.fromHtml(w_2.r(str, "\n", "<br>"), 63);
                fromHtml.getClass();
                c_2 builder = new c_2();
                // The whole plain text is appended first, so span offsets from getSpanStart and
                // getSpanEnd index the builder's text directly.
                builder.c.append(fromHtml.toString());
                Object[] spans = fromHtml.getSpans(0, fromHtml.length(), Object.class);
                spans.getClass();
                for (Object span : spans) {
                    int spanStart = fromHtml.getSpanStart(span);
                    int spanEnd = fromHtml.getSpanEnd(span);
                    // Style 1 is Typeface.BOLD, so only bold StyleSpans get the s_2.j_3 weight;
                    // other StyleSpans and other span types add nothing.
                    if (span instanceof StyleSpan && ((StyleSpan) span).getStyle() == 1) {
                        builder.b(new a0_2(0L, 0L, s_2.j_3, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531), spanStart, spanEnd);
                    } else if (span instanceof URLSpan) {
                        builder.b(new a0_2(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, g_2.b, null, 61438), spanStart, spanEnd);
                        String url = ((URLSpan) span).getURL();
                        url.getClass();
                        // The annotation tagged "url" covers the same range as the link style and
                        // carries the link target.
                        builder.f.add(new androidx.compose.ui.text.b_2("url", spanStart, spanEnd, url));
                    }
                }
                remembered = builder.d();
                composerImpl.a0(remembered);
            }
            f_2 annotatedText = (f_2) remembered;
            Object layoutHolder = ComposerGroups.switchGroup(-1179992986, composerImpl, false);
            // The state starts as null and is filled by the NoticeStateSetter with id 1 handed to
            // e_2.a, which stores each layout result it receives.
            if (layoutHolder == empty) {
                layoutHolder = n_2.K(null, s0_2.h);
                composerImpl.a0(layoutHolder);
            }
            y0_2 layoutState = (y0_2) layoutHolder;
            composerImpl.p(false);
            Unit unit = Unit.a;
            composerImpl.Q(-1179988228);
            // The pointer handler is rebuilt when annotatedText, uriHandler or function1 (field
            // value 2048) changes; layoutState is one remembered object, so it needs no key.
            boolean changed = composerImpl.f(annotatedText) | ((i8 & 7168) == 2048) | composerImpl.h(uriHandler);
            Object pointerInput = composerImpl.G();
            if (changed || pointerInput == empty) {
                HtmlTextKt$HtmlText$1$1 pointerHandler = new HtmlTextKt$HtmlText$1$1(layoutState, annotatedText, function1, uriHandler, null);
                composerImpl.a0(pointerHandler);
                pointerInput = pointerHandler;
            }
            Function2 function2 = (Function2) pointerInput;
            composerImpl.p(false);
            Modifier pointerModifier = v_2.a(modifier, unit, function2);
            int intValue = num != null ? num.intValue() : Integer.MAX_VALUE;
            composerImpl.Q(-1179962101);
            Object layoutCallback = composerImpl.G();
            if (layoutCallback == empty) {
                layoutCallback = new NoticeStateSetter(layoutState, 1);
                composerImpl.a0(layoutCallback);
            }
            Function1 onTextLayout = (Function1) layoutCallback;
            composerImpl.p(false);
            // i8 & 896 forwards style's field, and (i8 >> 9) & 57344 moves i's field from 12582912
            // down to 24576.
            e_2.a(annotatedText, pointerModifier, style, onTextLayout, i, false, intValue, 0, null, null, composerImpl, (i8 & 896) | 3072 | ((i8 >> 9) & 57344), 928);
            z = true;
        }
        i1_2 r = composerImpl.r();
        if (r != null) {
            r.d = new AuthTextContent(modifier, str, style, function1, z, num, i, i2);
        }
    }

}
