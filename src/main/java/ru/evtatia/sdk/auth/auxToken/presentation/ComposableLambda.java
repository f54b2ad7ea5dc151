/*
 * Replays one of thirty composable calls from a single Function2, so one class can be the re-run
 * callback for many screens, dialogs, bottom sheets and list items. A constructor stores three
 * captured values, the caller's changed flags and a case index. Later the Compose runtime calls
 * invoke with a Composer and an Integer. invoke switches on the index, casts the three stored
 * values to that composable's parameter types, and calls it with the Composer and with n_2.W
 * applied to changedFlags | 1. Every field is final, so one instance can be invoked any number of
 * times and always replays the same captured values.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import androidx.compose.material.b1_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.fasterxml.jackson.annotation.g0_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.listitem.LargeContent;
import models.ContentModel;

import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;
import ru.evtatia.sdk.auth.finishing.failure.presentation.FailureContent;
import ru.evtatia.sdk.auth.finishing.success.presentation.SuccessScreenState;
import ru.evtatia.sdk.auth.loading.presentation.LoadingError;
import ru.evtatia.sdk.auth.login.presentation.LoginFormContent;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheetData;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.InfoSheetState;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetData;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateContent2;
import ru.evtatia.sdk.auth.socialAccounts.vkId.presentation.VkIdState;
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmSheetState;
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmState;
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListLogger;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListViewState;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.HelpItem;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.ViewState;
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.Failure2;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.Content;

import screens.AppUtils;

/**
 * Restart lambda for composables: calls again the composable chosen by {@code caseIndex}
 * with the captured arguments and the updated changed flags.
 */
public final class ComposableLambda implements Function2 {

    /**
     * Selects the branch of invoke. The values 0 to 28 each select their own composable, and any
     * other value, negative ones included, falls to the default branch that draws TintedIcon. The
     * index must agree with the types stored in the three value fields, or a cast in invoke throws
     * ClassCastException.
     */
    public final int caseIndex;

    /**
     * The captured values are typed as Object so that one class can hold them for every branch.
     * invoke casts each one to the type its branch needs, so a null passes the cast and reaches
     * the composable as null.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * These flags are never passed on as stored: invoke first ORs in the lowest bit, so 6 becomes
     * 7 and 7 stays 7, and only then hands the result to n_2.W.
     */
    public final int changedFlags;

    /**
     * In this layout the leading Function0 goes to firstArg and the two Object parameters fill
     * secondArg and thirdArg. It fits branches that cast firstArg to Function0 and keep their
     * state in secondArg, such as 6, 9 and 13.
     */
    public ComposableLambda(Object secondArg, Object thirdArg, Function0 firstArg, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.changedFlags = changedFlags;
    }

    /**
     * This layout holds two callbacks and one state: the Function0 values fill firstArg and
     * secondArg, and the Object fills thirdArg, as branches 1 to 5 expect. When given an Object
     * followed by two Function0 values, Java chooses this overload over the first one because its
     * second parameter type is more specific.
     */
    public ComposableLambda(Object thirdArg, Function0 firstArg, Function0 secondArg, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    /**
     * In this general layout the two ints come first and the three values follow in field order.
     * It suits branches whose firstArg is not a Function0, such as 12 or 17 to 20.
     */
    public ComposableLambda(int changedFlags, int caseIndex, Object firstArg, Object secondArg, Object thirdArg) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
    }

    /**
     * The a argument must be the Composer, and each branch passes it through unchanged along with
     * the flags built from changedFlags. Every branch returns Unit.INSTANCE. The casts run before
     * the call, so a stored value of the wrong type throws ClassCastException and no composable is
     * drawn.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        // The order in which the three fields are handed on differs by branch: some branches pass
        // thirdArg first and others pass secondArg first. A new branch must therefore follow the
        // layout of the constructor its caller uses.
        switch (caseIndex) {
            case 0: {
                // All three slots must hold Function0 values, and they are passed in field order.
                // With the second constructor, the Function0 given as its Object parameter becomes
                // the third callback.
                final Function0 f1 = (Function0) firstArg;
                final Function0 f2 = (Function0) secondArg;
                final Function0 f3 = (Function0) thirdArg;
                final Composer composer = (Composer) a;
                ((Integer) b).intValue();
                // With changedFlags equal to 0, the value given to n_2.W is 1; with changedFlags
                // equal to 4, it is 5.
                dialogs.GdprDialogs.ActionsDialog(f1, f2, f3, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 1: {
                // thirdArg is passed first here, so this package's ContentState must be stored in
                // the last slot, as the second constructor does. The two callbacks keep their
                // firstArg-then-secondArg order.
                final ContentState state = (ContentState) thirdArg;
                final Function0 onConfirm = (Function0) firstArg;
                final Function0 onCancel = (Function0) secondArg;
                final Composer composer = (Composer) a;
                ((Integer) b).getClass();
                app.helpers.CommonUi.showAllowAccessButtons(state, onConfirm, onCancel, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 2: {
                // The order matches case 1, with a FailureContent in front. onCloseButtonClick
                // comes from firstArg, so swapping the constructor's two Function0 arguments swaps
                // which button does what.
                final FailureContent ft = (FailureContent) thirdArg;
                final Function0 onCloseButtonClick = (Function0) firstArg;
                final Function0 onSignInByLoginAndPassword = (Function0) secondArg;
                final Composer composer = (Composer) a;
                ((Integer) b).intValue();
                mappers.RequestMapper.FailureScreen(ft, onCloseButtonClick, onSignInByLoginAndPassword, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 3: {
                // This branch uses the success-screen ContentState, not the one from this package
                // that case 1 casts to. The two cases cannot share stored values even though their
                // shapes match.
                final ru.evtatia.sdk.auth.finishing.success.presentation.ContentState state = (ru.evtatia.sdk.auth.finishing.success.presentation.ContentState) thirdArg;
                final Function0 onPrimaryButtonClick = (Function0) firstArg;
                final Function0 onSecondaryButtonClick = (Function0) secondArg;
                final Composer composer = (Composer) a;
                ((Integer) b).intValue();
                ru.evtatia.sdk.kassa.payments.api.JsonObjectReader.SuccessContent(state, onPrimaryButtonClick, onSecondaryButtonClick, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 4: {
                // This is the sibling of case 3 in the same class, but it takes a
                // SuccessScreenState instead of a content state.
                final SuccessScreenState state = (SuccessScreenState) thirdArg;
                final Function0 of1 = (Function0) firstArg;
                final Function0 of2 = (Function0) secondArg;
                final Composer composer = (Composer) a;
                ((Integer) b).intValue();
                ru.evtatia.sdk.kassa.payments.api.JsonObjectReader.SuccessScreen(state, of1, of2, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 5: {
                // The LoadingError from thirdArg comes first, followed by the retry and log-out
                // callbacks in field order.
                final LoadingError error = (LoadingError) thirdArg;
                final Function0 onRetryClick = (Function0) firstArg;
                final Function0 onLogOutClick = (Function0) secondArg;
                final Composer composer = (Composer) a;
                ((Integer) b).intValue();
                android.support.v4.media.session.a_2.i(error, onRetryClick, onLogOutClick, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 6: {
                // The order here is secondArg, thirdArg, firstArg. The content sits in the middle
                // slot, and the retry Function0, stored first, is passed last, which fits the
                // first constructor.
                final LoginFormContent content = (LoginFormContent) secondArg;
                final Function1 function = (Function1) thirdArg;
                final Function0 onRetry = (Function0) firstArg;
                final Composer composer = (Composer) a;
                ((Integer) b).getClass();
                g0_2.i(content, function, onRetry, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 7: {
                // This branch returns to the thirdArg-first order, with an OauthServiceProvider as
                // the value and the confirm and cancel callbacks after it.
                final OauthServiceProvider service = (OauthServiceProvider) thirdArg;
                final Function0 onConfirm = (Function0) firstArg;
                final Function0 onCancel = (Function0) secondArg;
                final Composer composer = (Composer) a;
                ((Integer) b).getClass();
                app.util3.AppUtilsKt.socialAccountDialog(service, onConfirm, onCancel, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 8: {
                // thirdArg is cast to String, so a null card number passes the cast and reaches
                // CardNumberScreen as null.
                final String cardNumber = (String) thirdArg;
                final Function0 onPrimaryButtonClick = (Function0) firstArg;
                final Function0 onSignInAnotherMethodClick = (Function0) secondArg;
                final Composer composer = (Composer) a;
                ((Integer) b).intValue();
                buttons.ButtonComposables.CardNumberScreen(cardNumber, onPrimaryButtonClick, onSignInAnotherMethodClick, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 9: {
                // Cases 9, 10, 11, 15 and 16 share one shape: sheet data in secondArg, an x_2 in
                // thirdArg, and a Function0 in firstArg that is passed last. Only the data type
                // and the composable called differ between them.
                final ChangeEmailSuccessBottomSheetData state = (ChangeEmailSuccessBottomSheetData) secondArg;
                final x_2 bottomSheetState = (x_2) thirdArg;
                final Function0 onPrimaryButtonClick = (Function0) firstArg;
                final Composer composer = (Composer) a;
                ((Integer) b).getClass();
                android.support.v4.media.session.a_2.k(state, bottomSheetState, onPrimaryButtonClick, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 10: {
                // The callback stored first is passed as onICantGetCodeClick, the last parameter.
                final InfoSheetState state = (InfoSheetState) secondArg;
                final x_2 bottomSheetState = (x_2) thirdArg;
                final Function0 onICantGetCodeClick = (Function0) firstArg;
                final Composer composer = (Composer) a;
                ((Integer) b).getClass();
                app.ui.MiscUtils.ConfirmationHelpBottomSheet(state, bottomSheetState, onICantGetCodeClick, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 11: {
                // The SocialAccountBindingBottomSheetData comes from secondArg, so building this
                // with the third constructor requires the Function0 as its first value.
                final SocialAccountBindingBottomSheetData state = (SocialAccountBindingBottomSheetData) secondArg;
                final x_2 bottomSheetState = (x_2) thirdArg;
                final Function0 onPrimaryButtonClick = (Function0) firstArg;
                final Composer composer = (Composer) a;
                ((Integer) b).getClass();
                g0_2.k(state, bottomSheetState, onPrimaryButtonClick, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 12: {
                // Unlike the sheet cases, the fields are passed in the order firstArg, secondArg,
                // thirdArg. The content must therefore be stored first and the Function1 last,
                // which the third constructor allows.
                final PasswordCreateContent2 content = (PasswordCreateContent2) firstArg;
                final y0_2 listState = (y0_2) secondArg;
                final Function1 onLinkClick = (Function1) thirdArg;
                final Composer composer = (Composer) a;
                ((Integer) b).intValue();
                ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt2.OffersBlock(content, listState, onLinkClick, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 13: {
                // The p_2 channel in secondArg is passed first and the Function0 from firstArg
                // last. Cases 14 and 24 use the same slot pattern but keep their p_2 in thirdArg.
                final kotlinx.coroutines.channels.p_2 signals = (kotlinx.coroutines.channels.p_2) secondArg;
                final QrAuthConfig qrAuthConfig = (QrAuthConfig) thirdArg;
                final Function0 onFailure = (Function0) firstArg;
                final Composer composer = (Composer) a;
                ((Integer) b).intValue();
                dialogs.GdprDialogs.QrAuthScreen(signals, qrAuthConfig, onFailure, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 14: {
                // The VkIdState comes from secondArg and the p_2 channel from thirdArg, and then
                // the failure callback follows.
                final VkIdState state = (VkIdState) secondArg;
                final kotlinx.coroutines.channels.p_2 signals = (kotlinx.coroutines.channels.p_2) thirdArg;
                final Function0 onFailureOfAuth = (Function0) firstArg;
                final Composer composer = (Composer) a;
                ((Integer) b).intValue();
                AppUtils.VkIdSocialAccountScreen(state, signals, onFailureOfAuth, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 15: {
                // The WaitConfirmState in secondArg and the x_2 in thirdArg are passed ahead of
                // the primary button callback.
                final WaitConfirmState state = (WaitConfirmState) secondArg;
                final x_2 bottomSheetState = (x_2) thirdArg;
                final Function0 onPrimaryButtonClick = (Function0) firstArg;
                final Composer composer = (Composer) a;
                ((Integer) b).getClass();
                buttons.ButtonComposables.WaitConfirmBottomSheet(state, bottomSheetState, onPrimaryButtonClick, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 16: {
                // This differs from case 15 only in the state type and the composable called: it
                // takes a WaitConfirmSheetState instead of a WaitConfirmState.
                final WaitConfirmSheetState state = (WaitConfirmSheetState) secondArg;
                final x_2 bottomSheetState = (x_2) thirdArg;
                final Function0 onPrimaryButtonClick = (Function0) firstArg;
                final Composer composer = (Composer) a;
                ((Integer) b).intValue();
                android.support.v4.media.session.a_2.l(state, bottomSheetState, onPrimaryButtonClick, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 17: {
                // Title and subtitle are both cast to the same f_2 type. If they are stored in
                // swapped slots, every cast still passes and the mix-up shows only on screen.
                final Modifier modifier = (Modifier) firstArg;
                final androidx.compose.ui.text.f_2 title = (androidx.compose.ui.text.f_2) secondArg;
                final androidx.compose.ui.text.f_2 subtitle = (androidx.compose.ui.text.f_2) thirdArg;
                final Composer composer = (Composer) a;
                ((Integer) b).getClass();
                app.helpers.CommonUi.showTitleAndSubtitle(modifier, title, subtitle, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 18: {
                // The second slot is cast to ErrorFormatter even though it is named state, and the
                // Store in thirdArg is passed last.
                final BankListLogger logger = (BankListLogger) firstArg;
                final ErrorFormatter state = (ErrorFormatter) secondArg;
                final Store store = (Store) thirdArg;
                final Composer composer = (Composer) a;
                ((Integer) b).getClass();
                banks.ComposeNodeFactory.BankListScreen(logger, state, store, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 19: {
                // The two Function1 callbacks are passed in field order, with the other-bank
                // callback first. If they are swapped at construction, the casts cannot catch it.
                final BankListViewState state = (BankListViewState) firstArg;
                final Function1 onOtherBankSelected = (Function1) secondArg;
                final Function1 onBankSelected = (Function1) thirdArg;
                final Composer composer = (Composer) a;
                ((Integer) b).intValue();
                banks.ComposeNodeFactory.BankListContent(state, onOtherBankSelected, onBankSelected, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 20: {
                final Modifier modifier = (Modifier) firstArg;
                // The list is cast to the raw ArrayList, so its element types are not checked
                // here. The container itself must be an ArrayList, and any other List
                // implementation throws ClassCastException.
                final ArrayList items = (ArrayList) secondArg;
                final Function1 onBankSelected = (Function1) thirdArg;
                final Composer composer = (Composer) a;
                ((Integer) b).getClass();
                banks.ComposeNodeFactory.BankList(modifier, items, onBankSelected, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 21: {
                // firstArg is a Function0, yet it is passed first, before the b1_2 and the
                // NoticeService, so here the fields go out in plain order.
                final Function0 onClicked = (Function0) firstArg;
                final b1_2 scaffoldState = (b1_2) secondArg;
                final NoticeService noticeService = (NoticeService) thirdArg;
                final Composer composer = (Composer) a;
                ((Integer) b).getClass();
                app.helpers.CommonUi.showEmptyCardNotice(onClicked, scaffoldState, noticeService, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 22: {
                // The HelpItem from thirdArg comes first, followed by the call and
                // read-instruction callbacks in field order.
                final HelpItem confirmationHelp = (HelpItem) thirdArg;
                final Function0 onCallClick = (Function0) firstArg;
                final Function0 onReadInstructionClick = (Function0) secondArg;
                final Composer composer = (Composer) a;
                ((Integer) b).intValue();
                AppUtils.ConfirmationHelpScreen(confirmationHelp, onCallClick, onReadInstructionClick, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 23: {
                // thirdArg holds the ViewState, firstArg is the showKeyboard callback and
                // secondArg is the primary button callback. The two Function0 slots decide which
                // action each one gets.
                final ViewState state = (ViewState) thirdArg;
                final Function0 showKeyboard = (Function0) firstArg;
                final Function0 onPrimaryButtonClick = (Function0) secondArg;
                final Composer composer = (Composer) a;
                ((Integer) b).intValue();
                app.util3.AppUtilsKt.EmailConfirmScaffold(state, showKeyboard, onPrimaryButtonClick, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 24: {
                // This uses the same slot pattern as case 14, with a Failure2 in place of the
                // VkIdState.
                final Failure2 failure = (Failure2) secondArg;
                final kotlinx.coroutines.channels.p_2 signals = (kotlinx.coroutines.channels.p_2) thirdArg;
                final Function0 onFailureOfAuth = (Function0) firstArg;
                final Composer composer = (Composer) a;
                ((Integer) b).intValue();
                ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointUtils.EntryPointScreen(failure, signals, onFailureOfAuth, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 25: {
                // The Content in secondArg comes first, the Function1 for code changes from
                // thirdArg follows, and the retry Function0 from firstArg comes last, the same
                // order as case 6.
                final Content content = (Content) secondArg;
                final Function1 onConfirmationCodeChanged = (Function1) thirdArg;
                final Function0 onRetryClicked = (Function0) firstArg;
                final Composer composer = (Composer) a;
                ((Integer) b).intValue();
                ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallComposablesKt.ConfirmContent(content, onConfirmationCodeChanged, onRetryClicked, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 26: {
                // A Painter, a Modifier and an IconShapeType are passed in field order, so the
                // third constructor builds this branch directly.
                final Painter painter = (Painter) firstArg;
                final Modifier modifier = (Modifier) secondArg;
                final IconShapeType iconShapeType = (IconShapeType) thirdArg;
                final Composer composer = (Composer) a;
                ((Integer) b).getClass();
                ru.evtatia.sdk.two_fa.utils.IconUtils.ShapedIcon(painter, modifier, iconShapeType, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 27: {
                // The fields are passed in order with the Modifier last, unlike cases 17 and 20,
                // where the Modifier comes first.
                final LargeContent atom = (LargeContent) firstArg;
                final ContentModel model = (ContentModel) secondArg;
                final Modifier modifier = (Modifier) thirdArg;
                final Composer composer = (Composer) a;
                ((Integer) b).getClass();
                ru.evtatia.sdk.two_fa.utils.UiUtilsKt.ListItemTwoLines(atom, model, modifier, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            case 28: {
                // A String text, a Modifier and a TextType are passed in field order, and a null
                // text passes the String cast.
                final String text = (String) firstArg;
                final Modifier modifier = (Modifier) secondArg;
                final TextType textType = (TextType) thirdArg;
                final Composer composer = (Composer) a;
                ((Integer) b).getClass();
                ru.evtatia.sdk.yoopinning.PinningComposables.ItemText(text, modifier, textType, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }

            default: {
                // This branch is reached for every caseIndex outside 0 to 28. A wrong index
                // therefore never fails at the switch: it fails at these casts, or draws a tinted
                // icon if the stored values happen to fit.
                final Painter painter = (Painter) firstArg;
                final androidx.compose.ui.graphics.v_2 tint = (androidx.compose.ui.graphics.v_2) secondArg;
                final Modifier modifier = (Modifier) thirdArg;
                final Composer composer = (Composer) a;
                ((Integer) b).getClass();
                app.listitem.ListItemComponents.TintedIcon(painter, tint, modifier, composer, androidx.compose.runtime.n_2.W(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
