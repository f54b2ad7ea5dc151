/*
 * Implements one function object that dispatches on caseIndex to one of many unrelated mappings
 * across the auth, payment and two-factor features. Some cases build a feature's initial Output
 * from a FeatureContext. They seed an OutputBuilder with a start state, register a source on it,
 * and then package the builder's state and sources. Other cases build a feature's logic object
 * from the context's showState, showEffect and source. Others translate a domain state into its
 * matching UI state, and the rest cast their argument and return it, a derived value, or Unit.
 * Each case casts p1 before anything else, so an argument of the wrong type for the chosen index
 * throws ClassCastException.
 */
package ru.evtatia.sdk.auth.select.impl

import android.content.pm.ResolveInfo

import com.mbridge.msdk.thrid.okhttp.e0_2

import ru.evtatia.sdk.auth.password.finish.impl.PasswordFinishFunctions
import ru.evtatia.sdk.auth.select.SelectAccountState
import ru.evtatia.sdk.auth.select.presentation.SelectAccountUiState
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaInitialState
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaSecondaryState
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaState
import ru.evtatia.sdk.auth.socialAccounts.esia.impl.EsiaInitialInput
import ru.evtatia.sdk.auth.socialAccounts.esia.impl.EsiaLogic
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaInitialUiState
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaSecondaryUiState
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdInitialState
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdSecondaryState
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdState
import ru.evtatia.sdk.auth.socialAccounts.sberId.impl.SberIdInitialInput
import ru.evtatia.sdk.auth.socialAccounts.sberId.impl.SberIdLogic
import ru.evtatia.sdk.auth.socialAccounts.sberId.presentation.SberIdInitialUiState
import ru.evtatia.sdk.auth.socialAccounts.sberId.presentation.SberIdSecondaryUiState
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdState
import ru.evtatia.sdk.auth.socialAccounts.vkId.impl.VkIdLogic
import ru.evtatia.sdk.auth.socialAccounts.vkId.presentation.VkIdUiState
import ru.evtatia.sdk.auth.waitConfirm.WaitConfirmState
import ru.evtatia.sdk.auth.waitConfirm.impl.WaitConfirmLogic
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmUiState
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListActivityNotFound
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListContent
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListContentError
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListError
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListFullContent
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListLoading
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.BankListState
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListActivityNotFoundUi
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListContentErrorUi
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListContentUi
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListErrorUi
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListFullContentUi
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListLoadingUi
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthAttemptsState
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthAttemptsUi
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthErrorState
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthErrorUi
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthFailedState
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthFailedUi
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthInitialState
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthInitialUi
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthInputState
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthInputUi
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthSpasiboUi
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthStartState
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthStartUi
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthState
import ru.evtatia.sdk.kassa.payments.paymentAuth.SpasiboRepository
import ru.evtatia.sdk.kassa.payments.paymentAuth.di.PaymentAuthInitialInput
import ru.evtatia.sdk.kassa.payments.tokenize.PhoneCallState
import ru.evtatia.sdk.kassa.payments.tokenize.di.TokenizeInitialInput
import ru.evtatia.sdk.kassa.payments.unbind.UnbindInitialState
import ru.evtatia.sdk.kassa.payments.unbind.UnbindInstrumentDoneState
import ru.evtatia.sdk.kassa.payments.unbind.UnbindInstrumentState
import ru.evtatia.sdk.kassa.payments.unbind.UnbindLinkedCardState
import ru.evtatia.sdk.kassa.payments.unbind.UnbindState
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindInitialUi
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindInstrumentUi
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindLinkedCardUi
import ru.evtatia.sdk.kassa.payments.userAuth.BankRepository
import ru.evtatia.sdk.logging.DebugLogEntry
import ru.evtatia.sdk.march.FeatureContext
import ru.evtatia.sdk.march.Output
import ru.evtatia.sdk.march.OutputBuilder
import ru.evtatia.sdk.march.OutputBuilders
import ru.evtatia.sdk.two_fa.TwoFaFunctions
import ru.evtatia.sdk.two_fa.confirmationHelp.impl.ConfirmationHelpLogic

import spay.sdk.api.InitializationResult

import logsettings.LogConfig
import codec.ByteDecoder

// Holds several mapping functions in one class; caseIndex selects which one invoke runs.
class StateEffectMapper(val caseIndex: Int) : (Any?) -> Any? {
  /**
   * The return type is Any? because each case yields a different type, so the caller must know
   * which type its caseIndex produces and cast the result back. Any caseIndex not matched below,
   * including negative ones, runs the final else branch.
   */
  override fun invoke(p1: Any?): Any? {
    return when (caseIndex) {
      // The lambda captures builder, so it reads builder.state at the moment it is invoked, not
      // when it is registered.
      0 -> {
        val context = p1 as FeatureContext
        val builder = OutputBuilder(SelectAccountState)
        OutputBuilders.addSource(builder) { context.showState(builder.state) }
        Output(builder.state, builder.sources)
      }
      1 -> {
        // The subject is compared by equality, so only the SelectAccountState object itself maps
        // to its UI object.
        when (p1 as SelectAccountState) {
          SelectAccountState -> SelectAccountUiState
          else -> {
            // This branch and the matching ones in cases 4, 7, 9, 17, 20 and 23 yield null, so
            // callers of the state-mapping cases must accept a null result.
            e0_2.p()
            null
          }
        }
      }
      // Same shape as case 0, but the source is an EsiaInitialInput that is handed this same
      // builder, whose state and sources are packaged afterwards.
      2 -> {
        val context = p1 as FeatureContext
        val builder = OutputBuilder(EsiaInitialState)
        OutputBuilders.addSource(builder, EsiaInitialInput(context, builder, null))
        Output(builder.state, builder.sources)
      }
      // Passes the context's showState, showEffect and source in that order; cases 6, 8 and 27
      // build their features' logic the same way.
      3 -> {
        val context = p1 as FeatureContext
        EsiaLogic(context.showState, context.showEffect, context.source)
      }
      4 -> {
        // Each of the two ESIA states maps to a fixed UI object that carries no data.
        when (p1 as EsiaState) {
          EsiaInitialState -> EsiaInitialUiState
          EsiaSecondaryState -> EsiaSecondaryUiState
          else -> {
            e0_2.p()
            null
          }
        }
      }
      // Mirrors case 2 for SberId, starting from SberIdInitialState.
      5 -> {
        val context = p1 as FeatureContext
        val builder = OutputBuilder(SberIdInitialState)
        OutputBuilders.addSource(builder, SberIdInitialInput(context, builder, null))
        Output(builder.state, builder.sources)
      }
      6 -> {
        val context = p1 as FeatureContext
        SberIdLogic(context.showState, context.showEffect, context.source)
      }
      // Mirrors case 4: initial and secondary SberId states each map to a fixed UI object.
      7 -> {
        when (p1 as SberIdState) {
          SberIdInitialState -> SberIdInitialUiState
          SberIdSecondaryState -> SberIdSecondaryUiState
          else -> {
            e0_2.p()
            null
          }
        }
      }
      // Unlike ESIA and SberId, VkId has only a logic case and a UI mapping here, with no
      // initial-output case.
      8 -> {
        val context = p1 as FeatureContext
        VkIdLogic(context.showState, context.showEffect, context.source)
      }
      // Only the VkIdState object itself maps to VkIdUiState.
      9 -> {
        when (p1 as VkIdState) {
          VkIdState -> VkIdUiState
          else -> {
            e0_2.p()
            null
          }
        }
      }
      // Hands the CharArray to PasswordFinishFunctions as it is, with a fixed second argument of
      // 10; this case makes no copy of the array.
      10 -> {
        PasswordFinishFunctions(p1 as CharArray, 10)
      }
      // The cast only checks the type: WaitConfirmLogic is built with no arguments and does not
      // use the context.
      11 -> {
        p1 as FeatureContext
        WaitConfirmLogic()
      }
      // The UI state is built from state.time alone.
      12 -> {
        val state = p1 as WaitConfirmState
        WaitConfirmUiState(state.time)
      }
      // Enforces the Boolean type and then ignores the value, so this case works as a no-op
      // callback.
      13 -> {
        p1 as Boolean
        Unit
      }
      14 -> {
        // The message is built before the check, but the entry is invoked only while
        // LogConfig.enabled is true. A result whose string form is R yields the text "init result:
        // R".
        val result = p1 as InitializationResult
        val message = "init result: $result"
        val entry = DebugLogEntry("EvtatiaSberPaySdk", message)
        if (LogConfig.enabled) {
          entry.invoke()
        }
        Unit
      }
      // Under the Android ResolveInfo contract, activityInfo is null when the entry matched a
      // service or provider instead of an activity.
      15 -> {
        (p1 as ResolveInfo).activityInfo
      }
      // Identity mapping that only enforces the String type.
      16 -> {
        p1 as String
      }
      // The is-checks run top to bottom, so the first matching subtype wins. Each UI class
      // receives only the fields that its state exposes.
      17 -> {
        when (val state = p1 as BankListState) {
          is BankListLoading -> BankListLoadingUi
          is BankListActivityNotFound -> BankListActivityNotFoundUi(state.exception, state.content)
          is BankListError -> BankListErrorUi(state.error)
          is BankListContent -> BankListContentUi(state.label, state.banks, state.moreBanks)
          is BankListFullContent -> BankListFullContentUi(state.banks)
          is BankListContentError -> BankListContentErrorUi(state.error, state.banks)
          else -> {
            e0_2.p()
            null
          }
        }
      }
      // Payment auth starts in PaymentAuthInitialState, with PaymentAuthInitialInput registered on
      // the same builder.
      18 -> {
        val context = p1 as FeatureContext
        val builder = OutputBuilder(PaymentAuthInitialState)
        OutputBuilders.addSource(builder, PaymentAuthInitialInput(context, builder, null))
        Output(builder.state, builder.sources)
      }
      // Identity mapping that only enforces the Long type.
      19 -> {
        p1 as Long
      }
      // SpasiboRepository is matched here as a PaymentAuthState subtype and shown with
      // PaymentAuthSpasiboUi. The attempts UI receives both the current attempts and maxAttempts.
      20 -> {
        when (val state = p1 as PaymentAuthState) {
          is PaymentAuthInitialState -> PaymentAuthInitialUi
          is PaymentAuthErrorState -> PaymentAuthErrorUi(state.error)
          is PaymentAuthStartState -> PaymentAuthStartUi(state.info)
          is PaymentAuthInputState -> PaymentAuthInputUi(state.value, state.info)
          is SpasiboRepository -> PaymentAuthSpasiboUi(state.value, state.info)
          is PaymentAuthFailedState -> PaymentAuthFailedUi(state.info, state.error)
          is PaymentAuthAttemptsState -> PaymentAuthAttemptsUi(state.info, state.attempts, state.maxAttempts)
          else -> {
            e0_2.p()
            null
          }
        }
      }
      // Tokenize starts in PhoneCallState, with TokenizeInitialInput registered as its source.
      21 -> {
        val context = p1 as FeatureContext
        val builder = OutputBuilder(PhoneCallState)
        OutputBuilders.addSource(builder, TokenizeInitialInput(context, builder, null))
        Output(builder.state, builder.sources)
      }
      // No builder is used here. The start state is fixed at UnbindInitialState, and the source
      // list comes from ByteDecoder.listOf applied to the context's own source.
      22 -> {
        val context = p1 as FeatureContext
        val sources = ByteDecoder.listOf(context.source)
        Output(UnbindInitialState, sources)
      }
      // The instrument and instrument-done states share UnbindInstrumentUi and differ only in its
      // boolean: false before and true after.
      23 -> {
        when (val state = p1 as UnbindState) {
          is UnbindInitialState -> UnbindInitialUi
          is UnbindLinkedCardState -> UnbindLinkedCardUi(state.linkedCard)
          is UnbindInstrumentState -> UnbindInstrumentUi(state.instrument, false)
          is UnbindInstrumentDoneState -> UnbindInstrumentUi(state.instrument, true)
          else -> {
            e0_2.p()
            null
          }
        }
      }
      // Accepts only Unit and returns Unit.
      24 -> {
        p1 as Unit
        Unit
      }
      // The Throwable is discarded: nothing is logged or rethrown, and the case returns Unit.
      25 -> {
        p1 as Throwable
        Unit
      }
      // Same shape as case 22, with BankRepository.DEFAULT as the start state.
      26 -> {
        val context = p1 as FeatureContext
        val initialState = BankRepository.DEFAULT
        val sources = ByteDecoder.listOf(context.source)
        Output(initialState, sources)
      }
      // Builds the two-factor confirmation-help logic from the same three context members as the
      // other logic cases.
      27 -> {
        val context = p1 as FeatureContext
        ConfirmationHelpLogic(context.showState, context.showEffect, context.source)
      }
      // Enforces the argument type and then returns the fixed value
      // androidx.compose.animation.u_2.a without using the argument.
      28 -> {
        p1 as androidx.compose.animation.i
        androidx.compose.animation.u_2.a
      }
      else -> {
        // Builds a new value on each call from b_2.m(250, 6, null) and TwoFaFunctions(4); the
        // argument is only type-checked.
        p1 as androidx.compose.animation.i
        androidx.compose.animation.s_2.d(
          androidx.compose.animation.core.b_2.m(250, 6, null),
          TwoFaFunctions(4)
        )
      }
    }
  }
}
