/*
 * Acts as a one-argument callback whose kind decides what happens to its argument. Kinds 0, 2 and
 * 3 build a route and pass it, with the held navigator, to v_2.b. Kind 0 builds an auth-failure
 * route from a Failure, and kinds 2 and 3 build a confirmation-help route from a SessionType. Kind
 * 1 and every other value instead call a on the z_2 argument with a value read from the navigator,
 * then set its e to true and f to false. Each branch casts its argument, so an argument of the
 * wrong type for the kind throws ClassCastException.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.auth.api.model.Failure;
import ru.evtatia.sdk.two_fa.Route;
import ru.evtatia.sdk.two_fa.domain.SessionType;

import y2.v_2;
import y2.z_2;

public final class QrAuthNavigationHandler implements Function1 {

    // Selects which navigation step this handler performs
    public final int kind;
    public final v_2 $navigator;

    public QrAuthNavigationHandler(v_2 navigator, int kind) {
        this.kind = kind;
        this.$navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Failure it = (Failure) obj;
                v_2 navigator = this.$navigator;
                v_2.b(navigator, new QrAuthRoute.AuthFailure(it));
                return Unit.INSTANCE;
            }
            case 1: {
                z_2 action = (z_2) obj;
                // The value passed to a is read from the navigator each time this runs, so it
                // reflects the navigator's state at call time rather than at construction.
                action.a(this.$navigator.b.i().d.a);
                action.e = true;
                action.f = false;
                return Unit.INSTANCE;
            }
            case 2: {
                SessionType type = (SessionType) obj;
                v_2 navigator = this.$navigator;
                v_2.b(navigator, new Route.ConfirmationHelp(type));
                return Unit.INSTANCE;
            }
            case 3: {
                // Identical to kind 2.
                SessionType type = (SessionType) obj;
                v_2 navigator = this.$navigator;
                v_2.b(navigator, new Route.ConfirmationHelp(type));
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 3 repeats kind 1's steps.
            default: {
                z_2 action = (z_2) obj;
                action.a(this.$navigator.b.i().d.a);
                action.e = true;
                action.f = false;
                return Unit.INSTANCE;
            }
        }
    }
}
