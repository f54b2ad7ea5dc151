/*
 * Implements one two-argument function whose body is picked by the integer caseId fixed at
 * construction, with primary and secondary holding captured values that each case casts back to
 * its own types. The composable cases (0, 1, 2, 4, 5, 6, 9) take a Composer and an Int of change
 * flags, and either call K() on the composer or emit content. The metric cases (7, 8, 10 and the
 * final else) pass an event name and parameters to a(...) on the metrics.h_2 value in primary,
 * then return what the handler in secondary gives for the same two arguments. Case 3 is a plain
 * equality test returning a Boolean.
 */
package androidx.navigation.compose

import androidx.compose.foundation.layout.u0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l_2
import androidx.compose.ui.graphics.painter.Painter

import com.fasterxml.jackson.annotation.g0_2

import items.Item
import items.ItemValue
import navigation.BackStackEntry
import theme.Dimensions
import theme.ThemeLocals
import widgets.Components

import ru.evtatia.sdk.auth.AuthEntryActivity
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.kassa.payments.paymentAuth.b2
import ru.evtatia.sdk.kassa.payments.paymentAuth.i2_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.m1_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.s0_2
import ru.evtatia.sdk.kassa.payments.paymentAuth.t1_2
import ru.evtatia.sdk.kassa.payments.threeDS.WebViewFragment

/**
 * Shared body of several two-argument lambdas; [caseId] selects which one runs.
 */
class q_2(
    val caseId: Int,
    val primary: Any?,
    val secondary: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds case 2. The parameter order is swapped, so the back-stack entry is stored in
     * secondary and the animation value in primary, which matches the casts in that branch.
     */
    constructor(
        secondary: BackStackEntry?,
        primary: androidx.compose.animation.f_2?,
    ) : this(caseId = 2, primary = primary, secondary = secondary)

    /**
     * Builds case 7. The b0_2 value in secondary supplies this function's return value for that
     * case.
     */
    constructor(
        primary: ru.evtatia.sdk.kassa.payments.metrics.h_2,
        secondary: ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.b0_2?,
    ) : this(caseId = 7, primary = primary, secondary = secondary)

    /**
     * Each branch casts its arguments. A wrong runtime type, or null where a non-null cast is used
     * (p2 as Number, secondary as BackStackEntry), throws. Any caseId outside 0 to 10, negative
     * ones included, reaches the final else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {

            2 -> {
                // The skip test only evaluates the l_2 cast and x() when the low two bits of
                // changed equal 0b10, because && short-circuits. Example: changed = 6 gives 6 and
                // 3 = 2, so x() is asked. changed = 1 gives 1 and 3 = 1, so content runs without
                // calling x().
                val composer = p1 as Composer?
                val changed = (p2 as Number).toInt()
                val primaryParam = primary as androidx.compose.animation.f_2?
                val secondaryParam = secondary as BackStackEntry

                // Skip when the composer reports that nothing has to be recomposed.
                if (changed and 0b0011 == 0b0010 && (composer as l_2).x()) {
                    // When both parts of the test hold, only K() is called and nothing else is
                    // emitted. The branch still returns Unit.
                    composer.K()
                } else {
                    // The entry's destination must be an h_2 or the cast throws. Its h property is
                    // called with the animation value, the entry, the composer and a 0 flag.
                    val entry = secondaryParam
                    (entry.destination as h_2).h.invoke(primaryParam, secondaryParam, composer, 0)
                }
                return Unit
            }
            // Uses the same skip test. r_2 case 0 builds this case from its onClick value and the
            // current entry, so primary holds that value and must be a t_2 once content runs.
            0 -> {
                val p1Param = p1 as Composer?
                val p2Param = (p2 as Number).toInt()

                if (p2Param and 0b0011 == 0b0010 && (p1Param as l_2).x()) {
                    p1Param.K()
                } else {
                    val primaryParam = primary as t_2
                    val secondaryParam = secondary as BackStackEntry?
                    primaryParam.i.invoke(secondaryParam, p1Param, 0)
                }
                return Unit
            }
            // Returns true only when p1 equals primary and p2 equals secondary, compared with ==.
            // A pair of nulls matches a pair of null captures, and a single mismatch on either
            // side gives false.
            3 -> {
                val expectedFirst = primary as ItemValue?
                val expectedSecond = secondary as ItemValue?
                val p1Param = p1 as Item?
                val p2Param = p2 as Item?

                return if (p1Param == expectedFirst && p2Param == expectedSecond) true else false
            }
            // The spacing value read from ThemeLocals.dimensions between Q and p(false) is
            // combined with m_2.c through u0_2.c. The result is handed to a_2.b before the
            // optional button.
            4 -> {
                val p1Param = p1 as Composer?
                val p2Param = (p2 as Number).toInt()
                val tournamentTitle = primary as String?
                val onBackClick = secondary as Function0<*>?

                if (p2Param and 0b0011 == 0b0010 && (p1Param as l_2).x()) {
                    p1Param.K()
                } else {
                    val composerImpl = p1Param as l_2
                    composerImpl.Q(-943981937)
                    val colors = composerImpl.k(ThemeLocals.dimensions) as Dimensions
                    composerImpl.p(false)
                    androidx.compose.foundation.layout.a_2.b(
                        p1Param,
                        u0_2.c(
                            androidx.compose.ui.m_2.c,
                            colors.spacing
                        )
                    )
                    // A null title skips the button entirely. onBackClick may be null and is
                    // passed to textButton as is, together with the fixed 0 and 6 Ints.
                    tournamentTitle?.let {
                        Components.textButton(
                            it,
                            null,
                            false,
                            onBackClick,
                            p1Param,
                            0,
                            6
                        )
                    }
                }
                return Unit
            }
            5 -> {
                val p1Param = p1 as Composer?
                val p2Param = (p2 as Number).toInt()
                // The activity's n.value must hold a Config whenever this branch runs, because its
                // style is read through a non-null cast.
                val authEntryActivity = primary as AuthEntryActivity
                val side = secondary as io.bidmachine.rendering.model.e_2?

                if (p2Param and 0b0011 == 0b0010 && (p1Param as l_2).x()) {
                    p1Param.K()
                } else {
                    // The inner lambda comes from b_2.b over an e_2 that captures both the
                    // activity and the side value. The fixed flag 56 is passed unchanged.
                    io.bidmachine.media3.common.audio.c_2.a(
                        (authEntryActivity.n.value as Config).style,
                        androidx.compose.runtime.internal.b_2.b(
                            -428814840,
                            ru.evtatia.sdk.auth.e_2(authEntryActivity, side),
                            p1Param
                        ),
                        p1Param,
                        56,
                    )
                }
                return Unit
            }
            1 -> {
                val p1Param = p1 as Composer?
                val p2Param = (p2 as Number).toInt()

                if (p2Param and 0b0011 == 0b0010 && (p1Param as l_2).x()) {
                    p1Param.K()
                } else {
                    // Both captured values may be null as far as these casts go. They are
                    // forwarded to s_2.f with flag 0.
                    val contentFactory = primary as androidx.compose.runtime.saveable.c_2?
                    val providerValues = secondary as androidx.compose.runtime.internal.a_2?
                    s_2.f(contentFactory, providerValues, p1Param, 0)
                }
                return Unit
            }
            9 -> {
                val p1Param = p1 as Composer?
                val p2Param = (p2 as Number).toInt()
                val webViewFragment = primary as WebViewFragment?

                if (p2Param and 0b0011 == 0b0010 && (p1Param as l_2).x()) {
                    p1Param.K()
                } else {
                    val composerImpl = p1Param as l_2
                    // The back callback is kept in the composer slot through G() and a0(...). It
                    // is rebuilt only when h(webViewFragment) returns true or the slot still holds
                    // h_2.a.
                    composerImpl.Q(-174900059)
                    val onBackClick = composerImpl.h(webViewFragment)
                    var cachedValue = composerImpl.G()
                    // Example: on the first pass G() returns h_2.a, so a_2(fragment, 2) is created
                    // and stored. On later passes where h returns false, the stored object is read
                    // back, so onBack keeps the same instance.
                    if (onBackClick || cachedValue == androidx.compose.runtime.h_2.a) {
                        cachedValue = ru.evtatia.sdk.kassa.payments.threeDS.a_2(webViewFragment, 2)
                        composerImpl.a0(cachedValue)
                    }
                    val onBack = cachedValue as Function0<*>?
                    composerImpl.p(false)
                    // secondary must be a non-null Boolean here. It is read after p(false), so the
                    // cast runs outside the Q…p pair.
                    val betweenActivity = secondary as Boolean

                    android.support.v4.media.session.a_2.e(0, composerImpl, onBack, betweenActivity)
                }
                return Unit
            }
            6 -> {
                val p1Param = p1 as Composer?
                val p2Param = (p2 as Number).toInt()
                val fragment = primary as ru.evtatia.sdk.auth.finishing.success.presentation.q_2?
                val onBack = secondary as Function0<*>?

                if (p2Param and 0b0011 == 0b0010 && (p1Param as l_2).x()) {
                    p1Param.K()
                } else {
                    val composerImpl = p1Param as l_2
                    composerImpl.Q(-1886872090)
                    // When the fragment is the success-package l_2, topBar receives a null
                    // painter. Any other value, null included, loads the ic_close_m drawable
                    // through g0_2.I.
                    val painter: Painter? = if (fragment is ru.evtatia.sdk.auth.finishing.success.presentation.l_2)
                        null
                    else
                        g0_2.I(
                            com.jalrorel.game.free.superfarmers.R.drawable.ic_close_m,
                            composerImpl,
                            0
                        )
                    composerImpl.p(false)

                    // The title passed to topBar is always empty. The trailing Ints are passed
                    // through unchanged.
                    Components.topBar(
                        "",
                        null,
                        painter,
                        onBack,
                        null,
                        0L,
                        0L,
                        composerImpl,
                        6,
                        0b111101010
                    )
                }
                return Unit
            }
            10 -> {
                val p1Param = p1 as ru.evtatia.sdk.kassa.payments.unbind.m_2
                val p2Param = p2 as ru.evtatia.sdk.kassa.payments.unbind.e_2

                // Chooses the event from the unbind state p2. An a_2 gives screenUnbindCard with
                // a_2(0) when its b is non-null and a_2(1) when it is null. c_2 and d_2 give
                // actionUnbindBankCard with q_2(0) and q_2(1). Any other type gives a null pair.
                val (metricName, metrics) = when (p2Param) {
                    is ru.evtatia.sdk.kassa.payments.unbind.a_2 -> {
                        if (p2Param.b != null) {
                            "screenUnbindCard" to listOf(
                                ru.evtatia.sdk.kassa.payments.metrics.a_2(
                                    0
                                )
                            )
                        } else {
                            "screenUnbindCard" to listOf(
                                ru.evtatia.sdk.kassa.payments.metrics.a_2(
                                    1
                                )
                            )
                        }
                    }

                    is ru.evtatia.sdk.kassa.payments.unbind.c_2 -> "actionUnbindBankCard" to listOf(
                        ru.evtatia.sdk.kassa.payments.metrics.q_2(0)
                    )

                    is ru.evtatia.sdk.kassa.payments.unbind.d_2 -> "actionUnbindBankCard" to listOf(
                        ru.evtatia.sdk.kassa.payments.metrics.q_2(1)
                    )

                    else -> null to null
                }

                // primary is cast only when a name was chosen, so the null pair never touches it.
                // The d_2 handler in secondary is called either way, and its result is returned.
                if (metricName != null) {
                    val hostLambda = primary as ru.evtatia.sdk.kassa.payments.metrics.h_2
                    hostLambda.a(metricName, metrics)
                }

                val providedLambda =
                    secondary as ru.evtatia.sdk.kassa.payments.unbind.impl.d_2
                return providedLambda.invoke(p1Param, p2Param)
            }
            7 -> {
                val paramMetricsHandler = primary as ru.evtatia.sdk.kassa.payments.metrics.h_2
                val paramBankList = p1 as ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.x_2
                val paramAnyway = p2 as ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.m_2

                // Pairs the action type p2 with the state type p1. f_2 with w_2 gives
                // showBankFullList, and h_2 with t_2 gives actionSBPConfirmation, both without
                // parameters. Every other pairing produces nothing from the list.
                val metrics = when {
                    paramAnyway is ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.f_2
                            && paramBankList is ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.w_2 -> listOf(
                        "showBankFullList" to null
                    )

                    paramAnyway is ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.l_2
                            && paramBankList is ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.s_2 -> {
                        // isSuccess is false when the string in a starts with "http", for example
                        // one starting with "https", and true for any other value.
                        val isSuccess = !paramAnyway.a.startsWith("http")
                        paramMetricsHandler.a(
                            "actionSelectOrdinaryBank",
                            isSuccess
                        )
                        // For this pairing, actionSelectOrdinaryBank has already been sent above.
                        // The null pair keeps the loop below from sending a second event.
                        listOf(null to null)
                    }

                    paramAnyway is ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.h_2
                            && paramBankList is ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.t_2 -> listOf(
                        "actionSBPConfirmation" to null
                    )

                    else -> listOf(null to null)
                }
                // Entries with a null event name are skipped. For the two named events the
                // parameter part is null, so a(...) receives a null list.
                metrics.forEach { (event, metricParams) ->
                    if (event != null) {
                        paramMetricsHandler.a(event, metricParams as List<*>?)
                    }
                }

                val paramPresentationModel =
                    secondary as ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.b0_2

                // The state and action reach the b0_2 value unchanged after metrics are sent, and
                // its result becomes the return value.
                return paramPresentationModel.invoke(paramBankList, paramAnyway)
            }
            8 -> {
                val paramCoroutineScope = p1 as m1_2
                val paramAuthToken = p2 as s0_2
                // i2_2.a is matched by equality, while b_2 and b2 are matched by type. i2_2.a
                // yields y_2(1), and the other two yield y_2(0), all under
                // actionPaymentAuthorization. Anything else sends nothing.
                val authorization = when (paramAuthToken) {
                    i2_2.a -> "actionPaymentAuthorization" to listOf(
                        ru.evtatia.sdk.kassa.payments.metrics.y_2(
                            1
                        )
                    )

                    is ru.evtatia.sdk.kassa.payments.paymentAuth.b_2 -> "actionPaymentAuthorization" to listOf(
                        ru.evtatia.sdk.kassa.payments.metrics.y_2(
                            0
                        )
                    )

                    is b2 -> "actionPaymentAuthorization" to listOf(
                        ru.evtatia.sdk.kassa.payments.metrics.y_2(
                            0
                        )
                    )

                    else -> null to null
                }
                val (event, params) = authorization
                if (event != null) {
                    val paramMetricsHandler = primary as ru.evtatia.sdk.kassa.payments.metrics.h_2
                    paramMetricsHandler.a(event, params)
                }

                val paramsPresentationModel =
                    secondary as t1_2
                // The t1_2 value in secondary is invoked whether or not an event was sent.
                return paramsPresentationModel.invoke(paramCoroutineScope, paramAuthToken)
            }
            else -> {
                val p1Param = p1 as ru.evtatia.sdk.kassa.payments.userAuth.e0_2
                val p2Param = p2 as ru.evtatia.sdk.kassa.payments.userAuth.r_2

                // An n_2 sends o_2(2) together with its own d value. A k_2 sends o_2(0) and
                // c_2(0), and an l_2 sends o_2(1) and c_2(1), all under actionMoneyAuthLogin. Any
                // other state sends nothing.
                val metrics = when (p2Param) {
                    is ru.evtatia.sdk.kassa.payments.userAuth.n_2 -> listOf<ru.evtatia.sdk.kassa.payments.metrics.e_2>(
                        ru.evtatia.sdk.kassa.payments.metrics.o_2(2),
                        p2Param.d
                    )

                    is ru.evtatia.sdk.kassa.payments.userAuth.k_2 -> listOf<ru.evtatia.sdk.kassa.payments.metrics.e_2>(
                        ru.evtatia.sdk.kassa.payments.metrics.o_2(0),
                        ru.evtatia.sdk.kassa.payments.metrics.c_2(
                            0
                        )
                    )

                    is ru.evtatia.sdk.kassa.payments.userAuth.l_2 -> listOf<ru.evtatia.sdk.kassa.payments.metrics.e_2>(
                        ru.evtatia.sdk.kassa.payments.metrics.o_2(1),
                        ru.evtatia.sdk.kassa.payments.metrics.c_2(
                            1
                        )
                    )

                    else -> null
                }
                if (metrics != null) {
                    ((primary as ru.evtatia.sdk.kassa.payments.metrics.h_2).a(
                        "actionMoneyAuthLogin",
                        metrics
                    ))
                }

                // This handler is called through b rather than invoke, and it receives both
                // original arguments. Its result is returned.
                val loadLambda = secondary as ru.evtatia.sdk.kassa.payments.userAuth.e_2
                return loadLambda.b(p1Param, p2Param)
            }
        }
    }
}
