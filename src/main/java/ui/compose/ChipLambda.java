/*
 * One Function2 class serving two composables, chosen by mode, which only the constructors set.
 * The first constructor gives mode 0, and invoke then calls ButtonComposables.RippleButton. The
 * second gives mode 1, and invoke then calls CommonUi.showMaskedPanCard. The Object-typed fields
 * are shared slots whose content depends on the mode, so invoke casts each slot back to the type
 * its constructor stored. In both modes the captured changed value gets bit 0 set and passes
 * through n_2.W before the call.
 */
package ui.compose;

import androidx.compose.material.b1_2;
import androidx.compose.material.s_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import components.ButtonComposables;
import app.helpers.CommonUi;
import ru.evtatia.sdk.guiCompose.theme.RippleType;

// A (Composer, Int) -> Unit
public final

class ChipLambda
implements Function2 {


// Fields

    public final int mode;
    public final int         changed;
    /**
     * In mode 1 this holds the layer argument.
     */
    public final boolean     selected;
    public final String      text;
    public final boolean     enabled;
    public final Function0   onClick;
    /**
     * Slot contents by mode: modifier holds a Modifier in mode 0 and the onEdit Function0 in mode
     * 1, colors holds s_2 or b1_2, and rippleType holds a RippleType or the notice g_2.
     */
    public final Object      modifier;
    public final Object      rippleType;
    public final Object      colors;

// Constructors

    public ChipLambda (

        final String text,
        final Modifier modifier,
        final s_2 colors,
        final boolean enabled,
        final boolean selected,
        final RippleType rippleType,
        final Function0 onClick,
        final int     changed

    ) {


        this.mode          = 0;
        this.text          = text;
        this.modifier      = modifier;
        this.colors        = colors;
        this.enabled       = enabled;
        this.selected      = selected;
        this.rippleType    = rippleType;
        this.onClick       = onClick;
        this.changed       = changed;

    }


    /**
     * Stores onEdit, colorScheme and notice in the slots named modifier, colors and rippleType, so
     * those field names do not describe mode 1's values.
     */
    public ChipLambda (

        final boolean enabled,
        final String text,
        final Function0 onClick,
        final boolean layer,
        final Function0 onEdit,
        final b1_2 colorScheme,
        final ru.evtatia.sdk.guiCompose.views.notice.g_2 notice,
        final int changed

    ) {


        this.mode          = 1;
        this.text          = text;
        this.modifier      = onEdit;
        this.colors        = colorScheme;
        this.enabled       = enabled;
        this.selected      = layer;
        this.rippleType    = notice;
        this.onClick       = onClick;
        this.changed       = changed;

    }


// Overridden Methods

    @Override
    public

    final Object invoke ( final Object the_composer, final Object changed ) {

        // Mode 1 is handled by the default branch; the constructors only set 0 or 1, so no other
        // value arrives here.
        switch ( mode ) {

            case 0:

                final Composer composer_0 =( (Composer) the_composer );

                ( (Integer) changed ).intValue();

                final int changedFlags = n_2.W( this.changed | 1 );

                final boolean enabled =(boolean) this.enabled;
                final boolean selected =(boolean) this.selected;
                final Function0 onClick =( (Function0) this.onClick );
                final String   text         = (String) this.text;
                final Modifier modifier   =( (Modifier) this.modifier );
                final s_2      colors     =( (s_2) this.colors );
                // Each cast matches the first constructor's parameter type, so these casts hold
                // for any mode 0 instance.
                final RippleType rippleType =( (RippleType) this.rippleType );

                // The arguments are positional and must follow RippleButton's parameter order.
                ButtonComposables.RippleButton(

                    text,
                    modifier,
                    colors,
                    enabled,
                    selected,
                    rippleType,
                    onClick,
                    composer_0,
                    changedFlags

                );

                break;

            default:

                final boolean enabled_1 =(boolean) this.enabled;
                final Function0 onClick_1 =( (Function0) this.onClick );

                final String text_1 = (String) this.text;
                final boolean selected_1 =(boolean) this.selected;

                // In this mode the modifier slot holds onEdit, stored there by the second
                // constructor.
                final Function0 onEdit =( (Function0) this.modifier );
                final b1_2 colors_1 =( (b1_2) this.colors );

                final ru.evtatia.sdk.guiCompose.views.notice.g_2 notice =( (ru.evtatia.sdk.guiCompose.views.notice.g_2) this.rippleType );

                final Composer composer_1 =( (Composer) the_composer );

                ( (Integer) changed ).intValue();

                final int changedFlags_1 = n_2.W( this.changed | 1 );

                // Arguments are forwarded in the second constructor's order, with enabled first
                // and the notice just before the composer.
                CommonUi.showMaskedPanCard(

                    enabled_1,
                    text_1,
                    onClick_1,
                    selected_1,
                    onEdit,
                    colors_1,
                    notice,
                    composer_1,
                    changedFlags_1

                );

        }

        return Unit.INSTANCE;

    }


}
