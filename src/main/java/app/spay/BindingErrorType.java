/*
 * Defines six fixed binding error kinds, each pairing a string resource for its title with a flag
 * saying whether the error is retryable. The constants are built once in the static initializer,
 * and the public constructor lets callers create further instances beside them.
 */
package app.spay;

import com.jalrorel.game.free.superfarmers.R;

public final class BindingErrorType {
    public static final BindingErrorType ATTEMPTS_EXCEEDED;
    public static final BindingErrorType BLOCKED;
    public static final BindingErrorType CANCELLED;
    public static final BindingErrorType DEFAULT_ERROR;
    public static final BindingErrorType PAID;
    public static final BindingErrorType TIMEOUT;
    /**
     * True for ATTEMPTS_EXCEEDED, DEFAULT_ERROR and BLOCKED, and false for CANCELLED, PAID and
     * TIMEOUT.
     */
    public final boolean retryable;
    public final int titleResId;

    static {
        CANCELLED = new BindingErrorType(R.string.spay_pay_binding_error_cancelled_title_text, false);
        PAID = new BindingErrorType(R.string.spay_pay_binding_error_paid_title_text, false);
        ATTEMPTS_EXCEEDED = new BindingErrorType(R.string.spay_pay_binding_attempts_error_title_text, true);
        DEFAULT_ERROR = new BindingErrorType(R.string.spay_pay_binding_default_error_title_text, true);
        TIMEOUT = new BindingErrorType(R.string.spay_pay_binding_error_timeout_title_text, false);
        BLOCKED = new BindingErrorType(R.string.spay_pay_binding_blocked_error_title_text, true);
    }

    public BindingErrorType(int titleResId, boolean retryable) {
        this.titleResId = titleResId;
        this.retryable = retryable;
    }
}
