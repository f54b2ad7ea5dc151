/*
 * Writes a confirmation screen's state into a SavedStateHandle, choosing the state family from the
 * type given at construction: 0 is email confirmation, 1 is the entry point, 2 is phone call, and
 * any other value is SMS. For the email, phone call and SMS families, each call first sets every
 * key to null and then writes only the fields the concrete state carries. Because of that reset,
 * values from an earlier state never survive into a later one. Handled subtypes return
 * Unit.INSTANCE, while an unrecognised subtype calls e0_2.p() and returns null.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl;

import androidx.lifecycle.SavedStateHandle;

import com.mbridge.msdk.thrid.okhttp.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory;
import ru.evtatia.sdk.two_fa.exception.AuthFailure;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallKeys;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmKeys;

/**
 * Function to save state to SavedStateHandle; {@code type} selects which screen's state is saved.
 *
 */
public final class EmailConfirmStateSaver implements Function1 {

    /**
     * Fixed at construction, so one instance handles a single state family, and callers must pass
     * states of exactly that family.
     */
    public final int type;

    /**
     * Target of every write; the saver keeps no other state, so repeated calls overwrite the same
     * keys.
     */
    public final SavedStateHandle savedState;

    public EmailConfirmStateSaver(SavedStateHandle savedState, int type) {
        this.type = type;
        this.savedState = savedState;
    }

    /**
     * @param o state to be saved to savedStateHandle
     */
    @Override
    public Object invoke(Object o) {
        switch (type) {
            case 0: {
                // The cast throws ClassCastException if a state from another family arrives. All
                // five email keys are then reset before anything is written, so moving from Error
                // to Content, for example, leaves KEY_FAILURE null rather than keeping the old
                // failure.
                EmailConfirm.State state = (EmailConfirm.State) o;
                // save state
                savedState.set(EmailConfirmKeys.KEY_SESSION, null);
                savedState.set(EmailConfirmKeys.KEY_CONFIRM_CODE, null);
                savedState.set(EmailConfirmKeys.KEY_FAILURE, null);
                savedState.set(EmailConfirmKeys.KEY_PROGRESS, null);
                savedState.set(EmailConfirmKeys.KEY_CONFIRM_ACTION, null);
                // Only Content stores KEY_CONFIRM_ACTION; after an Error or Confirm state that key
                // stays null from the reset above.
                if (state instanceof EmailConfirm.State.Content) {
                    savedState.set(EmailConfirmKeys.KEY_SESSION, ((EmailConfirm.State.Content) state).getSession());
                    savedState.set(EmailConfirmKeys.KEY_CONFIRM_CODE, ((EmailConfirm.State.Content) state).getConfirmCode());
                    savedState.set(EmailConfirmKeys.KEY_PROGRESS, ((EmailConfirm.State.Content) state).isEnabledProgressIndicator());
                    savedState.set(EmailConfirmKeys.KEY_CONFIRM_ACTION, ((EmailConfirm.State.Content) state).getEnabledConfirmAction());
                } else if (state instanceof EmailConfirm.State.Error) {
                    savedState.set(EmailConfirmKeys.KEY_SESSION, ((EmailConfirm.State.Error) state).getSession());
                    savedState.set(EmailConfirmKeys.KEY_CONFIRM_CODE, ((EmailConfirm.State.Error) state).getConfirmCode());
                    savedState.set(EmailConfirmKeys.KEY_PROGRESS, ((EmailConfirm.State.Error) state).isEnabledProgressIndicator());
                    // Error is the only in-session state that stores its failure alongside the
                    // session, code and progress flag.
                    savedState.set(EmailConfirmKeys.KEY_FAILURE, ((EmailConfirm.State.Error) state).getFailure());
                } else if (state instanceof EmailConfirm.State.Confirm) {
                    savedState.set(EmailConfirmKeys.KEY_SESSION, ((EmailConfirm.State.Confirm) state).getSession());
                    savedState.set(EmailConfirmKeys.KEY_CONFIRM_CODE, ((EmailConfirm.State.Confirm) state).getConfirmCode());
                    savedState.set(EmailConfirmKeys.KEY_PROGRESS, ((EmailConfirm.State.Confirm) state).isEnabledProgressIndicator());
                } else if (state instanceof EmailConfirm.State.InitialError) {
                    // InitialError carries no session, so only the failure is stored and the other
                    // four keys remain null.
                    savedState.set(EmailConfirmKeys.KEY_FAILURE, ((EmailConfirm.State.InitialError) state).getFailure());
                } else if (!(state instanceof EmailConfirm.State.Init)) {
                    // Any other subtype reaches this point with the keys already cleared, and the
                    // method returns null instead of Unit.INSTANCE.
                    e0_2.p();
                    return null;
                }

                // Init also ends here; it writes nothing after the reset, so every email key is
                // left null.
                return Unit.INSTANCE;
            }
            case 1: {
                EntryPoint.State state = (EntryPoint.State) o;
                // Nothing is cleared first in this branch. An Init state writes nothing at all, so
                // a failure saved earlier by an InitialError stays under KEY_FAILURE.
                if (state instanceof EntryPoint.State.InitialError) {
                    AuthFailure failure = ((EntryPoint.State.InitialError) state).getFailure();
                    savedState.set(EntryPointViewModelFactory.KEY_FAILURE, failure);
                } else if (!(state instanceof EntryPoint.State.Init)) {
                    e0_2.p();
                    return null;
                }

                return Unit.INSTANCE;
            }
            case 2: {
                // Follows the same scheme as the email branch but with four keys. The phone call
                // family has no confirm-action key, so Content stores only the session, code and
                // progress.
                PhoneCall.State state = (PhoneCall.State) o;
                // save state
                savedState.set(PhoneCallKeys.KEY_SESSION, null);
                savedState.set(PhoneCallKeys.KEY_CONFIRM_CODE, null);
                savedState.set(PhoneCallKeys.KEY_FAILURE, null);
                savedState.set(PhoneCallKeys.KEY_PROGRESS, null);
                if (state instanceof PhoneCall.State.Content) {
                    savedState.set(PhoneCallKeys.KEY_SESSION, ((PhoneCall.State.Content) state).getSession());
                    savedState.set(PhoneCallKeys.KEY_CONFIRM_CODE, ((PhoneCall.State.Content) state).getConfirmCode());
                    savedState.set(PhoneCallKeys.KEY_PROGRESS, ((PhoneCall.State.Content) state).isEnabledProgressIndicator());
                } else if (state instanceof PhoneCall.State.Error) {
                    savedState.set(PhoneCallKeys.KEY_SESSION, ((PhoneCall.State.Error) state).getSession());
                    savedState.set(PhoneCallKeys.KEY_CONFIRM_CODE, ((PhoneCall.State.Error) state).getConfirmCode());
                    savedState.set(PhoneCallKeys.KEY_PROGRESS, ((PhoneCall.State.Error) state).isEnabledProgressIndicator());
                    // Only Error adds the failure; Content and Confirm leave KEY_FAILURE null from
                    // the reset.
                    savedState.set(PhoneCallKeys.KEY_FAILURE, ((PhoneCall.State.Error) state).getFailure());
                } else if (state instanceof PhoneCall.State.Confirm) {
                    savedState.set(PhoneCallKeys.KEY_SESSION, ((PhoneCall.State.Confirm) state).getSession());
                    savedState.set(PhoneCallKeys.KEY_CONFIRM_CODE, ((PhoneCall.State.Confirm) state).getConfirmCode());
                    savedState.set(PhoneCallKeys.KEY_PROGRESS, ((PhoneCall.State.Confirm) state).isEnabledProgressIndicator());
                } else if (state instanceof PhoneCall.State.InitialError) {
                    // Only the failure is stored; session, code and progress stay null.
                    savedState.set(PhoneCallKeys.KEY_FAILURE, ((PhoneCall.State.InitialError) state).getFailure());
                } else if (!(state instanceof PhoneCall.State.Init)) {
                    // Unhandled subtype: the keys are already cleared and null is returned instead
                    // of Unit.INSTANCE.
                    e0_2.p();
                    return null;
                }

                return Unit.INSTANCE;
            }
            default: {
                // Every type value other than 0, 1 and 2 lands here, so this cast throws
                // ClassCastException for any state that is not an SMS state.
                SmsConfirm.State state = (SmsConfirm.State) o;
                // save state
                savedState.set(SmsConfirmKeys.KEY_SESSION, null);
                savedState.set(SmsConfirmKeys.KEY_CONFIRM_CODE, null);
                savedState.set(SmsConfirmKeys.KEY_FAILURE, null);
                savedState.set(SmsConfirmKeys.KEY_PROGRESS, null);
                if (state instanceof SmsConfirm.State.Content) {
                    savedState.set(SmsConfirmKeys.KEY_SESSION, ((SmsConfirm.State.Content) state).getSession());
                    savedState.set(SmsConfirmKeys.KEY_CONFIRM_CODE, ((SmsConfirm.State.Content) state).getConfirmCode());
                    savedState.set(SmsConfirmKeys.KEY_PROGRESS, ((SmsConfirm.State.Content) state).isEnabledProgressIndicator());
                } else if (state instanceof SmsConfirm.State.Error) {
                    savedState.set(SmsConfirmKeys.KEY_SESSION, ((SmsConfirm.State.Error) state).getSession());
                    savedState.set(SmsConfirmKeys.KEY_CONFIRM_CODE, ((SmsConfirm.State.Error) state).getConfirmCode());
                    savedState.set(SmsConfirmKeys.KEY_PROGRESS, ((SmsConfirm.State.Error) state).isEnabledProgressIndicator());
                    // Error alone records the failure next to the session fields.
                    savedState.set(SmsConfirmKeys.KEY_FAILURE, ((SmsConfirm.State.Error) state).getFailure());
                } else if (state instanceof SmsConfirm.State.Confirm) {
                    savedState.set(SmsConfirmKeys.KEY_SESSION, ((SmsConfirm.State.Confirm) state).getSession());
                    savedState.set(SmsConfirmKeys.KEY_CONFIRM_CODE, ((SmsConfirm.State.Confirm) state).getConfirmCode());
                    savedState.set(SmsConfirmKeys.KEY_PROGRESS, ((SmsConfirm.State.Confirm) state).isEnabledProgressIndicator());
                } else if (state instanceof SmsConfirm.State.InitialError) {
                    // InitialError stores just its failure; the other SMS keys stay null.
                    savedState.set(SmsConfirmKeys.KEY_FAILURE, ((SmsConfirm.State.InitialError) state).getFailure());
                } else if (!(state instanceof SmsConfirm.State.Init)) {
                    // Unhandled subtype: the keys are cleared and the result is null instead of
                    // Unit.INSTANCE.
                    e0_2.p();
                    return null;
                }

                // Init also returns here, with every SMS key left null.
                return Unit.INSTANCE;
            }
        }
    }
}
