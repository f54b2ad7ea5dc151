/*
 * Holds the state of one ad redirect handler: show and dismiss callbacks, a MraidTask callback, a
 * RedirectHelper, a job slot and an atomic redirect state that starts as Idle. The constructor
 * takes the UI and IO dispatchers from SdkDispatchers and builds the coroutine scope on the UI
 * dispatcher.
 */
package io.bidmachine.iab.mraid;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.u1;

import io.bidmachine.iab.utils.RedirectHelper;
import io.bidmachine.util.SdkDispatchers;

import coroutine.AdScope;

public final class MraidController {
    public u1 job;
    public final AdScope scope;
    public final kotlinx.coroutines.w_2 uiDispatcher;
    public final kotlinx.coroutines.w_2 ioDispatcher;
    public final Function0 onShow;
    public final RedirectHelper helper;
    public final Function0 onDismiss;
    public final MraidTask callback;
    /**
     * An AtomicReference lets the redirect state be read and swapped as one atomic step from any
     * thread.
     */
    public final AtomicReference redirectState;

    public MraidController(Function0 onShow, Function0 onDismiss, MraidTask callback) {
        super();
        SdkDispatchers dispatchers = SdkDispatchers.INSTANCE;
        kotlinx.coroutines.w_2 UiContext = dispatchers.getUiContext();
        kotlinx.coroutines.w_2 IoContext = dispatchers.getIoContext();
        // These getClass() calls reject null dispatchers with NullPointerException before any
        // field is assigned.
        UiContext.getClass();
        IoContext.getClass();
        this.onShow = onShow;
        this.onDismiss = onDismiss;
        this.callback = callback;
        this.uiDispatcher = UiContext;
        this.ioDispatcher = IoContext;
        // The scope's context joins b0_2.e() with the UI dispatcher stored just above, so that
        // dispatcher must be set first.
        this.scope = b0_2.b(kotlin.coroutines.e_2.d(b0_2.e(), this.uiDispatcher));
        this.helper = new RedirectHelper();
        this.redirectState = new AtomicReference<>(MraidAdRedirectHandler$Companion$State.Idle);
    }
}
