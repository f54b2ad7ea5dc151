package spay.sdk.domain.model.response.bnpl

/** The schedule of a pay-in-parts plan. */
data class GraphBnpl(val header: String? = null, val payments: List<BnplPayment>? = null)

/** One payment of a pay-in-parts plan, in kopecks. */
data class BnplPayment(val amount: Long = 0, val date: String = "", val currencyCode: String = "")
