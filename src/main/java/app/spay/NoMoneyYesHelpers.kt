/*
 * Banner screen state whose banner data is an untyped ArrayList given at construction.
 */
package app.spay

@ConsistentCopyVisibility
data class NoMoneyYesHelpers internal constructor(
    override val bannerData: ArrayList<*>
) : BannerScreenState()
