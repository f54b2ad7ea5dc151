/*
 * A no-argument callback whose effect depends on mode. Mode 0 runs the stored Function0 only when
 * enabled is false, and mode 1 runs it only when enabled is true. Mode 2, or any other value,
 * returns a new d_2 built from the stored SessionType and flag in place of Unit.
 */
package ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.two_fa.domain.SessionType;

public final

class DismissLambda
implements Function0 {


// Fields

    public final int mode;
    public final Object target;
    public final boolean enabled;

// Constructors

    public DismissLambda ( final SessionType data, final boolean config ) {

        this.mode       = 2;
        this.target     = data;
        this.enabled     = config;

    }


    /**
     * Any mode other than 0 and 1 sends invoke to the default branch, which casts target to
     * SessionType, so a Function0 target needs mode 0 or 1.
     */
    public DismissLambda ( final boolean enabled, final Function0 onClick, final int mode ) {

        this.mode    = mode;
        this.enabled = enabled;
        this.target  = onClick;

    }


// Overridden Methods

    @Override
    public final
    Object invoke () {

        switch ( mode ) {

            case 0:

                final Function0 current = (Function0) this.target;

                if ( !enabled ) current.invoke();

                break;

            case 1:

                final Function0 current_1 = (Function0) this.target;

                if ( enabled ) current_1.invoke();

                break;

            default:

                return new ru.evtatia.sdk.two_fa.confirmationHelp.impl.d_2(
                    (SessionType) this.target,
                    this.enabled
                );

        }

        return Unit.INSTANCE;

    }

}
