/*
 * Wraps one of eight composable calls that each take a single Function0 callback, so the call can
 * be replayed as a (Composer, Integer) -> Unit function. The constructor stores the callback, the
 * caller's changed flags and a switchId. invoke uses switchId to pick the target and hands it the
 * callback, the composer and flags rebuilt from the stored value. All fields are final, so one
 * instance makes the same call each time it runs.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import app.helpers.CommonUi;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import authui.AuthComposables;

import app.util3.AppUtilsKt;

import io.bidmachine.o1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import keyevent.ServiceValidator;

import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallComposablesKt;

public final class ComposableCallbackLambda implements Function2 {

	/**
	 * Selects the target in invoke: 0 to 6 each pick a case, and any other value, negative
	 * included, falls to the PhoneCallToolbar branch.
	 */
	public final int switchId;
	public final Function0 callback;
	public final int changedFlags;

	/**
	 * switchId comes last, after the callback and the flags.
	 */
	public ComposableCallbackLambda(Function0 callback, int changedFlags, int switchId) {
		this.switchId = switchId;
		this.callback = callback;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object composerObject, Object changed) {
		// the second argument carries the changed flags; it is only unboxed
		switch (this.switchId) {
			case 0: {
				// A composerObject that is not a Composer throws ClassCastException here, and a
				// null or non-Integer second argument fails at the unboxing below.
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				// Bit 0 is set before the Compose runtime's updateChangedFlags normalises the
				// value, so a stored 6 goes in as 7 and a stored 0 as 1.
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				io.bidmachine.media3.common.audio.c_2.g(this.callback, composer, flags);
				return Unit.INSTANCE;
			}
			case 1: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				AppUtilsKt.ConfirmToolbar(this.callback, composer, flags);
				return Unit.INSTANCE;
			}
			case 2: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				ServiceValidator.OauthFailureToolbar(this.callback, composer, flags);
				return Unit.INSTANCE;
			}
			case 3: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				CommonUi.showSecuritySection(this.callback, composer, flags);
				return Unit.INSTANCE;
			}
			case 4: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				o1_2.n(this.callback, composer, flags);
				return Unit.INSTANCE;
			}
			case 5: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				AuthComposables.AuthToolbar(this.callback, composer, flags);
				return Unit.INSTANCE;
			}
			case 6: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				org.slf4j.helpers.c_2.e(this.callback, composer, flags);
				return Unit.INSTANCE;
			}
			default: {
				Composer composer = (Composer) composerObject;
				((Integer) changed).intValue();
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				PhoneCallComposablesKt.PhoneCallToolbar(this.callback, composer, flags);
				return Unit.INSTANCE;
			}
		}
	}
}
