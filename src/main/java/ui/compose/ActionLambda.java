/*
 * Composable lambda object that captures a styled button's arguments when it is built and replays
 * them each time it is invoked. invoke takes the Composer and an Integer, sets the lowest bit of
 * the captured changed value and passes it through n_2.W. It then hands the captured values to
 * AppUtils.StyledButtonWithColors and returns Unit.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;

import app.util2.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// A (Composer, Int) -> Unit
public final

class ActionLambda
implements Function2 {


// Fields

    public final int changed;

    /**
     * The start and end colors are long values that reach the callee unchanged.
     */
    public final long startColor;
    public final long endColor;
    public final Function0 onClick;
    public final String label;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;

// Constructors

    public ActionLambda (

        final String           label,
        final Modifier         modifier,
        final boolean          enabled,
        final boolean          selected,
        final Function0        onClick,
        final long             startColor,
        final long             endColor,
        final int              changed

    ) {

        this.label           = label;
        this.modifier      = modifier;
        this.enabled       = enabled;
        this.selected      = selected;
        this.onClick        = onClick;
        this.startColor     = startColor;
        this.endColor       = endColor;
        this.changed        = changed;

    }


// Overridden Methods

    @Override
    public

    final Object invoke ( final Object the_composer, final Object changed ) {

        final Composer composer_0 =( (Composer) the_composer );

        ( (Integer) changed ).intValue();

        // Bit 0 of the captured flags is set before n_2.W, so a captured value of 4 is passed in
        // as 5.
        final int changedFlags = n_2.W( this.changed | 1 );

        final String   label        = (String) this.label;
        final Modifier modifier   =( (Modifier) this.modifier );
        final boolean  enabled    =(boolean) this.enabled;
        final boolean  selected   =(boolean) this.selected;
        final Function0 onClick     =( (Function0) this.onClick );
        final long     startColor = this.startColor;
        final long     endColor   = this.endColor;

        // All arguments are positional and must follow StyledButtonWithColors' parameter order;
        // the two long colors or the two booleans could be swapped without any type error.
        AppUtils.StyledButtonWithColors(

            label,
            modifier,
            enabled,
            selected,
            onClick,
            startColor,
            endColor,
            composer_0,
            changedFlags

        );

        return Unit.INSTANCE;

    }


}
