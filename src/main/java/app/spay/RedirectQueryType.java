/*
 * Redirect query kinds, each paired with the exact string returned by getValue; for example,
 * RQ_PAY_ONLINE gives "RQPayOnline".
 */
package app.spay;

public enum RedirectQueryType implements NamedValue {
    RQ_PAY_ONLINE("RQPayOnline"),
    RQ_GOOD_PAY_ONLINE("RQGoodPayOnline"),
    RQ_FAIL_PAY_ONLINE("RQFailPayOnline");

    public final String value;

    @Override
    public final String getValue() {
        return this.value;
    }

    RedirectQueryType(String str) {
        this.value = str;
    }
}
