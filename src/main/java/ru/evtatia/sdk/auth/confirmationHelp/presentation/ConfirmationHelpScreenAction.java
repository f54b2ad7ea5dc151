/*
 * Function2 run with a Composer and an int that calls one composable again with arguments it
 * captured earlier. Kind 0 calls ConfirmationHelpScreen.Content, kind 1 calls
 * SelectAccountScreenKt2.AccountsList, and any other kind calls AppUtilsKt.emailCodeInput. Each
 * branch casts the stored fields to that composable's parameter types and passes changedFlags
 * after setting its lowest bit.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.router.AuthRoute$ConfirmationHelp;
import ru.evtatia.sdk.auth.router.auth.AuthRouter2;
import ru.evtatia.sdk.auth.select.presentation.SelectAccountScreenKt2;
import ru.evtatia.sdk.march.Store;
import app.util3.AppUtilsKt;

public final class ConfirmationHelpScreenAction implements Function2 {
    /**
     * 0 selects Content, 1 selects AccountsList, and any other value selects emailCodeInput.
     */
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final boolean flag;
    public final Object thirdArg;
    /**
     * The change bits from the original call, reused on every rerun.
     */
    public final int changedFlags;

    /**
     * General constructor; for kind 0 the arguments are the store, the route, the debug flag and
     * the router, in that order.
     */
    public ConfirmationHelpScreenAction(Object firstArg, Object secondArg, boolean flag, Object thirdArg, int changedFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 1 and stores the account list, the flag, the click callback and the select
     * callback.
     */
    public ConfirmationHelpScreenAction(ArrayList firstArg, boolean flag, Function0 secondArg, Function1 thirdArg, int changedFlags) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.flag = flag;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                Store store = (Store) this.firstArg;
                AuthRoute$ConfirmationHelp help = (AuthRoute$ConfirmationHelp) this.secondArg;
                AuthRouter2 authRouter = (AuthRouter2) this.thirdArg;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Setting the lowest bit before n_2.W turns 0 into 1 and leaves an odd value
                // unchanged.
                int updatedChangedFlags = n_2.W(changedFlags | 1);
                ConfirmationHelpScreen.Content(store, help, flag, authRouter, composer, updatedChangedFlags);
                return Unit.a;
            case 1:
                ArrayList accounts = (ArrayList) this.firstArg;
                Function0 onClick = (Function0) this.secondArg;
                Function1 onSelect = (Function1) this.thirdArg;
                Composer composer2 = (Composer) arg1;
                ((Integer) arg2).getClass();
                int updatedChangedFlags1 = n_2.W(changedFlags | 1);
                SelectAccountScreenKt2.AccountsList(accounts, flag, onClick, onSelect, composer2, updatedChangedFlags1);
                return Unit.a;
            // The fields are read as the current text, a label and a change callback, so they must
            // have been stored with those types.
            default:
                String value = (String) this.firstArg;
                String label = (String) this.secondArg;
                Function1 onValueChange = (Function1) this.thirdArg;
                Composer composer3 = (Composer) arg1;
                ((Integer) arg2).intValue();
                int updatedChangedFlags2 = n_2.W(changedFlags | 1);
                AppUtilsKt.emailCodeInput(value, label, flag, onValueChange, composer3, updatedChangedFlags2);
                return Unit.a;
        }
    }
}
