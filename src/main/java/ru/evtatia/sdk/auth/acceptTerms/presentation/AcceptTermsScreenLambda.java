/*
 * Holds up to five captured arguments plus a flags int and, when invoked with a Composer and a
 * flags number, calls one of eighteen composable functions chosen by caseId, handing the five
 * slots on in the order that branch expects. Every field is final, so repeated invocations reuse
 * the same arguments and only the Composer and flags arguments differ between calls. The slots are
 * untyped Objects, so matching caseId with argument types is up to whoever builds the instance.
 * Each branch casts its slots, so a mismatch shows up as a ClassCastException when invoke runs,
 * not at construction. Every branch returns Unit.INSTANCE.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation;

import androidx.compose.material.b1_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.r1;

import com.fasterxml.jackson.annotation.g0_2;

import app.helpers.CommonUi;

import content.ContentModel;

import dialogs.GdprDialogs;

import helpers.AnyUtilsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.p_2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.finishing.failure.presentation.FinishingFailureState;
import ru.evtatia.sdk.auth.loading.presentation.LoadingEvent;
import ru.evtatia.sdk.auth.login.presentation.LoginEvent;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.auth.AuthRouter;
import ru.evtatia.sdk.auth.select.presentation.SelectAccountScreenKt;
import ru.evtatia.sdk.auth.utils.ErrorMapper;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.SbpFeatureHolder;
import ru.evtatia.sdk.kassa.payments.errorFormatter.PaymentErrorFormatter;
import ru.evtatia.sdk.kassa.payments.model.LinkedCard;
import ru.evtatia.sdk.kassa.payments.model.PaymentModel;
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindUiModel;
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindUiState;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointDependencies;
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointScreenKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallComposablesKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallState;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt;
import ru.evtatia.sdk.two_fa.utils.AbstractDecoder;
import ru.evtatia.sdk.two_fa.utils.FailureMapper;
import ru.evtatia.sdk.two_fa.utils.SmsConfirmUtils;

import screens.TitledScreens;

import ru.evtatia.sdk.two_fa.utils.UiUtilsKt;

// Recomposition lambda shared by several screens; caseId selects which composable is invoked again.
public final class AcceptTermsScreenLambda implements Function2 {
    /**
     * Selects the branch of invoke; 0 to 16 pick a listed case, and every other value, negatives
     * included, falls through to the default SmsConfirmContent branch.
     */
    public final int caseId;
    /**
     * Untyped slots whose meaning depends on caseId; with caseId 3, firstArg is a String and
     * fifthArg a Function0, while with caseId 2, fifthArg is a String.
     */
    public final Object firstArg;
    public final Object fifthArg;
    public final Object fourthArg;
    public final Object thirdArg;
    /**
     * Flags captured at construction; invoke never forwards them as they are but sets bit 0 and
     * passes the result through n_2.W.
     */
    public final int changedFlags;
    public final Object secondArg;

    /**
     * Used for the GdprDialogs.ListScreen branch, so caseId is fixed at 2. The fourth parameter, a
     * String, is stored in fifthArg and the fifth, the ErrorMapper, in fourthArg, which is how
     * case 2 reads them back; changing these assignments without changing case 2 breaks its casts.
     */
    public AcceptTermsScreenLambda(Store firstArg, String secondArg, List thirdArg, String fifthArg, ErrorMapper fourthArg, int changedFlags) {
        this.caseId = 2;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * General form: the caller picks caseId and must pass objects whose runtime types match that
     * branch's casts in slot order first to fifth; nothing is checked here.
     */
    public AcceptTermsScreenLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Every branch has the same shape: cast the five slots and the Composer, derive the
        // outgoing flags from changedFlags, call the target composable with those seven values and
        // return Unit.INSTANCE.
        switch (this.caseId) {
            case 0: {
                // Slot order is store, AcceptTerms route, auth Config, ErrorMapper, AuthRouter,
                // forwarded unchanged to c_2.l; secondArg must be an AuthRoute.AcceptTerms, not
                // any other route.
                Store store = (Store) this.firstArg;
                AuthRoute.AcceptTerms acceptTerms = (AuthRoute.AcceptTerms) this.secondArg;
                Config config = (Config) this.thirdArg;
                ErrorMapper errorMapper = (ErrorMapper) this.fourthArg;
                AuthRouter authRouter = (AuthRouter) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                // Bit 0 is forced on before n_2.W; stored flags 4 become 5, and stored 5 stay 5,
                // so repeating the OR changes nothing.
                int updated = n_2.W(this.changedFlags | 1);
                io.bidmachine.media3.common.audio.c_2.l(store, acceptTerms, config, errorMapper, authRouter, composer, updated);
                return Unit.INSTANCE;
            }
            case 1: {
                // The state object replaces the Store, and two Function0 callbacks fill the fourth
                // and fifth slots; they are forwarded in that order, so swapping them at
                // construction swaps them in the callee.
                AcceptTermsState acceptTermsState = (AcceptTermsState) this.firstArg;
                p_2 channel = (p_2) this.secondArg;
                Config config = (Config) this.thirdArg;
                Function0 firstAction = (Function0) this.fourthArg;
                Function0 secondAction = (Function0) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = n_2.W(this.changedFlags | 1);
                org.slf4j.helpers.c_2.g(acceptTermsState, channel, config, firstAction, secondAction, composer, updated);
                return Unit.INSTANCE;
            }
            case 2: {
                Store store = (Store) this.firstArg;
                // Reads fifthArg as the second String and fourthArg as the ErrorMapper, undoing
                // the crossed storage of the caseId-2 constructor so ListScreen gets both Strings
                // around the List and the ErrorMapper last.
                String firstText = (String) this.secondArg;
                List items = (List) this.thirdArg;
                String secondText = (String) this.fifthArg;
                ErrorMapper errorMapper = (ErrorMapper) this.fourthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = n_2.W(this.changedFlags | 1);
                GdprDialogs.ListScreen(store, firstText, items, secondText, errorMapper, composer, updated);
                return Unit.INSTANCE;
            }
            case 3: {
                // The title String and the x_2 value come first, then three Function0 slots
                // forwarded in slot order.
                String text = (String) this.firstArg;
                x_2 state = (x_2) this.secondArg;
                Function0 firstAction = (Function0) this.thirdArg;
                Function0 secondAction = (Function0) this.fourthArg;
                Function0 thirdAction = (Function0) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = n_2.W(this.changedFlags | 1);
                TitledScreens.TitledScreen(text, state, firstAction, secondAction, thirdAction, composer, updated);
                return Unit.INSTANCE;
            }
            case 4: {
                // Three String slots in a row; since they share one type, a wrong order at
                // construction passes every cast and only puts the texts in other positions.
                Store store = (Store) this.firstArg;
                String firstText = (String) this.secondArg;
                String secondText = (String) this.thirdArg;
                String thirdText = (String) this.fourthArg;
                AuthRouter authRouter = (AuthRouter) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = n_2.W(this.changedFlags | 1);
                AnyUtilsKt.StoreTextScreen(store, firstText, secondText, thirdText, authRouter, composer, updated);
                return Unit.INSTANCE;
            }
            case 5: {
                // Same slot shape as case 6: a state object, a p_2 value, then three Function0
                // callbacks, with only the first slot's type and the callee differing.
                FinishingFailureState failureState = (FinishingFailureState) this.firstArg;
                p_2 channel = (p_2) this.secondArg;
                Function0 firstAction = (Function0) this.thirdArg;
                Function0 secondAction = (Function0) this.fourthArg;
                Function0 thirdAction = (Function0) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = n_2.W(this.changedFlags | 1);
                UiUtilsKt.FailureScreen(failureState, channel, firstAction, secondAction, thirdAction, composer, updated);
                return Unit.INSTANCE;
            }
            case 6: {
                LoadingEvent loadingEvent = (LoadingEvent) this.firstArg;
                p_2 channel = (p_2) this.secondArg;
                Function0 firstAction = (Function0) this.thirdArg;
                Function0 secondAction = (Function0) this.fourthArg;
                Function0 thirdAction = (Function0) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = n_2.W(this.changedFlags | 1);
                android.support.v4.media.session.a_2.j(loadingEvent, channel, firstAction, secondAction, thirdAction, composer, updated);
                return Unit.INSTANCE;
            }
            case 7: {
                // The fourth slot is a Function1, unlike the Function0 callbacks around it; the
                // order Function0, Function1, Function0 must match the parameters of g0_2.j.
                LoginEvent loginEvent = (LoginEvent) this.firstArg;
                p_2 channel = (p_2) this.secondArg;
                Function0 firstAction = (Function0) this.thirdArg;
                Function1 callback = (Function1) this.fourthArg;
                Function0 secondAction = (Function0) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = n_2.W(this.changedFlags | 1);
                g0_2.j(loginEvent, channel, firstAction, callback, secondAction, composer, updated);
                return Unit.INSTANCE;
            }
            case 8: {
                // Takes RemoteConfig rather than Config in the third slot, so an instance built
                // for case 0 or 9 cannot be reused by changing only caseId.
                Store store = (Store) this.firstArg;
                AuthRoute.OauthNotFound oauthNotFound = (AuthRoute.OauthNotFound) this.secondArg;
                RemoteConfig remoteConfig = (RemoteConfig) this.thirdArg;
                ErrorMapper errorMapper = (ErrorMapper) this.fourthArg;
                AuthRouter authRouter = (AuthRouter) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = n_2.W(this.changedFlags | 1);
                AnyUtilsKt.OauthNotFoundScreen(store, oauthNotFound, remoteConfig, errorMapper, authRouter, composer, updated);
                return Unit.INSTANCE;
            }
            case 9: {
                Store store = (Store) this.firstArg;
                // Slot types match case 0 except for the route, which must be an
                // AuthRoute.SelectAccount.
                AuthRoute.SelectAccount selectAccount = (AuthRoute.SelectAccount) this.secondArg;
                Config config = (Config) this.thirdArg;
                ErrorMapper errorMapper = (ErrorMapper) this.fourthArg;
                AuthRouter authRouter = (AuthRouter) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = n_2.W(this.changedFlags | 1);
                SelectAccountScreenKt.SelectAccountScreen(store, selectAccount, config, errorMapper, authRouter, composer, updated);
                return Unit.INSTANCE;
            }
            case 10: {
                // The first slot is itself a Function2, passed on to g0_2.h without being invoked
                // here, followed by the action, a String, the PaymentErrorFormatter and the
                // SbpFeatureHolder.
                Function2 content = (Function2) this.firstArg;
                Function0 action = (Function0) this.secondArg;
                String text = (String) this.thirdArg;
                PaymentErrorFormatter errorFormatter = (PaymentErrorFormatter) this.fourthArg;
                SbpFeatureHolder sbpFeatureHolder = (SbpFeatureHolder) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = n_2.W(this.changedFlags | 1);
                g0_2.h(content, action, text, errorFormatter, sbpFeatureHolder, composer, updated);
                return Unit.INSTANCE;
            }
            case 11: {
                // Two androidx.compose.ui.text.f_2 values come first; the String label sits in the
                // fourth slot between the two Function0 callbacks.
                androidx.compose.ui.text.f_2 firstText = (androidx.compose.ui.text.f_2) this.firstArg;
                androidx.compose.ui.text.f_2 secondText = (androidx.compose.ui.text.f_2) this.secondArg;
                Function0 firstAction = (Function0) this.thirdArg;
                String label = (String) this.fourthArg;
                Function0 secondAction = (Function0) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = n_2.W(this.changedFlags | 1);
                CommonUi.AnnotatedTextsContent(firstText, secondText, firstAction, label, secondAction, composer, updated);
                return Unit.INSTANCE;
            }
            case 12: {
                LinkedCard linkedCard = (LinkedCard) this.firstArg;
                PaymentModel paymentModel = (PaymentModel) this.secondArg;
                // The third slot must be an androidx.lifecycle r1 object; the Function1 and
                // Function0 follow it in that order.
                r1 lifecycleObject = (r1) this.thirdArg;
                Function1 callback = (Function1) this.fourthArg;
                Function0 action = (Function0) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = n_2.W(this.changedFlags | 1);
                GdprDialogs.LinkedCardScreen(linkedCard, paymentModel, lifecycleObject, callback, action, composer, updated);
                return Unit.INSTANCE;
            }
            case 13: {
                // Cases 13 and 14 take similar values in different orders: here the Function0 and
                // Function1 lead and the UnbindUiModel is third, while case 14 puts an
                // UnbindUiState first.
                Function0 action = (Function0) this.firstArg;
                Function1 callback = (Function1) this.secondArg;
                UnbindUiModel unbindModel = (UnbindUiModel) this.thirdArg;
                b1_2 materialState = (b1_2) this.fourthArg;
                NoticeService noticeService = (NoticeService) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = n_2.W(this.changedFlags | 1);
                CommonUi.UnbindCardScreen(action, callback, unbindModel, materialState, noticeService, composer, updated);
                return Unit.INSTANCE;
            }
            case 14: {
                // The state object leads and the two callbacks follow; the b1_2 and NoticeService
                // values stay fourth and fifth in both unbind cases.
                UnbindUiState unbindState = (UnbindUiState) this.firstArg;
                Function0 action = (Function0) this.secondArg;
                Function1 callback = (Function1) this.thirdArg;
                b1_2 materialState = (b1_2) this.fourthArg;
                NoticeService noticeService = (NoticeService) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = n_2.W(this.changedFlags | 1);
                CommonUi.UnbindCardContent(unbindState, action, callback, materialState, noticeService, composer, updated);
                return Unit.INSTANCE;
            }
            case 15: {
                // Casts to ru.evtatia.sdk.two_fa.Config, a different type from the auth Config
                // read by cases 0, 1 and 9; passing the auth one here fails the cast.
                ru.evtatia.sdk.two_fa.Config config = (ru.evtatia.sdk.two_fa.Config) this.firstArg;
                EntryPointDependencies entryPointDependencies = (EntryPointDependencies) this.secondArg;
                FailureMapper failureMapper = (FailureMapper) this.thirdArg;
                Function1 callback = (Function1) this.fourthArg;
                Function0 action = (Function0) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = n_2.W(this.changedFlags | 1);
                EntryPointScreenKt.EntryPointScreen(config, entryPointDependencies, failureMapper, callback, action, composer, updated);
                return Unit.INSTANCE;
            }
            case 16: {
                PhoneCallState phoneCallState = (PhoneCallState) this.firstArg;
                p_2 channel = (p_2) this.secondArg;
                Function0 firstAction = (Function0) this.thirdArg;
                Function0 secondAction = (Function0) this.fourthArg;
                // The Function1 is last here, after two Function0 callbacks, unlike case 7 where
                // it sits between them.
                Function1 callback = (Function1) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = n_2.W(this.changedFlags | 1);
                PhoneCallComposablesKt.PhoneCallContent(phoneCallState, channel, firstAction, secondAction, callback, composer, updated);
                return Unit.INSTANCE;
            }
            default: {
                // Reached for every caseId not listed above, not only 17; the first slot must be
                // an SmsConfirmScreenKt instance and the Modifier goes in the second slot.
                SmsConfirmScreenKt smsConfirmScreen = (SmsConfirmScreenKt) this.firstArg;
                Modifier modifier = (Modifier) this.secondArg;
                AbstractDecoder abstractDecoder = (AbstractDecoder) this.thirdArg;
                ContentModel contentModel = (ContentModel) this.fourthArg;
                Function0 action = (Function0) this.fifthArg;
                Composer composer = (Composer) composerArg;
                ((Number) flagsArg).intValue();
                int updated = n_2.W(this.changedFlags | 1);
                SmsConfirmUtils.SmsConfirmContent(smsConfirmScreen, modifier, abstractDecoder, contentModel, action, composer, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
