/*
 * Provides empty three-argument composable lambdas whose branch is picked by an integer variant.
 * Three shared instances cover variants 0, 1 and 2, and ComposableSingletons wraps each one. Every
 * branch unboxes the flags, checks the receiver for null and may return early through x() and K(),
 * then returns Unit.
 */
package ui.components;

import androidx.compose.foundation.layout.s0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSlotContent implements Function3 {
    public static final ComposableSlotContent firstVariant = new ComposableSlotContent(0);
    public static final ComposableSlotContent secondVariant = new ComposableSlotContent(1);
    public static final ComposableSlotContent thirdVariant = new ComposableSlotContent(2);
    /**
     * Any value other than 0 or 1 reaches the default branch, so the public constructor accepts
     * any int without failing.
     */
    public final int variant;

    public ComposableSlotContent(int variant) {
        this.variant = variant;
    }

    // Every variant draws nothing; it only skips its group when nothing changed
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // The three branches are identical in effect, so variant only decides which copy of the
        // same check runs.
        switch (this.variant) {
            case 0:
                s0_2 content = (s0_2) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // getClass throws NullPointerException on a null receiver, so a missing scope
                // fails here even though it is never used otherwise.
                content.getClass();
                // Only flags with bit 16 set and bit 1 clear reach x(); for example 16 does, while
                // 17 and 0 go straight to the return.
                if ((intValue & 17) == 16) {
                    l_2 composerImpl = (l_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.K();
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                s0_2 secondContent = (s0_2) receiver;
                Composer secondComposer = (Composer) composerArg;
                int secondChanged = ((Number) changedArg).intValue();
                secondContent.getClass();

                if ((secondChanged & 17) == 16) {
                    l_2 secondComposerImpl = (l_2) secondComposer;
                    if (secondComposerImpl.x()) {
                        secondComposerImpl.K();
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            default:
                s0_2 thirdContent = (s0_2) receiver;
                Composer thirdComposer = (Composer) composerArg;
                int thirdChanged = ((Number) changedArg).intValue();
                thirdContent.getClass();

                if ((thirdChanged & 17) == 16) {
                    l_2 thirdComposerImpl = (l_2) thirdComposer;
                    if (thirdComposerImpl.x()) {
                        thirdComposerImpl.K();
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
