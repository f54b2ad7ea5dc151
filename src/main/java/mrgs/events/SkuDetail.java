package mrgs.events;

/**
 * A product's details as the game hands them to MRGSPurchaseEvent.google; the purchase request is
 * built from the receipt, which names the products, so no member of it is read.
 */
public final class SkuDetail {
}
