package app.bus

import games.my.mrgs.internal.bus.data.ValidatedPurchase
import kotlinx.coroutines.channels.Channel

/** Where the purchase tracker sends the validated purchases, for whoever reads them. */
object PurchaseBus {
    @JvmField
    val sender = Channel<ValidatedPurchase>(Channel.UNLIMITED)
}
