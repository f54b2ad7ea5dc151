/*
 * Top-level helpers for reading required Bundle values, encoding values as big-endian bytes or
 * JSON, comparing versions, drawing random numbers and formatting line-break flags, plus the
 * Compose pieces of an email-confirmation screen and two dialogs. Retrofit responses pass through
 * toResult, which keeps a present body as a success and turns a missing or error body into a
 * Failure; toFailure maps parsed error bodies onto the auth failure types. EmailConfirmScreen
 * builds its column from EmailConfirmTitle, confirmationDescription, emailCodeInput and
 * confirmButton, all taking spacing from h_2.b.current. The remaining functions build a background
 * thread pool, an interface proxy and an emoji font configuration taken from a system content
 * provider.
 */
package app.util3

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.widget.TextView
import androidx.activity.i
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.s_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.node.m_2
import androidx.compose.ui.platform.testTag
import com.jalrorel.game.free.superfarmers.R
import ui.geometry.e_2
import games.my.mrgs.MRGSLog
import games.my.mrgs.MRGSMap
import games.my.mrgs.notifications.MRGSPushNotification
import io.bidmachine.o1_2
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import app.theme.h_2
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.channels.p_2
import org.json.JSONArray
import org.json.JSONObject
import org.slf4j.helpers.c_2
import retrofit2.Response
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.ErrorResponse
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.InvalidTokenFailure
import ru.evtatia.sdk.auth.api.model.RegistrationRuleViolationFailure
import ru.evtatia.sdk.auth.api.model.RegistrationRuleViolationType
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationSetEmailRulesViolationError
import ru.evtatia.sdk.auth.api.registrationV2.api.model.RegistrationSetPhoneRulesViolationError
import ru.evtatia.sdk.core_api.ApiErrorBodyResponse
import ru.evtatia.sdk.core_api.ArgumentRuleViolationErrorResponse
import ru.evtatia.sdk.core_api.ArgumentsParametersErrorResponse
import ru.evtatia.sdk.core_api.AuthenticationTokenErrorResponse
import ru.evtatia.sdk.core_api.TechnicalErrorResponse
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import vi.y0_2
import app.util2.v_2

const val CODE_VERSION = 66305

@JvmField
var cachedKey: String? = null

/**
 * Returns the result of a(key, name) when it is non-null; otherwise the expression's value comes
 * from y0_2.k with the requested name and c().
 */
inline fun <T : Any> vi.b_2<T>.resolveOrFail(key: ui.a_2, name: String?): ri.b_2<T> =
    this.a(key, name) ?: y0_2.k(name, c())

/**
 * On a null lookup the instance's runtime class supplies the name; KClass.simpleName is null for
 * anonymous or local classes, so toString() is used for those.
 */
inline fun <T : Any> vi.b_2<T>.resolveInstanceOrFail(key: ui.d_2, instance: T): ri.b_2<T> =
    this.b(key, instance) ?: run {
        val subClass = instance::class
        val baseClass = c()
        y0_2.k(subClass.simpleName ?: subClass.toString(), baseClass)
    }

/**
 * Example: with the key absent both reads return their defaults, so a.a_2.p0 gets the key; with
 * MIN_VALUE stored, the second read also returns MIN_VALUE and that value is returned. A key
 * holding a non-int makes getInt return its default, so it is handled like an absent key.
 */
fun Bundle.getIntOrThrow(key: String): Int {
  val default = Int.MIN_VALUE
  val value = getInt(key, default)
  // MIN_VALUE may also be a stored value; a second read with another default tells them apart.
  if (value == default && getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
    a.a_2.p0(key)
  }
  return value
}

fun Bundle.getBundleOrThrow(key: String): Bundle =
    this.getBundle(key) ?: a.a_2.p0(key)

@Suppress("DEPRECATION")
fun Bundle.getParcelableListOrThrow(key: String): ArrayList<Bundle> {
    val elementClass = Bundle::class.java
    // At API 34 and above the element class goes to i.c; older releases use the untyped
    // getParcelableArrayList, which is why the deprecation warning is suppressed.
    val list: ArrayList<Bundle>? = if (Build.VERSION.SDK_INT >= 34) {
        i.c(this, key, elementClass)
    } else {
        getParcelableArrayList(key)
    }
    return list ?: a.a_2.p0(key)
}

fun Bundle.getStringOrThrow(key: String): String =
    this.getString(key) ?: a.a_2.p0(key)

@Suppress("NOTHING_TO_INLINE")
inline fun Bundle.getStringArrayOrThrow(key: String): Array<String> =
    this.getStringArray(key) ?: a.a_2.p0(key)

/**
 * Hue is kept while saturation is halved and brightness cut by a tenth: a color at saturation 0.8
 * and brightness 1.0 comes back at 0.4 and 0.9. HSVToColor(float[]) builds an opaque color, so the
 * input's alpha is not carried over.
 */
fun darkenColor(color: Long): Long {
    val hsv = FloatArray(3)
    val argb = d0_2.x(color)
    Color.colorToHSV(argb, hsv)
    hsv[1] *= 0.5f // reduce saturation
    hsv[2] *= 0.9f // reduce brightness
    val typeColor = Color.HSVToColor(hsv)
    return d0_2.c(typeColor)
}

@Suppress("SpellCheckingInspection")
fun m_2.refreshIfDirty() {
    // This cast throws ClassCastException for any other receiver type; after it, the smart cast
    // lets c be read.
    this as androidx.compose.ui.o_2
    if (!c.o) return
    c_2.W(this, 1).O0()
}

/**
 * Bundle.get returns null both for an absent key and for a key stored with null, so containsKey is
 * checked first to tell the two apart.
 */
fun Bundle.hasNullValue(key: String): Boolean {
    return containsKey(key) && get(key) == null
}

/**
 * True only when all eight values read from e, f, g and h through f0.a_2.b and f0.a_2.c equal the
 * first one, compared exactly.
 */
fun e_2.areAllEdgesEqual(): Boolean {
    val radius = f0.a_2.b(e)
    return radius == f0.a_2.c(e) &&
        radius == f0.a_2.b(f) && radius == f0.a_2.c(f) &&
        radius == f0.a_2.b(g) && radius == f0.a_2.c(g) &&
        radius == f0.a_2.b(h) && radius == f0.a_2.c(h)
}

/**
 * Big-endian IEEE 754 layout, most significant byte first: 1.0f becomes 3F 80 00 00.
 */
fun Float.toBytes(): ByteArray =
    ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putFloat(this).array()

/**
 * Example: 1 becomes 00 00 00 01 and -1 becomes FF FF FF FF.
 */
fun Int.toBytes(): ByteArray =
    ByteBuffer.allocate(4).order(ByteOrder.BIG_ENDIAN).putInt(this).array()

fun Long.toBytes(): ByteArray =
    ByteBuffer.allocate(8).order(ByteOrder.BIG_ENDIAN).putLong(this).array()

fun String.toBytes(): ByteArray = toByteArray(StandardCharsets.UTF_8)

/**
 * Elements go through toJsonValue first, so listOf(1, "a") encodes as the UTF-8 bytes of [1,"a"].
 */
fun Collection<*>.toBytes(): ByteArray =
    toJsonValue().toString().toByteArray(StandardCharsets.UTF_8)

fun io.bidmachine.media3.common.text.a_2.removeSizeSpans() {
    // Reset the text size and its type to unset.
    k = -Float.MAX_VALUE
    j = Int.MIN_VALUE
    // Plain, unstyled text has no spans and is left as it is; only Spanned text is scanned.
    val text = a
    if (text is Spanned) {
        if (text !is Spannable) {
            // A Spanned that cannot be modified is copied into a SpannableString, which keeps its
            // spans and allows them to be removed.
            a = SpannableString.valueOf(text)
        }

        val spannable: Spannable = a as Spannable
        // Asking for Any spans returns every span over the whole text; only the two size span
        // kinds are removed and other styling stays.
        val spans = spannable.getSpans(0, spannable.length, Any::class.java)
        for (span in spans) {
            if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                spannable.removeSpan(span)
            }
        }
    }
}

/**
 * Example: size 0.05 with unit 0 and height 1000 gives 50, with unit 1 and bitmapHeight 400 gives
 * 20, and with unit 2 stays 0.05.
 */
fun scaleByUnit(unit: Int, size: Float, bitmapHeight: Int, height: Int): Float {
    // -Float.MAX_VALUE marks an unset size.
    if (size == -Float.MAX_VALUE) return -Float.MAX_VALUE
    return when (unit) {
        0 -> size * height
        1 -> size * bitmapHeight
        2 -> size
        else -> -Float.MAX_VALUE
    }
}

fun TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    // X receives true when the text has at least one character and false when it is null or empty.
    android.support.v4.media.session.a_2.X(this, !(text.isNullOrEmpty()))
}

/**
 * Converts a Kotlin value tree into org.json values recursively; for example mapOf("a" to
 * listOf(1, null)) becomes {"a":[1,null]}.
 */
fun Any?.toJsonValue(): Any {
  return when (this) {
    null -> JSONObject.NULL
    is JSONObject,
    is JSONArray -> this
    is Map<*, *> -> JSONObject().apply {
      for ((key, value) in this@toJsonValue) {
        // Entries whose key is not a String are skipped without error.
        if (key is String) put(key, value.toJsonValue())
      }
    }

    is Iterable<*> -> JSONArray().apply {
      for (v in this@toJsonValue) put(v.toJsonValue())
    }

    is Array<*> -> toList().toJsonValue()
    is Enum<*> -> name
    is Boolean, is Number, is String -> this
    else -> JSONObject.wrap(this) ?: JSONObject.NULL
  }
}

/**
 * Each of the low three bytes holds one field. Example: 0x00010203 gives strategy 3 (Balanced),
 * strictness 2 (Loose) and word break 1 (None); a byte outside a field's known values prints as
 * Invalid.
 */
fun lineBreakToString(bits: Int): String {
  val strategy = when ((bits and 0xFF)) {
    1 -> "Strategy.Simple"
    2 -> "Strategy.HighQuality"
    3 -> "Strategy.Balanced"
    0 -> "Strategy.Unspecified"
    else -> "Invalid"
  }

  val strictness = when (((bits shr 8) and 0xFF)) {
    1 -> "Strictness.None"
    2 -> "Strictness.Loose"
    3 -> "Strictness.Normal"
    4 -> "Strictness.Strict"
    0 -> "Strictness.Unspecified"
    else -> "Invalid"
  }

  val wordBreak = when (((bits shr 16) and 0xFF)) {
    1 -> "WordBreak.None"
    2 -> "WordBreak.Phrase"
    0 -> "WordBreak.Unspecified"
    else -> "Invalid"
  }

  return "LineBreak(strategy=$strategy, " + "strictness=$strictness, wordBreak=$wordBreak)"
}

fun loadClassOrNull(loader: ClassLoader, name: String?): Class<*>? {
  try {
    // Passing false for initialize loads the class without running its static initializers.
    return Class.forName(name, false, loader)
  } catch (e: ClassNotFoundException) {
    // Ignore, class is optional.
  }
  return null
}

@Composable
fun ClickableRipple(
    text: String,
    modifier: Modifier,
    state: s_2?,
    enable: Boolean,
    type: RippleType,
    onClick: () -> Unit,
) {
    // The ripple type is always Colored; the type argument is not used.
    a.a_2.h(RippleType.Colored) {
        // A null state falls back to ButtonDefaults.buttonColors(), so the button still gets the
        // default colors.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enable,
            colors = state ?: ButtonDefaults.buttonColors(),
        ) {
            Text(text = text)
        }
    }
}

/**
 * Compares two dot-separated versions part by part as numbers.
 *
 * @param InstalledVersion the version to compare
 * @param NewVersion the version to compare with
 * @return
 * - -1 if the installed version is null,
 * - 1 if the installed version is higher than the new version,
 * - -1 if the installed version is lower than the new version,
 * - 0 if both versions are equal,
 * - the plain string comparison if a part is not a number
 */
fun compareVersions(InstalledVersion: String?, NewVersion: String?): Int {
    InstalledVersion ?: return -1
    val dotPattern = Pattern.compile("\\.")
    // Example: "1.10" against "1.9" compares 10 with 9 numerically and returns 1, where a plain
    // string comparison would put "1.10" lower.
    val currentIntVer: Array<String> = dotPattern.split(InstalledVersion)
    val newIntVer: Array<String> = dotPattern.split(NewVersion)
    var i = 0
    return try {
        while (i < currentIntVer.size && i < newIntVer.size) {
            val installInteger = currentIntVer[i].toInt()
            val newIntger = newIntVer[i].toInt()
            if (installInteger < newIntger) return -1
            if (installInteger > newIntger) return 1
            i++
        }
        // After an equal common prefix the longer version counts as higher, even when its extra
        // parts are zero: "1.2.0" against "1.2" returns 1.
        if (currentIntVer.size > i) 1 else if (newIntVer.size > i) -1 else 0
    } catch (e: NumberFormatException) {
        // The fallback returns String.compareTo, which can be any sign and size: "1.a" against
        // "1.2" returns 47, the gap between 'a' (97) and '2' (50).
        InstalledVersion.compareTo(NewVersion!!)
    }
}

/**
 * @return a random number in a range from [fromInclusive] to [untilExclusive], or 0 if the range is empty
 */
fun SecureRandom.nextRandomInRange(fromInclusive: Int, untilExclusive: Int): Int {
  if (untilExclusive > fromInclusive) {
    // nextInt(n) yields 0 to n-1, so the range 5 to 10 gives nextInt(5) plus 5, that is 5 to 9.
    // When the difference overflows Int, as for -2000000000 to 2000000000, the bound turns
    // negative and nextInt throws IllegalArgumentException.
    return nextInt(untilExclusive - fromInclusive) + fromInclusive
  }

  // An empty or reversed range, such as 3 to 3, is passed to el.i.i as an exception and the call
  // then returns 0.
  el.i.i(IllegalArgumentException("Random range is empty: [$fromInclusive, $untilExclusive)."))
  return 0
}

/**
 * A Result that action returns, successful or failed, is passed through unchanged; only exceptions
 * it throws become a failure built by v_2.o. Throwables that are not Exceptions are not caught.
 */
suspend fun <T> runCatchingSuspend(action: suspend () -> Result<T>): Result<T> =
    try {
        action()
    } catch (e: Exception) {
        Result.failure(v_2.o(e))
    }

fun <T> Response<T>.toResult(): Result<T> = try {
    if (isSuccessful) {
        val body = body()
        // A successful response with no body, such as HTTP 204, is reported as TechnicalFailure
        // rather than a success.
        if (body != null) Result.success(body) else Result.failure(TechnicalFailure())
    } else {
        val errorBody = errorBody()
        if (errorBody != null) {
            val errorResponse: ErrorResponse =
                ru.evtatia.sdk.auth.api.b_2.a.fromJson(errorBody.string(), ErrorResponse::class.java)
            Result.failure(v_2.p(errorResponse))
        } else {
            Result.failure(TechnicalFailure())
        }
    }
} catch (e: Exception) {
    Result.failure(v_2.o(e))
}

/**
 * Only two rule violations get a dedicated failure, EMAIL_ALREADY_TAKEN and
 * PHONE_NUMBER_LIMIT_REACHED; any other rule or response type maps to TechnicalFailure. A null
 * retryAfter gives TechnicalFailure(null).
 */
fun ApiErrorBodyResponse.toFailure(): Failure =
    when (this) {
        is TechnicalErrorResponse -> TechnicalFailure(retryAfter?.toLong())
        is AuthenticationTokenErrorResponse -> InvalidTokenFailure
        is ArgumentsParametersErrorResponse -> IllegalParametersFailure(parameterNames)
        is ArgumentRuleViolationErrorResponse -> when (val rule = rule) {
            is RegistrationSetEmailRulesViolationError -> rule.takeIf {
                it == RegistrationSetEmailRulesViolationError.EMAIL_ALREADY_TAKEN
            }?.let { RegistrationRuleViolationType.EMAIL_ALREADY_TAKEN }
                ?.let { RegistrationRuleViolationFailure(it) } ?: TechnicalFailure()

            is RegistrationSetPhoneRulesViolationError -> rule.takeIf {
                it == RegistrationSetPhoneRulesViolationError.PHONE_NUMBER_LIMIT_REACHED
            }?.let { RegistrationRuleViolationType.PHONE_NUMBER_LIMIT_REACHED }
                ?.let { RegistrationRuleViolationFailure(it) } ?: TechnicalFailure()

            else -> TechnicalFailure()
        }

        else -> TechnicalFailure()
    }

/**
 * Converts the API amount model into the checkout Amount, turning value into a BigDecimal and
 * keeping the currency.
 */
fun ru.evtatia.sdk.kassa.payments.api.model.packageoptions.Amount.toKassaAmount(): Amount =
    Amount(BigDecimal(value), currency)

@Composable
fun EmailConfirmTitle() {
    val dimens = h_2.b.current
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = dimens.e)
        .testTag("EmailConfirmTestTags.titleText")
    val title = e7.l_2.P(R.string.two_fa_email_confirm_title)
    Text(text = title, modifier = modifier, style = h_2.c.current.f)
}

fun checkTransitionArguments(number: Number, transition: androidx.compose.animation.f_2, target: y2.h_2) {
    // Only reads the number; the arguments have no further effect.
    number.toInt()
}

@Composable
fun confirmationDescription(emailHint: String) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = android.support.v4.media.session.a_2.x().g)
        .padding(horizontal = android.support.v4.media.session.a_2.x().e)
        .testTag("EmailConfirmTestTags.descriptionText")
    // The hint is substituted into the formatted string resource, so the description shows it
    // inline.
    val text = e7.l_2.O(R.string.two_fa_sms_confirm_description, emailHint)
    val style = android.support.v4.media.session.a_2.B().k
    Text(
        text = text,
        modifier = modifier,
        color = android.support.v4.media.session.a_2.w().a.b,
        style = style,
    )
}

@Composable
fun emailCodeInput(
        value: String, errorText: String?, canResend: Boolean, onValueChange: (String) -> Unit,
) {
    // remember has no key, so the field keeps its own copy of the first value; later changes to
    // value do not reset it, and only edits made through onCodeChange update it.
    var code by remember { mutableStateOf(value) }
    val dimens = h_2.b.current
    val modifier = Modifier
        .padding(top = dimens.g)
        .padding(horizontal = h_2.b.current.e)
        .testTag("EmailConfirmTestTags.emailCodeInput")
    val label = e7.l_2.P(R.string.two_fa_email_confirm_input_label)
    // Keyed on onValueChange, so the lambda is rebuilt only when the caller passes a new callback;
    // it updates the local code before forwarding the edit.
    val onCodeChange: (String) -> Unit = remember(onValueChange) {
        { newCode ->
            code = newCode
            onValueChange(newCode)
        }
    }

    b.b_2.g(
        code, onCodeChange, modifier, null, label, errorText, null, canResend,
        null, null, null, null, true, 0
    )
}

@Composable
fun AcceptTermsScaffold(onBackClick: () -> Unit) {
    // The body is an empty Box filling the area inside the scaffold padding; only the top bar's
    // back button reacts, by calling onBackClick.
    Scaffold(
        modifier = androidx.compose.foundation.layout.a_2.q(Modifier),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        backgroundColor = h_2.a.current.c.d,
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize())
    }
}

@Composable
fun socialAccountDialog(
        provider: OauthServiceProvider?,
        onDismissRequest: () -> Unit,
        onConfirmRequest: () -> Unit,
) {
    // A null or unlisted provider gives an empty name, so the title is formatted with an empty
    // string in its place.
    val providerName = when (provider) {
        OauthServiceProvider.SBER -> e7.l_2.P(R.string.auth_social_account_sber)
        OauthServiceProvider.VK -> e7.l_2.P(R.string.auth_social_account_vk)
        OauthServiceProvider.ESIA -> e7.l_2.P(R.string.auth_social_account_esia)
        else -> ""
    }

    o1_2.d(
        null,
        null,
        e7.l_2.O(R.string.auth_social_account_dialog_title, providerName),
        e7.l_2.P(R.string.auth_social_account_dialog_positive_button),
        e7.l_2.P(R.string.auth_social_account_dialog_negative_button),
        false,
        true,
        onDismissRequest,
        null,
        onConfirmRequest,
    )
}

@Composable
fun resetProcessDialog(
        resourceProvider: ru.evtatia.sdk.auth.utils.i,
        type: ProcessType,
        onDismissRequest: () -> Unit,
        onConfirmRequest: () -> Unit,
) {
    val title = e7.l_2.P(R.string.auth_reset_process_dialog_title)
    val context = resourceProvider.a
    // ENROLLMENT and REGISTRATION share one message, LOGIN has its own, and any other process type
    // gets the generic one.
    val description = when (type) {
        ProcessType.ENROLLMENT,
        ProcessType.REGISTRATION,
            -> context.getString(R.string.auth_reset_process_dialog_message_enrollment)

        ProcessType.LOGIN -> context.getString(R.string.auth_reset_process_dialog_message_login)
        else -> context.getString(R.string.auth_reset_process_dialog_message_other)
    }

    o1_2.d(
        null,
        title,
        description,
        e7.l_2.P(R.string.auth_reset_process_dialog_action),
        null,
        false,
        false,
        onDismissRequest,
        null,
        onConfirmRequest,
    )
}

@Composable
fun EmailConfirmScreen(
        uiModel: ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.j_2,
        onValueChanged: (String) -> Unit,
        onResendClick: () -> Unit,
        onConfirm: () -> Unit,
) {
    // SpaceBetween places the confirm button at the bottom when the content is shorter than the
    // screen; verticalScroll keeps every part reachable when it is taller.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            EmailConfirmTitle()
            // One flag, uiModel.e, both blocks the confirm button and, negated, turns off
            // resending in the input and in the retry row.
            val inputBlocked = uiModel.e
            confirmationDescription(uiModel.b)
            emailCodeInput(
                value = uiModel.a,
                errorText = uiModel.f,
                canResend = !inputBlocked,
                onValueChange = onValueChanged,
            )
            val dimens = h_2.b.current
            ru.evtatia.sdk.two_fa.utils.b_2.M(
                Modifier.padding(horizontal = dimens.c),
                R.string.two_fa_email_confirm_retry_action_text,
                R.string.two_fa_email_confirm_retry_timer_text,
                uiModel.c,
                !inputBlocked,
                onResendClick,
            )
        }
        // Keyed on onConfirm, so confirmButton receives the same lambda across recompositions
        // until the callback changes.
        val onConfirmClick: () -> Unit = remember(onConfirm) { { onConfirm() } }
        confirmButton(canConfirm = uiModel.d, isBlocked = uiModel.e, onConfirm = onConfirmClick)
    }
}

@Composable
fun EmailConfirmScaffold(
        state: ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.m_2,
        onBackClick: () -> Unit,
        close: () -> Unit,
) {
    // The title is an empty string and the only action is a close icon that calls close.
    v_2.j(
        "",
        null,
        null,
        onBackClick,
        {
            IconButton(onClick = close) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        },
    )
}

@Composable
fun ConfirmationSuccessContent(
        state: ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.m_2,
        effects: p_2<*>,
        onValueChanged: (String) -> Unit,
        onResendClick: () -> Unit,
        onConfirm: () -> Unit,
        onBackClick: () -> Unit,
        close: () -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeState = ru.evtatia.sdk.guiCompose.views.notice.f_2.f(snackbarHostState)
    // Each effect from the channel is shown as a snackbar with its toString() text; the handler is
    // rebuilt when noticeState changes.
    val effectHandler = remember<suspend (Any?) -> Unit>(noticeState) {
        { effect -> snackbarHostState.showSnackbar(effect.toString()) }
    }
    ru.evtatia.sdk.marchcompose.extensions.a_2.a(effects, effectHandler)
    Scaffold(
        modifier = androidx.compose.foundation.layout.a_2.q(Modifier),
        topBar = { EmailConfirmScaffold(state, onBackClick, close) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        backgroundColor = h_2.a.current.c.d,
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize())
    }
}

@Composable
fun confirmButton(
        canConfirm: Boolean,
        isBlocked: Boolean,
        onConfirm: () -> Unit,
) {
    val dimens = h_2.b.current
    val modifier = Modifier
        .fillMaxWidth()
        .padding(dimens.e)
        .testTag("EmailConfirmTestTags.nextButton")
    v_2.c(
        e7.l_2.P(R.string.two_fa_email_confirm_confirm_text),
        modifier,
        isBlocked,
        canConfirm,
        onConfirm,
    )
}

fun newBackgroundExecutor(startWork: Boolean): ExecutorService {
    val backgroundPriorityThreadFactory = androidx.work.c_2(startWork)
    val numberOfCores = Runtime.getRuntime().availableProcessors()
    // One core is left free and the pool is clamped to two to four threads: 1 core gives 2
    // threads, 4 cores give 3 and 8 cores give 4.
    val NUMBER_OF_CORES = max(2, min(numberOfCores - 1, 4))
    return Executors.newFixedThreadPool(
        NUMBER_OF_CORES,
        backgroundPriorityThreadFactory
    )
}

fun <T> createProxy(clazz: Class<T>, invocationHandler: InvocationHandler?): T? {
    return if (invocationHandler == null) {
        null
    } else {
        clazz.cast(
            Proxy.newProxyInstance(
                object {}.javaClass.classLoader,
                arrayOf(clazz),
                invocationHandler
            )
        )
    }
}

/**
 * A null receiver does nothing; only IOException from close is swallowed, and any other exception
 * reaches the caller.
 */
fun io.bidmachine.media3.datasource.f_2?.closeQuietly() {
    if (this != null) {
        try {
            close()
        } catch (e: IOException) {
            // Ignored.
        }
    }
}

fun Bundle.containsKey(key: String): Boolean {
    // A member function wins over an extension with the same signature, so this calls Bundle's own
    // containsKey and does not recurse.
    return containsKey(key)
}

fun createEmojiConfig(context: Context): k2.o_2? {
    // API 28 and above uses k2.b_2; older releases use the base class, whose D call reads the
    // provider package's signatures below.
    val emojiCompat: io.bidmachine.displays.mapper.a_2 = if (Build.VERSION.SDK_INT >= 28) {
        k2.b_2()
    } else {
        io.bidmachine.displays.mapper.a_2()
    }
    val pm = context.packageManager
    y1.g_2.d(pm, "Package manager required to locate emoji font provider")
    val fontProviderPkisIntent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    val resolveInfos = pm.queryIntentContentProviders(fontProviderPkisIntent, 0)

    // Use the first provider that belongs to a system package.
    var providerInfo: ProviderInfo? = null
    for (resolveInfo in resolveInfos) {
        val providerInfo0: ProviderInfo = resolveInfo.providerInfo ?: continue
        val applicationInfo = providerInfo0.applicationInfo
        // Only a provider whose application carries FLAG_SYSTEM is taken, and the loop stops at
        // the first match in query order; with no match the result is null.
        if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
            providerInfo = providerInfo0
            break
        }
    }
    val config = if (providerInfo != null) {
        try {
            val providerAuthority: String = providerInfo.authority
            val providerPackage: String = providerInfo.packageName
            val query = "emojicompat-emoji-font"

            val signatures: Array<Signature> = emojiCompat.D(pm, providerPackage)
            val signatureList = ArrayList<ByteArray>()
            for (i in signatures.indices) {
                signatureList.add(signatures.get(i).toByteArray())
            }
            // All of the provider's signatures form one set inside a single-element list, which
            // w1.c_2 receives together with the authority, package and query.
            val signatureSets = Collections.singletonList(signatureList)
            w1.c_2(
                providerAuthority, providerPackage, query, signatureSets
            )
        } catch (e: PackageManager.NameNotFoundException) {
            // A package that vanishes between the query and the signature read is logged with
            // Log.wtf, and the function returns null.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    } else {
        null
    }
    return config?.let { k2.o_2(k2.n_2(context, it)) }
}

/**
 * Joins the elements of [list]. Bit 0 of [defaults] selects ", " as separator,
 * bit 5 drops [transform]; a remaining transform is invoked on the first element and then fails.
 */
fun joinToString(
        separator: String,
        list: List<*>,
        defaults: Int,
        transform: ((Any?) -> Any?)?
): String {
    val actualSeparator = if ((defaults and 1) != 0) ", " else separator
    val elementTransform = if ((defaults and 0x20) != 0) null else transform
    val builder = StringBuilder()
    builder.append("")
    var count = 0
    for (index in 0 until list.size) {
        val element = list[index]
        // count starts at zero, so the separator goes before every element except the first:
        // listOf("a", null, 3) with bit 0 set gives "a, null, 3".
        if (++count > 1) {
            builder.append(actualSeparator)
        }
        if (elementTransform != null) {
            elementTransform(element)
            throw NullPointerException()
        }
        when {
            // A null element goes through append(CharSequence?), which writes the text "null".
            element == null || element is CharSequence -> builder.append(element as CharSequence?)
            element is Char -> builder.append(element)
            else -> builder.append(element.toString())
        }
    }
    builder.append("")
    return builder.toString()
}
