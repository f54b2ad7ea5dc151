package ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl

/** A bank that takes SBP payments. */
data class BankItem(val id: String, val name: String)

/** What the bank list store takes: the screen's choices and the repository's answers. */
interface BankListAction

/** Gives the banks for a payment token, and readies the payment's confirmation, as actions. */
interface BankRepository {
    suspend fun loadBankList(token: String): BankListAction

    suspend fun loadBankDetails(token: String): BankListAction
}

sealed class BankListState {
    sealed class LoadingState : BankListState() {
        object BankListLoadingState : LoadingState()

        data class BankDetailsLoadingState(val content: ContentState, val bankId: String) : LoadingState()
    }

    sealed class ContentState : BankListState() {
        abstract val banks: List<BankItem>

        data class BankListLoadedState(override val banks: List<BankItem>) : ContentState()

        data class BankSearchResultState(override val banks: List<BankItem>, val query: String) : ContentState() {
            val results: List<BankItem> = banks.filter { it.name.contains(query.trim(), ignoreCase = true) }
        }
    }

    data class ErrorState(val error: Throwable) : BankListState()
}
