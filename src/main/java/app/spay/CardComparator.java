/*
 * Orders payment entries for sorting: variant 0 compares HintHelper priorities, variant 1 card
 * priorities, and any other variant the amounts of Tool entries.
 */
package app.spay;

import java.util.Comparator;

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class CardComparator implements Comparator {
    // Selects which field the comparison uses; all orders are descending.
    public final int variant;

    /**
     * The variant is fixed per instance, so one comparator always uses the same field.
     */
    public CardComparator(int variant) {
        this.variant = variant;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both objects must match the variant's type, or the cast throws ClassCastException. In
        // every branch the second argument's value is passed to lf.c_2.b first, swapping the usual
        // argument order.
        switch (this.variant) {
            case 0:
                return lf.c_2.b(((HintHelper) obj2).priority, ((HintHelper) obj).priority);
            case 1:
                return lf.c_2.b(((ListOfCardsResponseBody.PaymentToolInfo.Tool) obj2).getPriorityCard(), ((ListOfCardsResponseBody.PaymentToolInfo.Tool) obj).getPriorityCard());
            // Case 2 and the default run the same code. A Tool without amount data yields a null
            // amount, so where it lands depends on how lf.c_2.b treats null.
            case 2:
                ListOfCardsResponseBody.PaymentToolInfo.Tool tool = (ListOfCardsResponseBody.PaymentToolInfo.Tool) obj2;
                ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData = tool.getAmountData();
                Long lValueOf = amountData != null ? Long.valueOf(amountData.getAmount()) : null;
                ListOfCardsResponseBody.PaymentToolInfo.Tool tool2 = (ListOfCardsResponseBody.PaymentToolInfo.Tool) obj;
                ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData2 = tool2.getAmountData();
                return lf.c_2.b(lValueOf, amountData2 != null ? Long.valueOf(amountData2.getAmount()) : null);
            default:
                ListOfCardsResponseBody.PaymentToolInfo.Tool tool3 = (ListOfCardsResponseBody.PaymentToolInfo.Tool) obj2;
                ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData3 = tool3.getAmountData();
                Long lValueOf2 = amountData3 != null ? Long.valueOf(amountData3.getAmount()) : null;
                ListOfCardsResponseBody.PaymentToolInfo.Tool tool4 = (ListOfCardsResponseBody.PaymentToolInfo.Tool) obj;
                ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData4 = tool4.getAmountData();
                return lf.c_2.b(lValueOf2, amountData4 != null ? Long.valueOf(amountData4.getAmount()) : null);
        }
    }
}
