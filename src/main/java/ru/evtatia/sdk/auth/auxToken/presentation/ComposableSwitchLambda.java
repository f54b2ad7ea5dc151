/*
 * Holds up to six captured arguments and a flag word so that one of thirteen composable targets
 * can be called again with them when Compose restarts its scope. switchId chooses the branch in
 * invoke, which casts each slot to the type its target expects and appends the Composer and
 * adjusted flags. Slot names do not follow the order in which targets take their arguments. The
 * constructor overloads place each parameter into the slot its branch later reads, so a caller
 * must pair a switchId with a constructor whose parameter order matches that branch. A slot of the
 * wrong type is only detected at invoke, as a ClassCastException.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import androidx.compose.foundation.t0_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import buttons.ButtonComposables;

import app.helpers.CommonUi;

import io.bidmachine.o1_2;
import io.bidmachine.rendering.model.e_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.p_2;

import keyevent.ServiceValidator;

import misc.MiscUtils;

import requests.RequestMapper;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.model.CountryCallingCode;
import ru.evtatia.sdk.auth.auxToken.impl.AuxTokenState;
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterScreenKt;
import ru.evtatia.sdk.auth.nickname.presentation.ViewState;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmContent;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmKt;
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.auth.AuthRouteHandler;
import ru.evtatia.sdk.auth.router.auth.AuthRouter;
import ru.evtatia.sdk.auth.utils.ErrorMapper;
import ru.evtatia.sdk.kassa.payments.api.JsonObjectReader;
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter;
import ru.evtatia.sdk.kassa.payments.model.Amount;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankItem;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListState;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankRepository;
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeState;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmState;

/**
 * Recomposition lambda: switchId selects which composable is invoked again with the stored arguments.
 */
public final class ComposableSwitchLambda implements Function2 {
    /**
     * Branch selector with cases for 0 to 11. Any other value reaches the default branch,
     * including the 12 set by the SmsConfirmState constructor.
     */
    public final int switchId;
    /**
     * Slots are typed Object because each branch reinterprets them. Every branch passes firstArg
     * first and secondArg second.
     */
    public final Object firstArg;
    /**
     * Holds a Function0 in every branch except 1 and 3, which read a Config, and 8, which reads a
     * ResultData.
     */
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object secondArg;
    /**
     * Stored flag word; every branch ORs it with 1 and passes it through updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * Fixes switchId to 11. Its parameter order (first, second, fourth, third, fifth, sixth) is
     * the order in which branch 11 hands the slots to TokenizeErrorHandler, which is why fourthArg
     * comes before thirdArg.
     */
    public ComposableSwitchLambda(ErrorFormatter firstArg, Store secondArg, TokenizeState fourthArg, Function0 thirdArg, Function2 fifthArg, Function2 sixthArg, int changedFlags) {
        this.switchId = 11;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Fills the slots in declaration order. Branches 0, 1, 3 and 8 read them in exactly this
     * order, first through sixth. This is the only overload that accepts a non-function thirdArg,
     * as branches 1, 3 and 8 need.
     */
    public ComposableSwitchLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, Object sixthArg, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * The trailing Function0 lands in thirdArg. This matches branches 2, 6 and 7, which pass
     * fourth, fifth and sixth and then thirdArg last among the slots.
     */
    public ComposableSwitchLambda(Object firstArg, Object secondArg, Object fourthArg, Object fifthArg, Object sixthArg, Function0 thirdArg, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    /**
     * The two trailing Function0 parameters land in thirdArg and fourthArg. Branches 4, 5 and 9
     * pass fifth and sixth before them, in this same parameter order.
     */
    public ComposableSwitchLambda(Object firstArg, Object secondArg, Object fifthArg, Object sixthArg, Function0 thirdArg, Function0 fourthArg, int changedFlags, int switchId) {
        this.switchId = switchId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes switchId to 10. Branch 10 passes the slots to AmountInputScreen in this parameter
     * order, with the two Integer values held in secondArg and fifthArg.
     */
    public ComposableSwitchLambda(Amount firstArg, Integer secondArg, Integer fifthArg, Function0 thirdArg, Function0 fourthArg, Function1 sixthArg, int changedFlags) {
        this.switchId = 10;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fifthArg = fifthArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.sixthArg = sixthArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes switchId to 12, which has no case of its own and so runs the default SmsConfirm
     * branch. The Function0 given last goes into fifthArg, which that branch passes after
     * sixthArg.
     */
    public ComposableSwitchLambda(SmsConfirmState firstArg, p_2 secondArg, Function0 thirdArg, Function0 fourthArg, Function1 sixthArg, Function0 fifthArg, int changedFlags) {
        this.switchId = 12;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.sixthArg = sixthArg;
        this.fifthArg = fifthArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchId) {
            case 0:
                PresentationMarker presentationMarker = (PresentationMarker) this.firstArg;
                p_2 actionChannel = (p_2) this.secondArg;
                Function0 function0 = (Function0) this.thirdArg;
                Function0 function02 = (Function0) this.fourthArg;
                Function0 function03 = (Function0) this.fifthArg;
                Function0 function04 = (Function0) this.sixthArg;
                ((Integer) obj2).intValue();
                // Setting the low bit before updateChangedFlags turns a stored 0 into 1, which
                // marks the restarted call as forced.
                CommonUi.showNoticeScreen(presentationMarker, actionChannel, function0, function02, function03, function04, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                // thirdArg is read as a Config here, so this branch cannot be built with an
                // overload that types thirdArg as Function0.
                final Store store = (Store) this.firstArg;
                final AuthRoute.EmailEnter emailEnter = (AuthRoute.EmailEnter) this.secondArg;
                final Config config = (Config) this.thirdArg;
                final RemoteConfig remoteConfig = (RemoteConfig) this.fourthArg;
                final ErrorMapper errorMapper = (ErrorMapper) this.fifthArg;
                final AuthRouter authRouter = (AuthRouter) this.sixthArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                EmailEnterScreenKt.EmailEnterScreen(store, emailEnter, config, remoteConfig, errorMapper, authRouter, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                final Store store2 = (Store) this.firstArg;
                final AuthRoute.AuthFinishingSuccess authFinishingSuccess = (AuthRoute.AuthFinishingSuccess) this.secondArg;
                final ErrorMapper errorMapper2 = (ErrorMapper) this.fourthArg;
                final AuthRouter authRouter2 = (AuthRouter) this.fifthArg;
                final Function2 function21 = (Function2) this.sixthArg;
                final Function0 function05 = (Function0) this.thirdArg;
                ((Integer) obj2).getClass();
                org.slf4j.helpers.c_2.j(store2, authFinishingSuccess, errorMapper2, authRouter2, function21, function05, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                final Store store3 = (Store) this.firstArg;
                final AuthRoute.AuthLoading authLoading = (AuthRoute.AuthLoading) this.secondArg;
                final Config config2 = (Config) this.thirdArg;
                final ResultData resultData = (ResultData) this.fourthArg;
                final ErrorMapper errorMapper3 = (ErrorMapper) this.fifthArg;
                final AuthRouter authRouter3 = (AuthRouter) this.sixthArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ButtonComposables.AuthLoadingScreen(store3, authLoading, config2, resultData, errorMapper3, authRouter3, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                final ViewState viewState = (ViewState) this.firstArg;
                final p_2 actionChannel2 = (p_2) this.secondArg;
                // A null fifthArg passes the String cast and reaches the target as null.
                final String str = (String) this.fifthArg;
                final Function1 function1 = (Function1) this.sixthArg;
                final Function0 function06 = (Function0) this.thirdArg;
                final Function0 function07 = (Function0) this.fourthArg;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                io.bidmachine.media3.common.audio.c_2.k(viewState, actionChannel2, str, function1, function06, function07, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                final t0_2 scope = (t0_2) this.firstArg;
                final PhoneConfirmContent phoneConfirmContent = (PhoneConfirmContent) this.secondArg;
                final ProcessType processType = (ProcessType) this.fifthArg;
                final Function1 function12 = (Function1) this.sixthArg;
                final Function0 function08 = (Function0) this.thirdArg;
                final Function0 function09 = (Function0) this.fourthArg;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                PhoneConfirmKt.Content(scope, phoneConfirmContent, processType, function12, function08, function09, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                final AuxTokenState auxTokenState = (AuxTokenState) this.firstArg;
                // The cast is to a raw List, so element types are not checked at this point.
                final List list = (List) this.secondArg;
                final CountryCallingCode countryCallingCode = (CountryCallingCode) this.fourthArg;
                final Function1 function13 = (Function1) this.fifthArg;
                final x_2 componentState = (x_2) this.sixthArg;
                final Function0 function010 = (Function0) this.thirdArg;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                ServiceValidator.ValidationScreen(auxTokenState, list, countryCallingCode, function13, componentState, function010, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                final Store store4 = (Store) this.firstArg;
                final QrAuthRoute.AuthInfo authInfo = (QrAuthRoute.AuthInfo) this.secondArg;
                final Config config3 = (Config) this.fourthArg;
                final ErrorMapper errorMapper4 = (ErrorMapper) this.fifthArg;
                final Function1 function14 = (Function1) this.sixthArg;
                final Function0 function011 = (Function0) this.thirdArg;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                JsonObjectReader.QrAuthScreen(store4, authInfo, config3, errorMapper4, function14, function011, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                // No slot in this branch is cast to a Kotlin function type, so it can only be
                // built with the overload that types every slot as Object.
                final e_2 authLoadingState = (e_2) this.firstArg;
                final Config config4 = (Config) this.secondArg;
                final ResultData resultData2 = (ResultData) this.thirdArg;
                final RemoteConfig remoteConfig3 = (RemoteConfig) this.fourthArg;
                final AuthRouteHandler authRouteHandler = (AuthRouteHandler) this.fifthArg;
                final ErrorMapper errorMapper5 = (ErrorMapper) this.sixthArg;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                o1_2.k(authLoadingState, config4, resultData2, remoteConfig3, authRouteHandler, errorMapper5, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                final BankListState bankListState = (BankListState) this.firstArg;
                final ErrorFormatter errorFormatter = (ErrorFormatter) this.secondArg;
                final BankItem viewedBank = (BankItem) this.fifthArg;
                final BankRepository bankRepository = (BankRepository) this.sixthArg;
                final Function0 function012 = (Function0) this.thirdArg;
                final Function0 function013 = (Function0) this.fourthArg;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                ServiceValidator.BankSelectionScreen(bankListState, errorFormatter, viewedBank, bankRepository, function012, function013, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                final Amount amount = (Amount) this.firstArg;
                // Both Integer slots are passed boxed, so a null one reaches AmountInputScreen
                // unchanged instead of failing on unboxing here.
                final Integer num = (Integer) this.secondArg;
                final Integer num2 = (Integer) this.fifthArg;
                final Function0 function014 = (Function0) this.thirdArg;
                final Function0 function015 = (Function0) this.fourthArg;
                final Function1 function16 = (Function1) this.sixthArg;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                RequestMapper.AmountInputScreen(amount, num, num2, function014, function015, function16, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                final ErrorFormatter errorFormatter2 = (ErrorFormatter) this.firstArg;
                final Store store5 = (Store) this.secondArg;
                final TokenizeState tokenizeState = (TokenizeState) this.fourthArg;
                // thirdArg is passed after fourthArg in this branch, matching the parameter order
                // of the switchId 11 overload.
                final Function0 function017 = (Function0) this.thirdArg;
                final Function2 function2 = (Function2) this.fifthArg;
                final Function2 function22 = (Function2) this.sixthArg;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                MiscUtils.TokenizeErrorHandler(errorFormatter2, store5, tokenizeState, function017, function2, function22, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                // Handles the switchId 12 set by its dedicated overload and any id outside 0 to
                // 11. fifthArg is passed last, after sixthArg.
                final SmsConfirmState smsConfirmState = (SmsConfirmState) this.firstArg;
                final p_2 actionChannel3 = (p_2) this.secondArg;
                final Function0 function018 = (Function0) this.thirdArg;
                final Function0 function019 = (Function0) this.fourthArg;
                final Function1 function18 = (Function1) this.sixthArg;
                final Function0 function020 = (Function0) this.fifthArg;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                SmsConfirmScreenKt.ScreenScaffold(smsConfirmState, actionChannel3, function018, function019, function18, function020, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
