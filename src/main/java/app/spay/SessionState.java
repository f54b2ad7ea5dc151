/*
 * State that keeps the given PaymentApi2 as its payment session and throws NullPointerException
 * for a null PageRepository.
 */
package app.spay;

public final class SessionState extends SpayUtils {
    public final PaymentApi2 paymentSession;

    public SessionState(PaymentApi2 paymentApi2, PageRepository pageRepository) {
        super();
        pageRepository.getClass();
        this.paymentSession = paymentApi2;
    }
}
