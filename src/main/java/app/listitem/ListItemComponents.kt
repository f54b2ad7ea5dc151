/*
 * Draws the trailing part of a list item. ListItemContent picks a renderer from the
 * TrailingContent type: TagButton for TagContent, TintedIcon for IconTextContent and ChevronIcon
 * for ChevronIconContent. Each function folds per-argument change bits into a dirty mask and skips
 * its body when that mask and the composer check allow. Otherwise it builds a box node and draws
 * into it. When a scope exists, each stores a restart callback with its arguments and the caller's
 * original changed, and ListItemContent first remaps its mask bits into each child's slot layout.
 */
package app.listitem

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.u0_2
import androidx.compose.material.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.v_2
import com.fasterxml.jackson.annotation.g0_2
import com.jalrorel.game.free.superfarmers.R
import errors.ComposeErrors
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType
import tags.TagRestartCallback
import theme.Colors
import theme.Dimens
import theme.RestartCallback
import theme.ThemeLocals
import trailing.TrailingContent

private val DarkColorWhite = d0_2.d(0xFFFFFFFF)
private val DarkColorMinkBlue = d0_2.d(0xFF7C51FE)
private val DefaultErrorColor = d0_2.d(0xFF72C6FF)

fun TintedIcon(
    painter: Painter,
    tint: v_2,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as l_2
    composerImpl.S(-826679843)
    // Each argument owns a three-bit slot of changed: painter at bits 1-3, tint at 4-6, modifier
    // at 7-9, then a fixed null and a fixed true. When the caller left a slot at 0, the composer
    // check on that value writes the higher code (4, 32, 256, 2048, 16384) or the lower one (2,
    // 16, 128, 1024, 8192).
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.h(painter)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(tint)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(null)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.g(true)) 16384 else 8192)
    }
    // 0x2493 keeps bits 0, 1, 4, 7, 10 and 13, and 9362 is 0x2492. So skipping needs bit 0 clear
    // and every slot at its lower code, and a painter slot of 4 alone forces the body to run.
    if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
        composerImpl.K()
    } else {
        // The box is sized by the iconSize dimension read through the composer, on top of the
        // caller's modifier.
        val boxModifier = androidx.compose.ui.draw.f_2.a(
            u0_2.i(modifier, android.support.v4.media.session.a_2.x(composerImpl).iconSize),
            1.0f
        )
        val policy = m_2.e(androidx.compose.ui.b_2.g, false)
        val key = composerImpl.P
        val locals = composerImpl.m()
        val materialized = androidx.compose.ui.a_2.c(composerImpl, boxModifier)
        val constructor = androidx.compose.ui.node.g_2.b
        // Node setup shared by every box here: l receives constructor when composerImpl.O is set,
        // and d0 runs otherwise. The measure policy, locals, key hash and materialized modifier
        // are then written in that order, and the key hash is written only when O is set or G()
        // differs from key.
        composerImpl.U()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.d0()
        }
        n_2.S(composerImpl, policy, androidx.compose.ui.node.g_2.f)
        n_2.S(composerImpl, locals, androidx.compose.ui.node.g_2.e)
        val setKeyHash = androidx.compose.ui.node.g_2.i
        if (composerImpl.O || composerImpl.G() != key) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.x(key, composerImpl, key, setKeyHash)
        }
        n_2.S(composerImpl, materialized, androidx.compose.ui.node.g_2.c)
        val fill: FillElement = u0_2.c
        composerImpl.Q(-1081027727)
        composerImpl.p(false)
        composerImpl.Q(-579913585)
        val tintColor = tint.a
        composerImpl.p(false)
        // Only the painter's slot bits pass through (dirty and 0xe), and 0x30 fills the slot of
        // the null second argument. An unchanged painter therefore gives 2 or 0x30 = 0x32.
        j0_2.a(painter, null, fill, tintColor, composerImpl, (dirty and 0xe) or 0x30, 0)
        composerImpl.Q(-579910657)
        composerImpl.p(false)
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The callback keeps changed, not dirty, so a re-run recomputes every bit.
        scope.d = ru.evtatia.sdk.auth.auxToken.presentation.k_2(changed, 29, painter, tint, modifier)
    }
}

fun TagButton(changed: Int, composer: Composer, modifier: Modifier, text: String, enabled: Boolean) {
    val type = TagButtonType.NORMAL
    val composerImpl = composer as l_2
    composerImpl.S(272743598)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(enabled)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(type)) 2048 else 1024)
    }
    // type is fixed to NORMAL yet still fills slot 3 like an argument. Skipping needs bit 0 clear
    // and text, modifier, enabled and type at 2, 16, 128 and 1024, which sum to 1170 (0x492).
    if ((dirty and 0x493) == 1170 && composerImpl.x()) {
        composerImpl.K()
    } else {
        val policy = m_2.e(androidx.compose.ui.b_2.c, false)
        val key = composerImpl.P
        val locals = composerImpl.m()
        // The caller's modifier goes onto this outer box, and the inner call at 191 receives null
        // in its place.
        val materialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
        val constructor = androidx.compose.ui.node.g_2.b
        composerImpl.U()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.d0()
        }
        n_2.S(composerImpl, policy, androidx.compose.ui.node.g_2.f)
        n_2.S(composerImpl, locals, androidx.compose.ui.node.g_2.e)
        val setKeyHash = androidx.compose.ui.node.g_2.i
        if (composerImpl.O || composerImpl.G() != key) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.x(key, composerImpl, key, setKeyHash)
        }
        n_2.S(composerImpl, materialized, androidx.compose.ui.node.g_2.c)
        // 0x1f8e keeps bits 1-3, 7-9 and 10-12 (the text, enabled and type slots). It clears bit 0
        // and the modifier slot, matching the null passed instead of a modifier.
        ru.evtatia.sdk.kassa.payments.api.a_2.b(dirty and 0x1f8e, composerImpl, null, text, enabled)
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = TagRestartCallback(text, modifier, enabled, changed, 2)
    }
}

fun ChevronIcon(modifier: Modifier, composer: Composer, changed: Int) {
    val composerImpl = composer as l_2
    composerImpl.S(-1617640093)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(true)) 32 else 16)
    }
    // Slot 0 is the modifier and slot 1 a fixed true, so skipping needs bit 0 clear and both at
    // their lower codes: 2 + 16 = 18.
    if ((dirty and 0x13) == 18 && composerImpl.x()) {
        composerImpl.K()
    } else {
        composerImpl.Q(-943981937)
        // The box size comes from the Dimens local's chevronSize, and the tint from the Colors
        // local's chevron icon colour at 238.
        val dimens = composerImpl.k(ThemeLocals.LocalDimens) as Dimens
        composerImpl.p(false)
        val boxModifier = u0_2.c(modifier, dimens.chevronSize)
        val policy = m_2.e(androidx.compose.ui.b_2.g, false)
        val key = composerImpl.P
        val locals = composerImpl.m()
        val materialized = androidx.compose.ui.a_2.c(composerImpl, boxModifier)
        val constructor = androidx.compose.ui.node.g_2.b
        composerImpl.U()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.d0()
        }
        n_2.S(composerImpl, policy, androidx.compose.ui.node.g_2.f)
        n_2.S(composerImpl, locals, androidx.compose.ui.node.g_2.e)
        val setKeyHash = androidx.compose.ui.node.g_2.i
        if (composerImpl.O || composerImpl.G() != key) {
            androidx.privacysandbox.ads.adservices.java.internal.a_2.x(key, composerImpl, key, setKeyHash)
        }
        n_2.S(composerImpl, materialized, androidx.compose.ui.node.g_2.c)
        val painter = g0_2.I(R.drawable.ic_chevron, composerImpl, 0)
        composerImpl.Q(688974506)
        val colors = composerImpl.k(ThemeLocals.LocalColors) as Colors
        composerImpl.p(false)
        j0_2.a(painter, null, null, colors.palette.icons.chevron, composerImpl, 48, 4)
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = ru.evtatia.sdk.auth.auxToken.presentation.n_2(modifier, changed, 5)
    }
}

fun ListItemContent(
    content: TrailingContent,
    modifier: Modifier,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as l_2
    composerImpl.S(1459015524)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(content)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(true)) 256 else 128)
    }
    // Slots here are content at bits 1-3, modifier at 4-6 and a fixed true at 7-9. Skipping needs
    // the masked value 0x92 = 146.
    if ((dirty and 0x93) == 146 && composerImpl.x()) {
        composerImpl.K()
    } else if (content is TagContent) {
        composerImpl.Q(-1324220517)
        // TagButton also keeps modifier in slot 1, so dirty and 0x70 passes it straight through.
        // The text and enabled slots stay 0, so TagButton checks those values itself.
        TagButton(dirty and 0x70, composerImpl, modifier, content.text, true)
        composerImpl.p(false)
    } else if (content is IconTextContent) {
        composerImpl.Q(-1324213849)
        // Shifting left by 3 moves the modifier slot (bits 4-6) to TintedIcon's slot 2 (bits 7-9),
        // and shifting left by 6 moves the fixed true (bits 7-9) to slot 4 (bits 13-15). The
        // painter and tint slots stay 0 because those values are read out of content.
        TintedIcon(
            content.painter,
            content.tint,
            modifier,
            composerImpl,
            ((dirty shl 6) and 0xe000) or ((dirty shl 3) and 0x380)
        )
        composerImpl.p(false)
    } else {
        if (content !is ChevronIconContent) {
            // The type checks run only after the skip test, so a skipped call never reaches this
            // throw for an unhandled TrailingContent.
            throw ComposeErrors.unmatchedBranch(-1324234175, composerImpl, false)
        }
        composerImpl.Q(-1324206840)
        // Shifting right by 3 moves the modifier to ChevronIcon's slot 0 and the fixed true to
        // slot 1. With dirty 0x92, 0x92 shr 3 = 0x12, and 0x12 and 0x7e = 18, which is exactly
        // ChevronIcon's skip value.
        ChevronIcon(modifier, composerImpl, (dirty shr 3) and 0x7e)
        composerImpl.p(false)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = RestartCallback(content, modifier, changed, 14)
    }
}
