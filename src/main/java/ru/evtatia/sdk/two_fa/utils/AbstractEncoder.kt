/*
 * A base encoder whose per-element methods first call the onElement hook and then forward the
 * value to the matching single-value method, which by default throws SerializationException
 * through unsupported, so a subclass overrides only the cases it can write. Structure methods hand
 * back this same instance, so one object writes the whole tree. The companion object holds
 * unrelated helpers: Compose functions for shaped icons and labels, typed text with a colour
 * fallback, a resend button gated by a countdown, a feature lookup over a shared set, and a
 * number-writing extension.
 */
package ru.evtatia.sdk.two_fa.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow

import java.util.Collections

import theme.LocalDimens
import theme.LocalTypography
import theme.LocalTypographyPrimary

import kotlinx.serialization.SerializationException

import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime

import shapes.getShape

import buttons.ActionButton
import dialogs.GdprDialogs

import ru.evtatia.sdk.auth.utils.ResendCountDownTimer
import ru.evtatia.sdk.auth.utils.TimerListener
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType

import vi.c1

/**
 * Both implemented interfaces are served by this one object, since b and q return this.
 */
abstract class AbstractEncoder : ui.d_2, ui.b_2 {

    /**
     * Each single-value method here only throws, so a subclass that forgets to override one fails
     * at runtime with the value's class in the message.
     */
    override fun i(value: Short) = unsupported(value)
    /**
     * Every element method has the same shape: onElement(descriptor, index) runs first, then the
     * single-value method writes the value, so the hook always sees the position before the data.
     */
    override fun f(descriptor: c1, index: Int, value: Byte) = onElement(descriptor, index).run { e(value) }
    override fun A(descriptor: ti.e_2, index: Int, value: Long) = onElement(descriptor, index).run { v(value) }
    /**
     * Unlike its neighbours, B takes index and value before the descriptor; callers must keep this
     * argument order.
     */
    override fun B(index: Int, value: Int, descriptor: ti.e_2) = onElement(descriptor, index).run { n(value) }
    override fun C(descriptor: ti.e_2, index: Int, value: String) = onElement(descriptor, index).run { p(value) }
    override fun D(descriptor: ti.e_2, index: Int, value: Boolean) = onElement(descriptor, index).run { j(value) }
    override fun e(value: Byte) = unsupported(value)
    /**
     * The serializer drives the encoding by calling back into this encoder's methods.
     */
    override fun <T> g(serializer: ri.b_2<T>, value: T) = serializer.serialize(this, value)
    override fun h(descriptor: ti.e_2, index: Int, value: Float) = onElement(descriptor, index).run { k(value) }
    override fun j(value: Boolean) = unsupported(value)
    override fun k(value: Float) = unsupported(value)
    override fun l(descriptor: ti.e_2, index: Int, value: Double) = onElement(descriptor, index).run { s(value) }
    override fun n(value: Int) = unsupported(value)
    override fun o(descriptor: c1, index: Int, value: Char) = onElement(descriptor, index).run { z(value) }
    override fun p(value: String) = unsupported(value)
    override fun r(enumDescriptor: ti.e_2, index: Int) = unsupported(index)
    override fun s(value: Double) = unsupported(value)
    override fun v(value: Long) = unsupported(value)
    override fun w(descriptor: c1, index: Int, value: Short) = onElement(descriptor, index).run { i(value) }
    override fun z(value: Char) = unsupported(value)

    /**
     * No separate object is opened for a nested structure, and c closes it with no action.
     */
    override fun b(descriptor: ti.e_2): ui.b_2 = this
    override fun c(descriptor: ti.e_2): Unit = Unit
    /**
     * Returning true for every descriptor means any element may be written.
     */
    override fun d(descriptor: ti.e_2): Boolean = true
    override fun q(descriptor: ti.e_2): ui.d_2 = this
    /**
     * Null is refused unless a subclass overrides x; u below routes some null values here.
     */
    override fun x(): Unit = throw SerializationException("'null' is not supported by default")
    /**
     * The result of descriptor.d(index) goes to q, which by default ignores it and returns this.
     */
    override fun m(descriptor: c1, index: Int): ui.d_2 = onElement(descriptor, index).run { q(descriptor.d(index)) }

    override fun <T> t(descriptor: ti.e_2, index: Int, serializer: ri.b_2<T>, value: T) =
        onElement(descriptor, index).run { g(serializer, value) }

    override fun <T : Any> u(descriptor: ti.e_2, index: Int, serializer: ri.b_2<T>, value: T?) =
        onElement(descriptor, index).run {
            // The value goes through g when serializer.descriptor.b() is true or the value is
            // non-null; only a null value whose descriptor gives false reaches x and, by default,
            // throws.
            if (serializer.descriptor.b() || value != null) {
                @Suppress("UNCHECKED_CAST")
                g(serializer as ri.b_2<T?>, value)
            } else {
                x()
            }
        }

    /**
     * The index is dropped and the call becomes b(descriptor), which by default returns this.
     */
    override fun y(descriptor: ti.e_2, index: Int): ui.b_2 = b(descriptor)

    /**
     * The default does nothing; a subclass can override it to record the current descriptor and
     * index.
     */
    open fun onElement(descriptor: ti.e_2, index: Int) = Unit

    /**
     * The message names the runtime class of the rejected value and of this encoder, for example
     * an Int passed to n.
     */
    open fun unsupported(value: Any) {
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    companion object {

        /**
         * The image is sized to the theme's iconSize and clipped to the shape from type; RECTANGLE
         * gets ContentScale.c and every other shape ContentScale.a.
         */
        @JvmStatic
        @Composable
        fun ShapedIcon(painter: Painter, modifier: Modifier, type: IconShapeType) {
            val dimensions = LocalDimens.current
            Image(
                modifier = Modifier
                    .size(dimensions.iconSize)
                    .clip(type.getShape()),
                painter = painter,
                contentDescription = null,
                contentScale = if (type == IconShapeType.RECTANGLE) ContentScale.c else ContentScale.a,
            )
        }

        /**
         * Draws the label in a circle using the palette's icon label colour on a Color.f
         * background.
         */
        @JvmStatic
        @Composable
        fun CircleLabel(label: String, modifier: Modifier) = ShapedLabel(
            label,
            LocalTypographyPrimary.current.palette.icon.label,
            Color.f,
            IconShapeType.CIRCLE,
            Modifier
        )

        @JvmStatic
        @Composable
        fun ShapedLabel(label: String, color: Color, background: Color, type: IconShapeType, modifier: Modifier) {
            // The background is painted in the same shape as the icon, so the box looks like a
            // filled badge of iconSize.
            Box(
                modifier = modifier
                    .size(LocalDimens.current.iconSize)
                    .background(background, type.getShape()),
                contentAlignment = Alignment.c,
            ) {
                // The label is limited to one line, so long text is cut rather than wrapping and
                // growing the badge.
                Text(
                    label,
                    modifier = Modifier.align(Alignment.g),
                    color = color,
                    maxLines = 1,
                    style = LocalTypography.current.iconLabel
                )
            }
        }

        /**
         * Takes the tint and the background from the primary palette and always uses a circle.
         */
        @JvmStatic
        @Composable
        fun CircleIcon(painter: Painter, modifier: Modifier) {
            val type = IconShapeType.CIRCLE

            ShapedTintedIcon(
                painter = painter,
                color = LocalTypographyPrimary.current.palette.icon.tint,
                background = LocalTypographyPrimary.current.palette.icon.background,
                type = type,
                modifier = Modifier
            )
        }

        /**
         * Same badge layout as ShapedLabel, but it shows a tinted Icon instead of text.
         */
        @JvmStatic
        @Composable
        fun ShapedTintedIcon(painter: Painter, color: Color, background: Color, type: IconShapeType, modifier: Modifier) =
            Box(
                modifier = modifier
                    .size(LocalDimens.current.iconSize)
                    .background(background, shape = type.getShape()),
                contentAlignment = Alignment.c,
            ) {
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.g),
                    tint = color,
                )
            }

        // The type argument is not applied; the text is always styled as secondary.
        @JvmStatic
        @Composable
        fun SecondaryText(
            text: String,
            modifier: Modifier = Modifier,
            type: TextType = TextType.SECONDARY,
            color: Color? = null,
            isMultiline: Boolean = false,
        ) =
            Text(
                modifier = modifier,
                text = text,
                color = resolveTextColor(TextType.SECONDARY, color),
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isMultiline) 2 else 1,
                style = LocalTypography.current.secondaryText
            )


        /**
         * An explicit color overrides the type's default colour; isMultiline allows two lines
         * instead of one, and longer text ends in an ellipsis.
         */
        @JvmStatic
        @Composable
        fun TypedText(
            text: String,
            modifier: Modifier = Modifier,
            type: TextType = TextType.PRIMARY,
            color: Color? = null,
            isMultiline: Boolean = false,
        ) =
            Text(
                modifier = modifier,
                text = text,
                color = resolveTextColor(type, color),
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isMultiline) 2 else 1,
                style = when (type) {
                    TextType.PRIMARY -> LocalTypography.current.primaryItem
                    TextType.SECONDARY -> LocalTypography.current.secondaryItem
                },
            )

        /**
         * Resolution order is explicit colour, then the colour for the type; the else branch falls
         * back to the primary text colour.
         */
        @JvmStatic
        @Composable
        fun resolveTextColor(type: TextType, color: Color?): Color = when {
            color != null -> color
            type == TextType.PRIMARY -> LocalTypographyPrimary.current.text.primary
            type == TextType.SECONDARY -> LocalTypographyPrimary.current.text.secondary
            else -> LocalTypographyPrimary.current.text.primary
        }

        @JvmStatic
        @Composable
        fun ResendTimer(
            modifier: Modifier,
            textResId: Int,
            timeTextResId: Int,
            time: LocalDateTime,
            isEnabled: Boolean,
            onClick: () -> Unit,
        ) {
            // Both values survive recomposition, so the timer's callbacks can update the text and
            // the finished flag across frames.
            var timeLeft by remember { mutableStateOf("") }
            var isTimerFinished by remember { mutableStateOf(false) }
            val onPrepare = remember<(String) -> Unit> { { timeLeft = it } }
            val onFinish = remember<() -> Unit> { { isTimerFinished = true } }
            // The remembered lambdas are wrapped here, so the timer writes into the same state
            // that the button reads.
            val callbacks = TimerListener(onPrepare, onFinish, 1)

            // Example: time 30 s ahead gives a 30000 ms countdown; time already past skips the
            // timer and marks it finished at once.
            if (time.isAfter(LocalDateTime.now())) {
                // now() is read again here, so the 0L branch covers the moment passing between the
                // two reads.
                val duration = if (time.isAfter(LocalDateTime.now())) {
                    Duration.between(LocalDateTime.now(), time).toMillis()
                }
                else {
                    0L
                }
                ResendCountDownTimer(callbacks, duration, 1).start()
            } else {
                onFinish()
            }

            // The flag is recomputed from the clock on every composition, overriding any earlier
            // value set through onFinish.
            isTimerFinished = time.isBefore(LocalDateTime.now())
            // Before the deadline the button shows the formatted remaining time from timeLeft;
            // after it, the plain text.
            val buttonTextId =
                if (isTimerFinished) GdprDialogs.getString(textResId)
                else GdprDialogs.formatString(timeTextResId, timeLeft)
            // The button can be pressed only when the caller enables it and the deadline has
            // passed.
            ActionButton(
                modifier = modifier,
                text = buttonTextId,
                isEnabled = isEnabled && isTimerFinished,
                onClick = onClick,
            )
        }

        // True if any known feature registered under this name is supported.
        @JvmStatic
        fun isFeatureSupported(feature: String): Boolean {
            v3.m_2.a
            // Entries are matched on their a field; several entries may share a name, and one
            // matching entry with a() or b() true is enough.
            return Collections.unmodifiableSet(v3.c_2.c)
                .filter { it.a == feature }
                .takeIf { it.isNotEmpty() }
                ?.run { any { it.a() || it.b() } }
                ?: run {
                    // A name with no matching entry is passed in a message to j, and the lookup
                    // answers false.
                    com.mbridge.msdk.thrid.okhttp.e0_2.j("Unknown feature $feature")
                    false
                }
        }

        /**
         * Converts number through wi.n_2.b and passes it with key to the receiver's a.
         */
        @JvmStatic
        fun wi.z_2.encodeNumber(key: String, number: Number) {
            a(key, wi.n_2.b(number))
        }
    }
}
