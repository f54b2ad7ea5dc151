/*
 * Three-argument composable content that, unless skipped, draws a color swatch when checked is set
 * and a text label otherwise. The swatch color is colors.b when enabled and colors.d when not.
 * That color is wrapped in a v_2, passed through n_2.O and read back from the returned state's
 * value.
 */
package ui.compose;

import androidx.compose.foundation.layout.s0_2;
import androidx.compose.material.s_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.d2_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.graphics.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import components.ButtonComposables;

public final

class SessionLambda
implements Function3 {


// Fields

        public final boolean  checked;
        public final s_2             colors;
        public final boolean    enabled;
        public final String       text;


// Constructors

    public SessionLambda ( final boolean the_null_checked, final s_2 the_null_colors, final boolean the_null_enabled, final String the_null_string ) {

        this.checked      = the_null_checked;
        this.colors          = the_null_colors;
        this.enabled         = the_null_enabled;
        this.text                  = the_null_string;

    }


// Overridden Methods

    @Override
    public

    final Object invoke ( final Object the_scope, final Object the_composer, final Object the_int ) {

        final s0_2 item =( (s0_2) the_scope );

        final Composer composer_0 =( (Composer) the_composer );

        final int int_0 = ( (Number) the_int ).intValue();

        // getClass throws NullPointerException when the scope is null.
        item.getClass();

        // The test matches only when bit 4 is set and bit 0 is clear: 16 and 18 may skip, while 0
        // and 17 never do.
        if ( ( int_0 & 17 ) == 16 ) {

            final l_2 composer =( (l_2) composer_0 );
            if ( composer.x() ) {

                composer.K();
                return Unit.INSTANCE;

            }
        }

        if ( this.checked ) {

            final l_2 composer_1 =( (l_2) composer_0 );

            // These two Q calls are matched by the two p(false) calls below, and the inner pair
            // encloses the color state.
            composer_1.Q( 1445150598 );
            composer_1.Q( -2133647540 );

            final long long_1 = this.enabled ? this.colors.b : this.colors.d;

            final d2_2 color_state =n_2.O( new v_2( long_1 ), composer_1 );

            composer_1.p( false );

            ButtonComposables.ColorSwatch(

                ( (v_2) color_state.getValue() ).a,
                composer_1,
                0

            );

            composer_1.p( false );

        } else {

            final l_2 composer_1 = (l_2) composer_0;
            // This branch has its own key and a single Q and p(false) pair around the label.
            composer_1.Q( 1445260865 );

            ButtonComposables.TextLabel( this.text, composer_1, 0 );

            composer_1.p( false );

        }

        return Unit.INSTANCE;

    }


}
