/*
 * Packs eight captured values and an integer mode into one Function1 object so that several lambda
 * bodies share a single class. invoke branches on mode, casts the captured fields back to the
 * types that branch expects, and passes them with its one argument to the branch's target. Modes 0
 * and 1 forward everything to a call of a on cd1 or qq1. Mode 2 makes fourteen s_2.g calls on a
 * NavGraphBuilder, one per AuthRoute class. Mode 3 and every other mode build a handler from a
 * runtime argument and wrap it. Fields are assigned only in the constructors, so an instance
 * always runs the same branch.
 */
package app.dispatch3

import android.content.Context
import android.text.method.KeyListener
import androidx.navigation.NavGraphBuilder
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.reflect.KTypeProjection
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.ProcessError
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters
import yads.cd1
import yads.je1
import yads.jp1
import yads.mq1
import yads.o12
import yads.qq1
import yads.uv
import yads.w21
import yads.w52
import yads.wq1
import yads.xc1

// One class serving several captured lambdas; [mode] selects the body.
class SwitchFunction :
    Function1<Any?, Any?> {

    /**
     * Each slot's real type depends on mode and is recovered only by the casts in invoke; a value
     * of the wrong type surfaces as a ClassCastException when invoke runs, not at construction.
     */
    @JvmField
    val captured0: Any?
    @JvmField
    val captured1: Any?
    @JvmField
    val captured2: Any?
    @JvmField
    val captured3: Any?
    @JvmField
    val captured4: Any?
    @JvmField
    val captured5: Any?
    @JvmField
    val captured6: Any?
    @JvmField
    val captured7: Any?
    @JvmField
    val mode: Int

    /**
     * Typed entry point that fixes mode 1, so the compiler checks the argument types that invoke
     * later casts back.
     */
    constructor(
        first: wq1,
        second: mq1,
        third: w52,
        fourth: qq1,
        fifth: uv,
        sixth: w21,
        seventh: jp1,
        eighth: ArrayList<*>
    ) {
        // Set before anything else, but order does not matter here: all nine fields are plain
        // final assignments with no reads between them.
        mode = 1
        captured0 = first
        captured1 = second
        // Slots are deliberately out of order: third goes to captured4, fourth to captured2 and
        // fifth to captured3. Branch 1 reads captured0, captured1, captured4, captured2,
        // captured3, … so qq1.a receives first through eighth in the same order as this
        // constructor's parameters.
        captured4 = third
        captured2 = fourth
        captured3 = fifth
        captured5 = sixth
        captured6 = seventh
        captured7 = eighth
    }

    /**
     * Result is whatever the chosen target returns; only mode 2 returns Unit explicitly. p1 is
     * interpreted per mode: raw for 0, Boolean for 1, NavGraphBuilder for 2, and j_2 for all
     * others.
     */
    override fun invoke(p1: Any?): Any? {
        // Any mode other than 0 to 3, negative or larger, falls through to the else branch.
        return when (mode) {
            // Slots are read in plain order 0 to 7 and p1 is passed without a cast, so cd1.a gets
            // whatever the caller supplied. The generic casts check only the raw class, not the
            // type arguments.
            0 -> cd1.a(
                captured0 as xc1,
                captured1 as Ref.ObjectRef<*>,
                captured2 as je1,
                captured3 as KeyListener,
                captured4 as w52,
                captured5 as Function1<*, *>,
                captured6 as androidx.navigation.compose.l_2,
                captured7 as o12,
                p1
            )
            // p1 must be a Boolean; a null or any other type makes the cast throw before qq1.a is
            // reached.
            1 -> qq1.a(
                captured0 as wq1,
                captured1 as mq1,
                captured4 as w52,
                captured2 as qq1,
                captured3 as uv,
                captured5 as w21,
                captured6 as jp1,
                captured7 as ArrayList<*>,
                p1 as Boolean
            )
            // Slot order here (Config, RemoteConfig, ResultData, i, router, navController,
            // component, Context) must match what the creator passed to the general constructor.
            2 -> {
                val config = captured0 as Config
                val remoteConfig = captured1 as RemoteConfig
                val resultData = captured2 as ResultData
                val authUtils = captured3 as ru.evtatia.sdk.auth.utils.i
                val router = captured4 as ru.evtatia.sdk.auth.router.account.b_2
                val navController = captured5 as y2.v_2
                val accountComponent = captured6 as ru.evtatia.sdk.auth.api.di.account.b_2
                val context = captured7 as Context
                // Every registration below goes to this same builder, one call per route class, in
                // the fixed order PassportProfile through PasswordFinish.
                val builder = p1 as NavGraphBuilder

                // Each type map pairs a key built by o_2.b, o_2.c or o_2.d with an f_2 value.
                // Across the branch the f_2 calls use the integers 1 to 14, each exactly once.
                // Calls that pass false are always paired with a c or d key, and calls with no
                // third argument with a b key.
                val userAccountType = kotlin.jvm.internal.o_2.b(UserAccount::class.java)
                // One shared json value is handed to every f_2 call in this branch.
                val json = wi.b_2.d
                val passportProfileTypes = mapOf(
                    userAccountType to ru.evtatia.sdk.auth.qrAuth.navigation.f_2(json, 9)
                )
                // Each screen object receives only the captured values it needs. navController
                // goes to just five of them and context to just two (EmailConfirm and
                // PhoneConfirm).
                val passportProfileScreen = ru.evtatia.sdk.auth.router.account.f_2(
                    config, remoteConfig, resultData, authUtils, router, navController, accountComponent
                )
                // Every screen is wrapped the same way: a distinct integer, the screen object and
                // true. The integer differs per route and should stay unique if a route is added.
                val passportProfileContent = androidx.compose.runtime.internal.a_2(
                    -2044910854, passportProfileScreen, true
                )
                // Fetched once and reused to turn each AuthRoute class into the second argument of
                // every s_2.g call.
                val reflectionFactory = kotlin.jvm.internal.o_2.a
                // All fourteen calls share the same shape: builder, route key, type map, an empty
                // list, three nulls and the wrapped content. Only the route, map and content vary.
                androidx.navigation.compose.s_2.g(
                    builder, reflectionFactory.b(AuthRoute.PassportProfile::class.java), passportProfileTypes,
                    emptyList<Any?>(), null, null, null, passportProfileContent
                )

                // Nickname, ConfirmationHelp, OauthFailure and PasswordFinish are the only routes
                // registered with an empty type map.
                val nicknameScreen = ru.evtatia.sdk.auth.router.account.g_2(
                    navController, config, resultData, accountComponent, router, authUtils
                )
                val nicknameContent = androidx.compose.runtime.internal.a_2(-668701853, nicknameScreen, true)
                androidx.navigation.compose.s_2.g(
                    builder, reflectionFactory.b(AuthRoute.Nickname::class.java), emptyMap<Any?, Any?>(),
                    emptyList<Any?>(), null, null, null, nicknameContent
                )

                // The countryCallingCodeType built with o_2.c is wrapped by o_2.d through an
                // invariant projection. A separate o_2.b key for the same class maps to a
                // different f_2 entry.
                val countryCallingCodeType = kotlin.jvm.internal.o_2.c(CountryCallingCode::class.java)
                // PhoneEnter has the largest map, three entries, using f_2 values 10, 11 and 12.
                val phoneEnterTypes = mapOf(
                    kotlin.jvm.internal.o_2.d(KTypeProjection.invariant(countryCallingCodeType)) to
                        ru.evtatia.sdk.auth.qrAuth.navigation.f_2(json, 10, false),
                    kotlin.jvm.internal.o_2.b(CountryCallingCode::class.java) to
                        ru.evtatia.sdk.auth.qrAuth.navigation.f_2(json, 11),
                    kotlin.jvm.internal.o_2.b(WrappedOffsetDateTime::class.java) to
                        ru.evtatia.sdk.auth.qrAuth.navigation.f_2(json, 12)
                )
                val phoneEnterScreen = ru.evtatia.sdk.auth.router.account.h_2(
                    navController, config, resultData, accountComponent, router, authUtils
                )
                val phoneEnterContent = androidx.compose.runtime.internal.a_2(1128748610, phoneEnterScreen, true)
                androidx.navigation.compose.s_2.g(
                    builder, reflectionFactory.b(AuthRoute.PhoneEnter::class.java), phoneEnterTypes,
                    emptyList<Any?>(), null, null, null, phoneEnterContent
                )

                // EmailEnter's screen comes from d0_2 with a trailing 1 and, unlike its
                // neighbours, gets neither resultData nor navController.
                val emailEnterTypes = mapOf(
                    kotlin.jvm.internal.o_2.b(WrappedOffsetDateTime::class.java) to
                        ru.evtatia.sdk.auth.qrAuth.navigation.f_2(json, 13)
                )
                val emailEnterScreen = androidx.navigation.compose.d0_2(
                    config, remoteConfig, authUtils, router, accountComponent, 1
                )
                val emailEnterContent = androidx.compose.runtime.internal.a_2(-1368768223, emailEnterScreen, true)
                androidx.navigation.compose.s_2.g(
                    builder, reflectionFactory.b(AuthRoute.EmailEnter::class.java), emailEnterTypes,
                    emptyList<Any?>(), null, null, null, emailEnterContent
                )

                // Single entry keyed by o_2.c rather than o_2.b, hence the false passed to f_2.
                val emailConfirmTypes = mapOf(
                    kotlin.jvm.internal.o_2.c(WrappedOffsetDateTime::class.java) to
                        ru.evtatia.sdk.auth.qrAuth.navigation.f_2(json, 14, false)
                )
                // Gets all eight captured values except none; it is the only screen taking every
                // one of them.
                val emailConfirmScreen = ru.evtatia.sdk.auth.router.account.j_2(
                    resultData, remoteConfig, authUtils, config, router, navController, context, accountComponent
                )
                val emailConfirmContent = androidx.compose.runtime.internal.a_2(428682240, emailConfirmScreen, true)
                androidx.navigation.compose.s_2.g(
                    builder, reflectionFactory.b(AuthRoute.EmailConfirm::class.java), emailConfirmTypes,
                    emptyList<Any?>(), null, null, null, emailConfirmContent
                )

                // Same WrappedOffsetDateTime key form (o_2.b) as EmailEnter, but with f_2 value 1.
                val passwordCreateTypes = mapOf(
                    kotlin.jvm.internal.o_2.b(WrappedOffsetDateTime::class.java) to
                        ru.evtatia.sdk.auth.qrAuth.navigation.f_2(json, 1)
                )
                val passwordCreateScreen = ru.evtatia.sdk.auth.router.account.k_2(
                    resultData, remoteConfig, config, authUtils, router, accountComponent
                )
                val passwordCreateContent = androidx.compose.runtime.internal.a_2(
                    -2068834593, passwordCreateScreen, true
                )
                androidx.navigation.compose.s_2.g(
                    builder, reflectionFactory.b(AuthRoute.PasswordCreate::class.java), passwordCreateTypes,
                    emptyList<Any?>(), null, null, null, passwordCreateContent
                )

                // Two entries: an Account key through o_2.b and a WrappedOffsetDateTime key
                // through o_2.c.
                val passwordEnterTypes = mapOf(
                    kotlin.jvm.internal.o_2.b(Account::class.java) to
                        ru.evtatia.sdk.auth.qrAuth.navigation.f_2(json, 2),
                    kotlin.jvm.internal.o_2.c(WrappedOffsetDateTime::class.java) to
                        ru.evtatia.sdk.auth.qrAuth.navigation.f_2(json, 3, false)
                )
                // The same l_2 class builds this screen and LoginEnter's; only the trailing 0
                // versus 1 differs.
                val passwordEnterScreen = ru.evtatia.sdk.auth.router.account.l_2(
                    config, resultData, accountComponent, router, authUtils, 0
                )
                val passwordEnterContent = androidx.compose.runtime.internal.a_2(
                    -271384130, passwordEnterScreen, true
                )
                androidx.navigation.compose.s_2.g(
                    builder, reflectionFactory.b(AuthRoute.PasswordEnter::class.java), passwordEnterTypes,
                    emptyList<Any?>(), null, null, null, passwordEnterContent
                )

                val loginEnterTypes = mapOf(
                    kotlin.jvm.internal.o_2.c(WrappedOffsetDateTime::class.java) to
                        ru.evtatia.sdk.auth.qrAuth.navigation.f_2(json, 4, false)
                )
                // Trailing 1 distinguishes this l_2 instance from the PasswordEnter one above.
                val loginEnterScreen = ru.evtatia.sdk.auth.router.account.l_2(
                    config, resultData, accountComponent, router, authUtils, 1
                )
                val loginEnterContent = androidx.compose.runtime.internal.a_2(1526066333, loginEnterScreen, true)
                androidx.navigation.compose.s_2.g(
                    builder, reflectionFactory.b(AuthRoute.LoginEnter::class.java), loginEnterTypes,
                    emptyList<Any?>(), null, null, null, loginEnterContent
                )

                // Receives context and navController, like EmailConfirm.
                val phoneConfirmTypes = mapOf(
                    kotlin.jvm.internal.o_2.c(WrappedOffsetDateTime::class.java) to
                        ru.evtatia.sdk.auth.qrAuth.navigation.f_2(json, 5, false)
                )
                val phoneConfirmScreen = ru.evtatia.sdk.auth.router.account.m_2(
                    resultData, config, authUtils, router, navController, context, accountComponent
                )
                val phoneConfirmContent = androidx.compose.runtime.internal.a_2(-971450500, phoneConfirmScreen, true)
                androidx.navigation.compose.s_2.g(
                    builder, reflectionFactory.b(AuthRoute.PhoneConfirm::class.java), phoneConfirmTypes,
                    emptyList<Any?>(), null, null, null, phoneConfirmContent
                )

                // Account is nested exactly like CountryCallingCode above: o_2.c inside an
                // invariant projection, then o_2.d.
                val selectAccountTypes = mapOf(
                    kotlin.jvm.internal.o_2.d(
                        KTypeProjection.invariant(kotlin.jvm.internal.o_2.c(Account::class.java))
                    ) to ru.evtatia.sdk.auth.qrAuth.navigation.f_2(json, 6, false),
                    kotlin.jvm.internal.o_2.b(WrappedOffsetDateTime::class.java) to
                        ru.evtatia.sdk.auth.qrAuth.navigation.f_2(json, 7)
                )
                // Built by c_2 from the qrAuth navigation package with a trailing 1, not by a
                // class from router.account.
                val selectAccountScreen = ru.evtatia.sdk.auth.qrAuth.navigation.c_2(
                    config, authUtils, router, accountComponent, 1
                )
                val selectAccountContent = androidx.compose.runtime.internal.a_2(825999963, selectAccountScreen, true)
                androidx.navigation.compose.s_2.g(
                    builder, reflectionFactory.b(AuthRoute.SelectAccount::class.java), selectAccountTypes,
                    emptyList<Any?>(), null, null, null, selectAccountContent
                )

                // Only route whose map is keyed by ProcessError.
                val finishingFailureTypes = mapOf(
                    kotlin.jvm.internal.o_2.c(ProcessError::class.java) to
                        ru.evtatia.sdk.auth.qrAuth.navigation.f_2(json, 8, false)
                )
                // d_2 is called here with (config, authUtils, router, 0) and again for
                // PasswordFinish with (config, router, accountComponent), so two different
                // constructors of the same class are used.
                val finishingFailureScreen = ru.evtatia.sdk.auth.router.account.d_2(config, authUtils, router, 0)
                val finishingFailureContent = androidx.compose.runtime.internal.a_2(
                    1179895629, finishingFailureScreen, true
                )
                androidx.navigation.compose.s_2.g(
                    builder, reflectionFactory.b(AuthRoute.AuthFinishingFailure::class.java), finishingFailureTypes,
                    emptyList<Any?>(), null, null, null, finishingFailureContent
                )

                // Receives only config, router and a 0.
                val confirmationHelpScreen = ru.evtatia.sdk.auth.router.account.e_2(config, router, 0)
                val confirmationHelpContent = androidx.compose.runtime.internal.a_2(
                    -1317621204, confirmationHelpScreen, true
                )
                androidx.navigation.compose.s_2.g(
                    builder, reflectionFactory.b(AuthRoute.ConfirmationHelp::class.java), emptyMap<Any?, Any?>(),
                    emptyList<Any?>(), null, null, null, confirmationHelpContent
                )

                // Built from router alone.
                val oauthFailureScreen = ru.evtatia.sdk.auth.qrAuth.navigation.e_2(router)
                val oauthFailureContent = androidx.compose.runtime.internal.a_2(479829259, oauthFailureScreen, true)
                androidx.navigation.compose.s_2.g(
                    builder, reflectionFactory.b(AuthRoute.OauthFailure::class.java), emptyMap<Any?, Any?>(),
                    emptyList<Any?>(), null, null, null, oauthFailureContent
                )

                // Last registration; after it the branch yields Unit.
                val passwordFinishScreen = ru.evtatia.sdk.auth.router.account.d_2(config, router, accountComponent)
                val passwordFinishContent = androidx.compose.runtime.internal.a_2(
                    -2017687574, passwordFinishScreen, true
                )
                androidx.navigation.compose.s_2.g(
                    builder, reflectionFactory.b(AuthRoute.PasswordFinish::class.java), emptyMap<Any?, Any?>(),
                    emptyList<Any?>(), null, null, null, passwordFinishContent
                )
                // Explicit because the block's last expression would otherwise be the s_2.g call's
                // result.
                Unit
            }
            // Eight captured values plus the runtime argument feed two constructions; the value of
            // the m_2 construction is what invoke returns.
            3 -> {
                val reporter = captured0 as ru.evtatia.sdk.kassa.payments.metrics.h_2
                val tracker = captured1 as ru.evtatia.sdk.kassa.payments.metrics.a0_2
                val tokenizeSource = captured2 as ru.evtatia.sdk.kassa.payments.tokenize.l_2
                val collector = captured3 as ru.evtatia.sdk.kassa.payments.metrics.v_2
                val secureStore = captured4 as ru.evtatia.sdk.kassa.payments.secure.g_2
                val metricsConfig = captured5 as ru.evtatia.sdk.kassa.payments.metrics.p_2
                val paymentParameters = captured6 as PaymentParameters
                val uiParameters = captured7 as UiParameters
                // p1 must be a j_2; its a, b and c fields all go into the handler.
                val runtime = p1 as ru.evtatia.sdk.march.j_2
                // tokenizeSource is the only captured value consumed here; the other seven go
                // straight to m_2.
                val handler = ru.evtatia.sdk.kassa.payments.tokenize.n_2(
                    runtime.a, runtime.b, runtime.c, tokenizeSource
                )
                // Argument order differs from slot order: handler is inserted third, after
                // reporter and tracker.
                ru.evtatia.sdk.kassa.payments.tokenize.m_2(
                    reporter, tracker, handler, collector, secureStore, metricsConfig, paymentParameters, uiParameters
                )
            }
            else -> {
                // Also reached by any mode not matched above, so the casts below throw if such an
                // instance was built with the wrong slot types.
                val reporter = captured0 as ru.evtatia.sdk.kassa.payments.metrics.h_2
                val tmx = captured1 as ru.evtatia.sdk.kassa.payments.tmx.a_2
                val paymentSource = captured2 as ru.evtatia.sdk.kassa.payments.payment.b_2
                val secureStore = captured3 as ru.evtatia.sdk.kassa.payments.secure.g_2
                val paymentOptions = captured4 as ru.evtatia.sdk.kassa.payments.paymentOptionList.j1_2
                val userAuthSource = captured5 as ru.evtatia.sdk.kassa.payments.userAuth.j_2
                val paymentParameters = captured6 as PaymentParameters
                val paymentContext = captured7 as ru.evtatia.sdk.kassa.payments.payment.c_2
                // Only runtime.a and runtime.c are used here; runtime.b is read solely by mode 3.
                val runtime = p1 as ru.evtatia.sdk.march.j_2
                // Seven of the eight captured values go into e_2; reporter is kept back for the
                // q_2 call.
                val handler = ru.evtatia.sdk.kassa.payments.userAuth.e_2(
                    runtime.a, runtime.c, tmx, paymentSource, secureStore, paymentOptions, userAuthSource,
                    paymentParameters, paymentContext
                )
                // Result of this construction is invoke's return value; the leading 11 is passed
                // unchanged.
                androidx.navigation.compose.q_2(11, reporter, handler)
            }
        }
    }

    /**
     * General entry point for every mode. Nothing is reordered or validated: arguments land in
     * captured0 to captured7 positionally, so callers must supply values already in the order
     * their branch casts them.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        eighth: Any?,
        mode: Int
    ) {
        // mode is taken as given, so an out-of-range value silently selects the else branch.
        this.mode = mode
        captured0 = first
        captured1 = second
        captured2 = third
        captured3 = fourth
        captured4 = fifth
        captured5 = sixth
        captured6 = seventh
        captured7 = eighth
    }
}
