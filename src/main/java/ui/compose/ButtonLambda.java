/*
 * Composable body for a filled button. Unless the skip test in invoke holds, it tags the modifier
 * with "Button.button" and adds padding and a background brush from the AppDimens read out of
 * TypographyProvider.localTypographySecondary. It keeps a click wrapper in the composer's slot,
 * wraps the label in AppBarLabelContent and passes all of it to material's c_2.a. The Composer
 * argument must be an l_2, because it is cast to one on every path.
 */
package ui.compose;

import androidx.compose.foundation.layout.m0_2;
import androidx.compose.foundation.layout.u0_2;
import androidx.compose.material.k_2;
import androidx.compose.material.s_2;
import androidx.compose.material.u_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.e2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.g1_2;

import com.ironsource.jh_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.AppDimens;
import app.theme.TypographyProvider;
import ui.components.AppBarLabelContent;
import graphics.ColorOps;

// A (Composer, Int) -> Unit
public final

class ButtonLambda
implements Function2 {


// Fields

    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final s_2 colors;

    public final String label;

// Constructors

    public ButtonLambda (

        final Modifier modifier,
        final Function0     onClick,
        final boolean       enabled,
        final s_2 colors,
        final String     label

    ) {

        this.modifier         = modifier;
        this.onClick           = onClick;
        this.enabled        = enabled;
        this.colors            = colors;
        this.label                  = label;

    }


// Overridden Methods

    @Override
    public final
    Object invoke ( final Object the_null_composer, final Object int_number ) {

        // With an int argument of 3 the mask gives 3, so the body always runs; with 2 it runs only
        // when x() returns false, and otherwise the else branch calls K.
        final Composer composer_0 =( (Composer) the_null_composer );

        // skip only when nothing changed and the composer is skipping
        if ( ( ( ( Number ) int_number ).intValue() & 3 ) != 2 || !( (l_2) composer_0 ).x() ) {

            final Modifier modifier = g1_2.u( this.modifier, "Button.button" );

            final l_2 composer =( (l_2) composer_0 );

            // The local is read twice, each read wrapped in Q(-943981937) and p(false): the first
            // read supplies buttonPadding and the second supplies backgroundColor.
            composer.Q( -943981937 );

            final e2 provideable = TypographyProvider.localTypographySecondary;

            final AppDimens data = (AppDimens) composer.k( provideable );
            composer.p( false );

            final Modifier modifier_1 =u0_2.c( modifier, data.buttonPadding );
            composer.Q ( -943981937 );

            final AppDimens data_1 =(AppDimens) composer.k( provideable );
            composer.p( false );

            // The background brush comes from ColorOps.toBrush applied to the dimens'
            // backgroundColor.
            final Modifier modifier_2 =androidx.compose.ui.draw.f_2.b( modifier_1, ColorOps.toBrush( data_1.backgroundColor ) );

            // All four values given to m0_2 are zero.
            final m0_2 values = new m0_2( 0.0f, 0.0f, 0.0f, 0.0f );

            final u_2 button_colors =k_2.b( 0.0f, 0.0f, 0.0f, composer_0, 438, 24 );

            composer.Q( -225888053 );

            final Function0 onCl =( this.onClick );
            final boolean flag = composer.f( onCl );
            Object object = composer.G();

            // The wrapper around onClick is rebuilt only when f reports true for onCl or the value
            // read by G is still h_2.a; otherwise the instance stored on an earlier pass is
            // reused, and a0 stores any new one.
            if ( flag || object == androidx.compose.runtime.h_2.a ) {

                object = new jh_2( 5, onCl );
                composer.a0( object );

            }

            final Function0 object_3 = (Function0) object;
            composer.p( false );

            // The label string is captured in an AppBarLabelContent and wrapped under key
            // 1590231599 with this composer.
            final androidx.compose.runtime.internal.a_2 composable_label = androidx.compose.runtime.internal.b_2.b( 1590231599, new AppBarLabelContent( this.label ), composer );

            // enabled goes in third position, button_colors from k_2.b in fifth and this.colors in
            // seventh; the two trailing integers are passed as given.
            androidx.compose.material.c_2.a( object_3, modifier_2, this.enabled, null, button_colors, null, this.colors, values, composable_label, composer, 905969664, 104 );

        } else {

            ( (l_2) composer_0 ).K();

        }

        return Unit.INSTANCE;

    }


}
