/*
 * Reduces each password-creation action against the current screen state into the next state plus
 * the commands to run. Only two states are handled: the editable form (PasswordFormState) and a
 * request in flight (Progress). On the form, edits update passwords and validity flags, a submit
 * checks the passwords, and a request event moves to Progress and calls the interactor. The
 * interactor's result moves back to the form and sends a next-step or error effect through
 * submitAction. Before any transition, an analytics event may be logged, chosen by the incoming
 * state and action.
 */
package ru.evtatia.sdk.auth.password.create.impl

import effects.EffectLists
import mappers.ProcessTypeMapper
import ru.evtatia.sdk.auth.analytics.ProfileRecoveryPasswordSuccess
import ru.evtatia.sdk.auth.analytics.RecoveryPasswordSuccessSetPassword
import ru.evtatia.sdk.auth.analytics.RegistrationEnterPassword
import ru.evtatia.sdk.auth.analytics.RegistrationEnterPasswordTapOnEye
import ru.evtatia.sdk.auth.analytics.RegistrationSuccessSetPassword
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.passport.impl.AnalyticsDependencies
import ru.evtatia.sdk.auth.password.create.CloseScreen
import ru.evtatia.sdk.auth.password.create.FirstPasswordChanged
import ru.evtatia.sdk.auth.password.create.OffersChecked
import ru.evtatia.sdk.auth.password.create.PasswordCreateAction
import ru.evtatia.sdk.auth.password.create.PasswordCreateCloseEvent
import ru.evtatia.sdk.auth.password.create.PasswordCreateEffect
import ru.evtatia.sdk.auth.password.create.PasswordCreateEnrollmentEvent
import ru.evtatia.sdk.auth.password.create.PasswordCreateEyeTapEvent
import ru.evtatia.sdk.auth.password.create.PasswordCreateFailure
import ru.evtatia.sdk.auth.password.create.PasswordCreateHelpEvent
import ru.evtatia.sdk.auth.password.create.PasswordCreateRequestEvent
import ru.evtatia.sdk.auth.password.create.PasswordCreateState
import ru.evtatia.sdk.auth.password.create.PasswordCreateSubmitEvent
import ru.evtatia.sdk.auth.password.create.PasswordFormState
import ru.evtatia.sdk.auth.password.create.Progress
import ru.evtatia.sdk.auth.password.create.RegistrationSetPasswordSuccess
import ru.evtatia.sdk.auth.password.create.SecondPasswordChanged
import ru.evtatia.sdk.auth.password.create.SetGeneratedPassword
import ru.evtatia.sdk.auth.password.create.SetPasswordFail
import ru.evtatia.sdk.auth.password.create.SetPasswordSuccess
import ru.evtatia.sdk.auth.password.create.SetPasswordsValidity
import ru.evtatia.sdk.auth.password.create.SetValidationResult
import ru.evtatia.sdk.auth.password.create.ShowFailure
import ru.evtatia.sdk.auth.password.create.ShowHelp
import ru.evtatia.sdk.auth.password.create.ShowNextStep
import ru.evtatia.sdk.auth.password.create.ShowProcessError
import ru.evtatia.sdk.auth.password.create.ShowRegistrationNextStep
import ru.evtatia.sdk.auth.router.auth.AuthRouter
import ru.evtatia.sdk.march.a_2
import ru.evtatia.sdk.march.c_2
import ru.evtatia.sdk.march.d_2
import ru.evtatia.sdk.march.g_2
import ru.evtatia.sdk.march.h_2

/**
 * Business logic for password create feature.
 */
internal class PasswordCreateReducer(
    private val loadAction: suspend (PasswordCreateState) -> PasswordCreateAction,
    private val submitAction: suspend (PasswordCreateEffect) -> Unit,
    private val effectsHandler: suspend () -> PasswordCreateAction,
    private val interactor: SetPasswordInteractor,
    private val analyticsDependencies: AnalyticsDependencies?,
) : (PasswordCreateState, PasswordCreateAction) -> h_2<PasswordCreateState, PasswordCreateAction> {
    /**
     * Logs analytics first, then picks the transition by state and action; the analytics pass
     * never affects the returned result.
     */
    override fun invoke(
        state: PasswordCreateState,
        action: PasswordCreateAction
    ): h_2<PasswordCreateState, PasswordCreateAction> {
        // Analytics is skipped entirely when no dependencies were supplied. Events are keyed to
        // the incoming state, so an action arriving in the other state logs nothing.
        analyticsDependencies?.let {
            val logger = analyticsDependencies.analyticsLogger
            when (state) {
                is PasswordFormState -> {
                    when (action) {
                        is PasswordCreateEnrollmentEvent -> {
                            // Enrollment and registration both log the same enter-password event;
                            // other process types log nothing.
                            when (action.processType) {
                                ProcessType.ENROLLMENT -> logger.onNewEvent(RegistrationEnterPassword)
                                ProcessType.REGISTRATION -> logger.onNewEvent(RegistrationEnterPassword)
                                else -> {}
                            }
                        }
                        is PasswordCreateEyeTapEvent -> {
                            // Only the registration flow records the eye tap.
                            when (action.processType) {
                                ProcessType.REGISTRATION -> logger.onNewEvent(RegistrationEnterPasswordTapOnEye)
                                else -> {}
                            }
                        }
                        else -> {}
                    }
                }
                is Progress -> {
                    when (action) {
                        is SetPasswordSuccess -> {
                            // The process type is derived from the process carried by the success
                            // action, not from any field of the state.
                            when (ProcessTypeMapper.processTypeOf(action.process)) {
                                ProcessType.ENROLLMENT ->
                                    logger.onNewEvent(RegistrationSuccessSetPassword)
                                ProcessType.PASSWORD_RECOVERY -> {
                                    // A recovery success is reported as
                                    // RecoveryPasswordSuccessSetPassword only when the configured
                                    // router class is exactly AuthRouter; any other router class
                                    // yields ProfileRecoveryPasswordSuccess.
                                    if (analyticsDependencies.authRouterClass == AuthRouter::class) {
                                        logger.onNewEvent(RecoveryPasswordSuccessSetPassword)
                                    } else {
                                        logger.onNewEvent(ProfileRecoveryPasswordSuccess)
                                    }
                                }
                                else -> {}
                            }
                        }
                        is RegistrationSetPasswordSuccess ->
                            logger.onNewEvent(RegistrationSuccessSetPassword)
                        else -> {}
                    }
                }
            }
        }
        // Each branch returns the new state together with a command list; unmatched actions keep
        // the current state.
        return when (state) {
            is PasswordFormState -> {
                when (action) {
                    is FirstPasswordChanged -> {
                        // Both mismatch flags are reset to true on every keystroke, so an error
                        // shown after a failed submit clears as soon as the user edits.
                        val newState = state.copy(
                            firstPassword = action.value,
                            isValidFirstPassword = true,
                            isValidSecondPassword = true
                        )
                        // This branch does not call loadAction itself; the rule check runs as a
                        // command and comes back as SetValidationResult, whose branch then loads
                        // the updated state. effectsHandler is included alongside.
                        val commands = mutableListOf(
                            c_2 {
                                // Arguments, in order: the isValidPassword result, whether the
                                // value is non-empty, and whether it contains a digit. For "Abc1"
                                // the last two are true; the first also depends on
                                // PasswordRules.isAllowed.
                                SetValidationResult(
                                    SetPasswordInteractor.isValidPassword(action.value),
                                    action.value.isNotEmpty(),
                                    action.value.any { symbol -> symbol.isDigit() }
                                )
                            },
                            c_2(effectsHandler)
                        )
                        h_2(newState, commands)
                    }
                    is SecondPasswordChanged -> {
                        // Editing the second password only stores it and clears the mismatch
                        // flags; the letter, length and digit checks stay tied to the first
                        // password.
                        val builder = g_2<PasswordCreateState, PasswordCreateAction>(
                            state.copy(
                                secondPassword = action.value,
                                isValidFirstPassword = true,
                                isValidSecondPassword = true
                            )
                        )
                        // The lambda reads builder.a when it runs, so loadAction receives whatever
                        // builder.a holds at that point.
                        a_2.b(builder) { loadAction(builder.a) }
                        h_2(builder.a, builder.b)
                    }
                    is SetValidationResult -> {
                        // Copies the three rule results computed for the first password into the
                        // form state.
                        val builder = g_2<PasswordCreateState, PasswordCreateAction>(
                            state.copy(
                                isValidLetters = action.isValidLetters,
                                isValidLength = action.isValidLength,
                                isValidNumbersContains = action.isValidNumbersContains
                            )
                        )
                        a_2.b(builder) { loadAction(builder.a) }
                        h_2(builder.a, builder.b)
                    }
                    is PasswordCreateSubmitEvent -> {
                        // Validation reads the passwords from the state as it was when submit
                        // arrived.
                        val commands = mutableListOf(
                            c_2 {
                                // Only isValidPassword gates the first password here; the
                                // non-empty and digit flags are not rechecked at submit.
                                val isValidFirstPassword = SetPasswordInteractor.isValidPassword(state.firstPassword)
                                // Passwords must match exactly, case included. For "Abc1" and
                                // "abc1" this is false, so the command yields
                                // SetPasswordsValidity(true, false) instead of a request.
                                val isValidSecondPassword = state.firstPassword == state.secondPassword
                                if (isValidFirstPassword && isValidSecondPassword) {
                                    PasswordCreateRequestEvent(action.processType, action.processId)
                                } else {
                                    SetPasswordsValidity(isValidFirstPassword, isValidSecondPassword)
                                }
                            },
                            c_2(effectsHandler)
                        )
                        // The state is left unchanged; any change happens only when the command's
                        // resulting action comes back.
                        h_2(state, commands)
                    }
                    is SetPasswordsValidity -> {
                        // Stores the submit outcome so the form can flag the failing field.
                        val builder = g_2<PasswordCreateState, PasswordCreateAction>(
                            state.copy(
                                isValidFirstPassword = action.isValidFirstPassword,
                                isValidSecondPassword = action.isValidSecondPassword
                            )
                        )
                        a_2.b(builder) { loadAction(builder.a) }
                        h_2(builder.a, builder.b)
                    }
                    is PasswordCreateRequestEvent -> {
                        // Entering Progress keeps both passwords and the offers flag, because the
                        // Progress branches rebuild the form from exactly these three values.
                        val builder = g_2<PasswordCreateState, PasswordCreateAction>(
                            Progress(
                                firstPassword = state.firstPassword,
                                secondPassword = state.secondPassword,
                                offersIsChecked = state.offersIsChecked
                            )
                        )
                        // Registered before the interactor call in the same builder.
                        a_2.b(builder) { loadAction(builder.a) }
                        // The password sent is the first one from the form state; equality with
                        // the second was already checked at submit. The interactor's returned
                        // action is expected to arrive while the state is Progress.
                        a_2.b(builder) { interactor.process(action, state.firstPassword) }
                        h_2(builder.a, builder.b)
                    }
                    is PasswordCreateCloseEvent -> {
                        // Closing sends the CloseScreen effect without touching the state.
                        val commands = mutableListOf(
                            d_2 { submitAction(CloseScreen) },
                            c_2(effectsHandler)
                        )
                        h_2(state, commands)
                    }
                    is SetGeneratedPassword -> {
                        // A generated password fills both fields and marks every rule and match
                        // flag valid, so no validation round is scheduled for it.
                        val builder = g_2<PasswordCreateState, PasswordCreateAction>(
                            state.copy(
                                firstPassword = action.password,
                                secondPassword = action.password,
                                isValidLetters = true,
                                isValidLength = true,
                                isValidNumbersContains = true,
                                isValidFirstPassword = true,
                                isValidSecondPassword = true
                            )
                        )
                        a_2.b(builder) { loadAction(builder.a) }
                        h_2(builder.a, builder.b)
                    }
                    is OffersChecked -> {
                        // Only the offers flag changes; it travels into Progress and on into the
                        // next-step effects.
                        val builder = g_2<PasswordCreateState, PasswordCreateAction>(
                            state.copy(
                                offersIsChecked = action.isChecked
                            )
                        )
                        a_2.b(builder) { loadAction(builder.a) }
                        h_2(builder.a, builder.b)
                    }
                    is PasswordCreateHelpEvent -> {
                        // Help is an effect only; the form state stays as it is.
                        val commands = mutableListOf(
                            d_2 { submitAction(ShowHelp) },
                            c_2(effectsHandler)
                        )
                        h_2(state, commands)
                    }
                    else -> h_2(state, EffectLists.ofSource(effectsHandler))
                }
            }
            is Progress -> {
                // Read once so every result branch rebuilds the form from the same three values;
                // fields not passed take PasswordFormState's defaults.
                val offersChecked = state.offersIsChecked
                val secondPassword = state.secondPassword
                val firstPassword = state.firstPassword
                when (action) {
                    is SetPasswordSuccess -> {
                        // On success the screen returns to the form, then ShowNextStep carries the
                        // server's process and the offers flag.
                        val builder = g_2<PasswordCreateState, PasswordCreateAction>(
                            PasswordFormState(
                                firstPassword = firstPassword,
                                secondPassword = secondPassword,
                                offersIsChecked = offersChecked
                            )
                        )
                        // The effect is added before the load of the rebuilt form state.
                        a_2.d(builder) { submitAction(ShowNextStep(action.process, offersChecked)) }
                        a_2.b(builder) { loadAction(builder.a) }
                        h_2(builder.a, builder.b)
                    }
                    is RegistrationSetPasswordSuccess -> {
                        // Same as SetPasswordSuccess but sends the registration-specific next
                        // step.
                        val builder = g_2<PasswordCreateState, PasswordCreateAction>(
                            PasswordFormState(
                                firstPassword = firstPassword,
                                secondPassword = secondPassword,
                                offersIsChecked = offersChecked
                            )
                        )
                        a_2.d(builder) { submitAction(ShowRegistrationNextStep(action.process, offersChecked)) }
                        a_2.b(builder) { loadAction(builder.a) }
                        h_2(builder.a, builder.b)
                    }
                    is SetPasswordFail -> {
                        // A server-side refusal returns to the form and shows the error object
                        // from the response.
                        val builder = g_2<PasswordCreateState, PasswordCreateAction>(
                            PasswordFormState(
                                firstPassword = firstPassword,
                                secondPassword = secondPassword,
                                offersIsChecked = offersChecked
                            )
                        )
                        a_2.d(builder) { submitAction(ShowProcessError(action.error)) }
                        a_2.b(builder) { loadAction(builder.a) }
                        h_2(builder.a, builder.b)
                    }
                    is PasswordCreateFailure -> {
                        // A transport or technical failure returns to the form and shows it
                        // through ShowFailure.
                        val builder = g_2<PasswordCreateState, PasswordCreateAction>(
                            PasswordFormState(
                                firstPassword = firstPassword,
                                secondPassword = secondPassword,
                                offersIsChecked = offersChecked
                            )
                        )
                        a_2.d(builder) { submitAction(ShowFailure(action.failure)) }
                        a_2.b(builder) { loadAction(builder.a) }
                        h_2(builder.a, builder.b)
                    }
                    else -> h_2(state, EffectLists.ofSource(effectsHandler))
                }
            }
        }
    }
}
