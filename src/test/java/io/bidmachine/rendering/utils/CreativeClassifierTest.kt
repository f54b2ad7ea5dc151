/*
 * Classifies five markup samples with CreativeClassifier.classify and compares the resulting
 * profiles, in order.
 */
package io.bidmachine.rendering.utils

import io.bidmachine.rendering.model.engagedclick.CreativeProfile
import org.junit.Assert.assertEquals
import org.junit.Test

/** The engaged-click profile of an HTML/MRAID creative, from its markup. */
class CreativeClassifierTest {

    @Test
    fun markupDecidesTheProfile() {
        // An MRAID script plus a DAPI init call plus a canvas gives LIKELY_PLAYABLE. A bare
        // canvas, a touch listener or an external script each give INTERACTIVE_HTML. A link around
        // an image gives REGULAR.
        val profiles = listOf(
            "<script src=\"mraid.js\"></script><div id='x'>window.DAPI.init()</div><canvas></canvas>",
            "<body><canvas id=\"game\"></canvas></body>",
            "<script>document.addEventListener('touchstart', f)</script>",
            "<script src='https://cdn.example.com/ad.js'></script>",
            "<a href=\"https://example.com\"><img src=\"banner.png\"></a>",
        ).map { CreativeClassifier.classify(it).profile }
        assertEquals(
            listOf(
                CreativeProfile.LIKELY_PLAYABLE, CreativeProfile.INTERACTIVE_HTML, CreativeProfile.INTERACTIVE_HTML,
                CreativeProfile.INTERACTIVE_HTML, CreativeProfile.REGULAR,
            ),
            profiles,
        )
    }
}
