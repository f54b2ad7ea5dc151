package io.bidmachine.rendering.ad.view

import java.util.concurrent.ConcurrentHashMap

/**
 * The ad views being expanded, with their expand state; ExpandActivity finds its view by the tag.
 */
object AdViewRegistry {

    private val states = ConcurrentHashMap<AdView, ExpandState>()

    fun put(adView: AdView, state: ExpandState) {
        states[adView] = state
    }

    fun remove(adView: AdView) {
        states.remove(adView)
    }

    fun find(tag: String?): Map.Entry<AdView, ExpandState>? = states.entries.firstOrNull { it.value.tag == tag }
}
