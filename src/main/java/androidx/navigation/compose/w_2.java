/*
 * Groups twenty-nine unrelated two-argument functions behind one Function2, and the integer c
 * fixed at construction picks which body invoke runs. Kind 0 writes a NavigationController's back
 * queue, back-stack id map, saved back-stack states and deep-link flag into a Bundle. It creates
 * that Bundle only when some section has data and returns null otherwise. Kinds 8 to 15 are
 * folding steps over coroutine context elements: combining, counting, naming, finding and
 * installing thread-context elements. The remaining kinds cast their arguments and pass them to
 * mapping, serializer-lookup or response-conversion helpers, several wrapping the outcome in a
 * Result.
 */
package androidx.navigation.compose;

import android.os.Bundle;

import com.unity3d.services.core.network.domain.CleanupDirectory;

import composables.ButtonComposables;

import controller.NavigationControllerImpl;

import java.io.File;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.ThreadContextElement;

import mapping.RequestMapper;

import navigation.BackStackEntry;
import navigation.BackStackEntryState;
import navigation.DestinationNavigator;
import navigation.NavigationController;

import reflection.ClassReference;

import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationAuthorizationAcquireResponse;
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailConfirmResponse;
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationEmailSetResponse;
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationInitResponse;
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPasswordSetResponse;
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneConfirmResponse;
import ru.evtatia.sdk.auth.api.registrationV2.api.method.RegistrationPhoneSetResponse;
import ru.evtatia.sdk.kassa.payments.model.N;
import ru.evtatia.sdk.kassa.payments.model.P;
import ru.evtatia.sdk.two_fa.api.method.CheckAuthSessionApiResponse;

import serializers.TypeClassifierLambda;
import serializers.TypeSerializer;

import serialmodules.SerializersModules;

import threadcontext.ThreadContextState;

import yads.g50;
import yads.i50;
import yads.l22;
import yads.l50;
import yads.pe2;
import yads.r50;
import yads.w50;

public final class w_2 implements Function2 {
    /**
     * Read on every invoke to choose a branch. Any value outside 0 to 27, negative ones included,
     * reaches the default branch, which casts p0 to CheckAuthSessionApiResponse.
     */
    public final int c;

    public w_2(int kind) {
        this.c = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (c) {
            case 0: {
                // Kind 0 ignores p0. p1 must be the NavigationController whose impl supplies the
                // three collections read below, and a different type throws ClassCastException
                // here.
                final NavigationController navController = (NavigationController) p1;
                final NavigationControllerImpl impl = navController.impl;
                final LinkedHashMap backStackStates = impl.backStackStates;
                final ArrayDeque backQueue = impl.backQueue;
                final LinkedHashMap backStackMap = impl.backStackMap;
                // Stays null until a section with data creates it, so a controller with nothing to
                // save makes this branch return null instead of an empty Bundle.
                Bundle bundle = null;

                final ArrayList navigatorNames = new ArrayList<>();
                // The source map is empty, so the else branch cannot run and navigatorState is
                // built from a zero-length pair array.
                Map initialState = MapsKt.emptyMap();
                Pair[] initialPairs;
                if (initialState.isEmpty()) {
                    initialPairs = new Pair[0];
                }
                else {
                    ArrayList pairList = new ArrayList<>(initialState.size());
                    for (Map.Entry entry : (Set<Map.Entry>) initialState.entrySet()) {
                        androidx.compose.ui.tooling.a_2.B(entry, (String) entry.getKey(), pairList);
                    }
                    initialPairs = (Pair[]) pairList.toArray(new Pair[0]);
                }
                // Built unconditionally, but it is attached to the result only inside the
                // navigatorNames block below.
                final Bundle navigatorState = ru.evtatia.sdk.yoopinning.o_2.g(Arrays.copyOf(initialPairs, initialPairs.length));
                // Navigators contribute no saved state here, so the names list stays empty.
                for (Iterator iterator = MapsKt.toMap(impl.navigatorProvider.navigators).entrySet().iterator(); iterator.hasNext();) {
                    final Map.Entry entry = (Map.Entry) iterator.next();
                    final String name = (String) entry.getKey();
                    ((DestinationNavigator) entry.getValue()).getClass();
                }
                if (!navigatorNames.isEmpty()) {
                    Map emptyState = MapsKt.emptyMap();
                    Pair[] statePairs;
                    if (emptyState.isEmpty()) {
                        statePairs = new Pair[0];
                    }
                    else {
                        ArrayList pairList = new ArrayList<>(emptyState.size());
                        for (Map.Entry entry : (Set<Map.Entry>) emptyState.entrySet()) {
                            androidx.compose.ui.tooling.a_2.B(entry, (String) entry.getKey(), pairList);
                        }
                        statePairs = (Pair[]) pairList.toArray(new Pair[0]);
                    }
                    bundle = ru.evtatia.sdk.yoopinning.o_2.g(Arrays.copyOf(statePairs, statePairs.length));
                    android.support.v4.media.session.a_2.S(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames);
                    bundle.putBundle("android-support-nav:controller:navigatorState", navigatorState);
                }
                // Each entry of the back queue is wrapped in a BackStackEntryState and its
                // saveState result is stored, keeping queue order from front to back.
                if (!backQueue.isEmpty()) {
                    // Every section repeats this lazy creation from an empty pair array, so
                    // whichever section runs first creates the Bundle and later sections add keys
                    // to that same object.
                    if (bundle == null) {
                        Map emptyState = MapsKt.emptyMap();
                        Pair[] statePairs;
                        if (emptyState.isEmpty()) {
                            statePairs = new Pair[0];
                        }
                        else {
                            ArrayList pairList = new ArrayList<>(emptyState.size());
                            for (Map.Entry entry : (Set<Map.Entry>) emptyState.entrySet()) {
                                androidx.compose.ui.tooling.a_2.B(entry, (String) entry.getKey(), pairList);
                            }
                            statePairs = (Pair[]) pairList.toArray(new Pair[0]);
                        }
                        bundle = ru.evtatia.sdk.yoopinning.o_2.g(Arrays.copyOf(statePairs, statePairs.length));
                    }
                    final ArrayList backStack = new ArrayList<>();
                    for (BackStackEntry backStackEntry : (Iterable<BackStackEntry>) backQueue) {
                        backStack.add(new BackStackEntryState(backStackEntry).saveState());
                    }
                    bundle.putParcelableArrayList("android-support-nav:controller:backStack", backStack);
                }
                if (!backStackMap.isEmpty()) {
                    if (bundle == null) {
                        Map emptyState = MapsKt.emptyMap();
                        Pair[] statePairs;
                        if (emptyState.isEmpty()) {
                            statePairs = new Pair[0];
                        }
                        else {
                            ArrayList pairList = new ArrayList<>(emptyState.size());
                            for (Map.Entry entry : (Set<Map.Entry>) emptyState.entrySet()) {
                                androidx.compose.ui.tooling.a_2.B(entry, (String) entry.getKey(), pairList);
                            }
                            statePairs = (Pair[]) pairList.toArray(new Pair[0]);
                        }
                        bundle = ru.evtatia.sdk.yoopinning.o_2.g(Arrays.copyOf(statePairs, statePairs.length));
                    }
                    // destIds and backStackIds are parallel, filled in the LinkedHashMap's
                    // insertion order. For example, a map of 5 to "a" and 9 to null gives destIds
                    // [5, 9] and ids ["a", ""].
                    final int[] destIds = new int[backStackMap.size()];
                    final ArrayList backStackIds = new ArrayList<>();
                    int index = 0;
                    for (Map.Entry entry : (Set<Map.Entry>) backStackMap.entrySet()) {
                        final int destId = ((Number) entry.getKey()).intValue();
                        String id = (String) entry.getValue();
                        final int next = index + 1;
                        destIds[index] = destId;
                        // A null id is replaced so that backStackIds keeps exactly one element per
                        // entry in destIds and the two stay aligned by index.
                        if (id == null) {
                            id = "";
                        }
                        backStackIds.add(id);
                        index = next;
                    }
                    bundle.putIntArray("android-support-nav:controller:backStackDestIds", destIds);
                    android.support.v4.media.session.a_2.S(bundle, "android-support-nav:controller:backStackIds", backStackIds);
                }
                // Saved states are written under one key per id, with the id appended to the base
                // key, and the list of ids goes under the base key itself. An id "x" puts its
                // states under "android-support-nav:controller:backStackStates:x".
                if (!backStackStates.isEmpty()) {
                    if (bundle == null) {
                        Map emptyState = MapsKt.emptyMap();
                        Pair[] statePairs;
                        if (emptyState.isEmpty()) {
                            statePairs = new Pair[0];
                        }
                        else {
                            ArrayList pairList = new ArrayList<>(emptyState.size());
                            for (Map.Entry entry : (Set<Map.Entry>) emptyState.entrySet()) {
                                androidx.compose.ui.tooling.a_2.B(entry, (String) entry.getKey(), pairList);
                            }
                            statePairs = (Pair[]) pairList.toArray(new Pair[0]);
                        }
                        bundle = ru.evtatia.sdk.yoopinning.o_2.g(Arrays.copyOf(statePairs, statePairs.length));
                    }
                    final ArrayList stateIds = new ArrayList<>();
                    for (Map.Entry entry : (Set<Map.Entry>) backStackStates.entrySet()) {
                        final String id = (String) entry.getKey();
                        // Each value is cast to ArrayDeque, so a map value of another type throws
                        // ClassCastException before anything is saved for that id.
                        final AbstractList states = (ArrayDeque) entry.getValue();
                        stateIds.add(id);
                        final ArrayList savedStates = new ArrayList<>();
                        for (BackStackEntryState state : (AbstractList<BackStackEntryState>) states) {
                            savedStates.add(state.saveState());
                        }
                        bundle.putParcelableArrayList("android-support-nav:controller:backStackStates:" + id, savedStates);
                    }
                    android.support.v4.media.session.a_2.S(bundle, "android-support-nav:controller:backStackStates", stateIds);
                }
                // The flag is written only when true, so a missing key in the Bundle stands for
                // false.
                if (navController.deepLinkHandled) {
                    if (bundle == null) {
                        Map emptyState = MapsKt.emptyMap();
                        Pair[] statePairs;
                        if (emptyState.isEmpty()) {
                            statePairs = new Pair[0];
                        }
                        else {
                            ArrayList pairList = new ArrayList<>(emptyState.size());
                            for (Map.Entry entry : (Set<Map.Entry>) emptyState.entrySet()) {
                                androidx.compose.ui.tooling.a_2.B(entry, (String) entry.getKey(), pairList);
                            }
                            statePairs = (Pair[]) pairList.toArray(new Pair[0]);
                        }
                        bundle = ru.evtatia.sdk.yoopinning.o_2.g(Arrays.copyOf(statePairs, statePairs.length));
                    }
                    bundle.putBoolean("android-support-nav:controller:deepLinkHandled", navController.deepLinkHandled);
                }
                // Returns null when the back queue, the id map and the saved states are all empty,
                // the names list is empty and no deep link was handled.
                return bundle;
            }
            case 1: {
                // Kinds 1 to 6 only cast and forward their arguments. A wrong argument type throws
                // ClassCastException before the helper is called.
                return CleanupDirectory.a((Pair)p0, (File)p1);
            }
            case 2: {
                // Kinds 2, 3, 5 and 6 unbox p1 as a Double, so a null p1 throws
                // NullPointerException and a non-Double p1 throws ClassCastException.
                return i50.a((g50)p0, ((Double)p1).doubleValue());
            }
            case 3: {
                return l50.a((g50)p0, ((Double)p1).doubleValue());
            }
            case 4: {
                return pe2.a((l22)p0, (l22)p1);
            }
            case 5: {
                return r50.a((g50)p0, ((Double)p1).doubleValue());
            }
            case 6: {
                return w50.a((g50)p0, ((Double)p1).doubleValue());
            }
            case 7: {
                // Unboxes and reboxes p0 while ignoring p1. A null p0 throws NullPointerException.
                return ((Boolean)p0).booleanValue();
            }
            case 8: {
                // Kinds 8 and 9 have identical bodies: each adds the element p1 to the context p0
                // through CoroutineContext.plus.
                return ((CoroutineContext)p0).plus((CoroutineContext.Element)p1);
            }
            case 9: {
                return ((CoroutineContext)p0).plus((CoroutineContext.Element)p1);
            }
            case 10: {
                // A counting step for a fold. p1 is ignored, so folding from 0 over a context of
                // three elements yields 3.
                return ((Integer)p0).intValue() + 1;
            }
            case 11: {
                final String s2 = (String)p0;
                final CoroutineContext.Element element3 = (CoroutineContext.Element)p1;
                // getClass on a null reference throws NullPointerException, so these two calls act
                // as null checks on both arguments.
                s2.getClass();
                element3.getClass();
                // Joins the elements' toString forms with ", " and adds no separator before the
                // first. Folding from "" over A then B gives "A", then "A, B".
                if (s2.length() == 0) {
                    return element3.toString();
                }
                return s2 + ", " + element3;
            }
            case 12: {
                final CoroutineContext coroutineContext = (CoroutineContext)p0;
                final CoroutineContext.Element element2 = (CoroutineContext.Element)p1;
                CoroutineContext result = element2;
                coroutineContext.getClass();
                result.getClass();
                // Removing the element's key first means an element with a key already present
                // replaces the old one instead of being added twice.
                final CoroutineContext minusKey = coroutineContext.minusKey(element2.getKey());
                final EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                // If nothing else remains, result keeps the value element2, so the element is
                // returned alone.
                if (minusKey != empty) {
                    final CoroutineContext.Key interceptorKey = ContinuationInterceptor.Key;
                    final ContinuationInterceptor interceptor = (ContinuationInterceptor) minusKey.get(interceptorKey);
                    if (interceptor == null) {
                        result = new CombinedContext(element2, minusKey);
                    }
                    else {
                        final CoroutineContext rest = minusKey.minusKey(interceptorKey);
                        // If the interceptor was the only thing left, result, which still holds
                        // element2, is paired directly with the interceptor without an empty inner
                        // level.
                        if (rest == empty) {
                            result = new CombinedContext(interceptor, result);
                        }
                        else {
                            result = new CombinedContext(interceptor, new CombinedContext(element2, rest));
                        }
                    }
                }
                return result;
            }
            case 13: {
                final CoroutineContext.Element element = (CoroutineContext.Element)p1;
                // Counts thread-context elements when folding from 0, while other elements leave
                // the accumulator unchanged. The first match returns the element itself. A later
                // match finds a non-Integer accumulator, treats it as 1 and returns 2, then 3, and
                // so on.
                if (element instanceof ThreadContextElement) {
                    Integer count = null;
                    if (p0 instanceof Integer) {
                        count = (Integer)p0;
                    }
                    final int intValue;
                    if (count != null) {
                        intValue = count;
                    }
                    else {
                        intValue = 1;
                    }
                    if (intValue == 0) {
                        p0 = element;
                    }
                    else {
                        p0 = intValue + 1;
                    }
                }
                return p0;
            }
            case 14: {
                final ThreadContextElement found = (ThreadContextElement)p0;
                final CoroutineContext.Element element = (CoroutineContext.Element)p1;
                // Keeps the first thread-context element met in the fold and ignores every later
                // one. The result is null when none is found.
                if (found != null) {
                    return found;
                }
                if (element instanceof ThreadContextElement) {
                    return (ThreadContextElement)element;
                }
                return null;
            }
            case 15: {
                final ThreadContextState state = (ThreadContextState)p0;
                final CoroutineContext.Element element = (CoroutineContext.Element)p1;
                if (element instanceof ThreadContextElement) {
                    final ThreadContextElement threadElement = (ThreadContextElement)element;
                    // Installs the element's value for state.context and records the value it
                    // returns in values at the current index, with the element in the same slot of
                    // elements, then advances index. Both arrays must have room for every
                    // thread-context element folded, or the stores throw
                    // ArrayIndexOutOfBoundsException.
                    final Object oldValue = threadElement.updateThreadContext(state.context);
                    final Object[] values = state.values;
                    final int index = state.index;
                    values[index] = oldValue;
                    final ThreadContextElement[] elements = state.elements;
                    state.index = index + 1;
                    elements[index] = threadElement;
                }
                return state;
            }
            case 16: {
                final ClassReference classReference = (ClassReference)p0;
                final List types = (List)p1;
                classReference.getClass();
                types.getClass();
                // Looks up serializers for the type arguments in the DEFAULT module, and then for
                // the class itself. The third argument is a TypeClassifierLambda tagged 0, where
                // kind 17 uses tag 1.
                final ArrayList serializers = ButtonComposables.serializersForParameters(SerializersModules.DEFAULT, types, true);
                serializers.getClass();
                return ButtonComposables.parametrizedSerializerOrNull(classReference, serializers, new TypeClassifierLambda(types, 0));
            }
            case 17: {
                final ClassReference classReference = (ClassReference)p0;
                final List types = (List)p1;
                classReference.getClass();
                types.getClass();
                final ArrayList serializers = ButtonComposables.serializersForParameters(SerializersModules.DEFAULT, types, true);
                serializers.getClass();
                final TypeSerializer serializer = ButtonComposables.parametrizedSerializerOrNull(classReference, serializers, new TypeClassifierLambda(types, 1));
                // A null lookup result passes through as null. Only a found serializer is handed
                // to e_2.l.
                if (serializer != null) {
                    return ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.e_2.l(serializer);
                }
                return null;
            }
            case 18: {
                final RegistrationAuthorizationAcquireResponse response = (RegistrationAuthorizationAcquireResponse)p0;
                // Kinds 18 to 24, except 21, convert the response's process through b_2.b and wrap
                // it in a Result. They differ only in the response type they cast p0 to.
                final ru.evtatia.sdk.auth.api.registrationV2.domain.r_2 process = ru.evtatia.sdk.auth.api.registrationV2.domain.b_2.b(response.getProcess());
                return new Result<>(process);
            }
            case 19: {
                final RegistrationEmailConfirmResponse response = (RegistrationEmailConfirmResponse)p0;
                final ru.evtatia.sdk.auth.api.registrationV2.domain.r_2 process = ru.evtatia.sdk.auth.api.registrationV2.domain.b_2.b(response.getProcess());
                return new Result<>(process);
            }
            case 20: {
                final RegistrationPhoneConfirmResponse response = (RegistrationPhoneConfirmResponse)p0;
                final ru.evtatia.sdk.auth.api.registrationV2.domain.r_2 process = ru.evtatia.sdk.auth.api.registrationV2.domain.b_2.b(response.getProcess());
                return new Result<>(process);
            }
            case 21: {
                final RegistrationInitResponse response = (RegistrationInitResponse)p0;
                response.getClass();
                // Unlike the other registration kinds, this one pairs the converted process with
                // the response's TMX session id in an h_2 before wrapping it.
                final ru.evtatia.sdk.auth.api.registrationV2.domain.h_2 init = new ru.evtatia.sdk.auth.api.registrationV2.domain.h_2(
                        ru.evtatia.sdk.auth.api.registrationV2.domain.b_2.b(response.getProcess()),
                        response.getTmxSessionId());
                return new Result<>(init);
            }
            case 22: {
                final RegistrationEmailSetResponse response = (RegistrationEmailSetResponse)p0;
                final ru.evtatia.sdk.auth.api.registrationV2.domain.r_2 process = ru.evtatia.sdk.auth.api.registrationV2.domain.b_2.b(response.getProcess());
                return new Result<>(process);
            }
            case 23: {
                final RegistrationPasswordSetResponse response = (RegistrationPasswordSetResponse)p0;
                final ru.evtatia.sdk.auth.api.registrationV2.domain.r_2 process = ru.evtatia.sdk.auth.api.registrationV2.domain.b_2.b(response.getProcess());
                return new Result<>(process);
            }
            case 24: {
                final RegistrationPhoneSetResponse response = (RegistrationPhoneSetResponse)p0;
                final ru.evtatia.sdk.auth.api.registrationV2.domain.r_2 process = ru.evtatia.sdk.auth.api.registrationV2.domain.b_2.b(response.getProcess());
                return new Result<>(process);
            }
            case 25: {
                ((P)p0).getClass();
                return RequestMapper.map((P)p0, (N)p1);
            }
            case 26: {
                ((P)p0).getClass();
                return RequestMapper.map((P)p0, (N)p1);
            }
            case 27: {
                ((String)p0).getClass();
                return Unit.INSTANCE;
            }
            default: {
                // Reached for every c not matched above. It takes the auth process id from the
                // response, without checking it, and wraps it in a Result.
                final CheckAuthSessionApiResponse response = (CheckAuthSessionApiResponse)p0;
                final String authProcessId = response.getAuthProcessId();
                return new Result<>(authProcessId);
            }
        }
    }
}
