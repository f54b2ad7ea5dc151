package mrgs.events;

/**
 * A custom purchase as the game hands it to MRGSPurchaseEvent.custom; the custom event carries only
 * its callback data, so no member of it is read.
 */
public final class PurchaseData {
}
