/*
 * Renders one of seven screen bodies chosen by an integer kind, acting as a three-argument
 * function that receives a scope, a composer and a changed-flags number. The constructors only
 * store three untyped payloads plus onAction. invoke casts those payloads to the types its chosen
 * branch expects, so the payload order given at construction must fit the kind. All branches
 * except kinds 2 and 4 cast scope to padding values, derive a dirty mask, and either skip the body
 * or emit a container whose children depend on the payload state. onAction serves as the main
 * click callback across the kinds, and invoke always returns Unit.
 */
package ru.evtatia.sdk.auth.acceptTerms.presentation

import actions.CompositeAction
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import auxtoken.AuxTokenViews
import buttons.ButtonsKt
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonemetadata
import com.jalrorel.game.free.superfarmers.R
import dialogs.DialogItems
import emailconfirm.EmailConfirmViews
import errors.ComposeErrors
import java.util.Locale
import nodesetup.NodeSetup
import nodeupdates.KeyHashUpdates
import resources.StringResources
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenState
import ru.evtatia.sdk.auth.auxToken.presentation.ContentState
import ru.evtatia.sdk.auth.auxToken.presentation.ErrorState
import ru.evtatia.sdk.auth.auxToken.presentation.ProgressState
import ru.evtatia.sdk.auth.nickname.presentation.NicknameViewState
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData
import ru.evtatia.sdk.auth.utils.PhoneNumberUtilHolder
import ru.evtatia.sdk.guiCompose.views.text.HtmlTextKt
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmContent
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmInitialError
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmProgress
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmViewState
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmContent
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmInitialError
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmProgress
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmState
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmViews
import ru.evtatia.sdk.two_fa.utils.CommonViews
import theme.Dimens
import theme.DimensLocals

/**
 * Composable content of several auth and two-factor screens; [kind] selects which one is rendered.
 */
class ComposeScreenContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0 accept terms, 1 aux token, 2 contact dialog, 3 nickname, 4
     * e-mail support sheet and 5 e-mail confirmation. Every other value, negative ones included,
     * falls into the SMS confirmation branch.
     */
    val kind: Int
    /**
     * The meaning of first, second and third depends on kind. For example, kind 0 reads them as
     * RemoteConfig?, AcceptTermsUiState and Config, while kind 4 reads them as
     * EmailTechnicalSupportBottomSheetData, Context and a channel. Only kind 0's first and kind
     * 3's second may be null; the other casts reject null. A payload of the wrong type fails only
     * when invoke runs, never at construction.
     */
    val first: Any?
    val second: Any?
    val onAction: () -> Unit
    val third: Any?

    constructor(onAction: () -> Unit, onEmailClick: () -> Unit, phone: String, onPhoneClick: () -> Unit) {
        kind = 2
        this.onAction = onAction
        first = onEmailClick
        second = phone
        third = onPhoneClick
    }

    /**
     * Its third argument is statically a Function1, which fits the kinds that cast third to
     * Function1 (3 and the default branch). kind is stored as given and never checked against the
     * payloads.
     */
    constructor(first: Any?, second: Any?, third: Function1<*, *>, onAction: () -> Unit, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.onAction = onAction
    }

    /**
     * This constructor and the next differ only in where onAction sits in the parameter list. Both
     * store first, second and third unchanged and take kind unchecked.
     */
    constructor(first: Any?, onAction: () -> Unit, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.onAction = onAction
        this.second = second
        this.third = third
    }

    constructor(first: Any?, second: Any?, onAction: () -> Unit, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.onAction = onAction
        this.third = third
    }

    /**
     * Each branch casts composerArg to Composer and changedArg through Number to Int, so another
     * argument type fails before anything is emitted. Only the kind selects the branch; the
     * payload types are never inspected beforehand.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Many of the padding modifiers below are built on modifierCompanion. emptyValue is
        // compared by identity with composerImpl.G() in kinds 2 and 4 to decide whether a click
        // action has to be built.
        val modifierCompanion = androidx.compose.ui.m_2.c
        val emptyValue = androidx.compose.runtime.h_2.a
        when (kind) {
            0 -> {
                // Accept terms screen: title, description, optional SDK version and the accept button.
                val paddingValues = scope as androidx.compose.foundation.layout.l0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // When bits 1 and 2 of changed (mask 6) are both clear, dirty ORs in 4 if
                // composerImpl.f(paddingValues) is true and 2 otherwise; if either bit is already
                // set, changed is kept as is. For example, changed 16 with f false gives 16 or 2 =
                // 18, and with f true gives 20.
                val dirty = if ((changed and 6) == 0) changed or (if (!(composer as ComposerImpl).f(paddingValues)) 2 else 4) else changed
                // The body is skipped only when dirty and 0x13 equals 18 and composerImpl.x() is
                // true; composer.K() then runs instead. Traced: 18 and 19 = 18, so x() decides. 20
                // and 19 = 16, so the body runs. Any dirty with bit 0 set, such as 19, also always
                // runs the body.
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).x()) {
                    composer.K()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.u0_2.c, paddingValues)
                    // A null remoteConfig is accepted here. state and config must be non-null, and
                    // the only fields this screen reads from them are isLoading and
                    // partnerCardsSdkVersion.
                    val remoteConfig = first as RemoteConfig?
                    val state = second as AcceptTermsUiState
                    val config = third as Config
                    val arrangement = androidx.compose.foundation.layout.j_2.b
                    val alignment = androidx.compose.ui.b_2.o
                    // The outer container and the inner one at 127 use the same arrangement and
                    // alignment values.
                    val outerPolicy = androidx.compose.foundation.layout.r_2.a(arrangement, alignment, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val outerKeyHash = composerImpl.P
                    val outerLocals = composerImpl.m()
                    val outerModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeCompanion = androidx.compose.ui.node.h_2.W8
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    // The container keeps a fixed call order. First, P, m() and the materialized
                    // modifier are read before U(). Then l(nodeConstructor) runs when
                    // composerImpl.O is true, or d0() when it is false. Next come the policy and
                    // locals. The key hash is set only when O is true or G() differs from the
                    // saved P. The modifier comes last. The inner container from 127 to 141
                    // repeats this order.
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.d0()
                    }
                    val setOuterKeyHash = NodeSetup.setPolicyAndLocals(nodeCompanion, composer, outerPolicy, composer, outerLocals)
                    if (composerImpl.O || composerImpl.G() != outerKeyHash) {
                        KeyHashUpdates.setCompositeKeyHash(setOuterKeyHash, outerKeyHash, composer, outerKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.c
                    androidx.compose.runtime.n_2.S(composer, outerModifier, setModifier)
                    val scrollModifier = androidx.compose.foundation.d_2.m(
                        androidx.compose.foundation.layout.t_2.a(modifierCompanion),
                        androidx.compose.foundation.d_2.k(composer)
                    )
                    val innerPolicy = androidx.compose.foundation.layout.r_2.a(arrangement, alignment, composer, 0)
                    val innerKeyHash = composerImpl.P
                    val innerLocals = composerImpl.m()
                    // The inner modifier wraps t_2.a(modifierCompanion) with d_2.m and a value
                    // from d_2.k(composer), and it is materialized before the inner U() call, just
                    // like the outer one.
                    val innerModifier = androidx.compose.ui.a_2.c(composer, scrollModifier)
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.d0()
                    }
                    val setInnerKeyHash = NodeSetup.setPolicyAndLocals(nodeCompanion, composer, innerPolicy, composer, innerLocals)
                    if (composerImpl.O || composerImpl.G() != innerKeyHash) {
                        KeyHashUpdates.setCompositeKeyHash(setInnerKeyHash, innerKeyHash, composer, innerKeyHash)
                    }
                    androidx.compose.runtime.n_2.S(composer, innerModifier, setModifier)
                    val titleModifier = androidx.compose.foundation.layout.a_2.m(
                        modifierCompanion,
                        android.support.v4.media.session.a_2.x(composer).e, 0.0f, 2
                    )
                    // The title, description and action text each fall back to an empty string
                    // when remoteConfig or the property is null, so the layout still renders
                    // without config.
                    val acceptTermsScreenTitle = remoteConfig?.acceptTermsScreenTitle ?: ""
                    androidx.compose.material.h1_2.b(
                        acceptTermsScreenTitle, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, android.support.v4.media.session.a_2.B(composer).g, composer, 0, 0,
                        65532
                    )
                    val descriptionTop = android.support.v4.media.session.a_2.x(composer).e
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.o(
                        modifierCompanion,
                        android.support.v4.media.session.a_2.x(composer).e, descriptionTop,
                        android.support.v4.media.session.a_2.x(composer).e, 0.0f, 8
                    )
                    val acceptTermsScreenDescription = remoteConfig?.acceptTermsScreenDescription ?: ""
                    // The description goes through HtmlTextKt.HtmlText, unlike the title and
                    // version, which use the plain h1_2.b text call.
                    HtmlTextKt.HtmlText(
                        descriptionModifier, acceptTermsScreenDescription,
                        androidx.compose.ui.text.i0_2.a(
                            android.support.v4.media.session.a_2.B(composer).k,
                            android.support.v4.media.session.a_2.w(composer).a.b, 0L, null, 0L, 0L, null, null,
                            16777214
                        ), null, 0, null, composer, 0, 56
                    )
                    val partnerCardsSdkVersion = config.partnerCardsSdkVersion
                    // Q with this fixed key and the p(false) at 187 run whether or not the version
                    // is shown. The optional text therefore always sits between the same pair of
                    // calls.
                    composerImpl.Q(-1129553217)
                    if (partnerCardsSdkVersion != null) {
                        val versionTop = android.support.v4.media.session.a_2.x(composer).i
                        val versionModifier = androidx.compose.foundation.layout.a_2.o(
                            modifierCompanion,
                            android.support.v4.media.session.a_2.x(composer).e, versionTop,
                            android.support.v4.media.session.a_2.x(composer).e, 0.0f, 8
                        )
                        // Formats R.string.auth_sdk_version with the version as its only argument.
                        // This runs only when partnerCardsSdkVersion is non-null.
                        val versionText = StringResources.formatString(
                            R.string.auth_sdk_version,
                            arrayOf<Any?>(partnerCardsSdkVersion), composer
                        )
                        val versionStyle = android.support.v4.media.session.a_2.B(composer).n
                        androidx.compose.material.h1_2.b(
                            versionText, versionModifier, android.support.v4.media.session.a_2.w(composer).a.j, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, versionStyle, composer, 0, 0,
                            65528
                        )
                    }
                    composerImpl.p(false)
                    // This call and the one at 198 give kind 0 as many p(true) calls as U() calls.
                    // The button is emitted between them, after all calls made for the inner
                    // container.
                    composerImpl.p(true)
                    val buttonTop = android.support.v4.media.session.a_2.x(composer).f
                    val buttonBottom = android.support.v4.media.session.a_2.x(composer).e
                    val buttonModifier = androidx.compose.foundation.layout.a_2.n(
                        modifierCompanion,
                        android.support.v4.media.session.a_2.x(composer).e, buttonTop,
                        android.support.v4.media.session.a_2.x(composer).e, buttonBottom
                    ).D(androidx.compose.foundation.layout.u0_2.a)
                    val acceptTermsScreenActionText = remoteConfig?.acceptTermsScreenActionText ?: ""
                    // state.isLoading is passed as the third argument and onAction as the click;
                    // the fourth argument is the constant false.
                    ButtonsKt.primaryButton(acceptTermsScreenActionText, buttonModifier, state.isLoading, false, onAction, composer, 0, 8)
                    composerImpl.p(true)
                }
            }
            1 -> {
                // Aux token screen: content, progress or error depending on the state.
                val paddingValues = scope as androidx.compose.foundation.layout.l0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (!(composer as ComposerImpl).f(paddingValues)) 2 else 4) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).x()) {
                    composer.K()
                } else {
                    // Unlike kind 0, padding is applied to modifierCompanion first, and u0_2.c is
                    // appended afterwards with D.
                    val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, paddingValues)
                        .D(androidx.compose.foundation.layout.u0_2.c)
                    // Kind 1 payloads: the state to dispatch on, the extra callback for the
                    // content view, and the retry callback for the error view.
                    val state = first as AuxTokenState
                    val onContentAction = second as Function0<*>
                    val onRetry = third as Function0<*>
                    val policy = androidx.compose.foundation.layout.r_2.a(
                        androidx.compose.foundation.layout.j_2.b, androidx.compose.ui.b_2.o, composer, 0
                    )
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materializedModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeCompanion = androidx.compose.ui.node.h_2.W8
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.d0()
                    }
                    val setKeyHash = NodeSetup.setPolicyAndLocals(nodeCompanion, composer, policy, composer, locals)
                    if (composerImpl.O || composerImpl.G() != keyHash) {
                        KeyHashUpdates.setCompositeKeyHash(setKeyHash, keyHash, composer, keyHash)
                    }
                    androidx.compose.runtime.n_2.S(composer, materializedModifier, androidx.compose.ui.node.g_2.c)
                    // Only three state types are handled. Content gets onAction and
                    // onContentAction, progress gets no callbacks, and error gets onRetry. Each
                    // path sits between its own Q key and p(false).
                    if (state is ContentState) {
                        composerImpl.Q(219492396)
                        AuxTokenViews.auxTokenContent(state, onAction, onContentAction, composer, 6)
                        composerImpl.p(false)
                    } else if (state is ProgressState) {
                        composerImpl.Q(219498540)
                        AuxTokenViews.auxTokenProgress(composer, 0)
                        composerImpl.p(false)
                    } else {
                        if (state !is ErrorState) {
                            // Any AuxTokenState that is none of the three types ends composition
                            // by throwing the value returned from ComposeErrors.noBranchMatched.
                            throw ComposeErrors.noBranchMatched(219490584, composerImpl, false)
                        }
                        composerImpl.Q(219500707)
                        AuxTokenViews.auxTokenError(state, onRetry, composer, 0)
                        composerImpl.p(false)
                    }
                    // This is the single p(true), matching the single U() of this branch.
                    composerImpl.p(true)
                }
            }
            2 -> {
                // Contact dialog: support title, e-mail item and formatted phone item.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val onPhoneClick = third as Function0<*>
                val onEmailClick = first as Function0<*>
                // Kind 2 ignores scope and uses mask 0x11 instead. The body is skipped only when
                // bit 4 is set, bit 0 is clear and composerImpl.x() is true. changed 16 can skip;
                // changed 17 always runs the body.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).x()) {
                    composer.K()
                } else {
                    val supportTitle = StringResources.getString(
                        composer,
                        R.string.auth_yandex_acquire_registration_support
                    ).uppercase(Locale.ROOT)
                    com.fasterxml.jackson.annotation.g0_2.b(supportTitle, null, 0, composer, 0)
                    val emailText = StringResources.getString(composer, R.string.auth_contact_dialog_email)
                    val composerImpl = composer as ComposerImpl
                    composerImpl.Q(-44933086)
                    // The non-short-circuit or makes both f calls run on every pass, even when the
                    // first one is already true.
                    val emailChanged = composerImpl.f(onAction) or composerImpl.f(onEmailClick)
                    var emailAction = composerImpl.G()
                    // A new action is built only when a callback check reports true or G() returns
                    // emptyValue. Otherwise the object from G() is reused, and a0 is not called.
                    if (emailChanged || emailAction === emptyValue) {
                        // The e-mail action is a CompositeAction with tag 2 over onAction and
                        // onEmailClick; the phone action at 341 uses tag 3 with onPhoneClick.
                        emailAction = CompositeAction(2, onAction, onEmailClick)
                        composerImpl.a0(emailAction)
                    }
                    val emailClick = emailAction as Function0<*>
                    composerImpl.p(false)
                    DialogItems.dialogItem(emailText, null, null, 0L, false, emailClick, composerImpl, 0, 2046)
                    composerImpl.Q(-943981937)
                    // The Dimens value is read through composerImpl.k from
                    // DimensLocals.localDimens, between its own Q key and p(false).
                    val dimens = composerImpl.k(DimensLocals.localDimens) as Dimens
                    composerImpl.p(false)
                    val bottomSpacing = dimens.spaceL
                    // Only the phone item gets a modifier, carrying spaceL as its fourth argument;
                    // the e-mail item passes null.
                    val phoneModifier = androidx.compose.foundation.layout.a_2.o(modifierCompanion, 0.0f, 0.0f, 0.0f, bottomSpacing, 7)
                    val phone = second as String
                    // International format of the phone, or the phone as given when it can't be parsed.
                    val formattedPhone = runCatching { PhoneNumberUtilHolder.phoneNumberUtil.j(phone, null) }
                        .map { number ->
                            val phoneNumberUtil = PhoneNumberUtilHolder.phoneNumberUtil
                            // When number.h() is 0, number.l() is true and number.j() is
                            // non-empty, j() is shown unchanged, and no formatting below runs.
                            if (number.h() == 0L && number.l() && number.j().length > 0) {
                                number.j()
                            } else {
                                // The builder starts empty. The national part is appended first,
                                // and the country prefix is inserted in front at 325.
                                val builder = StringBuilder(20)
                                builder.setLength(0)
                                val countryCode = number.d()
                                var nationalNumber = PhoneNumberUtil.c(number)
                                // When the country code is not a key of phoneNumberUtil.b, only
                                // the national number is shown, with no plus sign or code.
                                if (phoneNumberUtil.b.containsKey(countryCode)) {
                                    val metadata = phoneNumberUtil.b(countryCode, phoneNumberUtil.e(countryCode))
                                    val regexCache = phoneNumberUtil.e
                                    // Uses the formats from metadata.j() and falls back to
                                    // metadata.o() only when j() is empty.
                                    val formats = if (metadata.j().size != 0) metadata.j() else metadata.o()
                                    var chosenFormat: Phonemetadata.NumberFormat? = null
                                    // The first candidate wins. It must pass two checks: either it
                                    // has no leading-digit patterns, or its last one (index count
                                    // minus one) matches at the start of the national number; and
                                    // its f() pattern must match the whole number. Later
                                    // candidates are not tried.
                                    for (candidate in formats) {
                                        val leadingDigitsCount = candidate.d()
                                        if ((leadingDigitsCount == 0 || regexCache.a(candidate.a(leadingDigitsCount - 1)).matcher(nationalNumber).lookingAt())
                                            && regexCache.a(candidate.f()).matcher(nationalNumber).matches()
                                        ) {
                                            chosenFormat = candidate
                                            break
                                        }
                                    }
                                    if (chosenFormat != null) {
                                        val pattern = chosenFormat.format
                                        // The digits are rewritten by replaceAll with the format
                                        // pattern. When no candidate matched, nationalNumber stays
                                        // unformatted.
                                        nationalNumber = regexCache.a(chosenFormat.f()).matcher(nationalNumber).replaceAll(pattern)
                                    }
                                    builder.append(nationalNumber)
                                    // An extension is appended only when number.k() is true and
                                    // number.f() is non-empty. metadata.u() is used as the
                                    // separator when metadata.B() is true, and the literal " ext.
                                    // " otherwise.
                                    if (number.k() && number.f().length > 0) {
                                        if (metadata.B()) {
                                            builder.append(metadata.u())
                                            builder.append(number.f())
                                        } else {
                                            builder.append(" ext. ")
                                            builder.append(number.f())
                                        }
                                    }
                                    // The three inserts at index 0 build the prefix in reverse.
                                    // Example: with builder "912 345" and code 7, this gives " 912
                                    // 345", then "7 912 345", then "+7 912 345". Any extension
                                    // stays at the end.
                                    builder.insert(0, " ").insert(0, countryCode).insert(0, '+')
                                } else {
                                    builder.append(nationalNumber)
                                }
                                builder.toString()
                            }
                        }
                        .getOrDefault(phone)
                    // Whichever string was produced, formatted or raw, fills the single argument
                    // of R.string.auth_contact_dialog_phone.
                    val phoneText = StringResources.formatString(
                        R.string.auth_contact_dialog_phone,
                        arrayOf<Any?>(formattedPhone), composerImpl
                    )
                    composerImpl.Q(-44921502)
                    // Rebuilt under the same rule as the e-mail action, but with its own Q key, so
                    // the two cached actions never mix.
                    val phoneChanged = composerImpl.f(onAction) or composerImpl.f(onPhoneClick)
                    var phoneAction = composerImpl.G()
                    if (phoneChanged || phoneAction === emptyValue) {
                        phoneAction = CompositeAction(3, onAction, onPhoneClick)
                        composerImpl.a0(phoneAction)
                    }
                    val phoneClick = phoneAction as Function0<*>
                    composerImpl.p(false)
                    DialogItems.dialogItem(phoneText, phoneModifier, null, 0L, false, phoneClick, composerImpl, 0, 2044)
                }
            }
            3 -> {
                // Nickname screen inside a box.
                val paddingValues = scope as androidx.compose.foundation.layout.l0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (!(composer as ComposerImpl).f(paddingValues)) 2 else 4) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).x()) {
                    composer.K()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, paddingValues)
                    val state = first as NicknameViewState
                    val nickname = second as String?
                    val onNicknameChange = third as Function1<*, *>
                    // The box uses b_2.c with false. The nickname screen is the only child emitted
                    // inside it.
                    val boxPolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.c, false)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materializedModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeCompanion = androidx.compose.ui.node.h_2.W8
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.d0()
                    }
                    val setKeyHash = NodeSetup.setPolicyAndLocals(nodeCompanion, composer, boxPolicy, composer, locals)
                    if (composerImpl.O || composerImpl.G() != keyHash) {
                        KeyHashUpdates.setCompositeKeyHash(setKeyHash, keyHash, composer, keyHash)
                    }
                    androidx.compose.runtime.n_2.S(composer, materializedModifier, androidx.compose.ui.node.g_2.c)
                    // All three payloads are passed to c_2.j together with onAction, in the order
                    // state, nickname, change callback.
                    io.bidmachine.media3.common.audio.c_2.j(state, nickname, onNicknameChange, onAction, composer, 0)
                    composerImpl.p(true)
                }
            }
            4 -> {
                // E-mail technical support bottom sheet: message and support button.
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Kind 4 payloads: the channel and the Context go to the support action, and first
                // supplies the title text.
                val channel = third as kotlinx.coroutines.channels.f_2
                val context = second as Context
                // This uses the same 0x11 skip test as kind 2, and scope is ignored here too.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).x()) {
                    composer.K()
                } else {
                    val fillWidth = androidx.compose.foundation.layout.u0_2.a
                    val textStart = android.support.v4.media.session.a_2.x(composer).e
                    val textEnd = android.support.v4.media.session.a_2.x(composer).e
                    val textModifier = androidx.compose.foundation.layout.a_2.n(
                        fillWidth, textStart,
                        android.support.v4.media.session.a_2.x(composer).e, textEnd,
                        android.support.v4.media.session.a_2.x(composer).e
                    )
                    // The sheet text is the title of the bottom sheet data, styled like the kind 0
                    // description but drawn with z_2.a.
                    androidx.compose.material3.z_2.a(
                        (first as EmailTechnicalSupportBottomSheetData).title, textModifier, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.i0_2.a(
                            android.support.v4.media.session.a_2.B(composer).k,
                            android.support.v4.media.session.a_2.w(composer).a.b, 0L, null, 0L, 0L, null, null,
                            16777214
                        ), composer, 0, 0, 65532
                    )
                    val buttonModifier = androidx.compose.foundation.layout.a_2.o(
                        fillWidth,
                        android.support.v4.media.session.a_2.x(composer).e, 0.0f,
                        android.support.v4.media.session.a_2.x(composer).e,
                        android.support.v4.media.session.a_2.x(composer).e, 2
                    )
                    val supportText = StringResources.getString(
                        composer,
                        R.string.auth_email_confirm_support_button
                    )
                    val composerImpl = composer as ComposerImpl
                    composerImpl.Q(-847991937)
                    // onAction is checked with f, while context and channel are checked with h.
                    // Because or doesn't short-circuit, all three checks run every pass.
                    val callbacksChanged = composerImpl.f(onAction) or composerImpl.h(context) or composerImpl.h(channel)
                    var supportAction = composerImpl.G()
                    if (callbacksChanged || supportAction === emptyValue) {
                        // The action is rebuilt under the same emptyValue rule as kind 2, from
                        // onAction, context, channel and the constant 8.
                        supportAction = androidx.work.impl.utils.p_2(onAction, context, channel, 8)
                        composerImpl.a0(supportAction)
                    }
                    val onSupportClick = supportAction as Function0<*>
                    composerImpl.p(false)
                    // The third argument is always false here, while kind 0 passes its loading
                    // flag in that position.
                    ButtonsKt.primaryButton(supportText, buttonModifier, false, false, onSupportClick, composerImpl, 0, 12)
                }
            }
            5 -> {
                // E-mail confirmation screen: progress, content or initial error.
                val paddingValues = scope as androidx.compose.foundation.layout.l0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (!(composer as ComposerImpl).f(paddingValues)) 2 else 4) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).x()) {
                    composer.K()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.u0_2.c, paddingValues)
                    val center = androidx.compose.ui.b_2.g
                    // Kind 5 payloads: the view state, a value-change callback, and a secondary
                    // callback for the content view.
                    val state = first as EmailConfirmViewState
                    val onValueChange = second as Function1<*, *>
                    val onSecondaryAction = third as Function0<*>
                    val boxPolicy = androidx.compose.foundation.layout.m_2.e(center, false)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materializedModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.d0()
                    }
                    // Unlike kinds 0 to 3, the policy and locals are applied through n_2.S with
                    // g_2.f and g_2.e. The key hash goes through a_2.x with g_2.i, under the same
                    // O or G() mismatch condition.
                    androidx.compose.runtime.n_2.S(composer, boxPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.n_2.S(composer, locals, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.G() != keyHash) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.n_2.S(composer, materializedModifier, androidx.compose.ui.node.g_2.c)
                    // Checked in order: progress, content, initial error. Any other
                    // EmailConfirmViewState throws at 476.
                    if (state is EmailConfirmProgress) {
                        composerImpl.Q(1775196385)
                        CommonViews.progressView(composer, 0)
                        composerImpl.p(false)
                    } else if (state is EmailConfirmContent) {
                        composerImpl.Q(1775304327)
                        // Content receives onValueChange, onAction and onSecondaryAction, in that
                        // order.
                        EmailConfirmViews.emailConfirmContent(state, onValueChange, onAction, onSecondaryAction, composer, 0)
                        composerImpl.p(false)
                    } else {
                        if (state !is EmailConfirmInitialError) {
                            throw ComposeErrors.noBranchMatched(1719831137, composerImpl, false)
                        }
                        composerImpl.Q(1775627192)
                        val title = state.title
                        val message = state.message
                        val onButtonClick = state.onButtonClick
                        // The error button uses the state's own onButtonClick, not onAction or the
                        // payload callbacks.
                        CommonViews.initialErrorView(title, message, state.buttonText, onButtonClick, composer, 0)
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                }
            }
            else -> {
                // SMS confirmation screen: progress, initial error or content.
                val paddingValues = scope as androidx.compose.foundation.layout.l0_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if (!(composer as ComposerImpl).f(paddingValues)) 2 else 4) else changed
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).x()) {
                    composer.K()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.u0_2.c, paddingValues)
                    val center = androidx.compose.ui.b_2.g
                    // Default payloads: the SMS state, a t_2 value passed to the content view, and
                    // a value-change callback.
                    val state = first as SmsConfirmState
                    val scrollState = second as androidx.compose.foundation.t0_2
                    val onValueChange = third as Function1<*, *>
                    val boxPolicy = androidx.compose.foundation.layout.m_2.e(center, false)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.P
                    val locals = composerImpl.m()
                    val materializedModifier = androidx.compose.ui.a_2.c(composer, modifier)
                    val nodeConstructor = androidx.compose.ui.node.g_2.b
                    composerImpl.U()
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.d0()
                    }
                    androidx.compose.runtime.n_2.S(composer, boxPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.n_2.S(composer, locals, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.i
                    if (composerImpl.O || composerImpl.G() != keyHash) {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.n_2.S(composer, materializedModifier, androidx.compose.ui.node.g_2.c)
                    // The check order here is progress, initial error, content, unlike kind 5.
                    // Each type is a distinct class, so the order doesn't change which view is
                    // shown.
                    if (state is SmsConfirmProgress) {
                        composerImpl.Q(-1604920167)
                        CommonViews.progressView(composer, 0)
                        composerImpl.p(false)
                    } else if (state is SmsConfirmInitialError) {
                        composerImpl.Q(1787153739)
                        val buttonText = state.buttonText
                        // As in kind 5, the error button uses state.onButtonClick rather than
                        // onAction.
                        CommonViews.initialErrorView(state.title, state.message, buttonText, state.onButtonClick, composer, 0)
                        composerImpl.p(false)
                    } else {
                        if (state !is SmsConfirmContent) {
                            throw ComposeErrors.noBranchMatched(-1604921477, composerImpl, false)
                        }
                        composerImpl.Q(-1604908874)
                        // The t_2 payload is passed first, ahead of state, onValueChange and
                        // onAction.
                        SmsConfirmViews.smsConfirmContent(scrollState, state, onValueChange, onAction, composer, 0)
                        composerImpl.p(false)
                    }
                    composerImpl.p(true)
                }
            }
        }
        // Every branch, including skipped bodies, reaches this return.
        return Unit
    }
}
