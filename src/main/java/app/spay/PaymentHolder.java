/*
 * Pairs a repository with a ClientHandler. The repository must be non-null, while the handler may
 * be null.
 */
package app.spay;

public final class PaymentHolder {

    public final SpayRepository repository;
    public final ClientHandler tokenHolder;

    public PaymentHolder ( SpayRepository paymentRepository, ClientHandler tokenHolder ) {
        super ();
        paymentRepository.getClass ();
        repository = paymentRepository;
        this.tokenHolder = tokenHolder;
    }
}
