/*
 * Banner item data with header, text and icon URL, plus the deeplink and type that CardInfoSource
 * requires.
 */
package npi.spay

data class MajorHelperBannerItem(
    val header: String,
    val text: String,
    override val deeplink: String,
    val iconUrl: String,
    override val type: String,
) : CardInfoSource
