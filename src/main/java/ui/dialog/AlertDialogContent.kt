/*
 * Renders an alert dialog body as a composable function taking a Composer and change flags: a
 * padded column with an optional title, optional body text and a row of up to two buttons. Each
 * text or button is emitted only when its string is non-null and non-empty, but its Q group is
 * opened and closed with p(false) either way. Button click handlers are cached in the composer. A
 * DialogButtonAction is built and stored with a0 when nothing is cached yet or when the matching
 * callback or onDismiss changed. The two nodes opened with U() are closed by the two final p(true)
 * calls.
 */
package ui.dialog

import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.u0_2
import androidx.compose.material.h1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.m_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.g1_2
import io.bidmachine.o1_2
import w.e_2

/**
 * Holds the values read on each invocation; the enabled flags go straight to the buttons, and
 * onDismiss is paired with both button callbacks.
 */
class AlertDialogContent(
    val padding: Float,
    val title: String?,
    val text: String?,
    val negativeText: String?,
    val negativeEnabled: Boolean,
    val onNegative: () -> Unit,
    val onDismiss: () -> Unit,
    val positiveText: String?,
    val positiveEnabled: Boolean,
    val onPositive: () -> Unit
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // When the low two bits of the flags equal 2 and x() is true, K() is called and no content
        // is built; any other flag value, such as 0 or 3, always builds.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as l_2).x()) {
            composer.K()
        } else {
            val padding = this.padding
            val companion = m_2.c
            // The constructor padding is applied first through u0_2.l, then the theme values read
            // from the composer, then a_2.o with x(composer).f and x(composer).c in its second and
            // fourth positions.
            val modifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.d_2.c(
                    u0_2.l(companion, padding),
                    android.support.v4.media.session.a_2.w(composer).c.e,
                    e_2.a(android.support.v4.media.session.a_2.x(composer).u)
                ),
                0.0f,
                android.support.v4.media.session.a_2.x(composer).f,
                0.0f,
                android.support.v4.media.session.a_2.x(composer).c,
                5
            )

            // Column holding the title, the text and the button row
            val measurePolicy = r_2.a(
                j_2.b,
                androidx.compose.ui.b_2.o,
                composer,
                0
            )
            // composer and composerImpl are the same object; the cast exposes the calls used to
            // emit the column node.
            val composerImpl = composer as l_2
            // P and m() are read before U() starts the node and are then applied to it below.
            val hash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = androidx.compose.ui.a_2.c(composer, modifier)
            val createNode = g_2.b
            composerImpl.U()
            // When O is set, a new node is made through createNode; otherwise d0() is called
            // instead.
            if (composerImpl.O) {
                composerImpl.l(createNode)
            } else {
                composerImpl.d0()
            }
            val applyMeasurePolicy = g_2.f
            n_2.S(composer, measurePolicy, applyMeasurePolicy)
            val applyLocalMap = g_2.e
            n_2.S(composer, localMap, applyLocalMap)
            val applyHash = g_2.i
            // The hash is applied only when O is set or when it differs from the value G()
            // returns, so an unchanged hash is not written again.
            if (composerImpl.O || composerImpl.G() != hash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.x(hash, composerImpl, hash, applyHash)
            }
            val applyModifier = g_2.c
            n_2.S(composer, materialized, applyModifier)

            // Opens a group that p(false) closes whether or not the title is shown, so the group
            // count is the same in both cases.
            composerImpl.Q(448108533)
            val title = this.title
            if (title != null && title.length != 0) {
                // The title is tagged YmAlertDialog.title and uses the text style from
                // B(composer).h.
                h1_2.b(
                    title,
                    androidx.compose.foundation.layout.a_2.o(
                        g1_2.u(companion, "YmAlertDialog.title"),
                        android.support.v4.media.session.a_2.x(composer).g,
                        0.0f,
                        android.support.v4.media.session.a_2.x(composer).g,
                        android.support.v4.media.session.a_2.x(composer).c,
                        2
                    ),
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    android.support.v4.media.session.a_2.B(composer).h,
                    composer,
                    0,
                    0,
                    65532
                )
            }
            composerImpl.p(false)

            composerImpl.Q(448125932)
            val text = this.text
            if (text != null && text.length != 0) {
                // The body text is tagged YmAlertDialog.text, takes its color from w(composer).a.b
                // and its style from B(composer).k.
                h1_2.b(
                    text,
                    androidx.compose.foundation.layout.a_2.o(
                        g1_2.u(companion, "YmAlertDialog.text"),
                        android.support.v4.media.session.a_2.x(composer).g,
                        0.0f,
                        android.support.v4.media.session.a_2.x(composer).g,
                        android.support.v4.media.session.a_2.x(composer).c,
                        2
                    ),
                    android.support.v4.media.session.a_2.w(composer).a.b,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    android.support.v4.media.session.a_2.B(composer).k,
                    composer,
                    0,
                    0,
                    65528
                )
            }
            composerImpl.p(false)

            // Row holding the negative and positive buttons
            val rowModifier = androidx.compose.foundation.layout.a_2.m(
                u0_2.a,
                android.support.v4.media.session.a_2.x(composer).c,
                0.0f,
                2
            )
            // Children are arranged by j_2.h using the same x(composer).c value.
            val rowMeasurePolicy = q0_2.a(
                j_2.h(android.support.v4.media.session.a_2.x(composer).c),
                androidx.compose.ui.b_2.l,
                composer,
                0
            )
            val rowHash = composerImpl.P
            val rowLocalMap = composerImpl.m()
            val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.l(createNode)
            } else {
                composerImpl.d0()
            }
            n_2.S(composer, rowMeasurePolicy, applyMeasurePolicy)
            n_2.S(composer, rowLocalMap, applyLocalMap)
            if (composerImpl.O || composerImpl.G() != rowHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.x(rowHash, composerImpl, rowHash, applyHash)
            }
            n_2.S(composer, rowMaterialized, applyModifier)

            composerImpl.Q(904075164)
            // empty marks a slot where no callback has been stored yet.
            val empty = androidx.compose.runtime.h_2.a
            val negativeText = this.negativeText
            val onDismiss = this.onDismiss
            if (negativeText != null && negativeText.length != 0) {
                composerImpl.Q(904084827)
                val onNegative = this.onNegative
                // or, unlike ||, evaluates both f calls, so neither is skipped when the first
                // already reports a change.
                val changed = composerImpl.f(onNegative) or composerImpl.f(onDismiss)
                var callback = composerImpl.G()
                if (changed || callback === empty) {
                    // Index 0 marks the negative action; a0 stores it so later passes read it back
                    // through G().
                    callback = DialogButtonAction(0, onNegative, onDismiss)
                    composerImpl.a0(callback)
                }
                val onClick = callback as Function0<*>
                composerImpl.p(false)
                o1_2.a(negativeText, "YmAlertDialog.actionNegative", negativeEnabled, onClick, composer, 48)
            }
            // Closes the negative group even when the button is omitted.
            composerImpl.p(false)

            composerImpl.Q(904090844)
            val positiveText = this.positiveText
            if (positiveText != null && positiveText.length != 0) {
                composerImpl.Q(904100507)
                val onPositive = this.onPositive
                val changed = composerImpl.f(onPositive) or composerImpl.f(onDismiss)
                var callback = composerImpl.G()
                if (changed || callback === empty) {
                    // Index 1 marks the positive action, built the same way from onPositive and
                    // onDismiss.
                    callback = DialogButtonAction(1, onPositive, onDismiss)
                    composerImpl.a0(callback)
                }
                val onClick = callback as Function0<*>
                composerImpl.p(false)
                o1_2.a(positiveText, "YmAlertDialog.actionPositive", positiveEnabled, onClick, composer, 48)
            }
            composerImpl.p(false)
            // These two p(true) calls match the two U() calls, closing the row node and then the
            // column node.
            composerImpl.p(true)
            composerImpl.p(true)
        }
        // The result is always Unit; all output happens through the composer.
        return Unit
    }
}
