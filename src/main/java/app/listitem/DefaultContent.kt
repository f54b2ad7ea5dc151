package app.listitem

import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.e_2

data class DefaultContent(
    val title: String,
    val titleType: TextType
) : e_2() {

    // htmlTextEnabled is always false and still takes part in the hash
    override fun hashCode(): Int = (title.hashCode() * 31 + titleType.hashCode()) * 31 + false.hashCode()

    /**
     * Prints under the name Default and reports htmlTextEnabled=false, though that is not a
     * constructor field.
     */
    override fun toString(): String = "Default(title=$title, titleType=$titleType, htmlTextEnabled=false)"
}
