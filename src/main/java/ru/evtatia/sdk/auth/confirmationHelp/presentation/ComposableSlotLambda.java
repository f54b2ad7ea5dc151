/*
 * Captures up to four arguments of a composable call, together with changed flags and a switchId,
 * so the call can be replayed as a (Composer, Integer) -> Unit function. invoke uses switchId to
 * choose one of 26 targets, casts the four Object slots to the types that target takes and calls
 * it with the composer and flags rebuilt from the stored value. The slots carry no type of their
 * own, so the values put in them must match what the chosen case reads; a mismatch shows up only
 * as a ClassCastException when invoke runs. Three constructors fill the slots in different orders,
 * chosen by Java overload resolution.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import app.helpers.CommonUi;

import androidx.compose.foundation.t0_2;
import androidx.compose.material3.x_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.ui.Modifier;

import authui.AuthComposables;

import app.util3.AppUtilsKt;

import io.bidmachine.o1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.f_2;
import kotlinx.coroutines.channels.p_2;

import navigation.MiscUtils;

import keyevent.ServiceValidator;

import paymentui.PaymentAuthComposables;

import qrauthui.AppUtils;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.email.confirm.presentation.ConfirmScreenState;
import ru.evtatia.sdk.auth.email.confirm.presentation.ContentState;
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmScreenKt;
import ru.evtatia.sdk.auth.nickname.presentation.ViewState;
import ru.evtatia.sdk.auth.oauth.failure.presentation.OauthFailureState;
import ru.evtatia.sdk.auth.passport.impl.AnalyticsDependencies;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.AcceptTermsBottomSheetKt;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData;
import ru.evtatia.sdk.auth.password.finish.presentation.FinishEffect;
import ru.evtatia.sdk.auth.phone.countries.presentation.CountriesContent;
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureState;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoState;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.auth.AuthRouter2;
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaEvent;
import ru.evtatia.sdk.auth.socialAccounts.sberId.presentation.SberIdEvent;
import ru.evtatia.sdk.auth.utils.ErrorMapper;
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthInput;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthProgress;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthResult;
import ru.evtatia.sdk.march.Store;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt;
import ru.evtatia.sdk.two_fa.utils.TwoFaUiUtils;
import ru.evtatia.sdk.yoopinning.PinningComposables;

public final class ComposableSlotLambda implements Function2 {

	/**
	 * Branch selector for invoke: 0 to 24 each have a case, and every other value, negative
	 * included, builds the LabeledText call in the default branch.
	 */
	public final int switchId;
	/**
	 * The four slots are read per case, not always in order: several cases take their click
	 * callback from third and a String, Function1 or channel from fourth, and cases 6 and 15 take
	 * a third callback from second.
	 */
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;
	/**
	 * The caller's changed flags. Every case sets bit 0 on it and passes the result through the
	 * Compose runtime's updateChangedFlags before the call, so a stored 4 enters as 5 and a stored
	 * 0 as 1.
	 */
	public final int changedFlags;

	/**
	 * General constructor: each argument lands in the slot of the same name. It accepts any four
	 * values, but the other two constructors win whenever their Function0 parameters match the
	 * static argument types.
	 */
	public ComposableSlotLambda(Object first, Object second, Object third, Object fourth, int changedFlags, int switchId) {
		this.switchId = switchId;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composerObject, Object changed) {
		// the second argument carries the changed flags; it is only unboxed
		switch (this.switchId) {
			// ConfirmationHelpMarker is the state type read here; InitState implements it, so
			// InitState.INSTANCE is one value this slot accepts.
			case 0: {
				ConfirmationHelpMarker state = (ConfirmationHelpMarker) this.first;
				p_2 effects = (p_2) this.second;
				Function0 onFirst = (Function0) this.third;
				Function0 onSecond = (Function0) this.fourth;
				// The composer cast throws ClassCastException for a non-Composer argument, and the
				// unboxing below fails for a null or non-Integer one; this holds in every case.
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				io.bidmachine.media3.common.audio.c_2.i(state, effects, onFirst, onSecond, composer, flags);
				return Unit.INSTANCE;
			}
			case 1: {
				ConfirmScreenState state = (ConfirmScreenState) this.first;
				// The product type is in second, and the two callbacks are read from third and
				// fourth in order.
				Config.ProductType productType = (Config.ProductType) this.second;
				Function0 onFirst = (Function0) this.third;
				Function0 onSecond = (Function0) this.fourth;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				EmailConfirmScreenKt.EmailConfirmToolbar(state, productType, onFirst, onSecond, composer, flags);
				return Unit.INSTANCE;
			}
			case 2: {
				ContentState state = (ContentState) this.first;
				RemoteConfig remoteConfig = (RemoteConfig) this.second;
				// The String is read from fourth and the callback from third. This is the layout
				// the constructor with a trailing Function0 parameter produces from arguments
				// given in DescriptionSection's own order.
				String text = (String) this.fourth;
				Function0 onClick = (Function0) this.third;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				EmailConfirmScreenKt.DescriptionSection(state, remoteConfig, text, onClick, composer, flags);
				return Unit.INSTANCE;
			}
			case 3: {
				ViewState state = (ViewState) this.first;
				String text = (String) this.second;
				// Same slot layout as case 2: Function1 in fourth, Function0 in third.
				Function1 onChange = (Function1) this.fourth;
				Function0 onClick = (Function0) this.third;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				io.bidmachine.media3.common.audio.c_2.j(state, text, onChange, onClick, composer, flags);
				return Unit.INSTANCE;
			}
			case 4: {
				// Cases 0, 4, 8, 10, 13 and 16 share this layout: a state in first, a p_2 value in
				// second and two callbacks in third and fourth, all read in slot order.
				OauthFailureState state = (OauthFailureState) this.first;
				p_2 effects = (p_2) this.second;
				Function0 onFirst = (Function0) this.third;
				Function0 onSecond = (Function0) this.fourth;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				ServiceValidator.OauthFailureScreen(state, effects, onFirst, onSecond, composer, flags);
				return Unit.INSTANCE;
			}
			case 5: {
				EmailTechnicalSupportBottomSheetData data = (EmailTechnicalSupportBottomSheetData) this.first;
				x_2 sheetState = (x_2) this.second;
				// Same layout again: the channel sits in fourth and the dismiss callback in third.
				f_2 channel = (f_2) this.fourth;
				Function0 onDismiss = (Function0) this.third;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				AcceptTermsBottomSheetKt.AcceptTermsBottomSheet(data, sheetState, channel, onDismiss, composer, flags);
				return Unit.INSTANCE;
			}
			case 6: {
				UserAccount account = (UserAccount) this.first;
				// Callbacks come from third, fourth and second in that order. This is the layout
				// the constructor with three Function0 parameters builds from callbacks passed in
				// showPersonalDataSection's order.
				Function0 onFirst = (Function0) this.third;
				Function0 onSecond = (Function0) this.fourth;
				Function0 onThird = (Function0) this.second;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				CommonUi.showPersonalDataSection(account, onFirst, onSecond, onThird, composer, flags);
				return Unit.INSTANCE;
			}
			case 7: {
				// One of three branches with no callback in any slot, alongside case 12 and the
				// default; the four values are passed in slot order.
				Store store = (Store) this.first;
				AuthRoute.PasswordFinish route = (AuthRoute.PasswordFinish) this.second;
				Config config = (Config) this.third;
				AuthRouter2 router = (AuthRouter2) this.fourth;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				io.bidmachine.media3.common.audio.c_2.m(store, route, config, router, composer, flags);
				return Unit.INSTANCE;
			}
			case 8: {
				FinishEffect state = (FinishEffect) this.first;
				p_2 effects = (p_2) this.second;
				Function0 onFirst = (Function0) this.third;
				Function0 onSecond = (Function0) this.fourth;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				o1_2.o(state, effects, onFirst, onSecond, composer, flags);
				return Unit.INSTANCE;
			}
			case 9: {
				CountriesContent content = (CountriesContent) this.first;
				x_2 sheetState = (x_2) this.second;
				// Function1 from fourth and Function0 from third, as in case 3.
				Function1 onSelect = (Function1) this.fourth;
				Function0 onDismiss = (Function0) this.third;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				AuthComposables.CountriesSheet(content, sheetState, onSelect, onDismiss, composer, flags);
				return Unit.INSTANCE;
			}
			case 10: {
				QrAuthFailureState state = (QrAuthFailureState) this.first;
				p_2 effects = (p_2) this.second;
				Function0 onFirst = (Function0) this.third;
				Function0 onSecond = (Function0) this.fourth;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				org.slf4j.helpers.c_2.h(state, effects, onFirst, onSecond, composer, flags);
				return Unit.INSTANCE;
			}
			case 11: {
				QrAuthInfoState state = (QrAuthInfoState) this.first;
				QrAuthConfig qrAuthConfig = (QrAuthConfig) this.second;
				Function0 onFirst = (Function0) this.third;
				Function0 onSecond = (Function0) this.fourth;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				AppUtils.QrAuthInfoScreen(state, qrAuthConfig, onFirst, onSecond, composer, flags);
				return Unit.INSTANCE;
			}
			case 12: {
				AnalyticsDependencies dependencies = (AnalyticsDependencies) this.first;
				Config config = (Config) this.second;
				String text = (String) this.third;
				// The third slot holds a String and no slot holds a callback, so neither typed
				// constructor fits; only the general constructor, given the values in slot order,
				// builds this layout.
				ErrorMapper errorMapper = (ErrorMapper) this.fourth;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				MiscUtils.QrAuthNavHost(dependencies, config, text, errorMapper, composer, flags);
				return Unit.INSTANCE;
			}
			case 13: {
				EsiaEvent state = (EsiaEvent) this.first;
				p_2 effects = (p_2) this.second;
				Function0 onFirst = (Function0) this.third;
				Function0 onSecond = (Function0) this.fourth;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				AuthComposables.EsiaScreen(state, effects, onFirst, onSecond, composer, flags);
				return Unit.INSTANCE;
			}
			case 14: {
				Store store = (Store) this.first;
				String text = (String) this.second;
				// Text in second, Function1 in fourth, callback in third.
				Function1 onChange = (Function1) this.fourth;
				Function0 onClick = (Function0) this.third;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				PaymentAuthComposables.PaymentAuthScreen(store, text, onChange, onClick, composer, flags);
				return Unit.INSTANCE;
			}
			case 15: {
				String text = (String) this.first;
				Function0 onFirst = (Function0) this.third;
				Function0 onSecond = (Function0) this.fourth;
				// Like case 6, the third callback is stored in second.
				Function0 onThird = (Function0) this.second;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				PaymentAuthComposables.PaymentAuthMessage(text, onFirst, onSecond, onThird, composer, flags);
				return Unit.INSTANCE;
			}
			case 16: {
				SberIdEvent state = (SberIdEvent) this.first;
				p_2 effects = (p_2) this.second;
				Function0 onFirst = (Function0) this.third;
				Function0 onSecond = (Function0) this.fourth;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				org.slf4j.helpers.c_2.i(state, effects, onFirst, onSecond, composer, flags);
				return Unit.INSTANCE;
			}
			case 17: {
				// The errorMapper and processType are in first and second, and the callbacks are
				// in third and fourth, read in order.
				ErrorMapper errorMapper = (ErrorMapper) this.first;
				ProcessType processType = (ProcessType) this.second;
				Function0 onFirst = (Function0) this.third;
				Function0 onSecond = (Function0) this.fourth;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				AppUtilsKt.ProcessErrorContent(errorMapper, processType, onFirst, onSecond, composer, flags);
				return Unit.INSTANCE;
			}
			case 18: {
				// Read in slot order; the content slot is cast to a_2 and passed last before the
				// composer.
				x_2 sheetState = (x_2) this.first;
				Modifier modifier = (Modifier) this.second;
				Function0 onDismiss = (Function0) this.third;
				a_2 content = (a_2) this.fourth;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				YmModalBottomSheet.ModalBottomSheet(sheetState, modifier, onDismiss, content, composer, flags);
				return Unit.INSTANCE;
			}
			case 19: {
				PaymentAuthInput state = (PaymentAuthInput) this.first;
				// Cases 19 to 22 keep the Function1 in second and both Function0 callbacks in
				// third and fourth, unlike cases 3, 9, 14 and 23, which keep the Function1 in
				// fourth.
				Function1 onChange = (Function1) this.second;
				Function0 onFirst = (Function0) this.third;
				Function0 onSecond = (Function0) this.fourth;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				PaymentAuthComposables.PaymentAuthInputContent(state, onChange, onFirst, onSecond, composer, flags);
				return Unit.INSTANCE;
			}
			case 20: {
				PaymentAuthProgress state = (PaymentAuthProgress) this.first;
				Function1 onChange = (Function1) this.second;
				Function0 onFirst = (Function0) this.third;
				Function0 onSecond = (Function0) this.fourth;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				PaymentAuthComposables.PaymentAuthProgressContent(state, onChange, onFirst, onSecond, composer, flags);
				return Unit.INSTANCE;
			}
			case 21: {
				PaymentAuthResult state = (PaymentAuthResult) this.first;
				Function1 onChange = (Function1) this.second;
				Function0 onFirst = (Function0) this.third;
				Function0 onSecond = (Function0) this.fourth;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				PaymentAuthComposables.PaymentAuthResultContent(state, onChange, onFirst, onSecond, composer, flags);
				return Unit.INSTANCE;
			}
			case 22: {
				ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.Content content = (ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.Content) this.first;
				Function1 onChange = (Function1) this.second;
				Function0 onFirst = (Function0) this.third;
				Function0 onSecond = (Function0) this.fourth;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				AppUtilsKt.EmailConfirmContent(content, onChange, onFirst, onSecond, composer, flags);
				return Unit.INSTANCE;
			}
			case 23: {
				t0_2 foundationState = (t0_2) this.first;
				// first holds the t0_2 value and second the SMS confirm content; the Function1 and
				// the click callback again come from fourth and third.
				ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.Content content = (ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.Content) this.second;
				Function1 onChange = (Function1) this.fourth;
				Function0 onClick = (Function0) this.third;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				SmsConfirmScreenKt.SmsConfirmScreen(foundationState, content, onChange, onClick, composer, flags);
				return Unit.INSTANCE;
			}
			case 24: {
				String title = (String) this.first;
				String message = (String) this.second;
				// Three Strings come from first, second and fourth, with the click callback in
				// third.
				String action = (String) this.fourth;
				Function0 onClick = (Function0) this.third;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				TwoFaUiUtils.MessageDialog(title, message, action, onClick, composer, flags);
				return Unit.INSTANCE;
			}
			default: {
				// Plain slot order here; none of the four values is a callback.
				String title = (String) this.first;
				String value = (String) this.second;
				Modifier modifier = (Modifier) this.third;
				TextType textType = (TextType) this.fourth;
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				PinningComposables.LabeledText(title, value, modifier, textType, composer, flags);
				return Unit.INSTANCE;
			}
		}
	}

	/**
	 * Stores its third argument in fourth and its fourth in third. Java prefers this constructor
	 * to the general one when the last argument is statically a Function0. Arguments given in the
	 * target's own order then land where those cases read them, for example state, config, text
	 * and callback for case 2, or title, message, action and callback for case 24.
	 */
	public ComposableSlotLambda(Object first, Object second, Object fourth, Function0 third, int changedFlags, int switchId) {
		this.switchId = switchId;
		this.first = first;
		this.second = second;
		this.fourth = fourth;
		this.third = third;
		this.changedFlags = changedFlags;
	}

	/**
	 * Stores its second argument in third, its third in fourth and its fourth in second. When the
	 * last three arguments are all statically Function0, Java prefers this constructor to both
	 * others. Callbacks passed in order then arrive as the onFirst, onSecond and onThird that
	 * cases 6 and 15 read.
	 */
	public ComposableSlotLambda(Object first, Function0 third, Function0 fourth, Function0 second, int changedFlags, int switchId) {
		this.switchId = switchId;
		this.first = first;
		this.third = third;
		this.fourth = fourth;
		this.second = second;
		this.changedFlags = changedFlags;
	}
}
