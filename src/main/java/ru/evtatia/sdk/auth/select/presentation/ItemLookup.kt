/*
 * Maps any index to null. Reading items still throws on an invalid index.
 */
package ru.evtatia.sdk.auth.select.presentation

class ItemLookup(private val items: List<SelectPresentationMarker>) : (Int) -> Any? {
    override fun invoke(index: Int) = items[index].let { null }
}
