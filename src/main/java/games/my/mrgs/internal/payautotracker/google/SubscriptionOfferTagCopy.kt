/*
 * Identity mapper that passes each subscription offer tag through unchanged.
 */
package games.my.mrgs.internal.payautotracker.google

internal val SubscriptionOfferTagCopy = { tag: String ->
    tag
}
