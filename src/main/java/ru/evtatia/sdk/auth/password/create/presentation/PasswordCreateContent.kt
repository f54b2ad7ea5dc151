/*
 * Builds the password-creation screen for a Compose composer: an outer column inside the given
 * content padding holds a vertically scrolling column, and PasswordCreateContent.ActionsSection is
 * emitted after that column's content. The scrolling column shows, in order, the first password
 * field, a generate-password button, the three validation views, the confirmation field and, while
 * state.isProgress is true, a centered progress indicator. PasswordCreateUiState decides the error
 * texts and whether inputs are enabled, while the y0_2 holders supply the typed text and
 * visibility flags. Each callback object is stored through a0 and reused from G on later passes
 * until one of its inputs reports a change.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.foundation.layout.u0_2
import androidx.compose.material.r0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2
import androidx.compose.runtime.y0_2

import com.fasterxml.jackson.annotation.g0_2
import com.jalrorel.game.free.superfarmers.R

import dialogs.GdprDialogs
import nodes.ComposeNodeFactory
import requests.RequestMapper
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.email.confirm.presentation.TextChangeCallback

/**
 * Holds everything one composition pass needs: the UI state, flow and product settings, the four
 * y0_2 holders for both password texts and visibility flags, and the callbacks that receive edits,
 * toggles, submission and navigation; it is invoked as a composable body taking padding, composer
 * and change flags.
 */
class PasswordCreateContent(
    val state: PasswordCreateUiState,
    val processType: ProcessType,
    val productType: Config.ProductType,
    val flowState: y0_2<*>,
    val isFromSettings: Boolean,
    val remoteConfig: RemoteConfig,
    val onFinish: () -> Unit,
    val onNext: Function1<*, *>,
    val firstPasswordState: y0_2<String>,
    val onFirstPasswordChanged: (String) -> Unit,
    val firstPasswordVisible: y0_2<Boolean>,
    val onFirstPasswordVisibilityToggle: () -> Unit,
    val secondPasswordState: y0_2<String>,
    val secondPasswordVisible: y0_2<Boolean>,
    val onSubmit: Function1<*, *>,
    val onSecondPasswordChanged: (String) -> Unit
) : Function3<l0_2, Composer, Int, Unit> {

    /**
     * Runs one pass: it works out the dirty flags, then either takes the skip path or emits both
     * nested columns and their children in a fixed order, the same order on every pass.
     */
    override fun invoke(
        contentPadding: l0_2,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as l_2
        var dirty = changed
        // When bits 1 and 2 of changed are both clear, the result of f on the padding adds 4 or 2;
        // for example changed = 16 becomes 18, which passes the check below, while a result of
        // true gives 20, whose low bits (20 and 0x13 = 16) fail it.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composerImpl.f(contentPadding)) 4 else 2)
        }
        // Nothing has changed and the composer allows skipping: skip the whole content
        if ((dirty and 0x13) == 18 && composerImpl.x()) {
            composerImpl.K()
        } else {
            // Outer column filling the available space inside the content padding
            val columnModifier = androidx.compose.foundation.layout.a_2.j(u0_2.c, contentPadding)
            val verticalArrangement = androidx.compose.foundation.layout.j_2.b
            val horizontalAlignment = androidx.compose.ui.b_2.o
            // The same arrangement j_2.b and alignment b_2.o are reused for the inner scrolling
            // column, so both columns stack and align their children the same way.
            val columnMeasurePolicy = androidx.compose.foundation.layout.r_2.a(
                verticalArrangement,
                horizontalAlignment,
                composer,
                0
            )
            // The key hash is captured before the node is set up so the comparison below can
            // detect a mismatch with the value G returns afterward.
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnMaterialized = androidx.compose.ui.a_2.c(composer, columnModifier)
            val nodeCompanion = androidx.compose.ui.node.h_2.W8
            val nodeFactory = androidx.compose.ui.node.g_2.b
            composerImpl.U()
            // The flag O picks between l with nodeFactory and d0, and the same flag also forces
            // the key-hash update further down.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            val setColumnKeyHash = ComposeNodeFactory.setMeasurePolicyAndLocals(
                nodeCompanion,
                composer,
                columnMeasurePolicy,
                composer,
                columnLocals
            )
            // The hash update runs whenever O is set or the value from G differs from the captured
            // hash, so both cases pass through RequestMapper.updateCompositeKeyHash.
            if (composerImpl.O || composerImpl.G() != columnKeyHash) {
                RequestMapper.updateCompositeKeyHash(setColumnKeyHash, columnKeyHash, composer, columnKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.c
            androidx.compose.runtime.n_2.S(composer, columnMaterialized, setModifier)

            // Inner scrollable column with the password fields
            val modifierCompanion = androidx.compose.ui.m_2.c
            // The scrolling modifier is built from t_2.a applied to the bare modifier companion
            // plus a value obtained from d_2.k with this composer.
            val scrollModifier = androidx.compose.foundation.d_2.m(
                t_2.a(modifierCompanion),
                androidx.compose.foundation.d_2.k(composer)
            )
            val scrollMeasurePolicy = androidx.compose.foundation.layout.r_2.a(
                verticalArrangement,
                horizontalAlignment,
                composer,
                0
            )
            val scrollKeyHash = composerImpl.P
            val scrollLocals = composerImpl.m()
            val scrollMaterialized = androidx.compose.ui.a_2.c(composer, scrollModifier)
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.d0()
            }
            val setScrollKeyHash = ComposeNodeFactory.setMeasurePolicyAndLocals(
                nodeCompanion,
                composer,
                scrollMeasurePolicy,
                composer,
                scrollLocals
            )
            if (composerImpl.O || composerImpl.G() != scrollKeyHash) {
                RequestMapper.updateCompositeKeyHash(setScrollKeyHash, scrollKeyHash, composer, scrollKeyHash)
            }
            androidx.compose.runtime.n_2.S(composer, scrollMaterialized, setModifier)

            // Only the top padding is read into a local; start and end are read again inline from
            // the same theme value e, and the first field passes 0.0f for the fourth value.
            val firstFieldTop = android.support.v4.media.session.a_2.x(composer).e
            val firstFieldModifier = androidx.compose.foundation.layout.a_2.o(
                modifierCompanion,
                android.support.v4.media.session.a_2.x(composer).e,
                firstFieldTop,
                android.support.v4.media.session.a_2.x(composer).e,
                0.0f,
                8
            )
            val password1State = firstPasswordState.value
            val label1 = GdprDialogs.getString(composer, R.string.auth_password_enter_input_label)
            val isProgress = state.isProgress
            // A running request disables both fields and the generate button, and the same flag
            // shows the progress indicator below.
            val isEnable = !isProgress
            val isVisiblePassword1 = firstPasswordVisible.value
            composerImpl.Q(-1125818261)
            // The error text is null while state.isValidFirstPassword is true, so a valid first
            // password shows no error text.
            val errorPassword1: String? =
                if (state.isValidFirstPassword)
                    null
                else
                    GdprDialogs.getString(composer, R.string.auth_password_create_first_password_error)
            composerImpl.p(false)

            composerImpl.Q(-1125834956)
            // Kotlin's Boolean or does not short-circuit, so f runs on both inputs on every pass,
            // keeping the sequence of composer calls the same whatever the first result is.
            val password1Changed = composerImpl.f(firstPasswordState) or composerImpl.f(onFirstPasswordChanged)
            var onPassword1Changed = composerImpl.G()
            val empty = androidx.compose.runtime.h_2.a
            // A fresh TextChangeCallback is created only when an input reported a change or the
            // stored value is the empty marker, which happens on the first pass.
            if (password1Changed || onPassword1Changed === empty) {
                onPassword1Changed = TextChangeCallback(onFirstPasswordChanged, firstPasswordState, 4)
                composerImpl.a0(onPassword1Changed)
            }
            composerImpl.p(false)

            composerImpl.Q(-1125827036)
            val toggle1Changed = composerImpl.f(firstPasswordVisible) or
                composerImpl.f(onFirstPasswordVisibilityToggle)
            var onPasswordVisibilityToggle = composerImpl.G()
            if (toggle1Changed || onPasswordVisibilityToggle === empty) {
                // The first field's toggle wraps the first visibility holder with the argument 0;
                // the confirmation field's toggle below passes 1.
                onPasswordVisibilityToggle = StateToggleAction(onFirstPasswordVisibilityToggle, firstPasswordVisible, 0)
                composerImpl.a0(onPasswordVisibilityToggle)
            }
            composerImpl.p(false)

            // The first field receives its current text, modifier, label, optional error, enabled
            // flag, visibility flag and the two cached callbacks.
            g0_2.g(
                password1State,
                firstFieldModifier,
                label1,
                errorPassword1,
                isEnable,
                isVisiblePassword1,
                onPassword1Changed as Function1<*, *>,
                onPasswordVisibilityToggle as Function0<*>,
                composer,
                0
            )

            composerImpl.Q(-1125806159)
            // All four holders and onSubmit feed the generate callback's check, so a change in any
            // of the five rebuilds GeneratePasswordFunction.
            val generateChanged = composerImpl.f(firstPasswordState) or
                composerImpl.f(secondPasswordState) or
                composerImpl.f(firstPasswordVisible) or
                composerImpl.f(secondPasswordVisible) or
                composerImpl.f(onSubmit)
            var generatePassword = composerImpl.G()
            if (generateChanged || generatePassword === empty) {
                generatePassword = GeneratePasswordFunction(
                    onSubmit,
                    firstPasswordState,
                    secondPasswordState,
                    firstPasswordVisible,
                    secondPasswordVisible
                )
                composerImpl.a0(generatePassword)
            }
            composerImpl.p(false)

            // The button takes the product type and the same enabled flag as the fields, so it
            // cannot be pressed while a request is in progress.
            PasswordCreateComponents.GeneratePasswordButton(
                productType,
                isEnable,
                generatePassword as Function0<*>,
                composer,
                0
            )

            // The three validation views show the letter, length and digit checks straight from
            // the UI state, in that argument order.
            PasswordCreateComponents.ValidationViews(
                state.isValidLetters,
                state.isValidLength,
                state.isValidNumbersContains,
                composer,
                0
            )

            // The confirmation field's top offset comes from the theme value c rather than e,
            // while start and end still use e.
            val separation = android.support.v4.media.session.a_2.x(composer).c
            val secondFieldModifier = androidx.compose.foundation.layout.a_2.o(
                modifierCompanion,
                android.support.v4.media.session.a_2.x(composer).e,
                separation,
                android.support.v4.media.session.a_2.x(composer).e,
                0.0f,
                8
            )
            val password2State = secondPasswordState.value
            val label2 = GdprDialogs.getString(composer, R.string.auth_password_create_second_input_label)
            val isVisiblePassword2 = secondPasswordVisible.value
            var errorPassword2: String? = null
            // Three outcomes: a valid confirmation shows no error; an invalid one with empty text
            // gets the empty-field message; an invalid non-empty one gets the equality message.
            if (state.isValidSecondPassword) {
                composerImpl.Q(-538996130)
                composerImpl.p(false)
            } else if (password2State.isEmpty()) {
                composerImpl.Q(-1125763736)
                errorPassword2 = GdprDialogs.getString(
                    composer,
                    R.string.auth_password_create_second_password_empty_error
                )
                composerImpl.p(false)
            } else {
                composerImpl.Q(-1125760341)
                errorPassword2 = GdprDialogs.getString(
                    composer,
                    R.string.auth_password_create_second_password_equality_error
                )
                composerImpl.p(false)
            }

            composerImpl.Q(-1125784522)
            // The second change callback wraps onSecondPasswordChanged and the second text holder,
            // with 5 as its trailing argument where the first used 4.
            val password2Changed = composerImpl.f(secondPasswordState) or composerImpl.f(onSecondPasswordChanged)
            var onPassword2Changed = composerImpl.G()
            if (password2Changed || onPassword2Changed === empty) {
                onPassword2Changed = TextChangeCallback(onSecondPasswordChanged, secondPasswordState, 5)
                composerImpl.a0(onPassword2Changed)
            }
            composerImpl.p(false)

            composerImpl.Q(-1125776282)
            val toggle2Changed = composerImpl.f(secondPasswordVisible) or
                composerImpl.f(onFirstPasswordVisibilityToggle)
            var onPasswordConfirmVisibilityToggle = composerImpl.G()
            if (toggle2Changed || onPasswordConfirmVisibilityToggle === empty) {
                onPasswordConfirmVisibilityToggle =
                    StateToggleAction(onFirstPasswordVisibilityToggle, secondPasswordVisible, 1)
                composerImpl.a0(onPasswordConfirmVisibilityToggle)
            }
            composerImpl.p(false)

            // The confirmation field uses the same parameter layout as the first field, with its
            // own text, label, error and callbacks.
            g0_2.g(
                password2State,
                secondFieldModifier,
                label2,
                errorPassword2,
                isEnable,
                isVisiblePassword2,
                onPassword2Changed as Function1<*, *>,
                onPasswordConfirmVisibilityToggle as Function0<*>,
                composer,
                0
            )

            composerImpl.Q(-1125755787)
            // The progress indicator is drawn only while isProgress is true, centered horizontally
            // through HorizontalAlignElement with b_2.p, and spaced using the theme value h.
            if (isProgress) {
                // Centered progress indicator below the fields
                val progressModifier = androidx.compose.foundation.layout.a_2.k(
                    modifierCompanion,
                    android.support.v4.media.session.a_2.x(composer).h
                )
                val centerHorizontally = androidx.compose.ui.b_2.p
                r0_2.a(
                    progressModifier.then(HorizontalAlignElement(centerHorizontally)),
                    android.support.v4.media.session.a_2.w(composer).c.a,
                    0.0f,
                    0L,
                    0,
                    composer,
                    0,
                    28
                )
            }
            composerImpl.p(false)
            composerImpl.p(true)

            // ActionsSection receives the full UI state plus the process, product, flow,
            // settings-origin and remote-config values, together with the onFinish and onNext
            // callbacks.
            PasswordCreateComponents.ActionsSection(
                state,
                processType,
                productType,
                flowState,
                isFromSettings,
                remoteConfig,
                onFinish,
                onNext,
                composer,
                3072
            )
            composerImpl.p(true)
        }
    }
}
