/*
 * Captures the arguments for a styled button and, by variant, replays them into
 * AppUtils.StyledButton (variant 0) or AppUtils.StyledOutlinedButton (any other variant). Both
 * branches set bit 0 of the captured changedFlags and pass it through n_2.W. defaultFlags is
 * passed unchanged as the last argument.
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

class TextFieldLambda
implements Function2 {


// Fields

    public final int variant;

    public final boolean checked;
    public final int changedFlags;
    /**
     * Forwarded as is, without the bit change made to changedFlags.
     */
    public final int defaultFlags;
    public final Function0 onClick;
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;

// Constructors

    public TextFieldLambda (

        final String     text,
        final Modifier   modifier,
        final boolean    enabled,
        final boolean    checked,
        final Function0  onClick,
        final int changedFlags,
        final int defaultFlags,
        final int variant
    ) {

        this.variant         = variant;
        this.text                  = text;
        this.modifier          = modifier;
        this.enabled            = enabled;
        this.checked            = checked;
        this.onClick            = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;

    }


// Overridden Methods

    @Override
    public final

    Object invoke ( final Object the_composer, final Object changed ) {

        // The default branch covers every variant except 0, not only 1.
        switch ( variant ) {

            case 0:
                final Composer composer_0 =( (Composer) the_composer );

                ( (Integer) changed ).intValue();

                // With captured changedFlags of 0 the value given to n_2.W is 1; with 6 it is 7.
                final int changedFlags = n_2.W( this.changedFlags | 1 );

                final String     text = (String) this.text;
                final Modifier modifier =( (Modifier) this.modifier );
                final boolean enabled =(boolean) this.enabled;
                final boolean checked =(boolean) this.checked;
                final Function0 onClick =( (Function0) this.onClick );
                final int defaultFlags = this.defaultFlags;

                // The order text, modifier, enabled, checked, onClick must match the callee,
                // because the two adjacent booleans would swap without any type error.
                AppUtils.StyledButton(

                    text,
                    modifier,
                    enabled,
                    checked,
                    onClick,
                    composer_0,
                    changedFlags,
                    defaultFlags

                );

                break;

            default:
                final Composer composer_1 =( (Composer) the_composer );

                ( (Integer) changed ).intValue();

                final int changedFlags_1 = n_2.W( this.changedFlags | 1 );

                final String text_1 = (String) this.text;
                final Modifier modifier_1 =( (Modifier) this.modifier );
                final boolean enabled_1 =(boolean) this.enabled;
                final boolean checked_1 =(boolean) this.checked;
                final Function0 onClick_1 =( (Function0) this.onClick );
                final int defaultFlags_1 = this.defaultFlags;

                // Same positional layout as the StyledButton call; changing the order in one
                // branch without the other would make the two variants pass their values
                // differently.
                AppUtils.StyledOutlinedButton(

                    text_1,
                    modifier_1,
                    enabled_1,
                    checked_1,
                    onClick_1,
                    composer_1,
                    changedFlags_1,
                    defaultFlags_1
                );

        }


        return Unit.INSTANCE;

    }


}
