/*
 * Builds the composable content of EsiaActivity in two nested layers. Variant 1 reads the
 * activity's config and passes its style, or null when config is null, to c_2.a. The inner content
 * it passes is a variant 0 instance of this class wrapped by b_2.b. Variant 0 fetches the
 * activity's Store and renders EsiaScreens.EsiaScreen with two callbacks bound to the activity,
 * showEffect and finish. When the changed argument and x() allow it, both variants call K()
 * instead of building content.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.s0_2;

import callables.FunctionHandle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.march.Store;

import screens.EsiaScreens;

public final class EsiaScreenContent implements Function2 {
    public final int variant;
    public final EsiaActivity activity;

    public EsiaScreenContent(EsiaActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    androidx.compose.runtime.l_2 skippingComposer;
                    // Skip when nothing changed and the composer allows skipping.
                    if ((((Number) changedArg).intValue() & 3) == 2
                            && (skippingComposer = (androidx.compose.runtime.l_2) composer).x()) {
                        skippingComposer.K();
                    } else {
                        EsiaActivity activity = this.activity;
                        // The store is read again on every pass that is not skipped.
                        Store store = (Store) activity.store.getValue();
                        androidx.compose.runtime.l_2 current = (androidx.compose.runtime.l_2) composer;
                        current.Q(-1280058757);
                        // The showEffect reference is kept across passes. A new
                        // EsiaEffectReference is built and handed to a0 only when h(activity)
                        // returns true or G() returns the shared h_2.a value. Otherwise the stored
                        // reference is reused.
                        boolean activityChanged = current.h(activity);
                        Object showEffect = current.G();
                        s0_2 empty = androidx.compose.runtime.h_2.a;
                        if (activityChanged || showEffect == empty) {
                            // Arity 1 and the JVM descriptor identify EsiaActivity.showEffect
                            // taking one effect. The resulting handle serves as the Function1
                            // given to EsiaScreen.
                            showEffect = new EsiaEffectReference(1, activity, EsiaActivity.class, "showEffect",
                                    "showEffect(Lru/evtatia/sdk/auth/socialAccounts/esia/Esia$Effect;)V", 0);
                            current.a0(showEffect);
                        }
                        FunctionHandle showEffectHandle = (FunctionHandle) showEffect;
                        current.p(false);
                        Function1 onEffect = (Function1) showEffectHandle;
                        // The finish reference follows the same rebuild-or-reuse pattern. This
                        // block is opened with a different Q key from the showEffect block, so the
                        // two cached values are kept apart.
                        current.Q(-1280057385);
                        boolean activityChangedAgain = current.h(activity);
                        Object finish = current.G();
                        if (activityChangedAgain || finish == empty) {
                            EsiaFinishReference finishReference = new EsiaFinishReference(0, activity,
                                    EsiaActivity.class, "finish", "finish()V", 0);
                            current.a0(finishReference);
                            finish = finishReference;
                        }
                        FunctionHandle finishHandle = (FunctionHandle) finish;
                        current.p(false);
                        EsiaScreens.EsiaScreen(store, onEffect, (Function0) finishHandle, current, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    androidx.compose.runtime.l_2 skippingComposer;
                    // Example: a changed value of 6 gives 6 & 3 = 2, so the K() path runs when x()
                    // is also true. A changed value of 1 gives 1, so the content is always
                    // rebuilt.
                    if ((((Number) changedArg).intValue() & 3) == 2
                            && (skippingComposer = (androidx.compose.runtime.l_2) composer).x()) {
                        skippingComposer.K();
                    } else {
                        EsiaActivity activity = this.activity;
                        Config config = (Config) activity.config.getValue();
                        // When config is null, c_2.a still runs, with a null style.
                        io.bidmachine.media3.common.audio.c_2.a(config != null ? config.getStyle() : null,
                                androidx.compose.runtime.internal.b_2.b(1733910131, new EsiaScreenContent(activity, 0),
                                        composer),
                                composer, 56);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
