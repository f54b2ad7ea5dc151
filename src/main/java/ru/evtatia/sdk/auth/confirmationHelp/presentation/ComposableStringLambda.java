/*
 * Captures a single String for one of seventeen composable calls that take only that text, so the
 * call can be replayed as a (Composer, Integer) -> Unit function. invoke picks the target by
 * switchId and passes it the text, the composer and flags rebuilt from the stored changedFlags.
 * Case 8 differs: its flags come from a fixed constant, and the stored int is handed to
 * ConfirmCodeInputView as an ordinary argument. Two constructors exist, told apart by whether the
 * int or the String comes first.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import app.helpers.CommonUi;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.util3.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import paymentui.PaymentAuthComposables;

import qrauthui.AppUtils;

import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt2;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmKt;
import ru.evtatia.sdk.guiCompose.views.form.ConfirmCodeInputViewKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallComposablesKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt;

public final class ComposableStringLambda implements Function2 {

	/**
	 * Branch selector: 0 to 15 each have a case, and any other value, negative included, reaches
	 * SmsConfirmHint in the default branch. The (int, String, int) constructor fixes it at 8.
	 */
	public final int switchId;
	/**
	 * Usually the caller's changed flags, but in case 8 it is passed as the first argument of
	 * ConfirmCodeInputView rather than as flags.
	 */
	public final int changedFlags;
	public final String text;

	// always builds the code input variant; the last argument is ignored
	public ComposableStringLambda(int changedFlags, String text, int ignored) {
		this.switchId = 8;
		this.changedFlags = changedFlags;
		this.text = text;
	}

	@Override
	public final Object invoke(Object composerObject, Object changed) {
		// the second argument carries the changed flags; it is only unboxed
		switch (this.switchId) {
			// Every branch except 8 differs only in its target and passes the text unchanged; no
			// branch checks it for null.
			case 0: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				// Bit 0 is set before updateChangedFlags, so a stored 2 enters as 3. A
				// non-Composer first argument throws ClassCastException, and a null second one
				// fails when unboxed.
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				io.bidmachine.media3.common.audio.c_2.r(this.text, composer, flags);
				return Unit.INSTANCE;
			}
			case 1: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				io.bidmachine.media3.common.audio.c_2.f(this.text, composer, flags);
				return Unit.INSTANCE;
			}
			case 2: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				CommonUi.showAvatarImage(this.text, composer, flags);
				return Unit.INSTANCE;
			}
			case 3: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				PasswordCreateScreenKt2.PasswordHint(this.text, composer, flags);
				return Unit.INSTANCE;
			}
			case 4: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				PhoneConfirmKt.PhoneConfirmTitle(this.text, composer, flags);
				return Unit.INSTANCE;
			}
			case 5: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				PhoneConfirmKt.PhoneConfirmSubtitle(this.text, composer, flags);
				return Unit.INSTANCE;
			}
			case 6: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				PhoneConfirmKt.PhoneConfirmHint(this.text, composer, flags);
				return Unit.INSTANCE;
			}
			case 7: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				android.support.v4.media.session.a_2.h(this.text, composer, flags);
				return Unit.INSTANCE;
			}
			case 8: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				// The stored changedFlags is not used as flags here; the constant 385 is
				// normalised instead, and changedFlags goes to ConfirmCodeInputView as its first
				// argument.
				int flags = RecomposeScopeImplKt.updateChangedFlags(385);
				ConfirmCodeInputViewKt.ConfirmCodeInputView(this.changedFlags, this.text, composer, flags);
				return Unit.INSTANCE;
			}
			case 9: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				PaymentAuthComposables.PaymentAuthTitle(this.text, composer, flags);
				return Unit.INSTANCE;
			}
			case 10: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				AppUtils.InfoTitle(this.text, composer, flags);
				return Unit.INSTANCE;
			}
			case 11: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				AppUtils.InfoDescription(this.text, composer, flags);
				return Unit.INSTANCE;
			}
			case 12: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				AppUtilsKt.ConfirmTitle(this.text, composer, flags);
				return Unit.INSTANCE;
			}
			case 13: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				PhoneCallComposablesKt.PhoneCallTitle(this.text, composer, flags);
				return Unit.INSTANCE;
			}
			case 14: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				SmsConfirmScreenKt.SmsConfirmTitle(this.text, composer, flags);
				return Unit.INSTANCE;
			}
			case 15: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				SmsConfirmScreenKt.SmsConfirmSubtitle(this.text, composer, flags);
				return Unit.INSTANCE;
			}
			default: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				SmsConfirmScreenKt.SmsConfirmHint(this.text, composer, flags);
				return Unit.INSTANCE;
			}
		}
	}

	/**
	 * Takes the String first, then the flags, then switchId. Swapping the first two arguments
	 * selects the other constructor instead, which pins switchId to 8 and drops the third
	 * argument.
	 */
	public ComposableStringLambda(String text, int changedFlags, int switchId) {
		this.switchId = switchId;
		this.text = text;
		this.changedFlags = changedFlags;
	}
}
