/*
 * Holds help screen title and description, and whether its action shows.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation

internal data class Content(
    val title: String,
    val description: String,
    val isActionVisible: Boolean
) : ConfirmationHelpMarker
