/*
 * Two tool constants, each carrying the fixed string that getValue returns; for example,
 * TOOL_PAY_WITH_CARDS gives "ToolPayWithCards".
 */
package app.spay;

public enum ToolType implements ToolValued {
    TOOL_PAY_WITH_CARDS("ToolPayWithCards"),
    TOOL_PAY_WITH_PAYMENT_ACCOUNT("ToolPayWithPaymentAccount");

    public final String value;

    ToolType(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
