/*
 * Builds the PaymentToolViewModel for one tool entry of a cards response. A description is built
 * first from the wallet flag alone. Then one of five branches, chosen by the wallet, maxi-format
 * and Mir flags, picks the title, number pattern, plural resource, extra-card count and bonus
 * value. A null tool or null field falls back to an empty string, null or 0, so a null
 * paymentToolInfo still yields a view model.
 */
package app.spay;

import com.jalrorel.game.free.superfarmers.R;

import kotlin.collections.x_2;
import kotlin.text.StringsKt;

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public abstract class PaymentToolViewModelFactory {

    public static PaymentToolViewModel buildPaymentToolViewModel(boolean isWallet, boolean isCardMaxiFormat, boolean isMir, ListOfCardsResponseBody.PaymentToolInfo.Tool paymentToolInfo) {
        final ObjectSource initDescription;

        // Wallets are described by amount: the formatted amount and the currency fill the currency
        // pattern, each "" when absent, so a tool with no amount data gives ("", ""). Other tools
        // show their payment system type, or "" when it is absent.
        if (isWallet) {
            final ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData = (paymentToolInfo != null) ? paymentToolInfo.getAmountData() : null;
            final String amountValue = (amountData != null) ? (SpayUtils.formatAmount(amountData.getAmount())) : null;
            final String formattedAmount = (amountValue != null) ? amountValue : "";
            final ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData currencyData = (paymentToolInfo != null) ? paymentToolInfo.getAmountData() : null;
            final String currencyValue = (currencyData != null) ? (currencyData.getCurrency()) : null;
            final String formattedCurrency = (currencyValue != null) ? currencyValue : "";
            initDescription = new Resource(R.string.spay_currency_pattern, x_2.S(new Object[]{formattedAmount, formattedCurrency}));
        } else {
            final String paymentSystem = (paymentToolInfo != null) ? (paymentToolInfo.getPaymentSystemType()) : null;
            final String formattedType = (paymentSystem != null) ? paymentSystem : "";
            initDescription = new DateText(formattedType);
        }

        // Branch order matters. Mir is tested after the two wallet branches, which both exclude
        // it, but before the non-wallet maxi branch. So isWallet false, isCardMaxiFormat true and
        // isMir true takes the Mir branch.
        if (isWallet && isCardMaxiFormat && (!isMir)) {
            final String productName = (((paymentToolInfo != null) ? (paymentToolInfo.getProductName()) : null) != null) ? (StringsKt.l0(paymentToolInfo.getProductName()).toString()) : null;
            final String formattedName = (productName != null) ? productName : "";
            final int descriptionFormat = R.plurals.spay_order_compound_wallet_f;
            final String rawCardNumber = ((paymentToolInfo != null) ? (paymentToolInfo.getCardNumber()) : null);
            final String formattedCardNumber = (rawCardNumber != null) ? rawCardNumber : "";
            final Integer toolCount = paymentToolInfo != null ? (paymentToolInfo.getCountAdditionalCards()) : null;
            final String logoUrl = (paymentToolInfo != null) ? (paymentToolInfo.getCardLogoUrl()) : null;
            final String calculatedBonuses = (paymentToolInfo != null) ? (paymentToolInfo.getPrecalculateBonuses()) : null;
            // Here and in the last branch Integer.parseInt is used, so a bonus string that is not
            // a valid int throws NumberFormatException, and a null string gives 0. The other
            // branches pass the string to _UtilsKt.parseOrNull and may pass a null bonus on.
            final Integer formattedBonuses = (calculatedBonuses != null) ? Integer.parseInt(calculatedBonuses) : null;
            // The wallet maxi view model carries the product name, the compound wallet plural and
            // the extra-card count. It passes false for the flag that the Mir and non-wallet
            // branches set to true.
            return new PaymentToolViewModel(initDescription, formattedName, R.string.spay_card_compound_wallet_number_pattern, descriptionFormat, formattedCardNumber, toolCount, logoUrl, false, formattedBonuses != null ? (int) formattedBonuses : 0);
        }
        else if ((isWallet) && (!isCardMaxiFormat) && (!isMir)) {
            final String productTitleRaw = (((paymentToolInfo != null) ? (paymentToolInfo.getProductName()) : null) != null) ? (StringsKt.l0(paymentToolInfo.getProductName()).toString()) : null;
            final String productTitle2 = (productTitleRaw != null) ? productTitleRaw : "";
            final String cardNumber = (((paymentToolInfo != null) ? (paymentToolInfo.getCardNumber()) : null) != null) ? (paymentToolInfo.getCardNumber()) : null;
            final String last42 = (cardNumber != null) ? cardNumber : "";

            final String logoUri2 = paymentToolInfo != null ? paymentToolInfo.getCardLogoUrl() : null;

            final String bonuses = (paymentToolInfo != null ? paymentToolInfo.getPrecalculateBonuses() : null);
            final Integer bonusAmount2 = (bonuses != null) ? _UtilsKt.parseOrNull(bonuses) : null;
            // 40: mask of the constructor's default arguments
            return new PaymentToolViewModel(initDescription, productTitle2, R.string.spay_card_number_pattern, null, last42, null, logoUri2, false, bonusAmount2, 40);
        }
        else if (isMir) {
            final String rawLast4 = (paymentToolInfo != null) ? (paymentToolInfo.getCardNumber()) : null;
            final String last4_2 = (rawLast4 != null) ? rawLast4 : "";
            final String logoUrl2 = (paymentToolInfo != null) ? (paymentToolInfo.getCardLogoUrl()) : null;
            final String calculatedBonuses2 = (paymentToolInfo != null) ? (paymentToolInfo.getPrecalculateBonuses()) : null;
            final Integer formattedBonuses2 = (calculatedBonuses2 != null) ? _UtilsKt.parseOrNull(calculatedBonuses2) : null;
            // Mir entries get an empty title and the payment account pattern, whatever the wallet
            // and maxi flags are.
            return new PaymentToolViewModel(initDescription, "", R.string.spay_payment_account_pattern, null, last4_2, null, logoUrl2, true, formattedBonuses2, 40);
        }
        else if ((!isWallet) && isCardMaxiFormat) {
            final int titleRes = R.plurals.spay_order_compound_wallet_old_f;
            final String rawLast42 = (paymentToolInfo != null) ? (paymentToolInfo.getCardNumber()) : null;
            final String last4_3 = (rawLast42 != null) ? rawLast42 : "";
            final Integer toolCount2 = (paymentToolInfo != null) ? (paymentToolInfo.getCountAdditionalCards()) : null;
            final String logoUrl3 = (paymentToolInfo != null) ? (paymentToolInfo.getCardLogoUrl()) : null;
            final String calculatedBonuses3 = (paymentToolInfo != null) ? (paymentToolInfo.getPrecalculateBonuses()) : null;
            final Integer formattedBonuses3 = (calculatedBonuses3 != null) ? _UtilsKt.parseOrNull(calculatedBonuses3) : null;
            // Unlike the other non-wallet branches, this call passes nine arguments with a bonus
            // that may stay null, using the old compound pattern and plural.
            return new PaymentToolViewModel(
                    initDescription,
                    "",
                    R.string.spay_card_compound_wallet_number_pattern_old,
                    titleRes,
                    last4_3,
                    toolCount2,
                    logoUrl3,
                    true,
                    (formattedBonuses3 != null) ? formattedBonuses3 : null
            );
        } else {
            // Remaining case, neither wallet, maxi nor Mir: only the number, logo and bonus are
            // filled, with the old number pattern.
            final String rawLast4_4 = (paymentToolInfo != null) ? (paymentToolInfo.getCardNumber()) : null;
            final String last4_4 = (rawLast4_4 != null) ? rawLast4_4 : "";
            final String logoUrl4 = (paymentToolInfo != null) ? (paymentToolInfo.getCardLogoUrl()) : null;
            final String bonuses4 = (paymentToolInfo != null) ? (paymentToolInfo.getPrecalculateBonuses()) : null;
            final Integer formattedBonuses4 = (bonuses4 != null) ? Integer.parseInt(bonuses4) : null;
            return new PaymentToolViewModel(initDescription, "", R.string.spay_card_number_pattern_old, null, last4_4, null, logoUrl4, true, formattedBonuses4 != null ? (int) formattedBonuses4 : 0, 40);
        }


    }


}
