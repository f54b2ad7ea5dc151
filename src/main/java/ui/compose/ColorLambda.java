/*
 * Captures a color and, when invoked with a Composer, draws it through
 * ButtonComposables.ColorSwatch and returns Unit.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import components.ButtonComposables;

// A (Composer, Int) -> Unit
public final

class ColorLambda
implements Function2 {


// Fields

    public final long color;

// Constructors

    // the int argument is not kept
    public ColorLambda (
        final long color,
        final int changed
    ) {

        this.color = color;

    }


// Overridden Methods

    @Override
    public
    final Object invoke ( final Object the_composer, final Object changed ) {

        final Composer composer_0 =( (Composer) the_composer );

        ( (Integer) changed ).intValue();

        // The flags passed on are n_2.W(1) on every call, whatever value the caller passes in.
        final int changedFlags = n_2.W( 1 );
        final Composer composer = composer_0;
        final long color = this.color;

        ButtonComposables.ColorSwatch( color, composer, changedFlags );

        return Unit.INSTANCE;

    }


}
