/*
 * Carries one BankCard; the constructor rejects a null card.
 */
package app.spay;

public final class DataState extends BaseCollector {

    public final BankCard data;

    public DataState(BankCard bankCard) {
        super();
        bankCard.getClass();
        this.data = bankCard;
    }
}
