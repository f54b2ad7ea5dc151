/*
 * Draws the top area of a screen: an instance holds a branch number and a click callback, and each
 * invoke either draws one bar variant or calls K() on the composer instead. Most branches call
 * AppUtils.TopBar with an empty title, some with the ic_close_m drawable and some with no icon.
 * Branch 6 takes its title from a string resource, branch 7 adds a nested slot built from
 * IdentificationScreenContent, branch 18 uses AppUtils.CloseTopBar and the default draws
 * PhoneCallComposablesKt.BackButton. Every branch passes the same stored onClick and returns
 * Unit.INSTANCE.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;

import app.util2.AppUtils;

import com.fasterxml.jackson.annotation.g0_2;
import com.jalrorel.game.free.superfarmers.R;

import dialogs.GdprDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.identification.presentation.IdentificationScreenContent;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallComposablesKt;

// Toolbar slot lambda; when the composer can skip, the group is skipped instead of drawn.
public final class AcceptTermsToolbarLambda implements Function2 {
    /**
     * Branch selector: 0 to 18 name a bar variant, and any other value, negatives included, falls
     * through to the default back button.
     */
    public final int caseId;
    /**
     * Callback passed to whatever is drawn; in branch 7 it is also captured by the nested
     * IdentificationScreenContent, so both receive the same action.
     */
    public final Function0 onClick;

    /**
     * Stores both values without checking them; this class never calls onClick itself, it only
     * passes it along.
     */
    public AcceptTermsToolbarLambda(int caseId, Function0 onClick) {
        this.caseId = caseId;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.caseId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Each branch shares this guard: the low two bits of the flags are compared with
                // 2, and only when they equal 2 is x() consulted; if it returns true, K() runs and
                // nothing is drawn. Flags 6 give 6 & 3 = 2, so x() decides, while flags 7 give 3
                // and the bar is drawn without asking.
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    // The drawable is loaded through g0_2.I inside the guarded branch, so it is
                    // skipped along with the bar; branches 1, 3, 5, 9, 11, 12, 13 and 14 repeat
                    // this exact call, so changing the close-icon bar means changing all nine
                    // copies.
                    AppUtils.TopBar("", null, g0_2.I(R.drawable.ic_close_m, composer, 0), this.onClick, null, 0L, 0L, composer, 6, 490);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    AppUtils.TopBar("", null, g0_2.I(R.drawable.ic_close_m, composer, 0), this.onClick, null, 0L, 0L, composer, 6, 490);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    // Empty title and no icon; branches 4, 8, 10, 15, 16 and 17 make the identical
                    // call.
                    AppUtils.TopBar("", null, null, this.onClick, null, 0L, 0L, composer, 6, 494);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    AppUtils.TopBar("", null, g0_2.I(R.drawable.ic_close_m, composer, 0), this.onClick, null, 0L, 0L, composer, 6, 490);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    AppUtils.TopBar("", null, null, this.onClick, null, 0L, 0L, composer, 6, 494);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    AppUtils.TopBar("", null, g0_2.I(R.drawable.ic_close_m, composer, 0), this.onClick, null, 0L, 0L, composer, 6, 490);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    // The only TopBar call whose title is not empty: the text is resolved from
                    // R.string.auth_login_enter_screen_title through GdprDialogs.stringResource on
                    // each draw, and the int after the composer is 0 instead of the 6 used by the
                    // empty-title calls.
                    AppUtils.TopBar(GdprDialogs.stringResource(composer, R.string.auth_login_enter_screen_title), null, null, this.onClick, null, 0L, 0L, composer, 0, 494);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    // A new IdentificationScreenContent with branch number 1 and this onClick is
                    // built on each draw and passed to b_2.b with a fixed key; the result fills
                    // the fifth argument, which every other TopBar call leaves null.
                    AppUtils.TopBar("", null, null, this.onClick, androidx.compose.runtime.internal.b_2.b(-110652971, new IdentificationScreenContent(1, this.onClick), composer), 0L, 0L, composer, 196614, 462);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    AppUtils.TopBar("", null, null, this.onClick, null, 0L, 0L, composer, 6, 494);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    AppUtils.TopBar("", null, g0_2.I(R.drawable.ic_close_m, composer, 0), this.onClick, null, 0L, 0L, composer, 6, 490);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    AppUtils.TopBar("", null, null, this.onClick, null, 0L, 0L, composer, 6, 494);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    AppUtils.TopBar("", null, g0_2.I(R.drawable.ic_close_m, composer, 0), this.onClick, null, 0L, 0L, composer, 6, 490);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    AppUtils.TopBar("", null, g0_2.I(R.drawable.ic_close_m, composer, 0), this.onClick, null, 0L, 0L, composer, 6, 490);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    AppUtils.TopBar("", null, g0_2.I(R.drawable.ic_close_m, composer, 0), this.onClick, null, 0L, 0L, composer, 6, 490);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    AppUtils.TopBar("", null, g0_2.I(R.drawable.ic_close_m, composer, 0), this.onClick, null, 0L, 0L, composer, 6, 490);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    AppUtils.TopBar("", null, null, this.onClick, null, 0L, 0L, composer, 6, 494);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    AppUtils.TopBar("", null, null, this.onClick, null, 0L, 0L, composer, 6, 494);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    AppUtils.TopBar("", null, null, this.onClick, null, 0L, 0L, composer, 6, 494);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    // Uses AppUtils.CloseTopBar instead of TopBar; onClick moves to the third
                    // argument and the other object arguments are null.
                    AppUtils.CloseTopBar(null, null, this.onClick, null, null, 0L, 0L, false, composer, 0, 503);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) flagsArg).intValue()) != 2 || !((l_2) composer).x()) {
                    // Any caseId outside 0 to 18 lands here and draws
                    // PhoneCallComposablesKt.BackButton with onClick as its only value argument.
                    PhoneCallComposablesKt.BackButton(this.onClick, composer, 0);
                } else {
                    ((l_2) composer).K();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
