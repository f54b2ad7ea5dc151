/*
 * Acts as a Compose content function that, when invoked with a Composer, renders one of two
 * screens from the same store, event callback and back callback. kind selects the screen: 0 calls
 * EsiaScreenKt.EsiaScreen, and any other value calls StoreScreens.StoreScreen.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.kassa.payments.api.StoreScreens;
import ru.evtatia.sdk.march.Store;

import screens.EsiaScreenKt;

public final class EsiaScreenContent implements Function2 {

    public final int kind;
    public final Store store;
    public final Function1 onEvent;
    public final Function0 onBack;
    public final int changedFlags;

    public EsiaScreenContent(Store store, Function1<? super EsiaEvent, Unit> onEvent, Function0<Unit> onBack, int changedFlags, int kind
    ) {
        this.kind = kind;
        this.store = store;
        this.onEvent = onEvent;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                // The second invoke argument is ignored, and changedFlags is passed with bit 0
                // set, so a stored 4 becomes 5 and a stored 5 stays 5.
                EsiaScreenKt.EsiaScreen(store, onEvent, onBack, (Composer) p0, n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                StoreScreens.StoreScreen(store, onEvent, onBack, (Composer) p0, n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
