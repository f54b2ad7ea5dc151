package app.integration;

/**
 * Hint that asks to report purchases when the MRGS Billing API is not used.
 */
public final class BillingHintCheck extends IntegrationHint {

    public boolean purchaseAdded;

    private BillingHintCheck() {}

    @Override
    public String getPrefix() {
        return "";
    }

    @Override
    public String getHint() {
        // The hint is returned until purchaseAdded is set, and is empty after that.
        if (!purchaseAdded) {
            return "If You are not using MRGS Billing API, " +
                    "please provide purchase info with method MRGSMetrics#addPurchase(MRGSPurchaseEvent).\n";
        }

        return "";
    }
}
