/*
 * Runs one of four composable bodies chosen by kind, each with its own scope type: padding values
 * for kind 0 and the else branch, t_2 for kind 1, z0_2 for kind 2. Every branch casts the second
 * argument to Composer and then to l_2, and unboxes the third as the Int change flags. Kinds 0, 1
 * and the else branch first gate their work on those flags. They then build one layout node in a
 * fixed order: measure policy, key hash P, locals m(), materialized modifier, U(), then
 * l(constructor) or d0() depending on O. After that they set the policy, locals, key hash and
 * modifier, emit children and close with p(true). Kind 2 only picks one of three notice views.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.foundation.layout.u0_2
import androidx.compose.material.z0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2
import androidx.compose.runtime.n_2
import androidx.compose.ui.draw.f_2
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.m_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.node.h_2

import branches.ComposeBranches
import com.mbridge.msdk.thrid.okhttp.e0_2
import keys.CompositeKeyUpdaters
import nodes.NodeUpdaters
import screens.VkIdScreenViews
import shapes.RoundedShapes

import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService
import ru.evtatia.sdk.guiCompose.views.notice.NoticeTypeViews
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointFailure
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointLoading
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointState
import ru.evtatia.sdk.two_fa.utils.TwoFaViews

// Several composable content lambdas sharing one class; [kind] selects which one runs.
class ComposableContentLambda(
    val captured: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * modifierCompanion is read on every call but used only by kind 0 and kind 1. The type of
     * captured must match the kind (VkIdScreenState? for 0, runtime.internal.a_2 for 1,
     * NoticeService for 2, EntryPointState for any other value), or the cast in that branch
     * throws.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifierCompanion = m_2.c
        when (kind) {
            0 -> {
                val paddingValues = scope as l0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as l_2
                // When bits 1 and 2 of changed are both clear, f(paddingValues) fills them: 4 if
                // it returns true, 2 if not. With changed 0 and f false, dirty becomes 2; with
                // changed 18, the test fails and dirty stays 18.
                val dirty = if ((changed and 6) == 0) changed or (if (!composerImpl.f(paddingValues)) 2 else 4) else changed
                // 0x13 keeps bits 16, 2 and 1, so the test holds only with bits 16 and 2 set and
                // bit 1 clear. Only then does x() decide whether K() replaces the whole body. With
                // dirty 2, the mask gives 2 and the body always runs.
                if ((dirty and 0x13) == 18 && composerImpl.x()) {
                    composerImpl.K()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, paddingValues).D(u0_2.c)
                    val state = captured as VkIdScreenState?
                    val measurePolicy = r_2.a(j_2.b, androidx.compose.ui.b_2.o, composer, 0)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeCompanion = h_2.W8
                    val nodeConstructor = g_2.b
                    composerImpl.U()
                    // The same O flag also forces the key-hash write below, so a freshly inserted
                    // node always gets its hash set.
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.d0()
                    }
                    // The policy and locals steps are delegated here, and the returned setter is
                    // handed to CompositeKeyUpdaters. Kind 1 and the else branch do the same steps
                    // inline with g_2.f, g_2.e and g_2.i.
                    val setCompositeKeyHash = NodeUpdaters.applyPolicyAndLocals(nodeCompanion, composer, measurePolicy, composer, localMap)
                    // Refresh the composite key hash when inserting or when it has changed.
                    if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                        CompositeKeyUpdaters.update(setCompositeKeyHash, compositeKeyHash, composer, compositeKeyHash)
                    }
                    // In all three node-building branches, the modifier is set after the key hash
                    // and before any child content.
                    n_2.S(composer, materializedModifier, g_2.c)
                    composerImpl.Q(-1370425204)
                    if (state == null) {
                        e0_2.p()
                        return null
                    }
                    // Reached only with a non-null state.
                    VkIdScreenViews.content(composer, 0)
                    // p(false) pairs with the Q call above, and p(true) with the earlier U() call.
                    // Kind 2 and the else branch use the same pairing.
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return Unit
            }
            1 -> {
                val columnScope = scope as t_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as l_2
                val dirty = if ((changed and 6) == 0) changed or (if (!composerImpl.f(columnScope)) 2 else 4) else changed
                if ((dirty and 0x13) == 18 && composerImpl.x()) {
                    composerImpl.K()
                } else {
                    val alignment = androidx.compose.ui.b_2.p
                    // This call runs before the node below and takes its modifier from fresh
                    // a_2.x(composer) and a_2.w(composer) reads, so it lies outside the node that
                    // hosts the captured content.
                    androidx.compose.foundation.layout.a_2.b(
                        composer,
                        androidx.compose.foundation.d_2.c(
                            u0_2.j(
                                androidx.compose.foundation.layout.a_2.o(
                                    HorizontalAlignElement(alignment),
                                    0.0f, android.support.v4.media.session.a_2.x(composer).h, 0.0f,
                                    android.support.v4.media.session.a_2.x(composer).c, 5
                                ),
                                android.support.v4.media.session.a_2.x(composer).h,
                                android.support.v4.media.session.a_2.x(composer).b
                            ),
                            android.support.v4.media.session.a_2.w(composer).a.f,
                            RoundedShapes.rounded(android.support.v4.media.session.a_2.x(composer).a)
                        )
                    )
                    // This modifier, not the one passed to a_2.b above, is the one materialized
                    // for the node that hosts the content.
                    val modifier = androidx.compose.foundation.d_2.c(
                        f_2.b(modifierCompanion, androidx.compose.material3.a_2.b(composer)),
                        android.support.v4.media.session.a_2.w(composer).c.e, d0_2.a
                    )
                    val content = captured as androidx.compose.runtime.internal.a_2
                    val measurePolicy = r_2.a(j_2.b, androidx.compose.ui.b_2.o, composer, 0)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeConstructor = g_2.b
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.d0()
                    }
                    n_2.S(composer, measurePolicy, g_2.f)
                    n_2.S(composer, localMap, g_2.e)
                    val setCompositeKeyHash = g_2.i
                    if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    n_2.S(composer, materializedModifier, g_2.c)
                    // The captured content gets t_2.a as its scope and 6 as its flags. It runs
                    // before p(true), so whatever it emits becomes children of this node.
                    content.invoke(t_2.a, composer, 6)
                    composerImpl.p(true)
                }
                return Unit
            }
            2 -> {
                val rowScope = scope as z0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as l_2
                // This branch has no dirty check and builds no node; on every call it reads
                // currentType.value and branches on its ordinal. For example, a type with ordinal
                // 1 runs secondTypeView inside its own Q/p(false) group.
                val ordinal = ((captured as NoticeService).currentType.value as Notice.Type).ordinal
                when (ordinal) {
                    0 -> {
                        composerImpl.Q(1514916805)
                        // changed and 0xe keeps only bits 1 to 3 of the flags; for changed 22
                        // (0b10110) the view receives 6.
                        NoticeTypeViews.firstTypeView(rowScope, composerImpl, changed and 0xe)
                        composerImpl.p(false)
                    }
                    1 -> {
                        composerImpl.Q(1514918627)
                        NoticeTypeViews.secondTypeView(rowScope, composerImpl, changed and 0xe)
                        composerImpl.p(false)
                    }
                    2 -> {
                        composerImpl.Q(1514920420)
                        NoticeTypeViews.thirdTypeView(rowScope, composerImpl, changed and 0xe)
                        composerImpl.p(false)
                    }
                    else -> throw ComposeBranches.missingBranch(1514914602, composerImpl, false)
                }
                return Unit
            }
            else -> {
                val paddingValues = scope as l0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as l_2
                val dirty = if ((changed and 6) == 0) changed or (if (!composerImpl.f(paddingValues)) 2 else 4) else changed
                if ((dirty and 0x13) == 18 && composerImpl.x()) {
                    composerImpl.K()
                } else {
                    // Unlike kind 0, the padding is applied to u0_2.c, and the measure policy
                    // comes from m_2.e with alignment g and false rather than from r_2.a.
                    val modifier = androidx.compose.foundation.layout.a_2.j(u0_2.c, paddingValues)
                    val alignment = androidx.compose.ui.b_2.g
                    val state = captured as EntryPointState
                    val measurePolicy = androidx.compose.foundation.layout.m_2.e(alignment, false)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeConstructor = g_2.b
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.d0()
                    }
                    n_2.S(composer, measurePolicy, g_2.f)
                    n_2.S(composer, localMap, g_2.e)
                    val setCompositeKeyHash = g_2.i
                    if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    n_2.S(composer, materializedModifier, g_2.c)
                    // EntryPointLoading gets the progress view; every other state must be
                    // EntryPointFailure.
                    if (state is EntryPointLoading) {
                        composerImpl.Q(-456688263)
                        TwoFaViews.progressView(composer, 0)
                        composerImpl.p(false)
                    } else {
                        // A state that is neither loading nor failure throws here, after the node
                        // has been opened but before its p(true).
                        if (state !is EntryPointFailure) {
                            throw ComposeBranches.missingBranch(-456689822, composerImpl, false)
                        }
                        composerImpl.Q(-1272362901)
                        // The check above smart-casts state, so title, text and action are read
                        // from EntryPointFailure; the third argument is always null.
                        TwoFaViews.failureView(state.title, state.text, null, state.action, composer, 0)
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                }
                return Unit
            }
        }
    }
}
