package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList

import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankItem
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListAction

/** What the SBP bank list tells the screen that hosts it. */
sealed interface BankListEvent

/** The list was shown for the first time. */
object BankListStartEvent : BankListEvent

/** The list was loaded again after a failure. */
object BankListRefreshEvent : BankListEvent

/** The user chose the bank [bankId]: the payment goes on in that bank's app. */
data class BankSelectedEvent(val bankId: String) : BankListEvent

data class BankListLoaded(val banks: List<BankItem>) : BankListAction

data class BankListFailed(val error: Throwable) : BankListAction

/** The payment's confirmation is ready for the bank chosen. */
object BankDetailsLoaded : BankListAction

data class BankSearchChanged(val query: String) : BankListAction

data class BankSelected(val bankId: String) : BankListAction

object BankListRetryAction : BankListAction
