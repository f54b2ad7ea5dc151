/*
 * Renders an SMS code confirmation screen in Jetpack Compose, next to several standalone helpers
 * that do not depend on it. SmsConfirmScreen owns the snackbar host, the scroll state and the top
 * bar, and shows its body only when the state is Content. SmsConfirmContent then lays out the
 * title, code input, phone description, optional error and resend timer, with a progress overlay
 * while loading. The other functions copy nested map entries into top-level keys, compute offsets
 * for ellipsized text lines, look up and cache navigator names, wrap serializers, search
 * superclasses for a scope and map visibilities.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import android.graphics.Paint
import android.text.Layout

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.theme.TypographyProvider

import com.jalrorel.game.free.superfarmers.R

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

import kotlinx.coroutines.channels.p_2

import lg.z0_2

import ru.evtatia.sdk.guiCompose.views.form.CodeInput
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.marchcompose.extensions.observe

import ru.evtatia.sdk.two_fa.utils.ResendTimer

import util.Errors

import reflect.members.a0_2

import zh.v_2

import zone.bi.mobile.fingerprint.api.ParameterGroup
import zone.bi.mobile.fingerprint.api.serialize.model.SerializableMap

/**
 * Builds two nested columns: the outer one scrolls with the screen's shared scroll state and holds
 * the resend timer, and the inner one keeps the title, input, description and error together.
 * Loading disables both the code input and the resend action.
 */
@Composable
internal fun SmsConfirmContent(
    scrollState: ScrollState,
    content: Content,
    onCodeChange: (String) -> Unit,
    onResendClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = TypographyProvider.LocalTypographySecondary.current.contentPadding),
        verticalArrangement = androidx.compose.foundation.layout.j_2.e,
        horizontalAlignment = androidx.compose.ui.b_2.o
    ) {
        Column(
            verticalArrangement = androidx.compose.foundation.layout.j_2.b,
            horizontalAlignment = androidx.compose.ui.b_2.o
        ) {
            TitleText(stringResource(R.string.two_fa_sms_confirm_title))
            // The input length comes from content.codeLength, and every change is forwarded to
            // onCodeChange.
            CodeInput(
                code = content.code,
                modifier = Modifier
                    .padding(top = TypographyProvider.LocalTypographySecondary.current.inputTopPadding)
                    .testTag("SmsConfirmTestTags.smsCodeInput"),
                codeLength = content.codeLength,
                isEnabled = content.isLoading.not(),
                onCodeChange = { onCodeChange(it) }
            )
            // The phone number is inserted into the description resource as its format argument.
            DescriptionText(
                stringResource(
                    R.string.two_fa_sms_confirm_description,
                    content.phone
                )
            )
            // With a null error this emits nothing, so the description stays last in the group.
            CodeErrorText(content.error)
        }
        // Receives secondsLeft from the state. Its bottom padding uses the same contentPadding as
        // the column's sides.
        ResendTimer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = TypographyProvider.LocalTypographySecondary.current.contentPadding)
                .testTag("SmsConfirmTestTags.resendSmsButton"),
            actionTextResId = R.string.two_fa_sms_confirm_retry_action_text,
            timerTextResId = R.string.two_fa_sms_confirm_retry_timer_text,
            secondsLeft = content.secondsLeft,
            isEnabled = content.isLoading.not(),
            onResendClick = onResendClick
        )
    }
    // Emitted after the scrolling Column rather than inside it, so the loading overlay covers the
    // whole Scaffold body instead of scrolling with the form.
    SmsConfirmDivider(content.isLoading)
}

@Composable
internal fun DescriptionText(
    descriptionText: String
) {
    // Long descriptions are cut to two lines with an ellipsis instead of pushing the input out of
    // view.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = TypographyProvider.LocalTypographySecondary.current.descriptionTopPadding)
            .testTag("SmsConfirmTestTags.descriptionText"),
        text = descriptionText,
        color = TypographyProvider.LocalColors.current.text.secondary,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = TypographyProvider.LocalTypographyPrimary.current.body
    )
}

@Composable
internal fun TitleText(text: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("SmsConfirmTestTags.titleText"),
        text = text,
        color = TypographyProvider.LocalColors.current.text.primary,
        textAlign = TextAlign.Center,
        style = TypographyProvider.LocalTypographyPrimary.current.title
    )
}

// Full-screen progress indicator shown while the code is being checked.
@Composable
internal fun SmsConfirmDivider(isLoading: Boolean) {
    // When not loading nothing is emitted at all, so the overlay takes no space.
    if (isLoading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = androidx.compose.ui.b_2.g
        ) {
            CircularProgressIndicator(
                modifier = Modifier,
                color = TypographyProvider.LocalColors.current.theme.tint
            )
        }
    }
}

@Composable
internal fun CodeErrorText(errorText: String?) {
    // A null error produces neither text nor its top padding, collapsing the gap under the
    // description.
    if (errorText != null) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TypographyProvider.LocalTypographySecondary.current.errorTopPadding)
                .testTag("SmsConfirmTestTags.codeErrorText"),
            text = errorText,
            color = TypographyProvider.LocalColors.current.text.error,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TypographyProvider.LocalTypographyPrimary.current.body
        )
    }
}

/**
 * Stateless except for the remembered snackbar host, notice service and scroll state; all user
 * actions go back out through the lambda parameters. The effects stream is shown as notices on the
 * same snackbar host that the Scaffold displays.
 */
@Composable
fun SmsConfirmScreen(
    state: SmsConfirmState,
    effects: p_2<*>,
    onBack: () -> Unit,
    onResendClick: () -> Unit,
    onCodeChange: (String) -> Unit,
    onHelpClick: () -> Unit
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(snackbarHostState)
    val scrollState = rememberScrollState()
    // Lifts the top bar once the content has been scrolled.
    val isScrolled = remember { derivedStateOf { scrollState.value > 0 } }

    // Each effect received through observe is handed to the notice service, which shows it through
    // snackbarHostState.
    effects.observe { effect -> noticeService.show(effect) }

    Scaffold(
        modifier = androidx.compose.foundation.layout.a_2.q(Modifier),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (state is Content) {
                        IconButton(onClick = onHelpClick) {
                            Icon(Icons.Filled.Info, contentDescription = null)
                        }
                    }
                },
                elevation = if (isScrolled.value) AppBarDefaults.TopAppBarElevation else 0.dp
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        backgroundColor = TypographyProvider.LocalColors.current.theme.background
    ) {
        // For any state other than Content the Scaffold body stays empty, with only the top bar
        // visible.
        if (state is Content) {
            SmsConfirmContent(scrollState, state, onCodeChange, onResendClick)
        }
    }
}

// Copies the entries of the nested map stored under the group's name into the top-level map,
// building each new key from the given format.
fun renameMapKeys(
    map: SerializableMap,
    group: ParameterGroup,
    format: String,
    remove: Boolean?
) {
    // remove must not be null, or the !! throws. True takes the nested map out of the top level;
    // false copies it and leaves it in place.
    val nested = if (remove!!) {
        map.remove(group.name) as SerializableMap?
    } else {
        map[group.name] as SerializableMap?
    }
    if (nested != null) {
        // Each key is passed through String.format, so group "net", format "net_%s" and nested key
        // "ip" puts "net_ip" into the top-level map. An existing key with the same name is
        // overwritten.
        for (nestedKey in nested.keys) {
            map.put(String.format(format, nestedKey), nested[nestedKey])
        }
    }
}

/**
 * zip pairs the two lists by position and stops at the shorter one, so extra types or parameters
 * are dropped. The result keeps the order of oldValueParameters.
 */
fun copyValueParameters(
    newValueParameterTypes: ArrayList<v_2>,
    oldValueParameters: Collection<og.p0_2>,
    newOwner: lg.r_2
): ArrayList<og.p0_2> {
    newValueParameterTypes.size
    oldValueParameters.size
    val pairs = newValueParameterTypes.zip(oldValueParameters)
    val result = ArrayList<og.p0_2>(pairs.size)
    for ((type, parameter) in pairs) {
        // A value is computed from newOwner and the new type only when parameter.m is non-null;
        // otherwise null goes into that argument slot.
        val varargElementType = if (parameter.m != null) {
            kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.a
            lh.e_2.d(newOwner).j().f(type)
        } else {
            null
        }
        // Each copy gets newOwner and the new type, and carries the old parameter's name,
        // annotations and source over unchanged.
        result.add(
            og.p0_2(
                newOwner,
                null,
                parameter.i,
                parameter.annotations,
                parameter.name,
                type,
                parameter.Q0(),
                parameter.k,
                parameter.l,
                varargElementType,
                parameter.source
            )
        )
    }
    return result
}

// Horizontal shift for an ellipsized left-to-right line that starts left of the layout.
fun getEllipsizedLeftPadding(layout: Layout, lineIndex: Int, paint: Paint): Float {
    // Applies only to ellipsized left-to-right lines whose left edge is negative. Example:
    // lineLeft -20, width 100, ellipsis start at x 50 and an ellipsis 10 wide give ellipsisOffset
    // 70 and textWidth 80. The result is then 20 + 20 = 40, or 20 + 10 = 30 when centered.
    val lineLeft = layout.getLineLeft(lineIndex)
    s0.b0_2.a
    if (layout.getEllipsisCount(lineIndex) > 0 &&
        layout.getParagraphDirection(lineIndex) == Layout.DIR_LEFT_TO_RIGHT &&
        lineLeft < 0f
    ) {
        val lineStart = layout.getLineStart(lineIndex)
        val ellipsisOffset = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart) - lineLeft
        val textWidth = paint.measureText("\u2026") + ellipsisOffset
        return when (layout.getParagraphAlignment(lineIndex)) {
            Layout.Alignment.ALIGN_CENTER -> Math.abs(lineLeft) + (layout.width - textWidth) / 2f
            else -> Math.abs(lineLeft) + (layout.width - textWidth)
        }
    }
    // Lines without an ellipsis, right-to-left lines and lines starting at or right of zero need
    // no shift.
    return 0f
}

// Horizontal shift for an ellipsized right-to-left line that ends right of the layout.
fun getEllipsizedRightPadding(layout: Layout, lineIndex: Int, paint: Paint): Float {
    s0.b0_2.a
    // Mirrors the left-hand case for right-to-left lines that overflow the right edge. Example:
    // width 100, lineRight 120, ellipsis start at x 60 and an ellipsis 10 wide give textWidth 70.
    // The result is -20 - 30 = -50, or -20 - 15 = -35 when centered; the negative value shifts
    // left.
    if (layout.getEllipsisCount(lineIndex) > 0 &&
        layout.getParagraphDirection(lineIndex) == Layout.DIR_RIGHT_TO_LEFT &&
        layout.width < layout.getLineRight(lineIndex)
    ) {
        val lineStart = layout.getLineStart(lineIndex)
        val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart)
        val ellipsisOffset = layout.getLineRight(lineIndex) - primaryHorizontal
        val textWidth = paint.measureText("\u2026") + ellipsisOffset
        return when (layout.getParagraphAlignment(lineIndex)) {
            Layout.Alignment.ALIGN_CENTER ->
                (layout.width - layout.getLineRight(lineIndex)) - (layout.width - textWidth) / 2f
            else ->
                (layout.width - layout.getLineRight(lineIndex)) - (layout.width - textWidth)
        }
    }
    return 0f
}

// Returns the navigator name for the class, caching it after the first annotation lookup.
fun navigatorName(navigatorClass: Class<*>): String? {
    // The map from y2.g0_2.b serves as the cache, keyed by class. Only names that were found are
    // stored, so a class without a name repeats the annotation lookup and the failure on every
    // call.
    val names = y2.g0_2.b
    var name = names[navigatorClass] as String?
    if (name == null) {
        val annotation = navigatorClass.getAnnotation(y2.e0_2::class.java)
        name = annotation?.value
        // A missing annotation and an empty value are both treated as failure.
        if (name == null || name.length <= 0) {
            Errors.fail("No @Navigator.Name annotation found for " + navigatorClass.simpleName)
            return null
        }
        names[navigatorClass] = name
    }
    return name
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> nullableSerializer(serializer: ri.b_2<T>): ri.b_2<T?> {
    // When serializer.descriptor.b() is true the same instance is returned, only cast; otherwise
    // it is wrapped in a new vi.v0_2.
    if (serializer.descriptor.b()) {
        return serializer as ri.b_2<T?>
    }
    return vi.v0_2(serializer)
}

// Walks up the superclasses until one of them provides a scope of the expected kind.
fun findSuperclassScope(classDescriptor: og.z_2): a0_2? {
    kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.a
    var superclass: og.z_2? = null
    for (supertype in classDescriptor.g0().i().c()) {
        if (ig.i.x(supertype)) {
            continue
        }
        val descriptor = supertype.i().b()
        lh.e_2.a
        if (lh.e_2.n(descriptor, ClassKind.CLASS) || lh.e_2.n(descriptor, ClassKind.ENUM_CLASS)) {
            superclass = descriptor as og.z_2
            break
        }
    }
    if (superclass == null) {
        return null
    }
    val scope = superclass.m() as? a0_2
    return scope ?: findSuperclassScope(superclass)
}

fun loadSerializer(companion: kotlin.jvm.internal.s_2) {
    vi.n1_2.a
}

/**
 * A table entry in ug.n_2.d wins; visibilities with no entry fall back to lg.n_2.f.
 */
fun mapVisibility(visibility: z0_2): lg.m_2 {
    val mapped = ug.n_2.d[visibility]
    return mapped ?: lg.n_2.f(visibility)
}
