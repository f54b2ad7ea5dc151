/*
 * Record holding banner data as an untyped ArrayList.
 */
package app.spay

data class NoCardsYesHelpers(val bannerData: ArrayList<*>) : BaseRecord()
