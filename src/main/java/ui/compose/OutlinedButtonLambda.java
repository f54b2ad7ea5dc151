/*
 * Composable body for an outlined button, built like ButtonLambda but padded by
 * outlinedButtonPadding. When it runs, it reads AppDimens twice from
 * TypographyProvider.localTypographySecondary and keeps a mode 0 DismissLambda as the click
 * handler in the composer's slot. It builds the label content from a SessionLambda and passes all
 * of it to material's c_2.a.
 */
package ui.compose;

import androidx.compose.foundation.layout.m0_2;
import androidx.compose.foundation.layout.u0_2;
import androidx.compose.material.k_2;
import androidx.compose.material.s_2;
import androidx.compose.material.u_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.g1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme.AppDimens;
import app.theme.TypographyProvider;
import graphics.ColorOps;

// A (Composer, Int) -> Unit
public final

class OutlinedButtonLambda
implements Function2 {


// Fields

    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean selected;
    public final s_2 colors;
    public final String text;

// Constructors

    public OutlinedButtonLambda (

        final Modifier   modifier,
        final boolean    enabled,
        final Function0 onClick,
        final boolean    selected,
        final s_2       colors,
        final String     text

    ) {

        this.modifier        = modifier;
        this.enabled         = enabled;
        this.onClick         = onClick;
        this.selected        = selected;
        this.colors          = colors;
        this.text            = text;

    }


// Overridden Methods

    @Override
    public final
    Object invoke ( final Object composer, final Object int_zero ) {

        final Composer composer_0 =( (Composer) composer );

        final int int_1 =( (Number) int_zero ).intValue();

        // Assigned only inside the second operand below; the else branch is reached only after
        // that operand has run, so composer_1 is always set there.
        l_2 composer_1;

        // An int of 2 (low bits 10) lets the body be skipped when x() is true; 0, 1 or 3 always
        // rebuild it.
        if ( ( int_1 & 0x03 ) != 0x02 || !( composer_1 = (l_2) composer_0 ).x() ) {

            final Modifier modifier = g1_2.u( this.modifier, "Button.button" );

            final l_2 composer2 =( (l_2) composer_0 );

            composer2.Q( -943981937 );

            final AppDimens data =(AppDimens) composer2.k( TypographyProvider.localTypographySecondary );
            composer2.p( false );

            final Modifier modifier_1 = u0_2.c( modifier, data.outlinedButtonPadding );
            composer2.Q( -943981937 );

            final AppDimens data_1 =(AppDimens) composer2.k( TypographyProvider.localTypographySecondary );
            composer2.p( false );

            final Modifier modifier_2 = androidx.compose.ui.draw.f_2.b( modifier_1, ColorOps.toBrush( data_1.backgroundColor ) );

            final u_2 button_colors =k_2.b( 0.0f, 0.0f, 0.0f, composer_0, 438, 0x18 );

            final m0_2 padding = new m0_2( 0.0f, 0.0f, 0.0f, 0.0f );

            composer2.Q( 1232920688 );

            final boolean enabled = this.enabled;

            final boolean object = composer2.g( enabled );

            final Function0 onCl = this.onClick;

            // The non-short-circuit | makes both g(enabled) and f(onCl) run on every pass; the
            // handler is rebuilt if either returns true or the slot still holds h_2.a.
            final boolean flag = object | composer2.f( onCl );

            final Object object_2 = composer2.G();

            Object object_3 = object_2;

            if ( flag || object_2 == androidx.compose.runtime.h_2.a ) {

                // Mode 0 makes the handler call onClick only when enabled is false.
                object_3 = new DismissLambda( enabled, onCl, 0 );
                composer2.a0( object_3 );

            }

            final Function0 function = (Function0) object_3;

            composer2.p( false );

            // SessionLambda takes enabled as its checked value and selected as its enabled value,
            // following its parameter order.
            final androidx.compose.runtime.internal.a_2 composable = androidx.compose.runtime.internal.b_2.b( 748272163, new SessionLambda( enabled, this.colors, this.selected, this.text ), composer2 );

            // selected, not enabled, is the third argument here, while ButtonLambda passes its
            // enabled flag in that position.
            androidx.compose.material.c_2.a( function, modifier_2, this.selected, null,button_colors, null, this.colors, padding, composable,

                composer2,
                905969664,
                104

            );

        } else {

            composer_1.K();

        }

        return Unit.INSTANCE;

    }


}
