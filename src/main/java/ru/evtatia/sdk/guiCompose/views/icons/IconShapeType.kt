package ru.evtatia.sdk.guiCompose.views.icons

/** The shape an item icon is clipped to. */
enum class IconShapeType { CIRCLE, RECTANGLE }
