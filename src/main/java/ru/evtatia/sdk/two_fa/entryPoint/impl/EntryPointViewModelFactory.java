/*
 * Builds the entry-point Store from the config, the dependencies and the handle passed to a. A
 * failure kept in the handle under FAILURE_KEY makes the store start in InitialError; otherwise it
 * starts in Init, in both cases with the config's process id. After creation, an observer wrapping
 * EmailConfirmStateSaver over the same handle is attached to what p_2.a derives from the store's
 * states.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl;

import androidx.lifecycle.d1_2;
import androidx.lifecycle.n0_2;

import games.my.mrgs.age.gate.internal.p_2;

import ru.evtatia.sdk.auth.password.finish.impl.DispatchLambda;
import ru.evtatia.sdk.march.MarchKt;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.two_fa.Config;
import ru.evtatia.sdk.two_fa.EntryPointActivity;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmStateSaver;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.LambdaObserver;
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint;
import ru.evtatia.sdk.two_fa.exception.AuthFailure;

public final class EntryPointViewModelFactory extends androidx.lifecycle.a_2 {
    public static final String FAILURE_KEY;
    public final Config config;
    public final EntryPointDependencies entryPointUi;

    static {
        String canonicalName = EntryPointViewModelFactory.class.getName();
        // This gives "ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory.failure",
        // unique to this class.
        FAILURE_KEY = canonicalName.concat(".failure");
    }

    public EntryPointViewModelFactory(Config config, EntryPointDependencies entryPointUi, EntryPointActivity activity) {
        super(activity);
        this.config = config;
        this.entryPointUi = entryPointUi;
    }

    @Override
    public final Store a(String key, Class modelClass, d1_2 handle) {
        Object initialState;
        AuthFailure authFailure = (AuthFailure) handle.a(FAILURE_KEY);
        Config config = this.config;
        // With no failure stored, the store starts in Init.
        if (authFailure != null) {
            initialState = new EntryPoint.State.InitialError(config.getProcessId(), authFailure);
        } else {
            initialState = new EntryPoint.State.Init(config.getProcessId());
        }
        Store store = MarchKt.createStore("EntryPoint", new p_2(25, initialState, this), new DispatchLambda(this, 20));
        n0_2 liveData = androidx.lifecycle.p_2.a(store.states);
        liveData.e(new LambdaObserver(1, new EmailConfirmStateSaver(handle, 1)));
        return store;
    }
}
