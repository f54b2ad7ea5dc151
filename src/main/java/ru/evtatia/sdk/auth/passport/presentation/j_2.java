/*
 * Renders the passport profile screen from a store and keeps it in step with that store's output.
 * Method a fills a bit mask of changed arguments and skips all work when every argument is
 * reported unchanged. Otherwise it remembers a shared channel, three activity-result launchers,
 * four nullable sheet holders, three Boolean dialog holders and two nullable provider holders. Two
 * of the store's channels are each handed, with a handler, to one extension; the larger handler
 * receives every holder, launcher and argument. The mapped state from store.b drives
 * PassportContent.show, followed by each sheet or dialog whose holder is non-null or true, and a
 * final call that receives the back-press handler. Method b either returns the account to the
 * calling activity and finishes it, or passes a1_2.a to store.e.
 */
package ru.evtatia.sdk.auth.passport.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.v_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.fragment.app.y0_2;

import binding.BindDialog;
import com.fasterxml.jackson.annotation.g0_2;
import com.jalrorel.game.free.superfarmers.R;
import confirmation.ConfirmationDialog;
import content.PassportContent;
import factories.InitialStateFactory;
import functions.BoundFunction;
import groups.ComposerGroups;
import scopes.CompositionScope;
import sheets.InfoBottomSheet;
import text.FormattedStrings;
import unbinding.UnbindDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;
import ru.evtatia.sdk.auth.passport.a1_2;
import ru.evtatia.sdk.auth.router.AuthRoute$PassportProfile;
import ru.evtatia.sdk.kassa.payments.paymentAuth.f2_2;

/**
 * Holds only static methods; because it is abstract it cannot be instantiated directly.
 */
public abstract class j_2 {
    /**
     * Draws the screen for one pass. The argument `changed` carries the caller's flags in a
     * two-bit slot per parameter. The method widens them into `dirty` and then either skips the
     * body or rebuilds every remembered value whose inputs changed. On either path it ends by
     * storing a restart object.
     */
    public static final void a(final ru.evtatia.sdk.march.i store, final AuthRoute$PassportProfile passportProfile, final Config config,
            final RemoteConfig remoteConfig, final ResultData outcomeHandler, final ru.evtatia.sdk.auth.utils.i errorMapper,
            final ru.evtatia.sdk.auth.router.auth.f_2 authRouter, final Function1 onAction, Composer composer, final int changed) {
        // The same s0_2.h value is passed to every n_2.K call that creates the nullable sheet and
        // provider holders below, so they all share one policy object.
        s0_2 policy = s0_2.h;
        // The cast assumes the Composer handed in is an l_2; any other implementation makes this
        // line throw ClassCastException before anything else runs.
        androidx.compose.runtime.l_2 composerImpl = (androidx.compose.runtime.l_2) composer;
        composerImpl.S(-965856286);
        // Bit flags telling which parameters changed since the last composition
        int dirty;
        // Slot masks are 6 for store, 0x30 for passportProfile, 0x180 for config, 0xc00 for
        // remoteConfig, 0x6000 for outcomeHandler, 0x30000 for errorMapper, 0x180000 for
        // authRouter and 0xc00000 for onAction. A slot the caller left at zero is filled from the
        // check on that argument: the higher value when the check returns true, the lower one
        // otherwise. A slot the caller already set is copied as it is, and every bit of `changed`
        // is kept in `dirty` on both branches.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(store) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(passportProfile) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(config) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // remoteConfig goes through f instead of h. The bits set here are reused by the
            // handler test further down, which does not check remoteConfig again.
            dirty |= composerImpl.f(remoteConfig) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.h(outcomeHandler) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.h(errorMapper) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            // Bit 0x200000 of the incoming flags picks the check for authRouter: f when that bit
            // is clear, h when it is set. The same bit is consulted again in the handler test,
            // where a set bit leads to a fresh h check.
            dirty |= ((changed & 0x200000) == 0 ? composerImpl.f(authRouter) : composerImpl.h(authRouter)) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composerImpl.h(onAction) ? 8388608 : 4194304;
        }
        // The mask keeps bit 0 and the lower flag of each slot. With all eight checks false and
        // nothing passed in, dirty is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 + 4194304 =
        // 4793490, which matches, so the body is skipped when x() also returns true. A single true
        // check, say store giving 4 instead of 2, leaves that lower flag clear and forces the body
        // to run.
        if ((dirty & 0x492493) == 4793490 && composerImpl.x()) {
            // Nothing changed: skip this group
            composerImpl.K();
        } else {
            // Both values are read again on every pass and are not remembered. The activity is
            // cast without a null check here; b checks its activity for null before using it.
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            Activity activity = (Activity) composerImpl.k(androidx.activity.compose.f_2.a);
            composerImpl.Q(-2012522493);
            Object channelValue = composerImpl.G();
            s0_2 empty = androidx.compose.runtime.h_2.a;
            // Only a read that returns `empty` creates the channel, so later passes reuse the
            // stored instance. That single instance is passed to c_2, d_2, PassportContent.show
            // and the technical-support sheet, which is how they all refer to the same channel.
            if (channelValue == empty) {
                channelValue = kotlinx.coroutines.channels.k_2.a(0, 7, null);
                composerImpl.a0(channelValue);
            }
            kotlinx.coroutines.channels.f_2 channel = (kotlinx.coroutines.channels.f_2) channelValue;
            composerImpl.p(false);
            // Computed every pass and used only by the process-action callback, where it is also
            // one of the values checked before that callback is rebuilt.
            boolean isEmailProcess = config.getProcessType() == Config.ProcessType.EMAIL;
            // Each of the three launchers pairs a new y0_2(3) contract with a result callback and
            // is then handed to the effect handler c_2. A launcher reported as changed forces that
            // handler to be rebuilt as well.
            y0_2 firstContract = new y0_2(3);
            composerImpl.Q(-2012514237);
            // The checks are joined with | so both run on every pass instead of stopping at the
            // first true one. The callback is rebuilt when either check returns true or the slot
            // is still empty, and the same pattern is used for every remembered callback below.
            boolean firstResultChanged = composerImpl.h(store) | composerImpl.h(context);
            Object firstResultValue = composerImpl.G();
            if (firstResultChanged || firstResultValue == empty) {
                firstResultValue = new g_2(store, context);
                composerImpl.a0(firstResultValue);
            }
            Function1 onFirstResult = (Function1) firstResultValue;
            composerImpl.p(false);
            androidx.activity.compose.i firstLauncher = androidx.activity.compose.c_2.c(firstContract, onFirstResult, composerImpl);
            y0_2 secondContract = new y0_2(3);
            composerImpl.Q(-2012494487);
            boolean secondResultChanged = composerImpl.h(context) | composerImpl.h(store);
            Object secondResultValue = composerImpl.G();
            if (secondResultChanged || secondResultValue == empty) {
                // Built from the same two inputs as the first callback but in swapped order; keep
                // the order as written.
                secondResultValue = new g_2(context, store);
                composerImpl.a0(secondResultValue);
            }
            Function1 onSecondResult = (Function1) secondResultValue;
            composerImpl.p(false);
            androidx.activity.compose.i secondLauncher = androidx.activity.compose.c_2.c(secondContract, onSecondResult, composerImpl);
            y0_2 thirdContract = new y0_2(3);
            composerImpl.Q(-2012466979);
            // Only the store feeds this callback, so a change in any other argument leaves it as
            // stored.
            boolean thirdResultChanged = composerImpl.h(store);
            Object thirdResultValue = composerImpl.G();
            if (thirdResultChanged || thirdResultValue == empty) {
                thirdResultValue = new ru.evtatia.sdk.auth.email.confirm.presentation.j_2(store, 4);
                composerImpl.a0(thirdResultValue);
            }
            Function1 onThirdResult = (Function1) thirdResultValue;
            composerImpl.p(false);
            androidx.activity.compose.i thirdLauncher = androidx.activity.compose.c_2.c(thirdContract, onThirdResult, composerImpl);
            composerImpl.Q(-2012387246);
            // The four nullable holders below start as null and are built only when their slot is
            // empty. Each is later read with getValue, and its sheet is drawn only while it holds
            // a non-null value.
            Object socialAccountBindingValue = composerImpl.G();
            if (socialAccountBindingValue == empty) {
                socialAccountBindingValue = androidx.compose.runtime.n_2.K(null, policy);
                composerImpl.a0(socialAccountBindingValue);
            }
            androidx.compose.runtime.y0_2 socialAccountBindingSheet = (androidx.compose.runtime.y0_2) socialAccountBindingValue;
            Object changeEmailSuccessValue = ComposerGroups.nextGroupValue(-2012383194, composerImpl, false);
            if (changeEmailSuccessValue == empty) {
                changeEmailSuccessValue = androidx.compose.runtime.n_2.K(null, policy);
                composerImpl.a0(changeEmailSuccessValue);
            }
            androidx.compose.runtime.y0_2 changeEmailSuccessSheet = (androidx.compose.runtime.y0_2) changeEmailSuccessValue;
            Object infoSheetValue = ComposerGroups.nextGroupValue(-2012379514, composerImpl, false);
            if (infoSheetValue == empty) {
                infoSheetValue = androidx.compose.runtime.n_2.K(null, policy);
                composerImpl.a0(infoSheetValue);
            }
            androidx.compose.runtime.y0_2 infoSheet = (androidx.compose.runtime.y0_2) infoSheetValue;
            Object emailTechnicalSupportValue = ComposerGroups.nextGroupValue(-2012375630, composerImpl, false);
            if (emailTechnicalSupportValue == empty) {
                emailTechnicalSupportValue = androidx.compose.runtime.n_2.K(null, policy);
                composerImpl.a0(emailTechnicalSupportValue);
            }
            androidx.compose.runtime.y0_2 emailTechnicalSupportSheet = (androidx.compose.runtime.y0_2) emailTechnicalSupportValue;
            composerImpl.p(false);
            // One sheet state is created for each nullable holder on every pass through material3
            // n_2.f. Each state is paired with exactly one holder, both in that sheet's block
            // below and in its dismiss callback.
            x_2 socialAccountBindingSheetState = androidx.compose.material3.n_2.f(composerImpl);
            x_2 changeEmailSuccessSheetState = androidx.compose.material3.n_2.f(composerImpl);
            x_2 infoSheetState = androidx.compose.material3.n_2.f(composerImpl);
            x_2 emailTechnicalSupportSheetState = androidx.compose.material3.n_2.f(composerImpl);
            // The input array is empty and each factory is stored only on the first pass, so the
            // three Boolean holders depend on none of the arguments. The factories differ only in
            // the number given to InitialStateFactory: 23, 24 and 25. Each holder is unboxed
            // directly further down, so its value must be a non-null Boolean.
            Object[] dialogInputs = new Object[0];
            composerImpl.Q(-2012362306);
            Object dialogFactoryValue = composerImpl.G();
            if (dialogFactoryValue == empty) {
                dialogFactoryValue = new InitialStateFactory(23);
                composerImpl.a0(dialogFactoryValue);
            }
            Function0 dialogFactory = (Function0) dialogFactoryValue;
            composerImpl.p(false);
            androidx.compose.runtime.y0_2 showDialog = (androidx.compose.runtime.y0_2) androidx.compose.runtime.saveable.a_2.c(dialogInputs,
                    null, dialogFactory, composerImpl, 3072, 6);
            Object[] dialogInputs2 = new Object[0];
            composerImpl.Q(-2012359554);
            Object dialogFactoryValue2 = composerImpl.G();
            if (dialogFactoryValue2 == empty) {
                dialogFactoryValue2 = new InitialStateFactory(24);
                composerImpl.a0(dialogFactoryValue2);
            }
            Function0 dialogFactory2 = (Function0) dialogFactoryValue2;
            composerImpl.p(false);
            androidx.compose.runtime.y0_2 showDialog2 = (androidx.compose.runtime.y0_2) androidx.compose.runtime.saveable.a_2.c(dialogInputs2,
                    null, dialogFactory2, composerImpl, 3072, 6);
            Object[] dialogInputs3 = new Object[0];
            composerImpl.Q(-2012356898);
            Object dialogFactoryValue3 = composerImpl.G();
            if (dialogFactoryValue3 == empty) {
                dialogFactoryValue3 = new InitialStateFactory(25);
                composerImpl.a0(dialogFactoryValue3);
            }
            Function0 dialogFactory3 = (Function0) dialogFactoryValue3;
            composerImpl.p(false);
            androidx.compose.runtime.y0_2 showDialog3 = (androidx.compose.runtime.y0_2) androidx.compose.runtime.saveable.a_2.c(dialogInputs3,
                    null, dialogFactory3, composerImpl, 3072, 6);
            // unbindProvider and bindProvider each hold an OauthServiceProvider or null. A
            // non-null value opens the unbind or bind dialog below, and each dialog's dismiss
            // callback captures its own holder.
            composerImpl.Q(-2012353978);
            Object unbindProviderValue = composerImpl.G();
            if (unbindProviderValue == empty) {
                unbindProviderValue = androidx.compose.runtime.n_2.K(null, policy);
                composerImpl.a0(unbindProviderValue);
            }
            androidx.compose.runtime.y0_2 unbindProvider = (androidx.compose.runtime.y0_2) unbindProviderValue;
            Object bindProviderValue = ComposerGroups.nextGroupValue(-2012350906, composerImpl, false);
            if (bindProviderValue == empty) {
                bindProviderValue = androidx.compose.runtime.n_2.K(null, policy);
                composerImpl.a0(bindProviderValue);
            }
            androidx.compose.runtime.y0_2 bindProvider = (androidx.compose.runtime.y0_2) bindProviderValue;
            composerImpl.p(false);
            // The scope wrapper is created and stored only when the slot is empty, so the same
            // CompositionScope, read back through field c, serves every pass. All four sheet
            // dismiss callbacks capture it.
            Object scopeValue = composerImpl.G();
            if (scopeValue == empty) {
                CompositionScope createdScope = androidx.compose.runtime.n_2.y(EmptyCoroutineContext.INSTANCE, composerImpl);
                v_2 scopeHolder = new v_2(createdScope);
                composerImpl.a0(scopeHolder);
                scopeValue = scopeHolder;
            }
            CompositionScope coroutineScope = ((v_2) scopeValue).c;
            // store.c goes to the main handler and store.d to the smaller d_2 handler, both
            // through the same marchcompose extension a_2.a.
            kotlinx.coroutines.channels.f_2 effects = store.c;
            composerImpl.Q(-2012321394);
            // These eleven inputs are checked again here. remoteConfig, authRouter and onAction
            // are judged from the flags in dirty instead, and the three launchers are checked
            // separately. The sheet and provider holders are not checked because each is built
            // only when its slot is empty. Any true result makes a new c_2 that takes all
            // twenty-three values, including every holder and launcher, plus a trailing null.
            boolean effectInputsChanged = composerImpl.h(channel) | composerImpl.h(config) | composerImpl.h(context) | composerImpl.h(errorMapper)
                    | composerImpl.f(showDialog) | composerImpl.f(showDialog2) | composerImpl.f(showDialog3)
                    | composerImpl.h(activity) | composerImpl.h(outcomeHandler) | composerImpl.h(passportProfile) | composerImpl.h(store);
            // (dirty & 0x1c00) == 2048 is true when the remoteConfig check at the top returned
            // true. (dirty & 0x380000) == 1048576 does the same for authRouter, and (dirty &
            // 0x1c00000) == 8388608 does it for onAction. When the caller set bit 0x200000, a
            // fresh h check on authRouter can also trigger the rebuild.
            boolean effectHandlerChanged = (dirty & 0x1c00) == 2048 | effectInputsChanged | composerImpl.h(firstLauncher)
                    | composerImpl.h(secondLauncher) | composerImpl.h(thirdLauncher)
                    | ((dirty & 0x380000) == 1048576 || (dirty & 0x200000) != 0 && composerImpl.h(authRouter)) | (dirty & 0x1c00000) == 8388608;
            Object effectHandlerValue = composerImpl.G();
            if (effectHandlerChanged || effectHandlerValue == empty) {
                effectHandlerValue = new c_2(channel, config, context, errorMapper, authRouter, passportProfile, onAction,
                        socialAccountBindingSheet, changeEmailSuccessSheet, infoSheet, emailTechnicalSupportSheet, showDialog,
                        showDialog2, showDialog3, unbindProvider, bindProvider, activity, outcomeHandler, store, remoteConfig,
                        firstLauncher, secondLauncher, thirdLauncher, null);
                composerImpl.a0(effectHandlerValue);
            }
            Function2 effectHandler = (Function2) effectHandlerValue;
            composerImpl.p(false);
            ru.evtatia.sdk.marchcompose.extensions.a_2.a(effects, effectHandler, composerImpl, 0);
            kotlinx.coroutines.channels.f_2 extraEffects = store.d;
            composerImpl.Q(-2012216737);
            boolean extraHandlerChanged = composerImpl.h(channel) | composerImpl.h(context);
            Object extraHandlerValue = composerImpl.G();
            if (extraHandlerChanged || extraHandlerValue == empty) {
                // d_2 gets only the context and the shared channel, so changes to the other
                // arguments never rebuild it.
                extraHandlerValue = new d_2(context, channel, null);
                composerImpl.a0(extraHandlerValue);
            }
            Function2 extraEffectHandler = (Function2) extraHandlerValue;
            composerImpl.p(false);
            ru.evtatia.sdk.marchcompose.extensions.a_2.a(extraEffects, extraEffectHandler, composerImpl, 0);
            kotlinx.coroutines.flow.h_2 stateFlow = store.b;
            composerImpl.Q(-2012210168);
            boolean stateMapperChanged = composerImpl.h(errorMapper) | composerImpl.h(outcomeHandler);
            Object stateMapperValue = composerImpl.G();
            if (stateMapperChanged || stateMapperValue == empty) {
                // The state mapper captures errorMapper and outcomeHandler and is rebuilt only
                // when one of those two checks returns true.
                stateMapperValue = new games.my.mrgs.age.gate.internal.p_2(5, errorMapper, outcomeHandler);
                composerImpl.a0(stateMapperValue);
            }
            Function1 stateMapper = (Function1) stateMapperValue;
            composerImpl.p(false);
            // The result is read immediately with getValue and cast to q_2, so a value of any
            // other type throws ClassCastException here.
            q_2 uiState = (q_2) ru.evtatia.sdk.marchcompose.extensions.a_2.b(stateFlow, p_2.a, stateMapper, composerImpl, 48).getValue();
            // Read from config on every pass rather than remembered, so a changed list is picked
            // up the next time this body runs.
            List<OauthServiceProvider> availableSocialAccounts = config.getAvailableSocialAccounts();
            composerImpl.Q(-2012204009);
            // The four store callbacks differ only in the number given to e_2: 15, 16, 17 and 14,
            // in the order PassportContent.show receives them. Each is rebuilt only when the store
            // check returns true.
            boolean firstCallbackChanged = composerImpl.h(store);
            Object firstCallbackValue = composerImpl.G();
            if (firstCallbackChanged || firstCallbackValue == empty) {
                firstCallbackValue = new ru.evtatia.sdk.auth.email.confirm.presentation.e_2(store, 15);
                composerImpl.a0(firstCallbackValue);
            }
            Function0 firstCallback = (Function0) firstCallbackValue;
            boolean secondCallbackChanged = g0_2.n(composerImpl, -2012200553, store);
            Object secondCallbackValue = composerImpl.G();
            if (secondCallbackChanged || secondCallbackValue == empty) {
                secondCallbackValue = new ru.evtatia.sdk.auth.email.confirm.presentation.e_2(store, 16);
                composerImpl.a0(secondCallbackValue);
            }
            Function0 secondCallback = (Function0) secondCallbackValue;
            boolean thirdCallbackChanged = g0_2.n(composerImpl, -2012197130, store);
            Object thirdCallbackValue = composerImpl.G();
            if (thirdCallbackChanged || thirdCallbackValue == empty) {
                thirdCallbackValue = new ru.evtatia.sdk.auth.email.confirm.presentation.e_2(store, 17);
                composerImpl.a0(thirdCallbackValue);
            }
            Function0 thirdCallback = (Function0) thirdCallbackValue;
            boolean fourthCallbackChanged = g0_2.n(composerImpl, -2012193606, store);
            Object fourthCallbackValue = composerImpl.G();
            if (fourthCallbackChanged || fourthCallbackValue == empty) {
                fourthCallbackValue = new ru.evtatia.sdk.auth.email.confirm.presentation.e_2(store, 14);
                composerImpl.a0(fourthCallbackValue);
            }
            Function0 fourthCallback = (Function0) fourthCallbackValue;
            composerImpl.p(false);
            composerImpl.Q(-2012183795);
            // The back callback and the back-press handler further down capture the same four
            // values that b takes: activity, outcomeHandler, passportProfile and store.
            boolean backChanged = composerImpl.h(activity) | composerImpl.h(outcomeHandler) | composerImpl.h(passportProfile) | composerImpl.h(store);
            Object backValue = composerImpl.G();
            if (backChanged || backValue == empty) {
                backValue = new e_2(activity, outcomeHandler, passportProfile, store);
                composerImpl.a0(backValue);
            }
            BoundFunction backFunction = (BoundFunction) backValue;
            composerImpl.p(false);
            // The stored e_2 is typed as BoundFunction and then cast to Function0, so it must
            // implement both; otherwise this cast throws ClassCastException.
            Function0 onBack = (Function0) backFunction;
            composerImpl.Q(-2012189929);
            boolean dispatcherChanged = composerImpl.h(store);
            Object dispatcherValue = composerImpl.G();
            if (dispatcherChanged || dispatcherValue == empty) {
                dispatcherValue = new androidx.navigation.compose.l_2(store, 12);
                composerImpl.a0(dispatcherValue);
            }
            Function2 dispatcher = (Function2) dispatcherValue;
            // The process action is rebuilt when the store, the email-process flag or config
            // changes. f2_2 takes all three plus the number 2.
            boolean processActionChanged = g0_2.n(composerImpl, -2012182710, store) | composerImpl.g(isEmailProcess) | composerImpl.h(config);
            Object processActionValue = composerImpl.G();
            if (processActionChanged || processActionValue == empty) {
                processActionValue = new f2_2(store, isEmailProcess, config, 2);
                composerImpl.a0(processActionValue);
            }
            Function0 processAction = (Function0) processActionValue;
            composerImpl.p(false);
            // Parameters are positional and several of them share a type, so the four callbacks,
            // onBack, dispatcher and processAction must stay in this order.
            PassportContent.show(uiState, channel, availableSocialAccounts, firstCallback, secondCallback, thirdCallback, fourthCallback,
                    onBack, dispatcher, processAction, composerImpl, 0);
            // Each sheet is drawn only while its holder is non-null, and the value read is passed
            // to that sheet's drawing call together with its sheet state. The outer Q before the
            // if and the p(false) after it run on both paths, and the inner Q is closed before the
            // sheet is called. Keep this pairing intact when editing any of the four blocks.
            ru.evtatia.sdk.auth.passport.presentation.bottomSheets.e_2 socialAccountBindingData = (ru.evtatia.sdk.auth.passport.presentation.bottomSheets.e_2) socialAccountBindingSheet.getValue();
            composerImpl.Q(-2012174686);
            if (socialAccountBindingData != null) {
                composerImpl.Q(-2125796022);
                boolean dismissChanged = composerImpl.f(socialAccountBindingSheetState) | composerImpl.h(coroutineScope);
                Object dismissValue = composerImpl.G();
                if (dismissChanged || dismissValue == empty) {
                    // The dismiss callback captures the sheet state, the scope and the holder. It
                    // is rebuilt only when the state or scope check returns true, since the holder
                    // never changes. The last number, 4 through 7 across the four blocks, is
                    // passed to h_2 unchanged.
                    dismissValue = new ru.evtatia.sdk.auth.email.confirm.presentation.h_2(socialAccountBindingSheetState, coroutineScope,
                            socialAccountBindingSheet, 4);
                    composerImpl.a0(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                composerImpl.p(false);
                g0_2.k(socialAccountBindingData, socialAccountBindingSheetState, onDismiss, composerImpl, 0);
                Unit unit = Unit.INSTANCE;
            }
            composerImpl.p(false);
            ru.evtatia.sdk.auth.passport.presentation.bottomSheets.a_2 changeEmailSuccessData = (ru.evtatia.sdk.auth.passport.presentation.bottomSheets.a_2) changeEmailSuccessSheet.getValue();
            composerImpl.Q(-2012162214);
            if (changeEmailSuccessData != null) {
                composerImpl.Q(-2125783674);
                boolean dismissChanged = composerImpl.f(changeEmailSuccessSheetState) | composerImpl.h(coroutineScope);
                Object dismissValue = composerImpl.G();
                if (dismissChanged || dismissValue == empty) {
                    dismissValue = new ru.evtatia.sdk.auth.email.confirm.presentation.h_2(changeEmailSuccessSheetState, coroutineScope,
                            changeEmailSuccessSheet, 5);
                    composerImpl.a0(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                composerImpl.p(false);
                android.support.v4.media.session.a_2.k(changeEmailSuccessData, changeEmailSuccessSheetState, onDismiss, composerImpl, 0);
                Unit unit = Unit.INSTANCE;
            }
            composerImpl.p(false);
            ru.evtatia.sdk.auth.passport.presentation.bottomSheets.b_2 infoData = (ru.evtatia.sdk.auth.passport.presentation.bottomSheets.b_2) infoSheet.getValue();
            composerImpl.Q(-2012149990);
            if (infoData != null) {
                composerImpl.Q(-2125771450);
                boolean dismissChanged = composerImpl.f(infoSheetState) | composerImpl.h(coroutineScope);
                Object dismissValue = composerImpl.G();
                if (dismissChanged || dismissValue == empty) {
                    dismissValue = new ru.evtatia.sdk.auth.email.confirm.presentation.h_2(infoSheetState, coroutineScope, infoSheet, 6);
                    composerImpl.a0(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                composerImpl.p(false);
                InfoBottomSheet.show(infoData, infoSheetState, onDismiss, composerImpl, 0);
                Unit unit = Unit.INSTANCE;
            }
            composerImpl.p(false);
            ru.evtatia.sdk.auth.passport.presentation.bottomSheets.c_2 emailTechnicalSupportData = (ru.evtatia.sdk.auth.passport.presentation.bottomSheets.c_2) emailTechnicalSupportSheet.getValue();
            composerImpl.Q(-2012137626);
            if (emailTechnicalSupportData != null) {
                composerImpl.Q(-2125757940);
                boolean dismissChanged = composerImpl.f(emailTechnicalSupportSheetState) | composerImpl.h(coroutineScope);
                Object dismissValue = composerImpl.G();
                if (dismissChanged || dismissValue == empty) {
                    dismissValue = new ru.evtatia.sdk.auth.email.confirm.presentation.h_2(emailTechnicalSupportSheetState, coroutineScope,
                            emailTechnicalSupportSheet, 7);
                    composerImpl.a0(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                composerImpl.p(false);
                // Unlike the other three sheets, this one also receives the shared channel.
                ru.evtatia.sdk.auth.passport.presentation.bottomSheets.d_2.a(emailTechnicalSupportData, emailTechnicalSupportSheetState,
                        channel, onDismiss, composerImpl, 0);
                Unit unit = Unit.INSTANCE;
            }
            composerImpl.p(false);
            composerImpl.Q(-2012125185);
            // The first dialog appears while showDialog holds true. Confirm goes through e_2 with
            // number 18 on the store, and dismiss goes through j_2 with number 19 on the holder
            // itself. Each is rebuilt only when its single captured input changes.
            if ((Boolean) showDialog.getValue()) {
                composerImpl.Q(-2012122202);
                boolean confirmChanged = composerImpl.h(store);
                Object confirmValue = composerImpl.G();
                if (confirmChanged || confirmValue == empty) {
                    confirmValue = new ru.evtatia.sdk.auth.email.confirm.presentation.e_2(store, 18);
                    composerImpl.a0(confirmValue);
                }
                Function0 onConfirm = (Function0) confirmValue;
                composerImpl.p(false);
                composerImpl.Q(-2012118071);
                boolean dismissChanged = composerImpl.f(showDialog);
                Object dismissValue = composerImpl.G();
                if (dismissChanged || dismissValue == empty) {
                    dismissValue = new ru.evtatia.sdk.auth.auxToken.presentation.j_2(showDialog, 19);
                    composerImpl.a0(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                composerImpl.p(false);
                org.slf4j.helpers.c_2.f(onConfirm, onDismiss, composerImpl, 0);
            }
            composerImpl.p(false);
            composerImpl.Q(-2012114965);
            // The second dialog follows the same pattern, with numbers 12 and 11 and a different
            // drawing call.
            if ((Boolean) showDialog2.getValue()) {
                composerImpl.Q(-2012111799);
                boolean confirmChanged = composerImpl.h(store);
                Object confirmValue = composerImpl.G();
                if (confirmChanged || confirmValue == empty) {
                    confirmValue = new ru.evtatia.sdk.auth.email.confirm.presentation.e_2(store, 12);
                    composerImpl.a0(confirmValue);
                }
                Function0 onConfirm = (Function0) confirmValue;
                composerImpl.p(false);
                composerImpl.Q(-2012107572);
                boolean dismissChanged = composerImpl.f(showDialog2);
                Object dismissValue = composerImpl.G();
                if (dismissChanged || dismissValue == empty) {
                    dismissValue = new ru.evtatia.sdk.auth.auxToken.presentation.j_2(showDialog2, 11);
                    composerImpl.a0(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                composerImpl.p(false);
                ru.evtatia.sdk.kassa.payments.api.a_2.k(onConfirm, onDismiss, composerImpl, 0);
            }
            composerImpl.p(false);
            composerImpl.Q(-2012104385);
            // The third dialog uses numbers 13 and 12 and is drawn through
            // ConfirmationDialog.show.
            if ((Boolean) showDialog3.getValue()) {
                composerImpl.Q(-2012101402);
                boolean confirmChanged = composerImpl.h(store);
                Object confirmValue = composerImpl.G();
                if (confirmChanged || confirmValue == empty) {
                    confirmValue = new ru.evtatia.sdk.auth.email.confirm.presentation.e_2(store, 13);
                    composerImpl.a0(confirmValue);
                }
                Function0 onConfirm = (Function0) confirmValue;
                composerImpl.p(false);
                composerImpl.Q(-2012097271);
                boolean dismissChanged = composerImpl.f(showDialog3);
                Object dismissValue = composerImpl.G();
                if (dismissChanged || dismissValue == empty) {
                    dismissValue = new ru.evtatia.sdk.auth.auxToken.presentation.j_2(showDialog3, 12);
                    composerImpl.a0(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                composerImpl.p(false);
                ConfirmationDialog.show(onConfirm, onDismiss, composerImpl, 0);
            }
            composerImpl.p(false);
            OauthServiceProvider providerToUnbind = (OauthServiceProvider) unbindProvider.getValue();
            composerImpl.Q(-2012092727);
            if (providerToUnbind != null) {
                // The remote text is used only for the one provider constant tested, and only when
                // it is non-null. Every other case formats the string resource with
                // errorMapper.a(provider) as its single argument.
                composerImpl.Q(-2012090549);
                // Sber has its own remotely configured dialog text
                String title = providerToUnbind == OauthServiceProvider.SBER && remoteConfig.getSberIdUnboundDialogText() != null
                        ? remoteConfig.getSberIdUnboundDialogText()
                        : FormattedStrings.get(R.string.auth_unbind_social_account_dialog_title,
                                new Object[]{errorMapper.a(providerToUnbind)}, composerImpl);
                // Confirm captures the store and the exact provider, so it is rebuilt whenever
                // either check returns true. i takes 0 here and 1 in the bind dialog.
                boolean confirmChanged = g0_2.n(composerImpl, -2125703779, store) | composerImpl.f(providerToUnbind);
                Object confirmValue = composerImpl.G();
                if (confirmChanged || confirmValue == empty) {
                    confirmValue = new i(store, providerToUnbind, 0);
                    composerImpl.a0(confirmValue);
                }
                Function0 onConfirm = (Function0) confirmValue;
                // Dismiss captures only the holder, which is built once, so it is created only
                // when its slot is empty.
                Object dismissValue = ComposerGroups.nextGroupValue(-2125697912, composerImpl, false);
                if (dismissValue == empty) {
                    dismissValue = new ru.evtatia.sdk.auth.auxToken.presentation.j_2(unbindProvider, 13);
                    composerImpl.a0(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                composerImpl.p(false);
                UnbindDialog.show(title, onConfirm, onDismiss, composerImpl, 384);
                Unit unit = Unit.INSTANCE;
            }
            composerImpl.p(false);
            OauthServiceProvider providerToBind = (OauthServiceProvider) bindProvider.getValue();
            composerImpl.Q(-2012067298);
            // The bind dialog gets no computed title; BindDialog.show receives the provider
            // itself.
            if (providerToBind != null) {
                composerImpl.Q(-2125689725);
                boolean confirmChanged = composerImpl.h(store) | composerImpl.f(providerToBind);
                Object confirmValue = composerImpl.G();
                if (confirmChanged || confirmValue == empty) {
                    confirmValue = new i(store, providerToBind, 1);
                    composerImpl.a0(confirmValue);
                }
                Function0 onConfirm = (Function0) confirmValue;
                Object dismissValue = ComposerGroups.nextGroupValue(-2125683674, composerImpl, false);
                if (dismissValue == empty) {
                    dismissValue = new ru.evtatia.sdk.auth.auxToken.presentation.j_2(bindProvider, 14);
                    composerImpl.a0(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                composerImpl.p(false);
                BindDialog.show(providerToBind, onConfirm, onDismiss, composerImpl, 384);
                Unit unit = Unit.INSTANCE;
            }
            composerImpl.p(false);
            composerImpl.Q(-2012054019);
            boolean backPressChanged = composerImpl.h(activity) | composerImpl.h(outcomeHandler) | composerImpl.h(passportProfile) | composerImpl.h(store);
            Object backPressValue = composerImpl.G();
            if (backPressChanged || backPressValue == empty) {
                // Rebuilt when any of the four captured values changes; the trailing 2 goes
                // straight to the n_2 constructor.
                androidx.work.impl.utils.n_2 backPressHandler = new androidx.work.impl.utils.n_2((Object) activity, (Object) outcomeHandler,
                        (Object) passportProfile, (Object) store, 2);
                composerImpl.a0(backPressHandler);
                backPressValue = backPressHandler;
            }
            Function0 onBackPressed = (Function0) backPressValue;
            composerImpl.p(false);
            // Called last, after every sheet and dialog, with the back-press handler built just
            // above.
            androidx.activity.compose.c_2.a(false, onBackPressed, composerImpl, 0, 1);
        }
        // Register how to recompose this screen with the same arguments
        i1_2 restartScope = composerImpl.r();
        if (restartScope != null) {
            // Captures the raw `changed` rather than `dirty`, so a rerun starts again from the
            // caller's flags and redoes every check.
            restartScope.d = new ru.evtatia.sdk.auth.email.confirm.presentation.i(store, passportProfile, config, remoteConfig,
                    outcomeHandler, errorMapper, authRouter, onAction, changed);
        }
    }

    /**
     * Reads outcomeHandler.getUserAccountWasUpdated(). When it is true, b sets the activity result
     * and finishes the activity. When it is false, b passes a1_2.a to store.e.d and leaves the
     * activity open.
     */
    public static final void b(Activity activity, final ResultData outcomeHandler, final AuthRoute$PassportProfile route,
            final ru.evtatia.sdk.march.i store) {
        // A null activity makes the whole call a no-op: no result is set, nothing finishes and the
        // store is not called.
        if (activity != null) {
            if (outcomeHandler.getUserAccountWasUpdated()) {
                // -1 is Activity.RESULT_OK. A caller reading the result must use the extra key
                // "userAccount", whose value is whatever route.getAccount() returns.
                activity.setResult(-1, new Intent().putExtra("userAccount", route.getAccount()));
                activity.finish();
                // The return keeps the store call below from also running after finish().
                return;
            }
            store.e.d(a1_2.a);
        }
    }
}
