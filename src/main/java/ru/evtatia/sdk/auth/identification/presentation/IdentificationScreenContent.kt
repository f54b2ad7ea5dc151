/*
 * Draws one of two Compose pieces from a single callable, chosen by kind, and both pieces receive
 * the same onClick. Kind 0 casts the scope to padding values and opens an outer node and an inner
 * node. The inner node holds a title and a body text from string resources, and the outer node
 * then holds a button. Any other kind emits one clickable uppercase text. Both branches first test
 * change bits in i and may call K() instead of emitting anything.
 */
package ru.evtatia.sdk.auth.identification.presentation

import androidx.compose.foundation.d_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.s_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.foundation.layout.u0_2
import androidx.compose.material.h1_2
import androidx.compose.material.t0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.ui.g_2
import androidx.compose.ui.m_2
import androidx.compose.ui.node.h_2
import androidx.compose.ui.node.l1_2
import androidx.compose.ui.platform.g1_2
import androidx.compose.ui.text.i0_2
import app.util2.AppUtils
import com.jalrorel.game.free.superfarmers.R
import gdpr.GdprDialogs
import mapper.RequestMapper
import compose.ComposeNodeFactory
import agreement.AgreementLoadCallback

// kind 0 draws the identification info screen, any other kind draws the nickname decline button.
class IdentificationScreenContent(@JvmField val kind: Int, @JvmField val onClick: () -> Unit): Function3<Any, Composer, Int, Unit> {
    /**
     * When kind is 0 the scope must be an l0_2, or the cast throws; other kinds never read the
     * scope.
     */
    override fun invoke(scope: Any, composer: Composer, i: Int) {
        when(kind) {
            0 -> {
                val paddingValues = scope as l0_2
                // When bits 1 and 2 of i are both clear, one of them is set from f on the padding
                // values: true adds 4 and false adds 2, so i = 16 becomes 20 or 18. Otherwise i is
                // kept as it is.
                val changed = if ((i and 6) == 0) i or (if ((composer as l_2).f(paddingValues)) 4 else 2) else i
                // 0x13 keeps bits 0, 1 and 4. Only the pattern 18 (bits 1 and 4 set, bit 0 clear)
                // with x() returning true takes the K() path, so 18 may skip while 20 always
                // draws.
                if ((changed and 0x13) == 18 && (composer as l_2).x()) {
                    (composer as l_2).K()
                } else {
                    val outerModifier: Modifier = androidx.compose.foundation.layout.a_2.j(u0_2.c, paddingValues)
                    val arrangement: e_2 = j_2.b
                    val alignment: g_2 = b_2.o
                    // The policies here and at 68 are built from the same arrangement and
                    // alignment pair.
                    val outerPolicy: s_2 = r_2.a(arrangement, alignment, composer, 0)
                    val composerImpl = composer as l_2
                    // The key hash is read before the node is opened. After updateNode it is
                    // compared with G() and passed to applyKeyHash when O is true or the two
                    // values differ.
                    val outerKeyHash = composerImpl.P
                    val outerLocals = composerImpl.m()
                    val outerMaterialized: Modifier = androidx.compose.ui.a_2.c(composer, outerModifier)
                    val nodeCompanion: androidx.compose.ui.node.g_2 = h_2.W8
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    val applier: l1_2 = composerImpl.a
                    composerImpl.U()
                    // Each pass takes exactly one path: when O is true the node constructor goes
                    // to l, otherwise d0 is called.
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.d0()
                    }
                    val outerKeyUpdate = ComposeNodeFactory.updateNode(nodeCompanion, composer, outerPolicy, composer, outerLocals)
                    if (composerImpl.O || composerImpl.G() != outerKeyHash) {
                        RequestMapper.applyKeyHash(outerKeyUpdate, outerKeyHash, composer, outerKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.c
                    // The modifier is set last, after the key hash step; the inner node repeats
                    // the same U, l or d0, updateNode, key hash, S order.
                    n_2.S(composer, outerMaterialized, setModifier)

                    val baseModifier = m_2.c
                    val innerModifier: Modifier = d_2.m(t_2.a(baseModifier), d_2.k(composer))
                    val innerPolicy: s_2 = r_2.a(arrangement, alignment, composer, 0)
                    val innerKeyHash = composerImpl.P
                    val innerLocals = composerImpl.m()
                    val innerMaterialized: Modifier = androidx.compose.ui.a_2.c(composer, innerModifier)
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.d0()
                    }
                    val innerKeyUpdate = ComposeNodeFactory.updateNode(nodeCompanion, composer, innerPolicy, composer, innerLocals)
                    if (composerImpl.O || composerImpl.G() != innerKeyHash) {
                        RequestMapper.applyKeyHash(innerKeyUpdate, innerKeyHash, composer, innerKeyHash)
                    }
                    n_2.S(composer, innerMaterialized, setModifier)

                    // x(composer).e is read for the title, for both edge arguments of the body
                    // text and for three arguments of the button, so a change to e moves all three
                    // together.
                    val titleModifier: Modifier = androidx.compose.foundation.layout.a_2.m(baseModifier,
                        android.support.v4.media.session.a_2.x(composer).e, 0.0f, 2)
                    // In the last mask, 65532 leaves bit 16 clear because argument 16 carries
                    // B(composer).f. At 124 that argument is null and the mask is 131068, with bit
                    // 16 set, so keep the two in step.
                    h1_2.b(GdprDialogs.getString(composer, R.string.auth_identification_info_title),
                        titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        android.support.v4.media.session.a_2.B(composer).f, composer, 0, 0, 65532)

                    val textStart = android.support.v4.media.session.a_2.x(composer).e
                    val textEnd = android.support.v4.media.session.a_2.x(composer).e
                    val textModifier: Modifier = androidx.compose.foundation.layout.a_2.o(baseModifier, textStart,
                        android.support.v4.media.session.a_2.x(composer).c, textEnd, 0.0f, 8)
                    h1_2.b(GdprDialogs.getString(composer, R.string.auth_identification_info_text), textModifier,
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        i0_2.a(android.support.v4.media.session.a_2.B(composer).k,
                            android.support.v4.media.session.a_2.w(composer).a.b, 0L, null, 0L, 0L, null, null,
                            16777214), composer, 0, 0, 65532)
                    // This p(true) balances the inner U() at 72, and the one at 108 balances the
                    // outer U() at 53. The button falls between them, so moving a call across this
                    // line changes which pair encloses it.
                    composerImpl.p(true)

                    val buttonTop = android.support.v4.media.session.a_2.x(composer).f
                    val buttonBottom = android.support.v4.media.session.a_2.x(composer).e
                    val buttonModifier: Modifier = androidx.compose.foundation.layout.a_2.n(baseModifier,
                        android.support.v4.media.session.a_2.x(composer).e, buttonTop,
                        android.support.v4.media.session.a_2.x(composer).e, buttonBottom).D(u0_2.a)
                    // The mask 12 sets bits 2 and 3, matching the two false arguments at positions
                    // 2 and 3.
                    AppUtils.actionButton(GdprDialogs.getString(composer, R.string.auth_identification_info_close_button_action),
                        buttonModifier, false, false, onClick, composer, 0, 12)
                    composerImpl.p(true)
                }
            }
            else -> {
                // 0x11 keeps bits 0 and 4; only the value 16 together with x() returning true
                // takes K(). No bits are added from the scope, since this branch never reads it.
                if ((i and 0x11) == 16 && (composer as l_2).x()) {
                    (composer as l_2).K()
                } else {
                    val taggedModifier: Modifier = g1_2.u(m_2.c, "NicknameScreenTestTags.declineButton")
                    val composerImpl = composer as l_2
                    // The value from G() is reused unless it is identical to h_2.a, in which case
                    // a_2.v builds one from the composer. Either way it must be an
                    // AgreementLoadCallback or the cast throws, and Q is balanced by p(false) at
                    // 121.
                    composerImpl.Q(-824247479)
                    val remembered = composerImpl.G()
                    val interactionSource = (if (remembered === androidx.compose.runtime.h_2.a)
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.v(composerImpl) else remembered) as AgreementLoadCallback
                    composerImpl.p(false)
                    // In this branch onClick is passed only here, wrapped into the modifier that
                    // the text receives.
                    val clickableModifier: Modifier = d_2.f(taggedModifier, interactionSource, t0_2.b(6, false), false, onClick, 28)
                    // Kotlin's uppercase() does not depend on the device locale, so the label's
                    // case follows the resource string only.
                    val text = GdprDialogs.getString(composerImpl, R.string.auth_nickname_menu_cancel).uppercase()
                    h1_2.b(text, clickableModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, 0, 0, 131068)
                }
            }
        }
    }
}
