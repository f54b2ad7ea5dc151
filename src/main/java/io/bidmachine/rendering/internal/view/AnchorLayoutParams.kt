package io.bidmachine.rendering.internal.view

import android.view.View
import android.widget.RelativeLayout
import io.bidmachine.rendering.internal.AdComponent
import io.bidmachine.rendering.internal.adform.AdformComponent
import io.bidmachine.rendering.model.AnchorSpec
import io.bidmachine.rendering.model.SideType

/**
 * These params keep the size they were created with. scaleX and scaleY start at 1, which means no
 * scaling.
 */
internal class AnchorLayoutParams(
    val originalWidth: Int,
    val originalHeight: Int
) : RelativeLayout.LayoutParams(originalWidth, originalHeight) {

    var scaleX: Float = 1f

    var scaleY: Float = 1f

    /**
     * Adds a rule relative to the component whose id equals the anchor's
     * [AnchorSpec.relativeId]: [sameSideRule] when the anchor's side is [side],
     * otherwise [otherSideRule]. When no such component is found,
     * [fallbackRule] is added on its own.
     */
    fun anchorTo(
        anchor: AnchorSpec?,
        side: SideType,
        sameSideRule: Int,
        otherSideRule: Int,
        fallbackRule: Int,
        components: List<AdComponent>
    ) {
        // A null anchor adds no rule at all, not even the fallback.
        if (anchor == null) {
            return
        }
        val relativeId = anchor.relativeId
        var view: View? = null
        // A null or empty relativeId skips the lookup and falls through to fallbackRule.
        if (!relativeId.isNullOrEmpty()) {
            // Every component must be an AdformComponent, because the cast is applied before the
            // ids are compared.
            val component = components.firstOrNull {
                (it as AdformComponent).params.id == relativeId
            }
            if (component != null) {
                view = (component as AdformComponent).view
            }
        }
        if (view != null) {
            // When the anchor's side equals side, sameSideRule is anchored to the found view's id,
            // and otherwise otherSideRule is.
            addRule(if (anchor.side != side) otherSideRule else sameSideRule, view.id)
            return
        }
        // This rule is added without an anchor view when the id is empty or matches no component.
        addRule(fallbackRule)
    }
}
