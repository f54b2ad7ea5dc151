/*
 * Builds the Compose screen for confirming a phone call with a code, plus some helpers.
 * PhoneCallScreen puts up a scaffold with a top bar and a notice host, and shows each collected
 * effect as a notice. For a PhoneCallContent state it renders ConfirmContent, which stacks a
 * title, a code input, a description, an optional error, a loading indicator and a retry button.
 * The file also holds a themed informer banner, an HMAC-SHA256 hex helper, and functions that work
 * on kotlin.reflect.jvm.internal.impl types: visibility mapping, special-override lookups, a
 * superclass walk with a breadth-first supertype search, and building an options object from a
 * builder lambda.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation

import typecheck.q_2
import android.support.v4.media.session.themeColors
import android.support.v4.media.session.themeDimens
import android.support.v4.media.session.themeTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.jalrorel.game.free.superfarmers.R
import encoding.Hex
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlinx.coroutines.channels.p_2
import lg.g0_2
import types.lazy.k0_2
import ru.evtatia.sdk.guiCompose.views.form.CodeInput
import ru.evtatia.sdk.guiCompose.views.notice.NoticeHost
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeState
import ru.evtatia.sdk.marchcompose.extensions.CollectEffects
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.utils.ActionButton
import theme.ThemeLocals
import toolbar.TopBar
import ug.z_2
import java.util.ArrayDeque
import java.util.Locale
import java.util.Objects
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Renders a rounded, padded card in one row: an optional icon, then the message. isError switches
 * the colours. When true, the icon uses iconTint and the text the primary text colour. When false,
 * both use the secondary text colour and iconTint is ignored.
 */
@Composable
fun InformerBanner(
    message: String,
    modifier: Modifier,
    painter: Painter?,
    isError: Boolean,
    iconTint: Color,
    backgroundColor: Color,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .testTag("Informer.root")
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(themeDimens().radiusL))
            .padding(themeDimens().spaceM)
    ) {
        Row {
            // With no painter only the text is drawn, so the message starts at the card's left
            // padding.
            if (painter != null) {
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.padding(end = themeDimens().spaceM),
                    tint = if (isError) iconTint else themeColors().text.secondary
                )
            }
            Text(
                text = message,
                modifier = Modifier.testTag("Informer.message"),
                color = if (isError) themeColors().text.primary else themeColors().text.secondary,
                style = themeTypography().body
            )
        }
    }
}

/**
 * Fills in theme defaults, read from the composition locals at the call site, and forwards to
 * InformerBanner. isError defaults to true, so a caller that passes only message, modifier and
 * painter gets the error styling with the fade tint.
 */
@Composable
fun DefaultInformerBanner(
    message: String,
    modifier: Modifier,
    painter: Painter?,
    iconTint: Color = ThemeLocals.LocalColors.current.theme.fade.tint,
    backgroundColor: Color = ThemeLocals.LocalColors.current.background.secondary,
    onClick: () -> Unit = {},
    isError: Boolean = true
) {
    InformerBanner(
        message = message,
        modifier = modifier,
        painter = painter,
        isError = isError,
        iconTint = iconTint,
        backgroundColor = backgroundColor,
        onClick = onClick
    )
}

// Returns the lower-case hex HMAC-SHA256 of data, or an empty string on failure.
fun hmacSha256Hex(data: String, key: String): String {
    return try {
        // Kotlin's toByteArray encodes as UTF-8, so key and data are hashed as their UTF-8 bytes.
        val keyBytes = key.toByteArray()
        val dataBytes = data.toByteArray()
        val mac: Mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(keyBytes, "HmacSHA256"))
        val raw = mac.doFinal(dataBytes) ?: return ""
        // The builder is sized at two characters per MAC byte, so a 32-byte HMAC-SHA256 gives 64
        // characters.
        buildString(raw.size * 2) {
            for (byte in raw) {
                // Masking with 0xFF turns the signed byte into 0..255 so the nibble indexes are
                // never negative. For example, byte -1 gives v = 255, so both the high nibble (255
                // ushr 4) and the low nibble (255 and 15) read DIGITS index 15.
                val v = byte.toInt() and 0xFF
                append(Hex.DIGITS[v ushr 4])
                append(Hex.DIGITS[v and 0x0F])
            }
        }.lowercase(Locale.ROOT)
    } catch (e: Exception) {
        ""
    }
}

@Composable
internal fun DescriptionText() {
    Text(
        text = stringResource(R.string.two_fa_phone_call_confirm_description),
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = ThemeLocals.LocalDimens.current.spaceS)
            .testTag("PhoneCallTestTags.descriptionText"),
        color = ThemeLocals.LocalColors.current.text.primary,
        textAlign = TextAlign.Center,
        style = ThemeLocals.LocalTypography.current.body
    )
}

@Composable
internal fun CodeErrorText(text: String?) {
    // A null failure emits nothing, so no space is kept for the error. Longer messages are cut to
    // two lines with an ellipsis.
    if (text != null) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = ThemeLocals.LocalDimens.current.spaceS)
                .testTag("PhoneCallTestTags.codeErrorText"),
            color = ThemeLocals.LocalColors.current.text.error,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = ThemeLocals.LocalTypography.current.body
        )
    }
}

@Composable
internal fun PhoneCallTopBar(
    onBack: () -> Unit
) {
    // The title is blank, so the bar shows only the navigation control, which calls onBack.
    TopBar(
        title = "",
        onNavigationClick = onBack
    )
}

@Composable
internal fun ConfirmContent(
    state: PhoneCallContent,
    onCodeChanged: (String) -> Unit,
    onRetry: () -> Unit
) {
    val code = state.confirmCode
    val sessionType = state.nextAvailableSessionType
    val isLoading = state.isEnabledProgressIndicator
    val codeLength = state.codeLength
    // Input and retry button are both disabled while the progress indicator is shown, so no code
    // edits or retries happen during loading.
    val enabled = !isLoading

    // SpaceBetween keeps the top group at the top and the retry button at the bottom, and the
    // column scrolls vertically when its content is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = themeDimens().spaceM)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            TitleText()
            CodeInput(
                value = code,
                modifier = Modifier
                    .padding(top = themeDimens().spaceL)
                    .testTag("PhoneCallTestTags.phoneCodeInput"),
                length = codeLength,
                enabled = enabled,
                onValueChange = { onCodeChanged(it) }
            )
            DescriptionText()
            CodeErrorText(state.failure)
            LoadingIndicator(isLoading)
        }
        // Arguments go to ActionButton by position: modifier, action text, timer text, the state's
        // retry timer, enabled flag, then onRetry.
        ActionButton(
            Modifier
                .padding(horizontal = themeDimens().spaceXS)
                .padding(bottom = themeDimens().spaceXL)
                .fillMaxSize()
                .testTag("PhoneCallTestTags.getSmsButton"),
            if (sessionType == SessionType.SMS) {
                R.string.two_fa_phone_call_confirm_retry_action_sms_text
            } else {
                R.string.two_fa_phone_call_confirm_retry_action_text
            },
            if (sessionType == SessionType.SMS) {
                R.string.two_fa_phone_call_confirm_retry_timer_sms_text
            } else {
                R.string.two_fa_phone_call_confirm_retry_timer_text
            },
            state.retryTimer,
            enabled,
            onRetry
        )
    }
}

@Composable
internal fun PhoneCallScreen(
    state: PhoneCallState,
    effects: p_2<*>,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onCodeChanged: (String) -> Unit
) {
    // The snackbar state is remembered so it survives recomposition. The notice state is built on
    // it, and the same pair is given to NoticeHost.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeState = rememberNoticeState(snackbarHostState)
    // Every effect from the stream is passed to noticeState.show, so effects appear as snackbar
    // notices rather than changing the state.
    CollectEffects(effects) { effect ->
        noticeState.show(effect)
    }
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { PhoneCallTopBar(onBack) },
        snackbarHost = { NoticeHost(snackbarHostState, noticeState) },
        backgroundColor = ThemeLocals.LocalColors.current.theme.background
    ) {
        // Any state other than PhoneCallContent leaves only the top bar and background.
        if (state is PhoneCallContent) {
            ConfirmContent(
                state = state,
                onCodeChanged = onCodeChanged,
                onRetry = onRetry
            )
        }
    }
}

@Composable
internal fun LoadingIndicator(visible: Boolean) {
    // When not visible nothing is emitted. When visible, the spinner is centred in a box that
    // fills the space left in the column.
    if (visible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = ThemeLocals.LocalDimens.current.spaceM),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier,
                color = ThemeLocals.LocalColors.current.theme.tint
            )
        }
    }
}

@Composable
internal fun TitleText() {
    Text(
        text = stringResource(R.string.two_fa_phone_call_title),
        modifier = Modifier
            .fillMaxWidth()
            .testTag("PhoneCallTestTags.titleText"),
        textAlign = TextAlign.Center,
        style = ThemeLocals.LocalTypography.current.title
    )
}

fun chainScopes(message: String, types: Collection<zh.v_2>): sh.p_2 {
    // Each type is mapped through X(), then wrapped by io.bidmachine.o1_2.i0, whose c field picks
    // the branch below.
    val scopes = types.map { it.X() }
    val smartList = io.bidmachine.o1_2.i0(scopes)
    // When c is 0 the constant sh.o_2.b is used, and when c is 1 the single element is used as is.
    // Otherwise every element goes into sh.b_2 together with message. For example, three types
    // give sh.b_2(message, [s1, s2, s3]).
    val scope: sh.p_2 = when (smartList.c) {
        0 -> sh.o_2.b
        1 -> smartList[0] as sh.p_2
        else -> sh.b_2(message, (smartList as Collection<sh.p_2>).toTypedArray())
    }
    // Only the combined case, c of 2 or more, is wrapped in sh.l_2. An empty or single result is
    // returned unwrapped.
    if (smartList.c <= 1) {
        return scope
    }
    return sh.l_2(scope)
}

fun toVisibility(visibility: ProtoBuf.Visibility?): lg.m_2 =
    when (if (visibility == null) -1 else vh.y_2.`$EnumSwitchMapping$2`[visibility.ordinal]) {
        1 -> lg.n_2.d
        2 -> lg.n_2.a
        3 -> lg.n_2.b
        4 -> lg.n_2.c
        5 -> lg.n_2.e
        6 -> lg.n_2.f
        else -> lg.n_2.a
    }

fun specialJvmName(descriptor: lg.r_2): String? {
    // Proceeds only when ig.i.z holds for the descriptor and a special override exists, and then
    // uses a_2.j of that override. Failing either check returns null.
    val overridden = (if (ig.i.z(descriptor)) findSpecialOverridden(descriptor) else null)
        ?.let { a_2.j(it) }
        ?: return null
    if (overridden is g0_2) {
        ig.i.z(overridden)
        // For a g0_2 override the name is found in two lookups. a_2.b with predicate ug.c_2.f
        // gives a descriptor, and a_2.g of it is the key into the map ug.e_2.a. A miss at either
        // step falls through to null.
        val builtin = a_2.b(a_2.j(overridden), ug.c_2.f)
        if (builtin != null) {
            val name = ug.e_2.a[a_2.g(builtin)] as jh.f_2?
            if (name != null) {
                return name.b()
            }
        }
    } else if (overridden is k0_2) {
        ug.b_2.l
        val signatures = z_2.i
        // For a k0_2 override, nj.b_2.x gives a signature that is used as the key into z_2.i. A
        // null signature or a missing key returns null.
        val signature = nj.b_2.x(overridden)
        val name = if (signature == null) null else signatures[signature] as jh.f_2?
        if (name != null) {
            return name.b()
        }
    }
    return null
}

fun findSpecialOverridden(descriptor: lg.c_2): lg.c_2? {
    // Applies only when the descriptor's name is in z_2.j, or when the name of a_2.j(descriptor)
    // is in ug.e_2.d.
    if (z_2.j.contains(descriptor.name) || ug.e_2.d.contains(a_2.j(descriptor).name)) {
        // The runtime type picks the predicate passed to a_2.b: ug.c_2.h for g0_2 or og.g0_2, and
        // ug.c_2.i_2 for k0_2. Any other type returns null even when the name matched.
        if (descriptor is g0_2 || descriptor is og.g0_2) {
            return a_2.b(descriptor, ug.c_2.h)
        }
        if (descriptor is k0_2) {
            return a_2.b(descriptor, ug.c_2.i_2)
        }
    }
    return null
}

fun findOverriddenBuiltin(descriptor: lg.c_2): lg.c_2? {
    // The special-override lookup comes first. The general lookup with ug.c_2.j runs only when it
    // finds nothing and the name is in z_2.e.
    val special = findSpecialOverridden(descriptor)
    if (special != null) {
        return special
    }
    ug.d_2.l
    val name = descriptor.name
    if (!z_2.e.contains(name)) {
        return null
    }
    return a_2.b(descriptor, ug.c_2.j)
}

fun hasMatchingNonBuiltinSuperclass(classDescriptor: og.z_2, member: lg.c_2): Boolean {
    // The member's d_5() is cast to og.z_2, so a member whose d_5() is not that type throws
    // ClassCastException before the walk starts.
    val containingType = (member.d_5() as og.z_2).g0()
    // Walks the superclass chain through lh.e_2.j until it returns null, and skips yg.i
    // superclasses. The first superclass whose type has a supertype with the member owner's type
    // constructor decides the result.
    var superclass = lh.e_2.j(classDescriptor)
    while (superclass != null) {
        if (superclass !is yg.i) {
            val subtype = superclass.g0()
                ?: throw IllegalArgumentException(
                    String.format(
                        "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                        "subtype",
                        "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                        "findCorrespondingSupertype"
                    )
                )
            // Breadth-first search through the supertypes of the superclass for the member owner's type.
            val queue = ArrayDeque<q_2>()
            var correspondingSupertype: zh.t0_2? = null
            // Each queue entry holds a type and the entry it was reached from, so a match can be
            // traced back along its path to the superclass type. Because the search is
            // breadth-first, the shortest path wins.
            queue.add(q_2(subtype, null))
            val supertypeConstructor = containingType.i()
            while (!queue.isEmpty()) {
                val current = queue.poll()
                var type: zh.v_2 = current.a
                val typeConstructor = type.i()
                if (typeConstructor == null) {
                    ai.g_2.a(3)
                    throw NullPointerException()
                }
                if (supertypeConstructor == null) {
                    ai.g_2.a(4)
                    throw NullPointerException()
                }
                // For a type with a different constructor, its immediate supertypes are queued
                // with the current entry as parent, and the search goes on.
                if (typeConstructor != supertypeConstructor) {
                    for (immediateSupertype in typeConstructor.c() as Collection<zh.v_2>) {
                        queue.add(q_2(Objects.requireNonNull(immediateSupertype), current))
                    }
                    continue
                }
                var isNullable = type.l()
                var node = current.b
                // Walks from the match back to the start. Each step substitutes the current type
                // with a substitution built from the ancestor node's i() and g(). Nullability is
                // ORed along the path, so one nullable step makes the result nullable.
                while (node != null) {
                    val nodeType = node.a
                    val substitution = zh.k0_2.b
                    // When every argument's a() is INVARIANT the substitution is used directly.
                    // Otherwise org.slf4j.helpers.c_2.j0 is applied to it first, and the
                    // substituted result is then passed through l0.c_2.n.
                    type = if ((nodeType.g() as Iterable<zh.n0_2>).all { it.a() == Variance.INVARIANT }) {
                        kotlin.reflect.jvm.internal.impl.types.a_2(substitution.f(nodeType.i(), nodeType.g()))
                            .f(Variance.INVARIANT, type)
                    } else {
                        val captured = org.slf4j.helpers.c_2.j0(substitution.f(nodeType.i(), nodeType.g()))
                        l0.c_2.n(
                            kotlin.reflect.jvm.internal.impl.types.a_2(captured).f(Variance.INVARIANT, type)
                        ).b as zh.v_2
                    }
                    isNullable = isNullable || nodeType.l()
                    node = node.b
                }
                val substitutedConstructor = type.i()
                if (substitutedConstructor == null) {
                    ai.g_2.a(3)
                    throw NullPointerException()
                }
                // Substitution only replaces arguments, so the constructor must still equal the
                // target's. A change is reported as an AssertionError that names both
                // constructors.
                if (substitutedConstructor != supertypeConstructor) {
                    throw AssertionError(
                        "Type constructors should be equals!\nsubstitutedSuperType: " +
                            ai.g_2.n(substitutedConstructor) + ", \n\nsupertype: " +
                            ai.g_2.n(supertypeConstructor) + " \n" +
                            (substitutedConstructor == supertypeConstructor)
                    )
                }
                correspondingSupertype = zh.r0_2.g(type, isNullable)
                break
            }
            // A supertype found for this superclass returns true exactly when ig.i.z is false for
            // it. Otherwise the walk goes on to the next superclass, and false is returned once
            // the chain ends.
            if (correspondingSupertype != null) {
                return !ig.i.z(superclass)
            }
        }
        superclass = lh.e_2.j(superclass)
    }
    return false
}

fun buildOptions(optionsBuilder: (y2.z_2) -> Unit): y2.y_2 {
    val builder = y2.z_2()
    // The lambda configures a fresh builder. Its results are then copied into the builder's own a
    // object, which is mutated in place.
    optionsBuilder(builder)
    val options = builder.a
    options.a = builder.b
    options.b = builder.c
    val target = builder.g
    // When builder.g is set, it becomes options.d, and options.c is derived from its runtime
    // class, which replaces builder.d. Without it, builder.d is used as options.c. Fields e and f
    // are copied in both branches.
    if (target != null) {
        val first = builder.e
        val second = builder.f
        options.d = target
        options.c = b3.d_2.b(a.a_2.y0(kotlin.jvm.internal.o_2.a.b(target.javaClass)))
        options.e = first
        options.f = second
    } else {
        val targetId = builder.d
        val first = builder.e
        val second = builder.f
        options.c = targetId
        options.e = first
        options.f = second
    }
    val optionsTarget = options.d
    val result: y2.y_2
    // The returned y2.y_2 is a new object built from options, whose g and h fields come from the
    // builder's a as they stand. With a target, the id is derived again from the target's class
    // and the target is also stored in result.h.
    if (optionsTarget != null) {
        val targetId = b3.d_2.b(a.a_2.y0(kotlin.jvm.internal.o_2.a.b(optionsTarget.javaClass)))
        result = y2.y_2(options.a, options.b, targetId, options.e, options.f, options.g, options.h)
        result.h = optionsTarget
    } else {
        result = y2.y_2(options.a, options.b, options.c, options.e, options.f, options.g, options.h)
    }
    return result
}
