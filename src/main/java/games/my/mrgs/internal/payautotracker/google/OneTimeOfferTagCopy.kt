/*
 * Identity mapper that passes each one-time offer tag into the JSON array unchanged.
 */
package games.my.mrgs.internal.payautotracker.google

internal val OneTimeOfferTagCopy = { tag: String ->
    tag
}
