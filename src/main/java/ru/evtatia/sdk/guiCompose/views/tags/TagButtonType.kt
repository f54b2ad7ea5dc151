package ru.evtatia.sdk.guiCompose.views.tags

/** The look of a tag button. */
enum class TagButtonType { NORMAL }
