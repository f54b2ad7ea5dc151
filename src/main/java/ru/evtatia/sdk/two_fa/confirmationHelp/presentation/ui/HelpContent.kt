/*
 * Holds one help item's title, description and action-visibility flag, with toString reporting it
 * under the shorter "Content" name.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

internal data class HelpContent(
    val title: String,
    val description: String,
    val isActionVisible: Boolean
) : HelpItem {
    override fun toString(): String =
        "Content(title=$title, description=$description, isActionVisible=$isActionVisible)"
}
