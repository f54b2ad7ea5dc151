/*
 * Implements one composable function taking a Composer and change flags, whose body is picked by
 * caseId, with five untyped captured values reinterpreted per case. Case 0 renders a back-stack
 * entry. It keeps a p_2 value in the composer slot, keyed on the entry and holder, hands it to
 * n_2.d, then calls s_2.b with content wrapped in q_2 case 0. Every other caseId emits an optional
 * icon, then two layout nodes built with q0_2.a measure policies and filled by the functions in
 * content and bottomContent.
 */
package androidx.navigation.compose

import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.material.j0_2
import androidx.compose.material.t0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.g1_2

import interaction.InteractionSource
import navigation.BackStackEntry
import theme.Dimensions
import theme.ThemeLocals

/**
 * Shared body of several composable lambdas; [caseId] selects which one runs.
 */
class r_2(
    val primary: Any?,
    val secondary: Any?,
    val content: Any?,
    val bottomContent: Any?,
    val onClick: Any?,
    val caseId: Int,
) : Function2<Composer?, Int, Unit> {

    /**
     * Unlike q_2, caseId is the last constructor argument. Any value other than 0 selects the else
     * branch. Both branches share the low-bits skip test used throughout q_2.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        when (caseId) {
            0 -> {
                val composeScreenContent = primary as BackStackEntry?
                val saveableStateHolder = secondary as u_2?

                // Skip when the composer reports that nothing has to be recomposed.
                if (changed and 0b0011 == 0b0010 && (composer as l_2).x()) {
                    composer.K()
                } else {
                    val composerImpl = composer as l_2
                    // Because or does not short-circuit, h runs for both the entry and the holder
                    // on every pass. The call sequence is therefore the same whether or not the
                    // first call returns true.
                    val updatedInputs =
                        composerImpl.h(composeScreenContent) or composerImpl.h(saveableStateHolder)
                    val newValue = bottomContent as androidx.compose.runtime.snapshots.n_2?
                    var cachedValue = composerImpl.G()
                    // Example: on the first pass the slot holds h_2.a, so a new p_2 from
                    // bottomContent, the holder and the entry is stored. On later passes it is
                    // replaced only if either h call returned true.
                    if (updatedInputs || cachedValue == androidx.compose.runtime.h_2.a) {
                        cachedValue = p_2(newValue, saveableStateHolder, composeScreenContent)
                        composerImpl.a0(cachedValue)
                    }
                    androidx.compose.runtime.n_2.d(
                        composeScreenContent,
                        cachedValue as Function1<*, *>?,
                        composerImpl
                    )
                    // The wrapped lambda is q_2 case 0, built with onClick cast to t_2? and the
                    // current entry. That case later casts onClick to a non-null t_2. The flag 384
                    // is passed unchanged.
                    s_2.b(
                        composeScreenContent,
                        content as androidx.compose.runtime.saveable.c_2?,
                        androidx.compose.runtime.internal.b_2.b(
                            -497631156,
                            q_2(0, onClick as t_2?, composeScreenContent),
                            composerImpl
                        ),
                        composerImpl,
                        384
                    )
                }
            }
            else -> {
                if (changed and 0b0011 == 0b0010 && (composer as l_2).x()) {
                    composer.K()
                } else {
                    // primary is the optional painter. A null painter emits neither the icon nor
                    // the padded element after it, so the first node comes straight after the Q
                    // call.
                    val state = primary as Painter?
                    val composerImpl = composer as l_2
                    composerImpl.Q(-117548209)
                    val contentModifier = androidx.compose.ui.m_2.c
                    if (state != null) {
                        val onNavigationClick = onClick as Function0<*>?
                        val navigationIconModifier: Modifier = g1_2.u(contentModifier, "TopBar.navigation")
                        composerImpl.Q(812069098)
                        // The interaction source is created by a_2.v only while the slot still
                        // holds h_2.a. Otherwise the value already in the slot is reused.
                        var rememberedValue = composerImpl.G()
                        if (rememberedValue == androidx.compose.runtime.h_2.a) {
                            rememberedValue = androidx.privacysandbox.ads.adservices.java.internal.a_2.v(composerImpl)
                        }
                        val interactionSource = rememberedValue as InteractionSource?

                        composerImpl.p(false)
                        j0_2.a(
                            state,
                            null,
                            androidx.compose.foundation.d_2.f(
                                navigationIconModifier,
                                interactionSource,
                                t0_2.b(6, false),
                                false,
                                onNavigationClick,
                                28
                            ),
                            0L,
                            composerImpl,
                            0,
                            8
                        )
                        composerImpl.Q(-943981937)
                        // iconPadding from ThemeLocals.dimensions becomes the end argument of
                        // a_2.o. The resulting modifier goes to a_2.b right after the icon.
                        val end =
                            (composerImpl.k(ThemeLocals.dimensions) as Dimensions).iconPadding
                        composerImpl.p(false)
                        androidx.compose.foundation.layout.a_2.b(
                            composerImpl,
                            androidx.compose.foundation.layout.a_2.o(contentModifier, 0.0f, 0.0f, end, 0.0f, 11)
                        )
                    }
                    // This balances the Q call made before the painter check, so the Q and p calls
                    // stay paired on both paths. The Q calls inside the icon branch each have
                    // their own p(false).
                    composerImpl.p(false)
                    val startPadding = contentModifier
                    // Only the first node uses s0_2.a applied to secondary. The second node uses
                    // the plain m_2.c modifier.
                    val rowModifier: Modifier = androidx.compose.foundation.layout.s0_2.a(
                        secondary as androidx.compose.foundation.layout.s0_2?,
                        startPadding
                    )
                    val verticalAlignment = androidx.compose.ui.b_2.m
                    val topContent = content as Function3<Any?, Any?, Any?, Any?>
                    val measurePolicy: r0_2 =
                        q0_2.a(
                            androidx.compose.foundation.layout.j_2.a,
                            verticalAlignment,
                            composerImpl,
                            48
                        )
                    val density = composerImpl.P
                    val cachedValue = composerImpl.m()
                    val modifier =
                        androidx.compose.ui.a_2.c(composerImpl, rowModifier)

                    // The node steps below repeat for the second node in the same order. Each runs
                    // U, then l(factory) when O is true or d0 otherwise, then S for the measure
                    // policy, the local map and the modifier, then the content call, then p(true).
                    val updatedInputsNode = androidx.compose.ui.node.g_2.b
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(updatedInputsNode)
                    } else {
                        composerImpl.d0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.n_2.S(composerImpl, measurePolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.n_2.S(composerImpl, cachedValue, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    // The key-hash setter runs only when O is true or the slot value differs from
                    // the P value read earlier. Otherwise that step is skipped for this node.
                    if (composerImpl.O || composerImpl.G() != density) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.x(
                            density,
                            composerImpl,
                            density,
                            setKeyHash
                        )
                    }
                    val setModifier = androidx.compose.ui.node.g_2.c
                    androidx.compose.runtime.n_2.S(composerImpl, modifier, setModifier)
                    val rowScope = androidx.compose.foundation.layout.s0_2.a
                    // content must be a non-null three-argument function. It receives s0_2.a as
                    // its first argument and the flags 6.
                    topContent.invoke(
                        rowScope,
                        composerImpl,
                        0b000110
                    )
                    // p(true) follows each content call, and the next Q(...) only starts after it.
                    composerImpl.p(true)
                    composerImpl.Q(-943981937)
                    val updatedInputsBottomSheet =
                        (composerImpl.k(ThemeLocals.dimensions) as Dimensions).spacing
                    composerImpl.p(false)

                    // The second node spaces its children with the theme spacing through j_2.h,
                    // whereas the first node used j_2.a.
                    val arrangement =
                        androidx.compose.foundation.layout.j_2.h(updatedInputsBottomSheet)
                    val endContent = bottomContent as Function3<Any?, Any?, Any?, Any?>
                    val measurePolicyId: r0_2 =
                        q0_2.a(
                            arrangement,
                            verticalAlignment,
                            composerImpl,
                            48
                        )
                    val densityId = composerImpl.P
                    val cachedValueId = composerImpl.m()
                    val modifierId =
                        androidx.compose.ui.a_2.c(composerImpl, contentModifier)
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(updatedInputsNode)
                    } else {
                        composerImpl.d0()
                    }
                    androidx.compose.runtime.n_2.S(composerImpl, measurePolicyId, setMeasurePolicy)
                    androidx.compose.runtime.n_2.S(
                        composerImpl,
                        cachedValueId,
                        setLocalMap
                    )
                    if (composerImpl.O || composerImpl.G() != densityId) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.x(
                            densityId,
                            composerImpl,
                            densityId,
                            setKeyHash
                        )
                    }
                    androidx.compose.runtime.n_2.S(
                        composerImpl,
                        modifierId,
                        setModifier
                    )
                    // bottomContent must also be a non-null three-argument function, called the
                    // same way as content.
                    endContent.invoke(
                        rowScope,
                        composerImpl,
                        0b000110
                    )
                    composerImpl.p(true)
                }
            }
        }
    }
}
