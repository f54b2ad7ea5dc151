/*
 * Wraps a bottom-sheet dismissal as a Kotlin no-argument function. Each call to invoke hands the
 * stored modifier and sheet state to YmModalBottomSheet.dismissSheet, together with a fresh
 * SetFlagAction built from the stored state and an integer chosen by classId. All four values are
 * final and set at construction, so one instance always makes the same call.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import androidx.compose.runtime.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.auxToken.presentation.SetFlagAction;
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet;
import scope.SheetScope;

// Dismisses the bottom sheet, then updates the state with the flag selected by classId.
public final class BottomSheetContent implements Function0 {
    /**
     * Chooses the integer handed to SetFlagAction. Ids 0 to 9 each have their own value, and every
     * other id, negative ones included, falls to the default.
     */
    public final int classId;
    public final androidx.compose.material3.x_2 modifier;
    public final SheetScope sheetState;
    public final y0_2 state;

    public BottomSheetContent(androidx.compose.material3.x_2 modifier, SheetScope sheetState, y0_2 state, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.state = state;
    }

    /**
     * Builds a new SetFlagAction on every call rather than keeping one. It returns Unit.INSTANCE
     * because the Kotlin Function0 contract needs a return value.
     */
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                YmModalBottomSheet.dismissSheet(this.modifier, new SetFlagAction(this.state, 2), this.sheetState);
                return Unit.INSTANCE;
            case 1:
                YmModalBottomSheet.dismissSheet(this.modifier, new SetFlagAction(this.state, 5), this.sheetState);
                return Unit.INSTANCE;
            case 2:
                YmModalBottomSheet.dismissSheet(this.modifier, new SetFlagAction(this.state, 6), this.sheetState);
                return Unit.INSTANCE;
            case 3:
                YmModalBottomSheet.dismissSheet(this.modifier, new SetFlagAction(this.state, 9), this.sheetState);
                return Unit.INSTANCE;
            case 4:
                // The values do not follow the id order: for example classId 4 passes 15, while
                // classId 6 passes 16 and classId 7 passes 17.
                YmModalBottomSheet.dismissSheet(this.modifier, new SetFlagAction(this.state, 15), this.sheetState);
                return Unit.INSTANCE;
            case 5:
                YmModalBottomSheet.dismissSheet(this.modifier, new SetFlagAction(this.state, 18), this.sheetState);
                return Unit.INSTANCE;
            case 6:
                YmModalBottomSheet.dismissSheet(this.modifier, new SetFlagAction(this.state, 16), this.sheetState);
                return Unit.INSTANCE;
            case 7:
                YmModalBottomSheet.dismissSheet(this.modifier, new SetFlagAction(this.state, 17), this.sheetState);
                return Unit.INSTANCE;
            case 8:
                YmModalBottomSheet.dismissSheet(this.modifier, new SetFlagAction(this.state, 22), this.sheetState);
                return Unit.INSTANCE;
            case 9:
                YmModalBottomSheet.dismissSheet(this.modifier, new SetFlagAction(this.state, 24), this.sheetState);
                return Unit.INSTANCE;
            default:
                // The default passes 25, the largest value in the table.
                YmModalBottomSheet.dismissSheet(this.modifier, new SetFlagAction(this.state, 25), this.sheetState);
                return Unit.INSTANCE;
        }
    }
}
