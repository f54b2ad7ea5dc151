package ru.evtatia.sdk.guiCompose.views.listItems.constructor

/** The text colour role of a list item line. */
enum class TextType { PRIMARY, SECONDARY }
