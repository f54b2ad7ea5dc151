/*
 * Answers whether at least one card holds enough money to cover the first BNPL payment. Each
 * card's amount is compared with that payment's amount, and qualifying cards are collected into a
 * temporary list whose emptiness decides the result.
 */
package app.spay;

import java.util.ArrayList;
import java.util.List;

import spay.sdk.domain.model.response.bnpl.BnplPayment;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public abstract class BnplCardFilter {

    public static final boolean filterAffordableCards(List cards, List payments) {
        List filtered;
        if (cards != null) {
            filtered = new ArrayList();
            for (Object card : cards) {
                ListOfCardsResponseBody.PaymentToolInfo.Tool c = (ListOfCardsResponseBody.PaymentToolInfo.Tool) card;
                ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amt = c.getAmountData();
                // A card without amount data cannot be compared, so it is skipped rather than
                // counted.
                if (amt == null) continue;
                long amount = amt.getAmount();
                if (payments != null) {
                    // Only the first payment is compared, so a non-null payments list must hold at
                    // least one element. For example, a card amount of 5000 against a payment of
                    // 3000 is kept, and 2000 is dropped.
                    BnplPayment p = (BnplPayment) payments.get(0);
                    if (p != null && amount >= p.getAmount()) {
                        filtered.add(c);
                    }
                }
            }
        } else {
            filtered = null;
        }
        return filtered != null && !filtered.isEmpty();
    }
}
