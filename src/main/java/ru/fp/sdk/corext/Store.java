/*
 * Holds a single StateSnapshot in a state flow and updates it in response to events. The
 * constructor builds the starting snapshot from the SDK version, empty texts and sets, false
 * flags, one Identifier and a fresh StateDetails. publicFlow exposes that same flow, and a mutex
 * is created alongside it. handle picks an update object by the event's concrete type, runs it
 * through kotlinx.coroutines.b0_2.F with an empty coroutine context, and returns the Boolean
 * result, or false when that result is null.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.Charsets;

import kotlinx.coroutines.flow.u0_2;

public final class Store {
    public final ActionInvoker context;
    public final StopCheckReference stopCheck;
    public final CapabilityGuard capabilityGuard;
    public final u0_2 flow;
    /**
     * This is the same object as flow, so readers of publicFlow see every update made through
     * flow.
     */
    public final u0_2 publicFlow;
    public final kotlinx.coroutines.sync.a_2 mutex;

    public Store(ActionInvoker applicationContext, StopCheckReference okHttpClient,
                 CapabilityGuard variables, String sdkVersion) {
        this.context = applicationContext;
        this.stopCheck = okHttpClient;
        this.capabilityGuard = variables;
        // Each text is built from an empty byte list, so it stays empty
        boolean empty = kotlin.collections.b0_2.emptyList().isEmpty();
        String thirdText = "";
        String firstText;
        if (empty) {
            firstText = "";
        } else {
            ArrayList list = new ArrayList<>();
            firstText = new String(CollectionsKt.toByteArray(list), Charsets.UTF_8);
        }
        EmptySet emptySet = EmptySet.INSTANCE;
        String secondText;
        if (kotlin.collections.b0_2.emptyList().isEmpty()) {
            secondText = "";
        } else {
            ArrayList list = new ArrayList<>();
            secondText = new String(CollectionsKt.toByteArray(list), Charsets.UTF_8);
        }
        if (!kotlin.collections.b0_2.emptyList().isEmpty()) {
            ArrayList list = new ArrayList<>();
            thirdText = new String(CollectionsKt.toByteArray(list), Charsets.UTF_8);
        }
        // The starting snapshot carries exactly one identifier, built with argument 1.
        List identifiers = kotlin.collections.z_2.listOf(new Identifier(1));
        List emptyItems = kotlin.collections.b0_2.emptyList();
        StateDetails details = new StateDetails();
        // The argument order must match StateSnapshot's constructor: the three texts sit in the
        // second, fifth and seventh places, each followed by a false flag.
        this.flow = kotlinx.coroutines.flow.j_2.c(new StateSnapshot(
                sdkVersion,
                firstText,
                false,
                emptySet,
                secondText,
                false,
                thirdText,
                false,
                identifiers,
                emptyItems,
                emptySet,
                emptySet,
                null,
                null,
                emptySet,
                null,
                details,
                null));
        this.publicFlow = this.flow;
        this.mutex = new kotlinx.coroutines.sync.a_2();
    }

    /**
     * Types are checked in a fixed order, from DelegatingHolder down to IntHolder, so an event
     * that implements more than one of them goes to the first match only.
     */
    public final boolean handle(Delegating event) {
        if (event instanceof DelegatingHolder) {
            DelegatingHolder holder = (DelegatingHolder) event;
            // The update gets a null first argument, this store and the event, and its Boolean
            // result is returned directly; a null result falls through to false.
            Boolean boolValue = (Boolean) kotlinx.coroutines.b0_2.F(EmptyCoroutineContext.INSTANCE,
                    new DelegatingHolderUpdate(null, this, holder, holder, this));
            if (boolValue != null) {
                return boolValue;
            }
        } else if (event instanceof CardEvent) {
            CardEvent cardEvent = (CardEvent) event;
            Boolean boolValue = (Boolean) kotlinx.coroutines.b0_2.F(EmptyCoroutineContext.INSTANCE,
                    new CardEventUpdate(null, this, cardEvent, cardEvent, this));
            if (boolValue != null) {
                return boolValue;
            }
        } else if (event instanceof StringHolder2) {
            StringHolder2 stringHolder2 = (StringHolder2) event;
            Boolean boolValue = (Boolean) kotlinx.coroutines.b0_2.F(EmptyCoroutineContext.INSTANCE,
                    new StringHolder2Update(null, this, stringHolder2, this));
            if (boolValue != null) {
                return boolValue;
            }
        } else if (event instanceof MarkerImpl2) {
            MarkerImpl2 marker = (MarkerImpl2) event;
            Boolean boolValue = (Boolean) kotlinx.coroutines.b0_2.F(EmptyCoroutineContext.INSTANCE,
                    new StringFormatter(null, this, marker, this));
            if (boolValue != null) {
                return boolValue;
            }
        } else if (event instanceof StatusEvent) {
            StatusEvent statusEvent = (StatusEvent) event;
            Boolean boolValue = (Boolean) kotlinx.coroutines.b0_2.F(EmptyCoroutineContext.INSTANCE,
                    new ResponseValidator(null, this, statusEvent, this));
            if (boolValue != null) {
                return boolValue;
            }
        } else if (event instanceof FlagEvent) {
            FlagEvent flagEvent = (FlagEvent) event;
            Boolean boolValue = (Boolean) kotlinx.coroutines.b0_2.F(EmptyCoroutineContext.INSTANCE,
                    new FlagEventUpdate(null, this, flagEvent, this));
            if (boolValue != null) {
                return boolValue;
            }
        } else if (event instanceof StringWrapper) {
            StringWrapper wrapper = (StringWrapper) event;
            Boolean boolValue = (Boolean) kotlinx.coroutines.b0_2.F(EmptyCoroutineContext.INSTANCE,
                    new StringWrapperUpdate(null, this, wrapper, wrapper, this));
            if (boolValue != null) {
                return boolValue;
            }
        } else if (event instanceof StringHolder) {
            StringHolder stringHolder = (StringHolder) event;
            Boolean boolValue = (Boolean) kotlinx.coroutines.b0_2.F(EmptyCoroutineContext.INSTANCE,
                    new StringHolderUpdate(null, this, stringHolder, this));
            if (boolValue != null) {
                return boolValue;
            }
        } else {
            // An event matching none of the known types triggers a call to e0_2.p and is answered
            // with false.
            if (!(event instanceof IntHolder)) {
                com.mbridge.msdk.thrid.okhttp.e0_2.p();
                return false;
            }
            IntHolder intHolder = (IntHolder) event;
            Boolean boolValue = (Boolean) kotlinx.coroutines.b0_2.F(EmptyCoroutineContext.INSTANCE,
                    new IntHolderUpdate(null, this, intHolder, this));
            if (boolValue != null) {
                return boolValue;
            }
        }
        // This is reached only when a matching update returned null.
        return false;
    }
}
