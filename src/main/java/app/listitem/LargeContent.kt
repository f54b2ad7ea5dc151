/*
 * Holds a title, optional subtitle and text type for large item text, with HTML text fixed to
 * false; the hash counts a null subtitle as 0 and the fixed false as 1237.
 */
package app.listitem

import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.e_2

data class LargeContent(
    val title: String,
    val subtitle: String?,
    val titleType: TextType
) : e_2() {

    // htmlTextEnabled is always false and still takes part in the hash
    override fun hashCode(): Int =
        ((title.hashCode() * 31 + (subtitle?.hashCode() ?: 0)) * 31 + titleType.hashCode()) * 31 + false.hashCode()

    override fun toString(): String =
        "Large(title=$title, subtitle=$subtitle, titleType=$titleType, htmlTextEnabled=false)"
}
