/*
 * Handles redirect-screen events by logging analytics and, for the redirect button, dispatching
 * SuccessState to the sink. Any other event goes to the base handler. findRedirectTarget works on
 * its own: it asks the package manager which apps can VIEW the bank link, keeps only the package
 * expected for the current environment, and builds an android-app URI to that package that carries
 * the merchant order id.
 */
package app.spay

import android.content.Context
import android.content.Intent
import android.net.Uri

class BankRedirectHandler(logger: EventLogger, repository: PageRepository, sink: OutcomeSink, val store: SpayStateSource, val effects: BnplParams) : BaseEventHandler(logger, repository, sink) {
    val redirectLazy = lazy(BankAppTitleLambda(this))

    override fun handleEvent(event: SpayUtils) {
        when (event) {
            is NoOpHandler -> {
                // Reads the store's current Outcome. When its state is not an ExceptionEvent, the
                // logged description is null.
                val j = ((store as SpayStateStore).stateHolder.readOnlyState.value as Outcome).state as? ExceptionEvent
                val s1 = j?.description
                logEvent(AnalyticsEvent.LC_STATUS_REDIRECT_VIEW_APPEARED, s1)
            }
            is RedirectButtonClickedEvent -> {
                val s = "was actually redirect: ${event.wasRedirect}"
                logEvent(AnalyticsEvent.TOUCH_REDIRECT_BANK_BUTTON, s)
                (sink as OutcomeDispatcher).handleEvent(SuccessState)
            }
            else -> super.handleEvent(event)
        }
    }

    fun findRedirectTarget(context: Context): ChannelSender? {
        val uri = Uri.parse(BaseCollector.resolveString(""))
        val list = context.packageManager.queryIntentActivities(Intent("android.intent.action.VIEW", uri), 0)

        // No activity can handle the link, so there is no app to redirect to.
        if (list.isEmpty()) return null

        val list1 = mutableListOf<String>()
        for (info in list) {
            info.activityInfo?.packageName?.let { list1.add(it) }
        }

        val target = when {
            SpayUtils.getEnvironmentName() == "PROD" -> BaseCollector.resolveString("")
            else -> BaseCollector.resolveString("")
        }

        // Use only the app expected for the current environment
        val s = list1.firstOrNull { it == target }

        // Handlers exist, but none is the environment's package, so the result is null, as it is
        // when there are no handlers.
        if (s == null) return null

        // Throws MerchantDataNullException when the view model has no merchant data, because the
        // order id is needed as bankInvoiceId.
        val uri1 = Uri.Builder()
            .scheme("android-app")
            .authority(s)
            .path(BaseCollector.resolveString(""))
            .appendQueryParameter("bankInvoiceId", ((viewModel as PaymentScreenViewModel).merchantData ?: throw MerchantDataNullException).orderId)
            .appendQueryParameter("operationType", "")
            .build()

        return ChannelSender(uri1, s)
    }
}
