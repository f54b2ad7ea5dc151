/*
 * One Function2 class standing for five composable calls, picked by mode: 0 calls ClickableRipple,
 * 1 calls EmptyStateLargeView, 2 calls e_2.a, 3 calls RequestMapper.showErrorScreen, and 4 or any
 * other value calls CommonUi.showCardNumberRow. Each constructor stores its arguments in the
 * generic Object slots primary, secondary, tertiary, quaternary and callback, plus flag and
 * changed. invoke casts the slots back according to the mode. Three constructors fix the mode; the
 * general one takes it as a parameter and is the only way to reach modes 0 and 2.
 */
package ui.compose;

import androidx.compose.material.b1_2;
import androidx.compose.material.s_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.lifecycle.r1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.helpers.CommonUi;
import app.util3.AppUtilsKt;
import app.ui.MiscUtils;
import payments.RequestMapper;
import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.router.AuthRoute$PasswordEnter;
import ru.evtatia.sdk.guiCompose.theme.RippleType;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.model.N;

// A (Composer, Int) -> Unit
public final

class ContentLambda
implements Function2 {


// Fields

    public final int         changed;
    public final boolean     flag;
    public final int         mode;
    /**
     * quaternary holds the RippleType (mode 0), the subtitle (1), the auth utils i router (2),
     * onBack (3) or the notice g_2 (4).
     */
    public final Object      quaternary;
    /**
     * secondary holds the s_2 colors (mode 0), the Painter (1), the Config (2), the r1 factory (3)
     * or the b1_2 state (4).
     */
    public final Object      secondary;
    /**
     * primary holds the Modifier in modes 0 and 1, the AuthRoute$PasswordEnter in 2, the Amount in
     * 3 and the onAction Function1 in 4.
     */
    public final Object      primary;
    /**
     * callback holds the click Function0 (mode 0), the a_2 content (1), the auth f_2 router (2),
     * onRetry (3) or onClose (4).
     */
    public final Object      callback;
    /**
     * tertiary holds the text (mode 0), the title (1), the march i value (2), the error formatter
     * (3) or the N model (4).
     */
    public final Object      tertiary;

// Constructors

    public ContentLambda (

        final Modifier modifier,
        final Painter  painter,
        final String   title,
        final String   subtitle,
        final boolean  flag,
        final androidx.compose.runtime.internal.a_2 content,
        final int      changed

    ) {

        this.mode        = 1;
        this.primary     = modifier;
        this.secondary   = painter;
        this.tertiary    = title;
        this.quaternary  = subtitle;
        this.flag        = flag;
        this.callback    = content;
        this.changed     = changed;

    }



    /**
     * mode comes last and is not checked, so the caller must supply slot values whose types match
     * that mode's casts in invoke or invoke throws ClassCastException; any mode outside 0 to 3
     * falls through to the card-number branch.
     */
    public ContentLambda (

        final Object tertiary,
        final Object primary,
        final Object secondary,
        final boolean flag,
        final Object quaternary,
        final Object callback,
        final int changed,
        final int mode

    ) {

        this.mode         = mode;
        this.tertiary     = tertiary;
        this.primary      = primary;
        this.secondary    = secondary;
        this.flag         = flag;
        this.quaternary   = quaternary;
        this.callback     = callback;
        this.changed      = changed;

    }


    public ContentLambda (

        final ru.evtatia.sdk.kassa.payments.errorFormatter.b_2 errorFormatter,
        final boolean    flag,
        final Amount     amount,
        final r1         viewModelFactory,
        final Function0  onRetry,
        final Function0 onBack,
        final int        changed
    ) {

        // onRetry goes into callback and onBack into quaternary, and showErrorScreen receives them
        // in that order as function0_1 and function0_2.
        this.mode            = 3;
        this.tertiary        = errorFormatter;
        this.flag            = flag;
        this.primary         = amount;
        this.secondary       = viewModelFactory;
        this.callback        = onRetry;
        this.quaternary      = onBack;
        this.changed         = changed;

    }


    public ContentLambda (

        final N info,
        final Function0 onClose,
        final Function1 onAction,
        final b1_2 state,
        final ru.evtatia.sdk.guiCompose.views.notice.g_2 notice,
        final boolean flag,
        final int     changed
    ) {

        // flag is kept apart from the slots and later passed after the notice and before the
        // composer.
        this.mode         = 4;
        this.tertiary     = info;
        this.callback     = onClose;
        this.primary      = onAction;
        this.secondary    = state;
        this.quaternary   = notice;
        this.flag         = flag;
        this.changed      = changed;

    }


// Overridden Methods

    @Override
    public

    final Object invoke ( final Object the_composer, final Object changed ) {

        switch ( mode ) {

            case 0:

                final String state_text = (String) this.tertiary;

                final Modifier state_modifier = (Modifier) this.primary;

                final s_2 state_color = (s_2) this.secondary;

                final RippleType state_rippleType = (RippleType) this.quaternary;

                final Function0 state_ripple = (Function0) this.callback;

                final Composer composer_state = ( Composer ) the_composer;

                ( (Integer) changed ).intValue();

                // Bit 0 of the captured value is set before n_2.W, so a captured 6 is passed in as
                // 7.
                final int changed_Composable_state = n_2.W( this.changed | 1 );

                final boolean flag_state = this.flag;

                // flag goes fourth, between the colors and the ripple type, to match
                // ClickableRipple's parameter order.
                AppUtilsKt.ClickableRipple(

                    state_text,

                    state_modifier,

                    state_color,

                    flag_state,

                    state_rippleType,

                    state_ripple,

                    composer_state,

                    changed_Composable_state

                );

                break;

            case 1:

                final Modifier modifier_p = (Modifier) this.primary;

                final Painter painter_s = (Painter) this.secondary;

                final String title_t = ( String ) this.tertiary;

                final String supTitle_q = ( String ) this.quaternary;

                final androidx.compose.runtime.internal.a_2 content_c = ( androidx.compose.runtime.internal.a_2 ) this.callback;

                final Composer composer_state_1 =( (Composer) the_composer );

                ( (Integer) changed ).intValue();

                final int changed_Composable_state_1 = n_2.W( this.changed | 1 );

                final boolean flag_state_1 = this.flag;

                // flag goes fifth, after the subtitle and before the a_2 content.
                MiscUtils.EmptyStateLargeView(

                    modifier_p,

                    painter_s,

                    title_t,

                    supTitle_q,

                    flag_state_1,

                    content_c,

                    composer_state_1,

                    changed_Composable_state_1

                );

                break;

            case 2:

                final ru.evtatia.sdk.march.i block = ( ru.evtatia.sdk.march.i ) this.tertiary;

                final AuthRoute$PasswordEnter passwordEnter = ( AuthRoute$PasswordEnter ) this.primary;

                final Config config = ( Config ) this.secondary;

                final ru.evtatia.sdk.auth.utils.i router = ( ru.evtatia.sdk.auth.utils.i ) this.quaternary;

                final ru.evtatia.sdk.auth.router.auth.f_2 router2 = ( ru.evtatia.sdk.auth.router.auth.f_2 ) this.callback;

                final Composer composer_state_2 = ( Composer ) the_composer;

                ( (Integer) changed ).intValue();

                final int changed_Composable_state_2 = n_2.W( this.changed | 1 );

                final boolean flag_state_2 = this.flag;

                // flag_state_2 goes before the two router values, not in the order the slots are
                // stored.
                ru.evtatia.sdk.auth.password.enter.presentation.e_2.a(

                    block,

                    passwordEnter,

                    config,

                    flag_state_2,

                    router,

                    router2,

                    composer_state_2,

                    changed_Composable_state_2

                );

                break;

            case 3:

                final ru.evtatia.sdk.kassa.payments.errorFormatter.b_2 formatter_state = (ru.evtatia.sdk.kassa.payments.errorFormatter.b_2) this.tertiary;

                final Amount amount_state = (Amount) this.primary;

                final r1 viewModelFactory = (r1) this.secondary;

                final Function0 function0_1 = (Function0) this.callback;

                final Function0 function0_2 = (Function0) this.quaternary;

                final Composer composer_state_3 = ( Composer ) the_composer;

                ( (Integer) changed ).intValue();

                final int changed_Composable_state_3 = n_2.W( this.changed | 1 );

                final boolean flag_state_3 = this.flag;

                // The call order is formatter, flag, amount, factory, retry and back, which
                // differs from the slot layout, so the constructor and this call must be changed
                // together.
                RequestMapper.showErrorScreen(

                    formatter_state,

                    flag_state_3,

                    amount_state,

                    viewModelFactory,

                    function0_1,

                    function0_2,

                    composer_state_3,

                    changed_Composable_state_3

                );

                break;

            // Reached for mode 4 and for any mode outside 0 to 3.
            default:

                final N model = ( N ) this.tertiary;

                final Function0 lambda_onClose = (Function0) this.callback;

                final Function1 lambda_onAction = (Function1) this.primary;

                final b1_2 state_cardNumberRow = (b1_2) this.secondary;

                final ru.evtatia.sdk.guiCompose.views.notice.g_2 service = (ru.evtatia.sdk.guiCompose.views.notice.g_2) this.quaternary;

                final Composer composer_state_4 = ( Composer ) the_composer;

                ( (Integer) changed ).intValue();

                final int changed_Composable_state_4 = n_2.W( this.changed | 1 );

                final boolean flag_state_4 = this.flag;

                // flag is the last value before the composer and the flags in this call.
                CommonUi.showCardNumberRow(

                    model,

                    lambda_onClose,

                    lambda_onAction,

                    state_cardNumberRow,

                    service,

                    flag_state_4,

                    composer_state_4,

                    changed_Composable_state_4

                );

        }


        return Unit.INSTANCE;

    }


}
