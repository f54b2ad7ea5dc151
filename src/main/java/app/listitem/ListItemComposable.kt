/*
 * Renders one list item as a composable lambda: a full-width row drawn with the given colour and
 * shape, holding an optional leading image box and then a box for the text and trailing content.
 * The click handling is enabled only when onClick is non-null, and the interaction source and
 * click callback are kept in composer slots between compositions. Row height and text box height
 * both follow the compact flag. Each box opened with U() is paired with a later p(true), so
 * branches must keep these pairs balanced.
 */
package app.listitem

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.u0_2
import androidx.compose.material.t0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.s0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.r0_2
import androidx.compose.ui.m_2
import androidx.compose.ui.platform.g1_2
import com.ironsource.jh_2
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.e_2
import ru.evtatia.sdk.yoopinning.o_2
import trailing.TrailingContent

/**
 * leading may be null to drop the image box. content may be null and is handed on as is with text.
 */
class ListItemComposable(
    val modifier: Modifier,
    val onClick: (() -> Unit)?,
    val color: Long,
    val shape: r0_2,
    val compact: Boolean,
    val leading: ru.evtatia.sdk.two_fa.utils.a_2?,
    val text: e_2,
    val content: TrailingContent?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val boxAlignment = androidx.compose.ui.b_2.c
        // Returns early only when the low two bits of changed equal 2 and the composer check
        // passes; any other value composes the whole row.
        if ((changed and 3) == 2 && (composer as l_2).x()) {
            composer.K()
            return
        }
        // Modifier order: the "ListItem.root" string and the full-width element come first, then
        // the click arguments, then colour and shape. After that comes padding where only the
        // first of the four values, horizontalPadding, is non-zero, and the height comes last.
        var itemModifier = modifier
        itemModifier = g1_2.u(itemModifier, "ListItem.root")
        val fillMaxWidth: FillElement = u0_2.a
        itemModifier = itemModifier.then(fillMaxWidth)
        val composerImpl = composer as l_2

        // remembered interaction source
        composerImpl.Q(-998932898)
        // The interaction source is reused from the slot and is created fresh only when the slot
        // holds the empty sentinel.
        val cached = composerImpl.G()
        val empty: s0_2 = androidx.compose.runtime.h_2.a
        val interactionSource = (if (cached === empty) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.v(composerImpl)
        } else {
            cached
        }) as v.j_2
        composerImpl.p(false)

        val indication = t0_2.b(7, false)
        val click = onClick
        // A null onClick still gets a callback object wrapping null; only the enabled flag passed
        // alongside it tells the two cases apart.
        val enabled = click != null
        composerImpl.Q(-998929268)
        val clickChanged = composerImpl.f(click)
        var clickCallback = composerImpl.G()
        // The callback is rebuilt and stored when onClick differs from the last composition or the
        // slot is empty, so an unchanged lambda keeps the same object.
        if (clickChanged || clickCallback === empty) {
            clickCallback = jh_2(28, click)
            composerImpl.a0(clickCallback)
        }
        val clickFunction = clickCallback as Function0<*>
        composerImpl.p(false)

        itemModifier = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.d_2.c(
                androidx.compose.foundation.d_2.f(itemModifier, interactionSource, indication, enabled, clickFunction, 24),
                color,
                shape
            ),
            android.support.v4.media.session.a_2.x(composerImpl).horizontalPadding, 0.0f, 0.0f, 0.0f, 14
        )
        val rowHeight: Float
        // Compact rows use compactHeight, and other rows use regularHeight.
        if (compact) {
            composerImpl.Q(-998919640)
            rowHeight = android.support.v4.media.session.a_2.x(composerImpl).compactHeight
            composerImpl.p(false)
        } else {
            composerImpl.Q(-998917750)
            rowHeight = android.support.v4.media.session.a_2.x(composerImpl).regularHeight
            composerImpl.p(false)
        }
        itemModifier = u0_2.e(itemModifier, rowHeight)

        // row layout node
        val rowAlignment = androidx.compose.ui.b_2.m
        val rowPolicy = q0_2.a(androidx.compose.foundation.layout.j_2.a, rowAlignment, composerImpl, 48)
        val rowKey = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowModifier = androidx.compose.ui.a_2.c(composerImpl, itemModifier)
        // The row, leading box and text box below reuse this constructor and the four setters,
        // writing policy, locals, key hash and modifier in that order. The key hash is written
        // only when O is set or the stored value differs.
        val constructor = androidx.compose.ui.node.g_2.b
        composerImpl.U()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.d0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        n_2.S(composerImpl, rowPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        n_2.S(composerImpl, rowLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.g_2.i
        if (composerImpl.O || composerImpl.G() != rowKey) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.x(rowKey, composerImpl, rowKey, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.c
        n_2.S(composerImpl, rowModifier, setModifier)

        // leading image with an optional badge
        composerImpl.Q(-410094432)
        // With a null leading, the surrounding group still opens and closes, and only the image
        // box is left out.
        val leadingImage = leading
        if (leadingImage != null) {
            // End padding is always horizontalPadding. Top and bottom use horizontalPadding when
            // compact and verticalPadding otherwise, so a compact item gets the same gap on those
            // three sides.
            val endPadding = android.support.v4.media.session.a_2.x(composerImpl).horizontalPadding
            val topPadding: Float
            if (compact) {
                composerImpl.Q(-410087780)
                topPadding = android.support.v4.media.session.a_2.x(composerImpl).horizontalPadding
            } else {
                composerImpl.Q(-410086883)
                topPadding = android.support.v4.media.session.a_2.x(composerImpl).verticalPadding
            }
            composerImpl.p(false)
            val bottomPadding: Float
            if (compact) {
                composerImpl.Q(-410084484)
                bottomPadding = android.support.v4.media.session.a_2.x(composerImpl).horizontalPadding
            } else {
                composerImpl.Q(-410083587)
                bottomPadding = android.support.v4.media.session.a_2.x(composerImpl).verticalPadding
            }
            composerImpl.p(false)
            val companion = m_2.c
            var leadingModifier = androidx.compose.foundation.layout.a_2.o(companion, 0.0f, topPadding, endPadding, bottomPadding, 1)
            val leadingAlignment = androidx.compose.ui.b_2.l
            leadingModifier = leadingModifier.then(VerticalAlignElement(leadingAlignment))
            val leadingPolicy = androidx.compose.foundation.layout.m_2.e(boxAlignment, false)
            val leadingKey = composerImpl.P
            val leadingLocals = composerImpl.m()
            val leadingMaterialized = androidx.compose.ui.a_2.c(composerImpl, leadingModifier)
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.d0()
            }
            n_2.S(composerImpl, leadingPolicy, setMeasurePolicy)
            n_2.S(composerImpl, leadingLocals, setLocals)
            if (composerImpl.O || composerImpl.G() != leadingKey) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.x(leadingKey, composerImpl, leadingKey, setKeyHash)
            }
            n_2.S(composerImpl, leadingMaterialized, setModifier)
            // The image is drawn before the badge in the same box, so the badge paints over it.
            o_2.a(leadingImage, composerImpl, 0)
            // ImageContent and VectorPrimaryContent both return null here, so neither shows a
            // badge.
            val badge: Painter? = leadingImage.P()
            composerImpl.Q(-219865592)
            if (badge != null) {
                // The badge is sized by badgeSize and aligned with b_2.k inside the leading box.
                val badgeModifier = u0_2.i(
                    androidx.compose.ui.draw.f_2.b(companion, w.e_2.a),
                    android.support.v4.media.session.a_2.x(composerImpl).badgeSize
                )
                val badgeAlignment = androidx.compose.ui.b_2.k
                androidx.compose.foundation.d_2.b(
                    badge, null, p_2.d.b(badgeModifier, badgeAlignment), null,
                    androidx.compose.ui.layout.f_2.a, 0.0f, null, composerImpl, 24624, 104
                )
            }
            // p(false) ends the badge group, and p(true) pairs with the leading box's U().
            composerImpl.p(false)
            composerImpl.p(true)
        }
        composerImpl.p(false)

        // title and trailing content
        val textHeight: Float
        // The text box uses the same height rule as the row, applied to the full-width element.
        if (compact) {
            composerImpl.Q(-410053561)
            textHeight = android.support.v4.media.session.a_2.x(composerImpl).compactHeight
            composerImpl.p(false)
        } else {
            composerImpl.Q(-410051543)
            textHeight = android.support.v4.media.session.a_2.x(composerImpl).regularHeight
            composerImpl.p(false)
        }
        val textModifier = u0_2.e(fillMaxWidth, textHeight)
        val textPolicy = androidx.compose.foundation.layout.m_2.e(boxAlignment, false)
        val textKey = composerImpl.P
        val textLocals = composerImpl.m()
        val textMaterialized = androidx.compose.ui.a_2.c(composerImpl, textModifier)
        composerImpl.U()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.d0()
        }
        n_2.S(composerImpl, textPolicy, setMeasurePolicy)
        n_2.S(composerImpl, textLocals, setLocals)
        if (composerImpl.O || composerImpl.G() != textKey) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.x(textKey, composerImpl, textKey, setKeyHash)
        }
        n_2.S(composerImpl, textMaterialized, setModifier)
        // The title text and the optional trailing content go together to a single call inside
        // this box.
        ru.evtatia.sdk.two_fa.utils.d_2.a(text, content, composerImpl, 6)
        composerImpl.Q(-219829674)
        composerImpl.p(false)
        // The two p(true) calls pair with the text box's U() and then the row's U(), in reverse of
        // their opening order.
        composerImpl.p(true)
        composerImpl.p(true)
    }
}
