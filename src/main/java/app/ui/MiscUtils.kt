@file:Suppress("UNCHECKED_CAST")

package app.ui

import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Typeface
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.u0_2
import androidx.compose.foundation.text.m_2
import androidx.compose.material.h1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.h_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.s0_2
import androidx.compose.runtime.v_2
import androidx.compose.runtime.y0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.t0_2
import androidx.compose.ui.node.u_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.b1_2
import androidx.compose.ui.platform.g1_2
import androidx.compose.ui.text.i0_2
import androidx.compose.ui.text.input.h0_2
import androidx.compose.ui.text.input.j0_2
import annotations.AnnotationList
import annotations.AnnotationSet
import annotations.AnnotationSets
import annotations.BuiltInAnnotation
import builtins.AnnotationNames
import builtins.ArgumentNames
import builtins.BuiltInTypes
import callables.CallableRef
import checks.Throwers
import classes.ClassSymbol
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.g0_2
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.util.ClassUtil
import com.jalrorel.game.free.superfarmers.R
import com.ironsource.ei_2
import components.SharedComponents
import constants.ConstantArgument
import constants.IntArgument
import constants.StringArgument
import curves.ConstantCurve
import curves.LinearCurve
import curves.MonotonicCurve
import descriptors.ClassifierSymbol
import dialogs.AuthDialogs
import emoji.MetadataTable
import emptystate.LargeViewRecompose
import emptyview.EmptyViewRecompose
import errors.ConstraintErrors
import failures.FailureMapper
import fontinfo.FontRecord
import fontres.FontFamilyEntry
import functions.FunctionKind
import functions.FunctionKindExtractor
import functions.RegularFunctionKind
import functions.SuspendFunctionKind
import futures.ListenableResult
import io.bidmachine.o1_2
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Field
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.ConcurrentHashMap
import json.JsonMaps
import kotlin.coroutines.EmptyCoroutineContext
import lambdas.IndexedQuadLambda
import listeners.IndexedUnaryLambda
import names.Identifier
import navhost.RouteNavigator
import org.jose4j.jwk.EllipticCurveJsonWebKey
import org.jose4j.jwk.JsonWebKey
import org.jose4j.jwk.OctetKeyPairJsonWebKey
import org.jose4j.jwk.PublicJsonWebKey
import org.jose4j.jwk.RsaJsonWebKey
import org.jose4j.lang.JoseException
import params.ParamLists
import resolve.DescriptorNames
import retrofit2.Response
import ripple.IndexedLambda
import ripple.RippleContainerRecompose
import ripple.RippleContent
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.model.ErrorResponse
import ru.evtatia.sdk.auth.api.model.RequestParametersFailure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.kassa.payments.model.ConfirmationType
import savedstate.StateRegistryOwner
import shared.ArgumentErrors
import shared.IndexedNoArgLambda
import shared.IndexedPairAction
import shared.IndexedProducer
import shared.ReadErrors
import sizes.IntSizes
import theme.Dimens
import theme.Palette
import theme.TextStyles
import theme.ThemeLocals
import types.SimpleTypeRef
import types.TypeArgumentImpl
import types.TypeFactory
import types.TypeRef
import unit.ConstraintValues
import unit.ScreenDensity
import views.ViewHelpers

/**
 * Instances come only from subclasses such as the curve classes createInterpolator builds; every
 * companion function works without an instance.
 */
abstract class MiscUtils {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int)

    /**
     * The base version ignores its arguments and throws IllegalStateException on every call, so
     * the fallback path yields a Typeface only in a subclass that overrides it.
     */
    open fun createFromFontFamilyFallback(
        context: Context,
        fonts: List<*>,
        style: Int
    ): Typeface? {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Abstract typeface factories; MiscUtils gives no default, so every concrete subclass,
     * including those createInterpolator instantiates, has to supply them.
     */
    abstract fun createFromFontFamily(
        context: Context,
        entry: FontFamilyEntry,
        resources: Resources,
        style: Int
    ): Typeface?

    abstract fun createFromFontInfo(
        context: Context,
        fonts: Array<FontRecord>,
        style: Int
    ): Typeface?

    abstract fun createFromResourcesFontFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String
    ): Typeface?

    abstract fun interpolateIntoDerivative(x: Double): Double
    /**
     * Curve queries that LinearCurve, ConstantCurve and MonotonicCurve implement;
     * createInterpolator returns those objects typed as MiscUtils, so callers reach a curve only
     * through these members and getKnots.
     */
    abstract fun interpolateInto(x: Double, y: DoubleArray)
    abstract fun interpolateFloats(x: Double, y: FloatArray)
    abstract fun derivative(x: Double): Double
    abstract fun derivativeInto(x: Double, pValues: DoubleArray)
    abstract fun getKnots(): DoubleArray

    companion object {
        @JvmField var sFlag: Boolean? = null
        @JvmField var sFullscreenAd: io.bidmachine.rendering.ad.fullscreen.f_2? = null

        /**
         * Packs four bounds into one Long without validating them; createConstraints is the
         * checked entry point. Bits 0-1 hold a focus code, minWidth starts at bit 2 and maxWidth+1
         * at bit 33, and each height field follows its width field, so the width fields get 13,
         * 15, 16 or 18 bits and the height fields get the rest of 31. A stored maximum of 0 means
         * unbounded.
         */
        @JvmStatic
        fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // The bit budget is chosen from the maximum, or from the minimum when the maximum is
            // Int.MAX_VALUE, because an unbounded maximum is stored as 0 and needs no room of its
            // own.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsForSize(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsForSize(widthValue)
            // The two budgets must fit in 31 bits: the minimum fields then fill bits 2-32, the
            // maximum fields fill bits 33-63, and with the two focus bits all 64 bits are used.
            // Example: 100 by 200 needs 13 + 13 = 26 and passes.
            if (heightBits + widthBits <= 31) {
                val maxWidthPlusOne = maxWidth + 1
                // Stores max+1 so that 0 can mean unbounded. For Int.MAX_VALUE the +1 wraps to
                // Int.MIN_VALUE, shr 31 gives -1, inv() gives 0 and the value masks to 0. For any
                // non-negative max the mask is -1 and max+1 is kept, e.g. 100 is stored as 101.
                val maxWidthValue = maxWidthPlusOne and (maxWidthPlusOne shr 31).inv()
                val maxHeightPlusOne = maxHeight + 1
                val maxHeightValue = maxHeightPlusOne and (maxHeightPlusOne shr 31).inv()
                // The focus code records how many bits the width fields received: 13 gives 0, 15
                // gives 1, 16 gives 2 and 18 gives 3; it is stored in bits 0-1 next to the fields
                // it describes.
                val focus = when (widthBits) {
                    13 -> 0
                    18 -> 3
                    15 -> 1
                    16 -> 2
                    else -> 0
                }
                // Extra shift of the height fields beyond the 13-bit base: focus 0 gives 0, 1
                // gives 2, 2 gives 3 and 3 gives 3 + 2 = 5. Each equals the width bits minus 13,
                // so minHeight starts right after minWidth and maxHeight right after maxWidth.
                val heightShift = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
                // Example: packConstraints(0, 100, 0, 200) has focus 0 and shift 0 and yields (101
                // shl 33) or (201 shl 46), with zeros in the focus and minimum fields. The
                // minimums are shifted without masking, so they must be non-negative and within
                // their budget; createConstraints enforces the sign before calling here.
                return (maxWidthValue.toLong() shl 33) or
                    (focus.toLong() or (minWidth.toLong() shl 2)) or
                    (minHeight.toLong() shl (heightShift + 15)) or
                    (maxHeightValue.toLong() shl (heightShift + 46))
            }
            // Reached when the budgets exceed 31 bits. Example: 100000 by 100000 needs 18 + 18 =
            // 36. A size of 262143 or more gets 255 from bitsForSize and always lands here.
            Throwers.throwIllegalArgument(
                m_2.i(widthValue, heightValue, "Can't represent a width of ", " and height of ", " in Constraints")
            )
            return 0L
        }

        /**
         * Builds the type of a function. The type arguments are the context receivers, then the
         * receiver if any, then the parameters, then the return type, and the classifier is chosen
         * by arity, which counts every argument except the return type. Example: one context type,
         * receiver String, parameters Int and Int, return Unit gives five arguments and arity 4,
         * so Function4 is used, or getSuspendFunction(4) when suspendFunction is true.
         */
        @JvmStatic
        fun createFunctionType(
            builtIns: BuiltInTypes,
            annotations: AnnotationSet,
            receiverType: TypeRef?,
            contextReceiverTypes: List<TypeRef>,
            parameterTypes: List<TypeRef>,
            returnType: TypeRef,
            suspendFunction: Boolean
        ): SimpleTypeRef {
            // The capacity equals the final argument count (contexts + parameters + optional
            // receiver + one return slot), so the list is sized once.
            val arguments = ArrayList<TypeArgumentImpl>(
                contextReceiverTypes.size + parameterTypes.size + (if (receiverType != null) 1 else 0) + 1
            )
            arguments.addAll(contextReceiverTypes.map { TypeArgumentImpl(it) })
            val receiverArgument = if (receiverType != null) TypeArgumentImpl(receiverType) else null
            if (receiverArgument != null) {
                arguments.add(receiverArgument)
            }
            parameterTypes.forEach { arguments.add(TypeArgumentImpl(it)) }
            arguments.add(TypeArgumentImpl(returnType))
            val arity = contextReceiverTypes.size + parameterTypes.size + (if (receiverType == null) 0 else 1)
            val classSymbol = if (suspendFunction) {
                builtIns.getSuspendFunction(arity)
            } else {
                builtIns.getBuiltInClassByName("Function$arity")
            }
            val empty = AnnotationSets.EMPTY
            var typeAnnotations = annotations
            // A receiver is recorded only as an annotation on the type. The annotation is added
            // unless the caller's annotations already carry it, and getReceiverType and
            // getValueParametersWithoutReceiver rely on finding it to treat the first argument
            // after the contexts as the receiver.
            if (receiverType != null) {
                val extensionName = AnnotationNames.extensionFunctionType
                if (!typeAnnotations.hasAnnotation(extensionName)) {
                    val combined = typeAnnotations + BuiltInAnnotation(builtIns, extensionName, emptyMap())
                    typeAnnotations = if (combined.isEmpty()) empty else AnnotationList(combined, 0)
                }
            }
            // Context receivers are recorded the same way, with their number as the count
            // argument; getContextParameterCount reads this value back, so the two must stay in
            // step. An annotation of this name that is already present is kept as it is, even if
            // its count differs.
            if (contextReceiverTypes.isNotEmpty()) {
                val count = contextReceiverTypes.size
                val contextName = AnnotationNames.contextFunctionTypeParams
                if (!typeAnnotations.hasAnnotation(contextName)) {
                    val combined = typeAnnotations + BuiltInAnnotation(
                        builtIns, contextName, mapOf(ArgumentNames.count to IntArgument(count))
                    )
                    typeAnnotations = if (combined.isNotEmpty()) AnnotationList(combined, 0) else empty
                }
            }
            // The collected annotations pass through TypeFactory.toDefaultAttributes before the
            // type is built from the classifier and the argument list.
            return TypeFactory.simpleNotNullType(TypeFactory.toDefaultAttributes(typeAnnotations), classSymbol, arguments)
        }

        /**
         * Returns the name carried by a parameterName annotation on the type. It returns null when
         * the annotation is missing, when it has zero or several value arguments (singleOrNull),
         * when its argument is not a StringArgument, when that argument's value is null, or when
         * the text is not a valid Identifier.
         */
        @JvmStatic
        fun extractParameterName(type: TypeRef): Identifier? {
            val annotation = type.annotations.findAnnotation(AnnotationNames.parameterName) ?: return null
            val argument = annotation.getAllValueArguments().values.singleOrNull()
            val stringArgument: ConstantArgument = argument as? StringArgument ?: return null
            val name = stringArgument.value as String? ?: return null
            if (!Identifier.isValid(name)) {
                return null
            }
            return Identifier.of(name)
        }

        /**
         * Derives constraints for laid-out text from incoming ones. The result has minimum width
         * and height 0, a maximum width taken from the incoming maximum or from the intrinsic
         * width and capped at 262142, and a maximum height capped at the largest value the packing
         * can pair with that width. The incoming minimum height is not used.
         */
        @JvmStatic
        fun adjustConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
            // The width stays unbounded when the incoming width is unbounded, or when softWrap is
            // false and overflow is not 2; otherwise it starts from the incoming maximum.
            var width = if (!softWrap && overflow != 2 || !ConstraintValues.hasBoundedWidth(constraints)) {
                Int.MAX_VALUE
            } else {
                ConstraintValues.maxWidth(constraints)
            }
            // When the incoming minimum differs from the chosen width, the width becomes the value
            // e_2.n returns for maxIntrinsicWidth, clamped into minWidth..width. Example: if that
            // value is 500 and the range is 0..300, the width is 300. When the bounds are equal
            // there is no choice to make, so the intrinsic width is not consulted.
            if (ConstraintValues.minWidth(constraints) != width) {
                width = androidx.compose.foundation.text.e_2.n(maxIntrinsicWidth)
                    .coerceIn(ConstraintValues.minWidth(constraints), width)
            }
            val maxHeight = ConstraintValues.maxHeight(constraints)
            // This is always 0, so the result never keeps a minimum width.
            val minWidth = Math.min(0, 262142)
            val maxWidth = if (width == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(width, 262142)
            // The height cap depends on how much room the width takes, and an unbounded width is
            // budgeted as size 0. Example: a width of 300 is below 8191, so heights may reach
            // 262142, while a width of 100000 limits heights to 8190.
            val heightLimit = maxAllowedForSize(if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth)
            // An unbounded maximum height stays Int.MAX_VALUE; a bounded one is lowered to the
            // cap.
            val height = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
            return createConstraints(minWidth, maxWidth, Math.min(heightLimit, 0), height)
        }

        /**
         * Reads a field by name through reflection. It starts at type and moves to each superclass
         * in turn whenever the lookup or the read throws, and it returns null once it reaches a
         * class with no superclass. Because every Throwable is caught, a field that exists but
         * cannot be read is treated like a missing one, and the search goes on upward.
         */
        @JvmStatic
        fun getFieldValue(target: Any?, type: Class<*>, name: String): Any? {
            return try {
                val field: Field = type.getDeclaredField(name)
                field.isAccessible = true
                field.get(target)
            } catch (e: Throwable) {
                val superclass = type.superclass ?: return null
                getFieldValue(target, superclass, name)
            }
        }

        /**
         * Follows a path of field names from target, using each intermediate result's own runtime
         * class for the next lookup. It returns null for an empty path, or as soon as a step
         * yields null. The first step applies !! to target, so a null target with a non-empty path
         * throws NullPointerException.
         */
        @JvmStatic
        fun getFieldChain(target: Any?, names: Array<String>): Any? {
            if (names.isNotEmpty()) {
                var current = target
                for (name in names) {
                    current = getFieldValue(current, current!!.javaClass, name)
                    if (current == null) {
                        return null
                    }
                }
                return current
            }
            return null
        }

        /**
         * Chooses the curve implementation by type. Type 0 gives MonotonicCurve over all times and
         * values, type 2 gives ConstantCurve, and any other type gives LinearCurve, which holds
         * the caller's arrays and a slope buffer as wide as one value row. For every type other
         * than 0, values must hold at least one row, because values[0] is read.
         */
        @JvmStatic
        fun createInterpolator(type: Int, times: DoubleArray, values: Array<DoubleArray>): MiscUtils {
            var curveType = type
            // A single time forces the constant curve, whatever type was passed.
            if (times.size == 1) {
                curveType = 2
            }
            if (curveType != 0) {
                if (curveType != 2) {
                    val curve = LinearCurve()
                    val length = values[0].size
                    curve.slopeBuffer = DoubleArray(length)
                    curve.times = times
                    curve.values = values
                    if (length > 2) {
                        var previous = 0.0
                        var index = 0
                        while (index < times.size) {
                            val current = values[index][0]
                            if (index > 0) {
                                Math.hypot(current - previous, current - previous)
                            }
                            index++
                            previous = current
                        }
                    }
                    return curve
                }
                // ConstantCurve keeps only times[0] and values[0]; any further samples are
                // ignored.
                val time = times[0]
                val value = values[0]
                val curve = ConstantCurve()
                curve.time = time
                curve.values = value
                return curve
            }
            return MonotonicCurve(times, values)
        }

        /**
         * Walks from the view up through its ancestors and returns the first StateRegistryOwner
         * stored under the view_tree_saved_state_registry_owner tag. A tag holding some other type
         * is passed over. The walk ends with null when ViewHelpers.getParent yields null or
         * something that is not a View.
         */
        @JvmStatic
        fun findSavedStateRegistryOwner(view: View): StateRegistryOwner? {
            var current: View? = view
            while (current != null) {
                val owner = current.getTag(R.id.view_tree_saved_state_registry_owner) as? StateRegistryOwner
                if (owner != null) {
                    return owner
                }
                val parent = ViewHelpers.getParent(current)
                current = parent as? View
            }
            return null
        }

        /**
         * Looks a column up by its plain name, then by the name wrapped in backticks, so either
         * spelling in the query matches. If both lookups miss, the error message lists the
         * cursor's column names.
         */
        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
            var index = cursor.getColumnIndex(name)
            if (index < 0) {
                index = cursor.getColumnIndex("`$name`")
                if (index < 0) {
                    index = -1
                }
            }
            if (index >= 0) {
                return index
            }
            // The names are collected only for the message, so a failure here is logged at debug
            // level and replaced by "unknown" rather than masking the missing-column error.
            val availableColumns = try {
                cursor.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            Throwers.throwIllegalArgument(
                ei_2.k("column '", name, "' does not exist. Available columns: ", availableColumns)
            )
            return 0
        }

        /**
         * Returns the first count type arguments as types, where count comes from the context
         * annotation; a type without that annotation yields an empty list.
         */
        @JvmStatic
        fun getContextReceiverTypes(type: TypeRef): List<TypeRef> {
            isBuiltinFunctionType(type)
            val count = getContextParameterCount(type)
            if (count == 0) {
                return emptyList()
            }
            // This relies on the context receivers being the leading arguments, as
            // createFunctionType orders them.
            return type.getArguments().subList(0, count).map { it.getType() }
        }

        @JvmStatic
        fun getDefaultValue(type: JavaType): Any? {
            val rawClass = type.rawClass
            val primitive = ClassUtil.primitiveType(rawClass)
            if (primitive != null) {
                if (primitive == Int::class.javaPrimitiveType) {
                    return 0
                }
                if (primitive == Long::class.javaPrimitiveType) {
                    return 0L
                }
                if (primitive == Boolean::class.javaPrimitiveType) {
                    return false
                }
                if (primitive == Double::class.javaPrimitiveType) {
                    return 0.0
                }
                if (primitive == Float::class.javaPrimitiveType) {
                    return 0.0f
                }
                if (primitive == Byte::class.javaPrimitiveType) {
                    return 0.toByte()
                }
                if (primitive == Short::class.javaPrimitiveType) {
                    return 0.toShort()
                }
                if (primitive == Char::class.javaPrimitiveType) {
                    return '\u0000'
                }
                com.mbridge.msdk.thrid.okhttp.e0_2.g(primitive.name, " is not a primitive type", "Class ")
                return null
            }
            // Container and reference types skip the plain-type checks and get
            // JsonInclude.Include.NON_EMPTY, which is a constant of the annotation enum rather
            // than a value of the type.
            if (!type.isContainerType && !type.isReferenceType) {
                if (rawClass == String::class.java) {
                    return ""
                }
                if (type.hasRawClass(Date::class.java)) {
                    return Date(0L)
                }
                if (type.hasRawClass(Calendar::class.java)) {
                    val calendar: Calendar = GregorianCalendar()
                    calendar.timeInMillis = 0L
                    return calendar
                }
                return null
            }
            return JsonInclude.Include.NON_EMPTY
        }

        /**
         * Returns the result of a future that must already be done; a future that is not done is
         * reported through Throwers.throwIllegalState with the future in the message.
         */
        @JvmStatic
        fun getUninterruptibly(future: ListenableResult): Any? {
            if (future.isDone) {
                var interrupted = false
                while (true) {
                    val result: Any?
                    try {
                        result = future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                        continue
                    } catch (e: Throwable) {
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                        throw e
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    return result
                }
            }
            Throwers.throwIllegalState(com.google.common.base.e_2.k("Future was expected to be done: %s", future))
            return null
        }

        /**
         * Only class symbols under the kotlin package are considered. The fully qualified name is
         * split into its parent package and short class name, and the pair is looked up with
         * FunctionKindExtractor.DEFAULT. Any other classifier, an unsafe or empty name, or a
         * failed lookup gives null.
         */
        @JvmStatic
        fun getFunctionTypeKind(classifier: ClassifierSymbol?): FunctionKind? {
            if (classifier is ClassSymbol && BuiltInTypes.isUnderKotlinPackage(classifier)) {
                val fqName = DescriptorNames.getFqName(classifier)
                if (fqName.isSafe() && !fqName.value.isEmpty()) {
                    val extractor = FunctionKindExtractor.DEFAULT
                    val packageName = fqName.toSafe().parent()
                    val className = fqName.shortName().asString()
                    val kind = extractor.getFunctionalClassKind(className, packageName)
                    if (kind != null) {
                        return kind.kind
                    }
                }
            }
            return null
        }

        /**
         * The receiver sits right after the context receivers, so its index is the context count;
         * with one context type, the receiver is argument 1. Types without the extension-function
         * annotation have no receiver and give null.
         */
        @JvmStatic
        fun getReceiverType(type: TypeRef): TypeRef? {
            isBuiltinFunctionType(type)
            if (type.annotations.findAnnotation(AnnotationNames.extensionFunctionType) != null) {
                val count = getContextParameterCount(type)
                return type.getArguments()[count].getType()
            }
            return null
        }

        /**
         * Removes the context receivers and the receiver from the front and the return type from
         * the end. Example: arguments [Ctx, String, Int, Int, Unit] with count 1 and the extension
         * annotation give subList(2, 4) = [Int, Int]. The receiver is skipped only when
         * isBuiltinFunctionType also holds, and the list needs at least count + offset + 1
         * entries, or subList throws.
         */
        @JvmStatic
        fun getValueParametersWithoutReceiver(type: TypeRef): List<*> {
            isBuiltinFunctionType(type)
            val arguments = type.getArguments()
            val count = getContextParameterCount(type)
            val receiverOffset = if (isBuiltinFunctionType(type) &&
                type.annotations.findAnnotation(AnnotationNames.extensionFunctionType) != null
            ) 1 else 0
            return arguments.subList(receiverOffset + count, arguments.size - 1)
        }

        @JvmStatic
        fun invalidate(node: u_2) {
            org.slf4j.helpers.c_2.Y(node).B()
        }

        /**
         * Emits the error line under a text field. Nothing is emitted when error is null;
         * otherwise the text goes to h1_2.b with a top padding of dimens.spaceSmall, the alert
         * accent colour and the caption style. changed holds three-bit slots for error (bits 1-3),
         * a constant null (bits 4-6) and enabled (bits 7-9); a slot the caller left at 0 is filled
         * from a composer check, with 4 when the check returns true and 2 otherwise.
         */
        @JvmStatic
        fun TextInputError(changed: Int, composer: Composer, error: String?, enabled: Boolean) {
            val errorText = error
            val composerImpl = composer as l_2
            composerImpl.S(112637745)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(error)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(null)) 32 else 16)
            }
            val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composerImpl.g(enabled)) 256 else 128) else dirty
            // The body is bypassed only when bit 0 is clear, each slot has its low bit set, and
            // x() returns true. Example: changed 0 with all three checks false gives 2 + 16 + 128
            // = 146, which matches. If error's check returns true, its slot is 4, dirty is 148,
            // the mask gives 144, and the text is emitted again.
            if ((dirtyAll and 0x93) == 146 && composerImpl.x()) {
                composerImpl.K()
            } else if (error != null) {
                composerImpl.Q(687799702)
                // A disabled field still emits the element as long as error is non-null, but with
                // empty text.
                val shownText = if (enabled) errorText else ""
                val modifier = g1_2.u(androidx.compose.ui.m_2.c, "TextInputView.error")
                composerImpl.Q(-943981937)
                val dimens = composerImpl.k(ThemeLocals.dimens) as Dimens
                composerImpl.p(false)
                val padded = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, dimens.spaceSmall, 0.0f, 0.0f, 13)
                composerImpl.Q(688974506)
                val palette = composerImpl.k(ThemeLocals.colors) as Palette
                composerImpl.p(false)
                val color = palette.accentColors.alert
                composerImpl.Q(-1883904958)
                val textStyles = composerImpl.k(ThemeLocals.typography) as TextStyles
                composerImpl.p(false)
                h1_2.b(
                    shownText, padded, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyles.caption, composerImpl, 0, 0, 65528
                )
                composerImpl.p(false)
            } else {
                composerImpl.Q(688445897)
                composerImpl.p(false)
            }
            // When r() returns an object, its d field receives a form h_2 object holding error,
            // enabled and the caller's original changed value.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ru.evtatia.sdk.guiCompose.views.form.h_2(error, enabled, changed)
            }
        }

        /**
         * True only when the type's classifier maps, through getFunctionTypeKind, to exactly the
         * regular or the suspend function kind instance. Other kinds, and types whose constructor
         * has no declaration descriptor, give false.
         */
        @JvmStatic
        fun isBuiltinFunctionType(type: TypeRef): Boolean {
            val classifier = type.getTypeConstructor().getDeclarationDescriptor()
            if (classifier != null) {
                val kind = getFunctionTypeKind(classifier)
                if (kind == RegularFunctionKind.INSTANCE || kind == SuspendFunctionKind.INSTANCE) {
                    return true
                }
            }
            return false
        }

        /**
         * Checked front door to packConstraints: neither maximum may be below its minimum, and
         * both minimums must be at least 0. Each failure message names the values, e.g.
         * maxWidth(5) must be >= than minWidth(10). Bounds that pass here can still fail inside
         * packConstraints when width and height together need more than 31 bits.
         */
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            if (maxWidth < minWidth) {
                ConstraintErrors.throwIllegalArgument("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
                throw NullPointerException()
            }
            if (maxHeight < minHeight) {
                ConstraintErrors.throwIllegalArgument("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
                throw NullPointerException()
            }
            if (minWidth < 0 || minHeight < 0) {
                ConstraintErrors.throwIllegalArgument("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
                throw NullPointerException()
            }
            return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        /**
         * Builds a jose4j key object from a JSON key literal embedded in this method, parsing it
         * again on every call. The kty member selects the elliptic-curve, octet-key-pair or RSA
         * key class, and any other kty raises JoseException naming the value.
         */
        @JvmStatic
        @Throws(JoseException::class)
        fun createEcPublicKey(): PublicJsonWebKey {
            val params = JsonMaps.parse(
                "{\"kty\":\"EC\",\"x\":\"gi0g9DzM2SvjVV7iD_upIU0urmZRjpoIc4Efu8563y8\",\"y\":\"Y5K6GofrdlWNLlfT8-AEyJyVZ3yJJcGgkGroHQCAhmk\",\"crv\":\"secp256k1\",\"d\":\"EC_PRIVATE_KEY_PLACEHOLDER\"}"
            )
            val keyType = JsonWebKey.i(params, "kty", true)
            return when (keyType) {
                "EC" -> EllipticCurveJsonWebKey(params)
                "OKP" -> OctetKeyPairJsonWebKey(params)
                "RSA" -> RsaJsonWebKey(params)
                else -> throw JoseException(
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.k(
                        "Unknown key type (for public keys): '", keyType, "'"
                    )
                )
            }
        }

        // Bits 2 and 8 of the mask select an unbounded maximum width or height.
        @JvmStatic
        fun createConstraintsOrDefault(maxWidth: Int, maxHeight: Int, defaultsMask: Int): Long {
            // Both minimums are 0, so createConstraints fails here only for a negative maxWidth or
            // maxHeight; Int.MAX_VALUE keeps an axis unbounded.
            return createConstraints(
                0,
                if ((defaultsMask and 2) != 0) Int.MAX_VALUE else maxWidth,
                0,
                if ((defaultsMask and 8) != 0) Int.MAX_VALUE else maxHeight
            )
        }

        /**
         * Moves every bound by horizontal or vertical and clamps the results at 0, leaving
         * unbounded maximums unbounded. Example: widths 10..100 with horizontal -20 become 0..80,
         * and heights 0..5 with vertical -8 become 0..0. Because each result is clamped, the
         * minimum can still exceed the maximum only if the input already did.
         */
        @JvmStatic
        fun offset(horizontal: Int, vertical: Int, constraints: Long): Long {
            var newMinWidth = ConstraintValues.minWidth(constraints) + horizontal
            // Starts at 0, so a shifted maximum height below zero ends up as 0 simply by not being
            // assigned.
            var newMaxHeight = 0
            if (newMinWidth < 0) {
                newMinWidth = 0
            }
            var newMaxWidth = ConstraintValues.maxWidth(constraints)
            if (newMaxWidth != Int.MAX_VALUE) {
                newMaxWidth += horizontal
                if (newMaxWidth < 0) {
                    newMaxWidth = 0
                }
            }
            var newMinHeight = ConstraintValues.minHeight(constraints) + vertical
            if (newMinHeight < 0) {
                newMinHeight = 0
            }
            var maxHeight = ConstraintValues.maxHeight(constraints)
            if (maxHeight != Int.MAX_VALUE) {
                maxHeight += vertical
                if (maxHeight >= 0) {
                    newMaxHeight = maxHeight
                }
            } else {
                newMaxHeight = maxHeight
            }
            return createConstraints(newMinWidth, newMaxWidth, newMinHeight, newMaxHeight)
        }

        /**
         * Emits a root element tagged EmptyStateLargeView.root containing an image, a title and a
         * subtitle, each only when its argument is non-null, followed by the content lambda.
         * changed carries seven three-bit slots, from bits 1-3 up to bits 19-21: modifier,
         * painter, title, subtitle, enabled, the constant true, and content.
         */
        @JvmStatic
        fun EmptyStateLargeView(
            modifier: Modifier,
            painter: Painter?,
            title: String?,
            subtitle: String?,
            enabled: Boolean,
            content: androidx.compose.runtime.internal.a_2,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as l_2
            composerImpl.S(647224084)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(painter)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(title)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(subtitle)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.g(enabled)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(true)) 131072 else 65536)
            }
            val dirtyAll = if ((0x180000 and changed) == 0) {
                dirty or (if (composerImpl.h(content)) 1048576 else 524288)
            } else {
                dirty
            }
            // Seven-slot form of the bypass test: mask 0x92493 checks bit 0 and the low bit of
            // each slot, and 599186 is that mask without bit 0.
            if ((dirtyAll and 0x92493) == 599186 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val rootModifier = g1_2.u(modifier, "EmptyStateLargeView.root").D(u0_2.a)
                val measurePolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.j_2.d, androidx.compose.ui.b_2.p, composerImpl, 54
                )
                val keyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, rootModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                // This U() is matched by the p(true) after the content call. Between them, n_2.S
                // receives the measure policy, the locals and the materialized modifier, and the
                // keyHash step runs only when O is set or G() differs from keyHash. Added child
                // elements have to stay inside this pair.
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                n_2.S(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.f)
                n_2.S(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
                val setHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.G() != keyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.x(keyHash, composerImpl, keyHash, setHash)
                }
                n_2.S(composerImpl, materialized, androidx.compose.ui.node.g_2.c)
                composerImpl.Q(126626540)
                if (painter != null) {
                    composerImpl.Q(178101245)
                    // (dirtyAll shr 6) and 0x380 moves enabled's slot from bits 13-15 to bits 7-9.
                    // That is the callee's third slot, matching enabled's third position in its
                    // argument list.
                    ru.evtatia.sdk.two_fa.utils.a_2.E(painter, null, enabled, false, composerImpl, (dirtyAll shr 6) and 0x380)
                    composerImpl.p(false)
                }
                composerImpl.p(false)
                composerImpl.Q(126638339)
                val base = androidx.compose.ui.m_2.c
                // The title and subtitle both pass text style f_2(3) and paddings from x(...).e.
                // The title passes 0L as its colour, while the subtitle passes w(...).a.c and a
                // different style entry.
                if (title != null) {
                    val titleModifier = g1_2.u(base, "EmptyStateLargeView.title")
                    val start = android.support.v4.media.session.a_2.x(composerImpl).e
                    val end = android.support.v4.media.session.a_2.x(composerImpl).e
                    h1_2.b(
                        title,
                        androidx.compose.foundation.layout.a_2.o(
                            titleModifier, start, android.support.v4.media.session.a_2.x(composerImpl).e, end, 0.0f, 8
                        ),
                        0L, 0L, null, null, null, 0L, null,
                        androidx.compose.ui.text.style.f_2(3), 0L, 0, false, 0, 0, null,
                        android.support.v4.media.session.a_2.B(composerImpl).h, composerImpl, 0, 0, 65020
                    )
                }
                composerImpl.p(false)
                composerImpl.Q(126654968)
                if (subtitle != null) {
                    val subtitleModifier = g1_2.u(base, "EmptyStateLargeView.subtitle")
                    val start = android.support.v4.media.session.a_2.x(composerImpl).e
                    val end = android.support.v4.media.session.a_2.x(composerImpl).e
                    h1_2.b(
                        subtitle,
                        androidx.compose.foundation.layout.a_2.o(
                            subtitleModifier, start, android.support.v4.media.session.a_2.x(composerImpl).e, end, 0.0f, 8
                        ),
                        android.support.v4.media.session.a_2.w(composerImpl).a.c, 0L, null, null, null, 0L, null,
                        androidx.compose.ui.text.style.f_2(3), 0L, 0, false, 0, 0, null,
                        android.support.v4.media.session.a_2.B(composerImpl).k, composerImpl, 0, 0, 65016
                    )
                }
                composerImpl.p(false)
                // Content receives its slot moved down: bits 19-21 shifted right by 18 and masked
                // with 0xe land in bits 1-3, so 1048576 becomes 4.
                content.invoke(composerImpl, (dirtyAll shr 18) and 0xe)
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // The stored object captures all seven arguments and the caller's original
                // changed, not dirtyAll.
                scope.d = LargeViewRecompose(modifier, painter, title, subtitle, enabled, content, changed)
            }
        }

        /**
         * Finds the emoji metadata in a memory-mapped font file. It reads the big-endian table
         * directory, locates the record whose tag is the meta tag, scans that table's data maps
         * for either emoji tag, and returns a MetadataTable positioned at the little-endian root
         * of that data. Each missing piece leads to ReadErrors.fail("Cannot read metadata.") and a
         * null result.
         */
        @JvmStatic
        fun readMetadata(buffer: MappedByteBuffer): MetadataTable? {
            // Works on a duplicate, so the caller's buffer keeps its own position and byte order;
            // the duplicate shares the bytes and is the buffer later stored in table.buffer.
            val view = buffer.duplicate()
            view.order(ByteOrder.BIG_ENDIAN)
            (view as Buffer).position(view.position() + 4)
            // The 16-bit table count, which follows 4 skipped bytes, is read as unsigned. More
            // than 100 tables is treated as unreadable; for example, a count of 65535 fails
            // immediately.
            val tableCount = view.getShort().toInt() and 0xffff
            if (tableCount <= 100) {
                (view as Buffer).position(view.position() + 6)
                var group = 0
                var index = 0
                var metaOffset = -1L
                while (index < tableCount) {
                    // Each directory record is 16 bytes: a 4-byte tag, 4 skipped bytes, a 4-byte
                    // offset read as unsigned, and 4 more skipped bytes. The scan stops at the
                    // first matching tag.
                    val tag = view.getInt()
                    (view as Buffer).position(view.position() + 4)
                    val offset = view.getInt().toLong() and 0xffffffffL
                    (view as Buffer).position(view.position() + 4)
                    // "meta" table tag
                    if (1835365473 == tag) {
                        metaOffset = offset
                        break
                    }
                    index++
                }
                // metaOffset stays -1 when no record matches, and that sends control to the
                // failure path.
                if (metaOffset != -1L) {
                    // Moving by metaOffset minus the current position lands at the absolute offset
                    // metaOffset; the next 12 bytes of that table are skipped to reach its
                    // unsigned map count.
                    val skip = (metaOffset - view.position()).toInt()
                    (view as Buffer).position(view.position() + skip)
                    (view as Buffer).position(view.position() + 12)
                    val groupCount = view.getInt().toLong() and 0xffffffffL
                    while (group < groupCount) {
                        // Each data map entry is 12 bytes: a tag, an offset relative to the meta
                        // table, and a length that is read and discarded. Entries with other tags
                        // are passed over.
                        val groupTag = view.getInt()
                        val groupOffset = view.getInt().toLong() and 0xffffffffL
                        view.getInt()
                        // "Emji" and "emji" data tags
                        if (1164798569 != groupTag && 1701669481 != groupTag) {
                            group++
                            continue
                        }
                        (view as Buffer).position((groupOffset + metaOffset).toInt())
                        val table = MetadataTable()
                        // From here on the bytes are little-endian, unlike the directory. The
                        // order is set on the shared duplicate, so table.buffer is read as
                        // little-endian too.
                        view.order(ByteOrder.LITTLE_ENDIAN)
                        // The int at the current position is the distance to the root table, so
                        // the current position plus that int is the root's position.
                        val rootOffset = view.getInt(view.position())
                        val tablePosition = view.position() + rootOffset
                        table.buffer = view
                        table.position = tablePosition
                        // The root begins with a signed offset back to its vtable: vtableStart =
                        // root - the int at root, and the first short of the vtable is its size.
                        // Example: a root at 120 holding 20 gives vtableStart 100.
                        val vtableStart = tablePosition - view.getInt(tablePosition)
                        table.vtableStart = vtableStart
                        table.vtableSize = (table.buffer as ByteBuffer).getShort(vtableStart).toInt()
                        return table
                    }
                }
                ReadErrors.fail("Cannot read metadata.")
                return null
            }
            ReadErrors.fail("Cannot read metadata.")
            return null
        }

        /**
         * Wraps EmptyStateLargeView and turns actionText and onAction into its content lambda.
         * Bits of defaults mark omitted parameters: 1 for modifier, 4 for title, 0x10 for
         * actionText, 0x20 for enabled and 0x80 for onAction. A marked slot is filled with its
         * full bit pattern instead of being checked. Omitted values become m_2.c, a null title, a
         * null action text, enabled false, and an IndexedNoArgLambda(29) kept across passes.
         */
        @JvmStatic
        fun EmptyStateView(
            modifier: Modifier?,
            painter: Painter?,
            title: String?,
            subtitle: String?,
            actionText: String?,
            enabled: Boolean,
            shown: Boolean,
            onAction: Function0<Unit>?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as l_2
            composerImpl.S(1662959225)
            val modifierDefault = defaults and 1
            var dirty = if (modifierDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(painter)) 32 else 16)
            }
            val titleDefault = defaults and 4
            var currentTitle = title
            if (titleDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(title)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(subtitle)) 2048 else 1024)
            }
            val actionTextDefault = defaults and 0x10
            var currentActionText = actionText
            if (actionTextDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.f(actionText)) 16384 else 8192)
            }
            val enabledDefault = defaults and 0x20
            var currentEnabled = enabled
            if (enabledDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(enabled)) 131072 else 65536)
            }
            // The shown slot at bits 19-21 is forced by 0x180000, so shown never affects the
            // bypass test; 0xd80000 also fills onAction's slot when onAction was omitted.
            var dirtyAll = dirty or 0x180000
            val onActionDefault = defaults and 0x80
            var currentOnAction = onAction
            if (onActionDefault != 0) {
                dirtyAll = 0xd80000 or dirty
            } else if ((0xc00000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composerImpl.h(onAction)) 8388608 else 4194304)
            }
            val currentModifier: Modifier?
            var currentShown = shown
            // Bypass test over eight slots: mask 0x492493 and value 4793490 form the same low-bit
            // pattern without bit 0. When the test passes, the given modifier is kept for the
            // object stored at the end.
            if ((dirtyAll and 0x492493) == 4793490 && composerImpl.x()) {
                composerImpl.K()
                currentModifier = modifier
            } else {
                // A null modifier is accepted only when defaults has bit value 1 set; otherwise
                // the !! in the call below throws NullPointerException.
                currentModifier = if (modifierDefault != 0) androidx.compose.ui.m_2.c else modifier
                if (titleDefault != 0) {
                    currentTitle = null
                }
                if (actionTextDefault != 0) {
                    currentActionText = null
                }
                if (enabledDefault != 0) {
                    currentEnabled = false
                }
                if (onActionDefault != 0) {
                    composerImpl.Q(-1532621256)
                    var remembered = composerImpl.G()
                    if (remembered == h_2.a) {
                        remembered = IndexedNoArgLambda(29)
                        composerImpl.a0(remembered)
                    }
                    currentOnAction = remembered as Function0<Unit>
                    composerImpl.p(false)
                }
                // The content lambda is built from currentActionText and currentOnAction after
                // defaults are applied, so the inner view receives the resolved values.
                val content = androidx.compose.runtime.internal.b_2.b(
                    -1156049441, androidx.navigation.compose.q_2(4, currentActionText, currentOnAction), composerImpl
                )
                val shifted = dirtyAll shr 3
                // Slot mapping for the inner call: modifier, painter, title and subtitle keep bits
                // 1-12. Shifting right by 3 moves enabled from bits 16-18 to 13-15 and the forced
                // shown slot from 19-21 to 16-18, and content's slot is set by 0x180000. The
                // actionText and onAction slots are not passed on, because those values travel
                // inside content.
                EmptyStateLargeView(
                    currentModifier!!, painter, currentTitle, subtitle, currentEnabled, content, composerImpl,
                    (dirtyAll and 0xe) or 0x180000 or (dirtyAll and 0x70) or (dirtyAll and 0x380) or
                        (dirtyAll and 0x1c00) or (0xe000 and shifted) or (shifted and 0x70000)
                )
                // currentShown is set to true once the inner view is emitted, so the stored object
                // records true whatever shown was.
                currentShown = true
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // Captures the resolved values together with the caller's original changed and
                // defaults.
                scope.d = EmptyViewRecompose(
                    currentModifier, painter, currentTitle, subtitle, currentActionText, currentEnabled,
                    currentShown, currentOnAction, changed, defaults
                )
            }
        }

        /**
         * Hands a RippleContent, built from the text, modifier, sizes, colour, style and density,
         * to SharedComponents.WithRipple with RippleType.Colored. The slot at bits 7-9 is filled
         * by checking the constant Int.MAX_VALUE rather than a parameter, so the slots for color,
         * style and the three Float sizes sit one position later than the parameter list suggests.
         */
        @JvmStatic
        fun ColoredRippleContainer(
            text: String,
            modifier: Modifier,
            color: Long,
            style: i0_2,
            minRippleSize: Float,
            maxRippleSize: Float,
            rippleWidth: Float,
            onSizeChanged: Function1<Any?, Unit>?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as l_2
            composerImpl.S(2075662013)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(text)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.d(Int.MAX_VALUE)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.e(color)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.f(style)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.c(minRippleSize)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.c(maxRippleSize)) 1048576 else 524288)
            }
            val dirtyAll = if ((0xc00000 and changed) == 0) {
                dirty or (if (composerImpl.c(rippleWidth)) 8388608 else 4194304)
            } else {
                dirty
            }
            val sizeCallback: Function1<Any?, Unit>?
            if (((dirtyAll or 0x36000000) and 0x12492493) == 306783378 && composerImpl.x()) {
                composerImpl.K()
                sizeCallback = onSizeChanged
            } else {
                composerImpl.Q(-1848655924)
                var remembered = composerImpl.G()
                if (remembered == h_2.a) {
                    remembered = IndexedUnaryLambda(1)
                    composerImpl.a0(remembered)
                }
                sizeCallback = remembered as Function1<Any?, Unit>
                composerImpl.p(false)
                // The density is read from the b1_2.f local on each pass that reaches this branch
                // and is passed into RippleContent as a plain value.
                val density = (composerImpl.k(b1_2.f) as ScreenDensity).density
                SharedComponents.WithRipple(
                    RippleType.Colored,
                    androidx.compose.runtime.internal.b_2.b(
                        1669098090,
                        RippleContent(modifier, minRippleSize, maxRippleSize, sizeCallback, density, text, rippleWidth, color, style),
                        composerImpl
                    ),
                    composerImpl,
                    54
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = RippleContainerRecompose(
                    text, modifier, color, style, minRippleSize, maxRippleSize, rippleWidth, sizeCallback, changed
                )
            }
        }

        /**
         * Builds a labelled text field from nested layout elements: the label and the field share
         * one element weighted with LayoutWeightElement(1.0f), an actions element follows, and
         * then come an underline element and TextInputError. The label's alpha is animated, the
         * placeholder block appears and disappears with showPlaceholder, and colours switch on
         * enabled, error and focus. changed holds the slots for value through enabled plus a
         * constant null slot, changed1 holds the transformation and keyboard slots, and defaults
         * marks omitted parameters.
         */
        @JvmStatic
        fun TextInputView(
            value: String,
            onValueChange: Function1<String, Unit>,
            modifier: Modifier,
            placeholder: String?,
            label: String?,
            error: String?,
            actions: ru.evtatia.sdk.guiCompose.views.form.a_2?,
            enabled: Boolean,
            onFocusChange: Function1<Any?, Unit>?,
            visualTransformation: j0_2?,
            keyboardOptions: androidx.compose.foundation.text.s_2?,
            keyboardActions: androidx.compose.foundation.text.r_2?,
            singleLine: Boolean,
            maxLines: Int,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val composerImpl = composer as l_2
            composerImpl.S(2016742856)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(value)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onValueChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
            }
            // Bits of defaults: 8 placeholder, 0x10 label, 0x20 error, 0x40 the constant null
            // slot, 0x80 actions, 0x100 enabled, 0x800 visualTransformation, 0x1000
            // keyboardOptions, 0x2000 keyboardActions, 0x4000 singleLine. A set bit fills that
            // slot with its full pattern instead of running a check.
            val placeholderDefault = defaults and 8
            var currentPlaceholder = placeholder
            if (placeholderDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(placeholder)) 2048 else 1024)
            }
            val labelDefault = defaults and 0x10
            var currentLabel = label
            if (labelDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.f(label)) 16384 else 8192)
            }
            val errorDefault = defaults and 0x20
            var currentError = error
            if (errorDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.f(error)) 131072 else 65536)
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.f(null)) 1048576 else 524288)
            }
            val actionsDefault = defaults and 0x80
            var currentActions = actions
            if (actionsDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.h(actions)) 8388608 else 4194304)
            }
            val enabledDefault = defaults and 0x100
            var currentEnabled = enabled
            if (enabledDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.g(enabled)) 67108864 else 33554432)
            }
            // The slot at bits 28-30 is forced by 0x30000000, so onFocusChange does not take part
            // in the bypass test.
            val dirtyFull = dirty or 0x30000000
            val transformationDefault = defaults and 0x800
            // changed1's slot at bits 1-3 is forced to 6. The visualTransformation slot at bits
            // 4-6 becomes 0x30 when defaulted and otherwise 32 or 16 from the check; unlike the
            // first word, changed1's own bits for this slot are not consulted.
            var dirty1 = if (transformationDefault != 0) {
                changed1 or 0x36
            } else {
                (changed1 or 6) or (if (composerImpl.f(visualTransformation)) 32 else 16)
            }
            val optionsDefault = defaults and 0x1000
            if (optionsDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.f(keyboardOptions)) 256 else 128)
            }
            // The keyboardActions slot at bits 10-12 gets 1024 when that parameter is omitted or
            // its check is false and 2048 otherwise, again without reading changed1.
            var dirty1Actions = dirty1 or
                (if ((defaults and 0x2000) != 0 || !composerImpl.f(keyboardActions)) 1024 else 2048)
            val singleLineDefault = defaults and 0x4000
            if (singleLineDefault != 0) {
                dirty1Actions = dirty1Actions or 0x6000
            } else if ((changed1 and 0x6000) == 0) {
                dirty1Actions = dirty1Actions or (if (!composerImpl.g(singleLine)) 8192 else 16384)
            }
            // 0x30000 fills the slot at bits 16-18, so maxLines stays out of the bypass test.
            var dirtyParams = dirty1Actions or 0x30000
            val currentTransformation: j0_2?
            val currentKeyboardActions: androidx.compose.foundation.text.r_2?
            var currentFocusHandler: Function1<Any?, Unit>?
            val currentOptions: androidx.compose.foundation.text.s_2?
            var currentSingleLine = singleLine
            var currentMaxLines = maxLines
            // Bypass needs both words to show the low-bit pattern (306783378 over ten slots of
            // dirtyFull and 74898 over six slots of dirtyParams) and x() to return true. When the
            // test passes, the given transformation, options, keyboard actions and focus handler
            // are kept for the stored object.
            if ((dirtyFull and 0x12492493) == 306783378 && (0x12493 and dirtyParams) == 74898 && composerImpl.x()) {
                composerImpl.K()
                currentTransformation = visualTransformation
                currentKeyboardActions = keyboardActions
                currentFocusHandler = onFocusChange
                currentOptions = keyboardOptions
            } else {
                composerImpl.M()
                val empty = h_2.a
                val focusHandler: Function1<Any?, Unit>?
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.K()
                    currentOptions = keyboardOptions
                    currentKeyboardActions = keyboardActions
                    dirtyParams = if ((defaults and 0x2000) != 0) dirtyParams and 0x1c00.inv() else dirtyParams
                    focusHandler = onFocusChange
                    currentTransformation = visualTransformation
                } else {
                    if (placeholderDefault != 0) {
                        currentPlaceholder = null
                    }
                    if (labelDefault != 0) {
                        currentLabel = null
                    }
                    if (errorDefault != 0) {
                        currentError = null
                    }
                    if (actionsDefault != 0) {
                        currentActions = null
                    }
                    if (enabledDefault != 0) {
                        currentEnabled = true
                    }
                    composerImpl.Q(361500833)
                    var remembered = composerImpl.G()
                    if (remembered == empty) {
                        remembered = ru.evtatia.sdk.auth.select.impl.n_2(13)
                        composerImpl.a0(remembered)
                    }
                    focusHandler = remembered as Function1<Any?, Unit>
                    composerImpl.p(false)
                    currentTransformation = if (transformationDefault != 0) {
                        androidx.compose.ui.text.input.i0_2.c
                    } else {
                        visualTransformation
                    }
                    currentOptions = if (optionsDefault != 0) androidx.compose.foundation.text.s_2.c else keyboardOptions
                    // The default keyboard actions object is newly built, so its slot bits
                    // (0x1c00) are cleared and carry nothing into the field call through
                    // shiftedParams.
                    if ((defaults and 0x2000) != 0) {
                        currentKeyboardActions = androidx.compose.foundation.text.r_2(63, null)
                        dirtyParams = dirtyParams and 0x1c00.inv()
                    } else {
                        currentKeyboardActions = keyboardActions
                    }
                    currentSingleLine = if (singleLineDefault != 0) false else singleLine
                    currentMaxLines = Int.MAX_VALUE
                }
                composerImpl.q()
                composerImpl.Q(361510660)
                var requester = composerImpl.G()
                if (requester == empty) {
                    requester = androidx.compose.foundation.relocation.c_2()
                    composerImpl.a0(requester)
                }
                val bringIntoView = requester as androidx.compose.foundation.relocation.b_2
                composerImpl.p(false)
                var scopeHolder = composerImpl.G()
                if (scopeHolder == empty) {
                    val scope = n_2.y(EmptyCoroutineContext, composerImpl)
                    val holder = v_2(scope)
                    composerImpl.a0(holder)
                    scopeHolder = holder
                }
                val coroutineScope = (scopeHolder as v_2).c
                composerImpl.Q(361514113)
                var focusState = composerImpl.G()
                if (focusState == empty) {
                    focusState = n_2.K(false, s0_2.h)
                    composerImpl.a0(focusState)
                }
                val focused = focusState as y0_2
                composerImpl.p(false)
                composerImpl.Q(361516166)
                // The transformed text is computed again when the transformation slot reads 32 or
                // the value slot reads 4 (the values set when their checks returned true), or when
                // nothing is stored yet. Example: with bits 1-3 of dirtyFull equal to 4, the
                // transformation runs again on value wrapped by f_2(6, value, null).
                val transformationBits = dirtyParams and 0x70
                val transformationChanged = (transformationBits == 32) or ((dirtyFull and 0xe) == 4)
                var transformed = composerImpl.G()
                if (transformationChanged || transformed == empty) {
                    transformed = currentTransformation!!.a(androidx.compose.ui.text.f_2(6, value, null))
                    composerImpl.a0(transformed)
                }
                val transformedText = transformed as h0_2
                composerImpl.p(false)
                val displayText = transformedText.a.c
                // labelVisible means a label exists and the field is focused, or the raw or
                // transformed text is non-empty. labelAsPlaceholder is the opposite state for an
                // existing label: unfocused, with both texts empty. Example: label "Email", no
                // placeholder, unfocused and empty gives labelVisible false and labelAsPlaceholder
                // true, so the label's alpha heads to 0 while the placeholder block is shown.
                val labelVisible = currentLabel != null &&
                    ((focused.value as Boolean) || value.length > 0 || displayText.length > 0)
                val labelAsPlaceholder = currentLabel != null && !(focused.value as Boolean) &&
                    value.length == 0 && displayText.length == 0
                // The placeholder block is shown when the value is empty and a placeholder exists,
                // or when the label stands in for it.
                val showPlaceholder = value.length == 0 && currentPlaceholder != null || labelAsPlaceholder
                val rootModifier = androidx.compose.foundation.relocation.d_2.a(
                    g1_2.u(modifier, "TextInputView.root"), bringIntoView
                )
                val verticalArrangement = androidx.compose.foundation.layout.j_2.b
                val startAlignment = androidx.compose.ui.b_2.o
                val columnPolicy = androidx.compose.foundation.layout.r_2.a(verticalArrangement, startAlignment, composerImpl, 0)
                val columnHash = composerImpl.P
                val columnLocals = composerImpl.m()
                val columnModifier = androidx.compose.ui.a_2.c(composerImpl, rootModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                n_2.S(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                n_2.S(composerImpl, columnLocals, setLocals)
                val setHash = androidx.compose.ui.node.g_2.i
                if (composerImpl.O || composerImpl.G() != columnHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.x(columnHash, composerImpl, columnHash, setHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                n_2.S(composerImpl, columnModifier, setModifier)
                val fillWidth = u0_2.a
                val centerVertically = androidx.compose.ui.b_2.n
                val rowPolicy = androidx.compose.foundation.layout.q0_2.a(
                    androidx.compose.foundation.layout.j_2.a, centerVertically, composerImpl, 48
                )
                val rowHash = composerImpl.P
                val rowLocals = composerImpl.m()
                val rowModifier = androidx.compose.ui.a_2.c(composerImpl, fillWidth)
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                n_2.S(composerImpl, rowPolicy, setMeasurePolicy)
                n_2.S(composerImpl, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.G() != rowHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.x(rowHash, composerImpl, rowHash, setHash)
                }
                n_2.S(composerImpl, rowModifier, setModifier)
                val fullAlpha = 1.0f
                if (!(1.0f > 0.0)) {
                    Throwers.throwIllegalArgument("invalid weight 1.0; must be greater than zero")
                    return
                }
                val weight = LayoutWeightElement(1.0f)
                val innerPolicy = androidx.compose.foundation.layout.r_2.a(verticalArrangement, startAlignment, composerImpl, 0)
                val innerHash = composerImpl.P
                val innerLocals = composerImpl.m()
                val innerModifier = androidx.compose.ui.a_2.c(composerImpl, weight)
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                n_2.S(composerImpl, innerPolicy, setMeasurePolicy)
                n_2.S(composerImpl, innerLocals, setLocals)
                if (composerImpl.O || composerImpl.G() != innerHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.x(innerHash, composerImpl, innerHash, setHash)
                }
                n_2.S(composerImpl, innerModifier, setModifier)
                // The label's alpha is animated toward 1.0 when labelVisible and toward 0.0
                // otherwise. The current value feeds draw f_2.a on the base modifier, so the
                // label's element stays in place while its alpha changes.
                val labelAlpha = androidx.compose.animation.core.c_2.a(
                    if (!labelVisible) 0.0f else fullAlpha, null, composerImpl, 30
                )
                val labelText = currentLabel ?: ""
                val alpha = (labelAlpha.value as Number).toFloat()
                val base = androidx.compose.ui.m_2.c
                val labelModifier = androidx.compose.ui.draw.f_2.a(base, alpha)
                val labelColor: Long
                // The label colour is the alert accent only when error is non-empty and the field
                // is enabled; a disabled field with an error keeps the secondary text colour.
                if (currentError != null && currentError.length != 0 && currentEnabled) {
                    composerImpl.Q(1088484321)
                    composerImpl.Q(688974506)
                    val palette = composerImpl.k(ThemeLocals.colors) as Palette
                    composerImpl.p(false)
                    labelColor = palette.accentColors.alert
                    composerImpl.p(false)
                } else {
                    composerImpl.Q(1088482465)
                    composerImpl.Q(688974506)
                    val palette = composerImpl.k(ThemeLocals.colors) as Palette
                    composerImpl.p(false)
                    labelColor = palette.textColors.secondary
                    composerImpl.p(false)
                }
                h1_2.b(
                    labelText, labelModifier, labelColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    android.support.v4.media.session.a_2.B(composerImpl).n, composerImpl, 0, 3120, 55288
                )
                val topStart = androidx.compose.ui.b_2.c
                val fieldBoxPolicy = androidx.compose.foundation.layout.m_2.e(topStart, false)
                val fieldBoxHash = composerImpl.P
                val fieldBoxLocals = composerImpl.m()
                val fieldBoxModifier = androidx.compose.ui.a_2.c(composerImpl, base)
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                n_2.S(composerImpl, fieldBoxPolicy, setMeasurePolicy)
                n_2.S(composerImpl, fieldBoxLocals, setLocals)
                if (composerImpl.O || composerImpl.G() != fieldBoxHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.x(fieldBoxHash, composerImpl, fieldBoxHash, setHash)
                }
                n_2.S(composerImpl, fieldBoxModifier, setModifier)
                val fieldModifier = g1_2.u(base, "TextInputView.field").D(fillWidth)
                composerImpl.Q(1841389226)
                // The first focus listener is built from focusHandler and the focused state only
                // when G() yields the empty marker; after that, the stored listener is reused.
                var focusListener = composerImpl.G()
                val focusedRef: y0_2
                if (focusListener == empty) {
                    currentFocusHandler = focusHandler
                    focusedRef = focused
                    focusListener = ru.evtatia.sdk.guiCompose.views.form.f_2(1, currentFocusHandler, focusedRef)
                    composerImpl.a0(focusListener)
                } else {
                    currentFocusHandler = focusHandler
                    focusedRef = focused
                }
                val onFocusChanged = focusListener as Function1<Any?, Unit>
                composerImpl.p(false)
                val focusModifier = androidx.compose.ui.focus.a_2.u(fieldModifier, onFocusChanged)
                composerImpl.Q(1841396470)
                // The second listener, built from coroutineScope and bringIntoView, is rebuilt
                // when either object's check returns true, and it is attached after the first one
                // through a_2.v.
                val scrollChanged = composerImpl.h(coroutineScope) or composerImpl.h(bringIntoView)
                var scrollListener = composerImpl.G()
                if (scrollChanged || scrollListener == empty) {
                    scrollListener = ru.evtatia.sdk.guiCompose.views.form.f_2(0, coroutineScope, bringIntoView)
                    composerImpl.a0(scrollListener)
                }
                val onFocusScroll = scrollListener as Function1<Any?, Unit>
                composerImpl.p(false)
                val fieldPadding = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.ui.focus.a_2.v(focusModifier, onFocusScroll), 0.0f,
                    android.support.v4.media.session.a_2.x(composerImpl).c, 1
                )
                val baseStyle = android.support.v4.media.session.a_2.B(composerImpl).k
                val textColor: Long
                // The text colour is w(...).a.a when enabled and w(...).a.c when disabled; the
                // cursor brush uses w(...).c.g, the same entry the focused underline uses.
                if (currentEnabled) {
                    composerImpl.Q(1841419810)
                    textColor = android.support.v4.media.session.a_2.w(composerImpl).a.a
                    composerImpl.p(false)
                } else {
                    composerImpl.Q(1841421792)
                    textColor = android.support.v4.media.session.a_2.w(composerImpl).a.c
                    composerImpl.p(false)
                }
                val textStyle = i0_2.a(baseStyle, textColor, 0L, null, 0L, 0L, null, null, 16777214)
                val cursorBrush = t0_2(android.support.v4.media.session.a_2.w(composerImpl).c.g)
                // Slots are moved to the field call's positions. dirtyFull keeps bits 1-6 (value
                // and onValueChange). shr 15 moves enabled from bits 25-27 to 10-12 and the forced
                // slot from 28-30 to 13-15. shl 12 moves options, keyboard actions and singleLine
                // from bits 7-15 of dirtyParams to bits 19-27, the 7th to 9th argument slots.
                // Example: dirtyParams 0x100 becomes 0x100000.
                val shiftedDirty = dirtyFull shr 15
                val shiftedParams = dirtyParams shl 12
                androidx.compose.foundation.text.d_2.b(
                    value, onValueChange, fieldPadding, currentEnabled, false, textStyle, currentOptions,
                    currentKeyboardActions, currentSingleLine, currentMaxLines, 0, currentTransformation,
                    null, null, cursorBrush, null, composerImpl,
                    (dirtyFull and 0x7e) or (shiftedDirty and 0x1c00) or (0xe000 and shiftedDirty) or
                        (0x380000 and shiftedParams) or (0x1c00000 and shiftedParams) or
                        (shiftedParams and 0xe000000) or 0x30000000,
                    transformationBits, 46080
                )
                // The placeholder block is toggled by showPlaceholder, with enter and exit specs
                // built from b_2.l(0.0f, 1500.0f, null, 5). Its content lambda receives
                // labelAsPlaceholder, the label and the placeholder.
                androidx.compose.animation.d_2.c(
                    showPlaceholder, null,
                    androidx.compose.animation.s_2.a(androidx.compose.animation.core.b_2.l(0.0f, 1500.0f, null, 5), 2),
                    androidx.compose.animation.s_2.b(androidx.compose.animation.core.b_2.l(0.0f, 1500.0f, null, 5), 2),
                    null,
                    androidx.compose.runtime.internal.b_2.b(
                        768738806,
                        ru.evtatia.sdk.guiCompose.views.form.i(labelAsPlaceholder, currentLabel, currentPlaceholder),
                        composerImpl
                    ),
                    composerImpl, 200064, 18
                )
                composerImpl.p(true)
                composerImpl.p(true)
                val trailingModifier = u0_2.i(
                    androidx.compose.foundation.layout.a_2.o(
                        base, android.support.v4.media.session.a_2.x(composerImpl).e, 0.0f, 0.0f,
                        android.support.v4.media.session.a_2.x(composerImpl).c, 6
                    ),
                    android.support.v4.media.session.a_2.x(composerImpl).g
                )
                val trailingPolicy = androidx.compose.foundation.layout.m_2.e(topStart, false)
                val trailingHash = composerImpl.P
                val trailingLocals = composerImpl.m()
                val trailingMaterialized = androidx.compose.ui.a_2.c(composerImpl, trailingModifier)
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                n_2.S(composerImpl, trailingPolicy, setMeasurePolicy)
                n_2.S(composerImpl, trailingLocals, setLocals)
                if (composerImpl.O || composerImpl.G() != trailingHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.x(trailingHash, composerImpl, trailingHash, setHash)
                }
                n_2.S(composerImpl, trailingMaterialized, setModifier)
                composerImpl.Q(1088583891)
                // Actions are offered only while the field is enabled. An actions object that has
                // a check c decides by itself; without one, actions appear when the value is
                // non-empty and the field is focused. Example: focused with "abc" and no check
                // shows them, and unfocused hides them.
                if (currentEnabled) {
                    val visibilityCheck = currentActions?.c
                    val showActions = if (currentActions != null && visibilityCheck != null) {
                        visibilityCheck.invoke() as Boolean
                    } else {
                        value.length > 0 && (focusedRef.value as Boolean)
                    }
                    if (showActions) {
                        SharedComponents.WithRipple(
                            RippleType.Colored,
                            androidx.compose.runtime.internal.b_2.b(
                                -1182250000,
                                ru.evtatia.sdk.guiCompose.views.form.k_2(currentActions, currentEnabled, onValueChange),
                                composerImpl
                            ),
                            composerImpl,
                            54
                        )
                    }
                }
                composerImpl.p(false)
                composerImpl.p(true)
                composerImpl.p(true)
                val underlineHeight = 2f
                val underlineModifier = u0_2.c(base, underlineHeight)
                val underlinePolicy = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.g, false)
                val underlineHash = composerImpl.P
                val underlineLocals = composerImpl.m()
                val underlineMaterialized = androidx.compose.ui.a_2.c(composerImpl, underlineModifier)
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.d0()
                }
                n_2.S(composerImpl, underlinePolicy, setMeasurePolicy)
                n_2.S(composerImpl, underlineLocals, setLocals)
                if (composerImpl.O || composerImpl.G() != underlineHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.x(underlineHash, composerImpl, underlineHash, setHash)
                }
                n_2.S(composerImpl, underlineMaterialized, setModifier)
                // The line thickness argument is 2f when focused and 1f otherwise, while the
                // enclosing element always gets 2f.
                val lineModifier = u0_2.c(fillWidth, if (focusedRef.value as Boolean) underlineHeight else 1f)
                val lineColor: Long
                // Underline colour precedence: disabled first (b.c), then a non-empty error (b.i),
                // then focus (c.g), else b.c. A disabled field with an error therefore shows no
                // error colour on the line.
                if (!currentEnabled) {
                    composerImpl.Q(420367812)
                    lineColor = android.support.v4.media.session.a_2.w(composerImpl).b.c
                    composerImpl.p(false)
                } else if (currentError != null && currentError.length != 0) {
                    composerImpl.Q(420370658)
                    lineColor = android.support.v4.media.session.a_2.w(composerImpl).b.i
                    composerImpl.p(false)
                } else if (focusedRef.value as Boolean) {
                    composerImpl.Q(420372842)
                    lineColor = android.support.v4.media.session.a_2.w(composerImpl).c.g
                    composerImpl.p(false)
                } else {
                    composerImpl.Q(420375300)
                    lineColor = android.support.v4.media.session.a_2.w(composerImpl).b.c
                    composerImpl.p(false)
                }
                androidx.compose.foundation.layout.a_2.b(
                    composerImpl, androidx.compose.foundation.d_2.c(lineModifier, lineColor, d0_2.a)
                )
                composerImpl.p(true)
                // TextInputError's three slots come from dirtyFull: error from bits 16-18 and the
                // constant null slot from bits 19-21 via shr 15, and enabled from bits 25-27 via
                // shr 18. Example: an error slot of 0x20000 becomes 4.
                TextInputError(
                    (shiftedDirty and 0x7e) or ((dirtyFull shr 18) and 0x380), composerImpl, currentError, currentEnabled
                )
                composerImpl.p(true)
            }
            // Stores the values resolved after defaults, together with the caller's original
            // changed, changed1 and defaults.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ru.evtatia.sdk.guiCompose.views.form.g_2(
                    value, onValueChange, modifier, currentPlaceholder, currentLabel, currentError, currentActions,
                    currentEnabled, currentFocusHandler, currentTransformation, currentOptions, currentKeyboardActions,
                    currentSingleLine, currentMaxLines, changed, changed1, defaults
                )
            }
        }

        /**
         * Turns a Retrofit response into a Result. A successful response with a body becomes a
         * success. A successful empty body, or an error response without an error body, becomes
         * TechnicalFailure. HTTP 400 becomes RequestParametersFailure with the raw error text, and
         * any other error body is decoded into ErrorResponse and mapped by FailureMapper.
         */
        @JvmStatic
        fun handleResponse(response: Response<*>): Result<Any> {
            try {
                val successful = response.isSuccessful
                if (successful) {
                    val body = response.body()
                    if (body != null) {
                        return Result.success(body)
                    }
                    return Result.failure(TechnicalFailure())
                }
                // 400 is checked before the generic error-body path, so a 400 response is never
                // decoded as ErrorResponse; its error text is null when there is no error body.
                if (response.code() == 400) {
                    return Result.failure(RequestParametersFailure(response.errorBody()?.string()))
                }
                val errorBody = response.errorBody()
                if (errorBody != null) {
                    val json = errorBody.string()
                    val errorResponse = ru.evtatia.sdk.auth.api.b_2.a.fromJson(json, ErrorResponse::class.java)
                    return Result.failure(FailureMapper.fromErrorResponse(errorResponse))
                }
                return Result.failure(TechnicalFailure())
            } catch (e: Exception) {
                return Result.failure(FailureMapper.fromException(e))
            }
        }

        /**
         * Only REDIRECT and MOBILE_APPLICATION have counterparts; every other value of the API
         * enum maps to UNKNOWN, so this conversion has no failing case.
         */
        @JvmStatic
        fun mapConfirmationType(
            type: ru.evtatia.sdk.kassa.payments.api.model.packageoptions.ConfirmationType
        ): ConfirmationType {
            return when (type) {
                ru.evtatia.sdk.kassa.payments.api.model.packageoptions.ConfirmationType.REDIRECT ->
                    ConfirmationType.REDIRECT
                ru.evtatia.sdk.kassa.payments.api.model.packageoptions.ConfirmationType.MOBILE_APPLICATION ->
                    ConfirmationType.MOBILE_APPLICATION
                else -> ConfirmationType.UNKNOWN
            }
        }

        /**
         * Builds a modifier with start, top and bottom padding and no end padding, and passes it
         * to material c_2.b with the border accent colour and dimens.dividerThickness. Bits 1, 2
         * and 4 of defaults mark omitted paddings, which are replaced by spaceLarge, spaceXSmall
         * and spaceXSmall.
         */
        @JvmStatic
        fun PaddedDivider(
            startPadding: Float,
            topPadding: Float,
            bottomPadding: Float,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            var currentStart = startPadding
            var currentTop = topPadding
            var currentBottom = bottomPadding
            val composerImpl = composer as l_2
            composerImpl.S(941283206)
            // An omitted padding puts 2 in its slot without being checked, so only an explicitly
            // passed value can give its slot 4.
            var dirty = if ((changed and 6) == 0) {
                (if ((defaults and 1) == 0 && composerImpl.c(startPadding)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.c(topPadding)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.c(bottomPadding)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.K()
            } else {
                composerImpl.M()
                // When bit 0 of changed is set and w() is false, the paddings are used as given;
                // otherwise the omitted ones are read from Dimens on each pass that reaches this
                // branch.
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.K()
                } else {
                    if ((defaults and 1) != 0) {
                        composerImpl.Q(-943981937)
                        val dimens = composerImpl.k(ThemeLocals.dimens) as Dimens
                        composerImpl.p(false)
                        currentStart = dimens.spaceLarge
                    }
                    if ((defaults and 2) != 0) {
                        composerImpl.Q(-943981937)
                        val dimens = composerImpl.k(ThemeLocals.dimens) as Dimens
                        composerImpl.p(false)
                        currentTop = dimens.spaceXSmall
                    }
                    if ((defaults and 4) != 0) {
                        composerImpl.Q(-943981937)
                        val dimens = composerImpl.k(ThemeLocals.dimens) as Dimens
                        composerImpl.p(false)
                        currentBottom = dimens.spaceXSmall
                    }
                }
                composerImpl.q()
                val modifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.ui.m_2.c, currentStart, currentTop, 0.0f, currentBottom, 4
                )
                composerImpl.Q(688974506)
                val palette = composerImpl.k(ThemeLocals.colors) as Palette
                composerImpl.p(false)
                val color = palette.accentColors.border
                composerImpl.Q(-943981937)
                val dimens = composerImpl.k(ThemeLocals.dimens) as Dimens
                composerImpl.p(false)
                androidx.compose.material.c_2.b(modifier, color, dimens.dividerThickness, 0.0f, composerImpl, 0, 8)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // The stored object gets the resolved paddings plus the caller's original changed
                // and defaults.
                scope.d = ru.evtatia.sdk.auth.ui.compose.f_2(currentStart, currentTop, currentBottom, changed, defaults)
            }
        }

        /**
         * Passes the password-recovery-success title, description and action strings, together
         * with onConfirm and onDismiss, to o1_2.d.
         */
        @JvmStatic
        fun PasswordRecoverySuccessDialog(
            onConfirm: Function0<Unit>,
            onDismiss: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as l_2
            composerImpl.S(626272577)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(onConfirm)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onDismiss)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                // The callback slots are moved to the callee's positions: onConfirm's bits 1-3
                // shifted left by 21 reach bits 22-24 (eighth argument), and onDismiss's bits 4-6
                // shifted left by 24 reach bits 28-30 (tenth argument).
                o1_2.d(
                    null,
                    ViewHelpers.stringResource(composerImpl, R.string.auth_password_recovery_success_dialog_title),
                    ViewHelpers.stringResource(composerImpl, R.string.auth_password_recovery_success_dialog_description),
                    ViewHelpers.stringResource(composerImpl, R.string.auth_password_recovery_success_dialog_action),
                    null, false, false, onConfirm, null, onDismiss, composerImpl,
                    ((dirty shl 21) and 0x1c00000) or ((dirty shl 24) and 0x70000000), 369
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ru.evtatia.sdk.auth.login.presentation.d_2(onConfirm, onDismiss, changed, 0)
            }
        }

        /**
         * Creates a navigation controller and hosts a graph that starts at
         * QrAuthRoute.AuthInfo(authInfoData), using four transition values from the router
         * animation object. The graph builder, an IndexedQuadLambda over config, analytics, the
         * controller and factory, is rebuilt when any of those reports a change and reused
         * otherwise; authInfoData is not part of that test.
         */
        @JvmStatic
        fun QrAuthNavHost(
            factory: ru.evtatia.sdk.auth.passport.impl.m0_2?,
            config: Config,
            authInfoData: String,
            analytics: ru.evtatia.sdk.auth.utils.i?,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as l_2
            composerImpl.S(183888152)
            // Bit value 8 of changed chooses which check, f or h, is run on factory; the later
            // rebuild test repeats the same choice.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.f(factory) else composerImpl.h(factory)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(config)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(authInfoData)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(analytics)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val navController = androidx.navigation.compose.s_2.i(arrayOf<RouteNavigator>(), composerImpl)
                val info = QrAuthRoute.AuthInfo(authInfoData)
                composerImpl.Q(-1898854538)
                val invalid = ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composerImpl.h(factory))) or
                    composerImpl.h(config) or composerImpl.h(analytics) or composerImpl.h(navController)
                val remembered = composerImpl.G()
                val builder: Any?
                val controller = navController
                if (!invalid && remembered != h_2.a) {
                    builder = remembered
                } else {
                    builder = IndexedQuadLambda(config, analytics, controller, factory, 17)
                    composerImpl.a0(builder)
                }
                val graphBuilder = builder as Function1<Any?, Unit>
                composerImpl.p(false)
                androidx.navigation.compose.s_2.c(
                    controller, info, null, null, null,
                    ru.evtatia.sdk.auth.router.animation.a_2.a,
                    ru.evtatia.sdk.auth.router.animation.a_2.b,
                    ru.evtatia.sdk.auth.router.animation.a_2.c,
                    ru.evtatia.sdk.auth.router.animation.a_2.d,
                    graphBuilder, composerImpl, 920125440, 1084
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ru.evtatia.sdk.auth.confirmationHelp.presentation.k_2(
                    factory, config, authInfoData, analytics, changed, 12
                )
            }
        }

        /**
         * Passes sheetState and onDismiss to the bottom sheet in bottomSheets.a_2, with a content
         * lambda built from content and onDismiss. sheetState's slot moves from bits 4-6 to 1-3,
         * onDismiss stays at bits 7-9 as the third argument, and 0xc00 marks the content lambda's
         * slot.
         */
        @JvmStatic
        fun ConfirmationHelpBottomSheet(
            content: ru.evtatia.sdk.auth.passport.presentation.bottomSheets.b_2?,
            sheetState: androidx.compose.material3.x_2,
            onDismiss: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as l_2
            composerImpl.S(-1385961636)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(content)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(sheetState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(onDismiss)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.K()
            } else {
                ru.evtatia.sdk.guiCompose.theme.bottomSheets.a_2.a(
                    sheetState, null, onDismiss,
                    androidx.compose.runtime.internal.b_2.b(
                        1439198903,
                        ru.evtatia.sdk.auth.confirmationHelp.presentation.i(content, onDismiss, 3),
                        composerImpl
                    ),
                    composerImpl,
                    ((dirty shr 3) and 0xe) or 0xc00 or (dirty and 0x380)
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ru.evtatia.sdk.auth.auxToken.presentation.k_2(content, sheetState, onDismiss, changed, 10)
            }
        }

        /**
         * Connects a view model to the UI. Effects from viewModel.c go to a handler built from
         * onCancel, onTokenize and onFailure, and states from viewModel.b are mapped with the
         * error formatter, context and tokenize input into the object passed to g0_2.l. Each kept
         * handler is rebuilt only when one of its inputs reports a change.
         */
        @JvmStatic
        fun TokenizeErrorHandler(
            errorFormatter: ru.evtatia.sdk.kassa.payments.errorFormatter.b_2,
            viewModel: ru.evtatia.sdk.march.i,
            tokenizeInput: ru.evtatia.sdk.kassa.payments.payment.tokenize.i?,
            onCancel: Function0<Unit>,
            onTokenize: Function2<Any?, Any?, Any?>,
            onFailure: Function2<Any?, Any?, Any?>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as l_2
            composerImpl.S(1120809159)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.f(errorFormatter) else composerImpl.h(errorFormatter)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(viewModel)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(tokenizeInput)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(onCancel)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(onTokenize)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(onFailure)) 131072 else 65536)
            }
            if ((0x12493 and dirty) == 74898 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val effects = viewModel.c
                composerImpl.Q(-1196354117)
                // 2048, 16384 and 131072 are the values set when the checks on onCancel,
                // onTokenize and onFailure returned true, so any one of them triggers a new effect
                // handler.
                val callbacksChanged = ((dirty and 0x1c00) == 2048) or ((0xe000 and dirty) == 16384) or
                    ((0x70000 and dirty) == 131072)
                var remembered = composerImpl.G()
                val empty = h_2.a
                if (callbacksChanged || remembered == empty) {
                    remembered = ru.evtatia.sdk.kassa.payments.tokenize.ui.a_2(onCancel, onTokenize, onFailure, null)
                    composerImpl.a0(remembered)
                }
                val effectHandler = remembered as Function2<Any?, Any?, Any?>
                composerImpl.p(false)
                ru.evtatia.sdk.marchcompose.extensions.a_2.a(effects, effectHandler, composerImpl, 0)
                val states = viewModel.b
                composerImpl.Q(-1196335386)
                // errorFormatter uses the same bit-value-8 switch as when its slot was filled;
                // context and viewModel are checked directly, and tokenizeInput through its slot
                // value 256.
                val mapperChanged = ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composerImpl.h(errorFormatter))) or
                    composerImpl.h(context) or composerImpl.h(viewModel) or ((dirty and 0x380) == 256)
                var mapper = composerImpl.G()
                if (mapperChanged || mapper == empty) {
                    val created = IndexedQuadLambda(errorFormatter, context, viewModel, tokenizeInput, 21)
                    composerImpl.a0(created)
                    mapper = created
                }
                val stateMapper = mapper as Function1<Any?, Any?>
                composerImpl.p(false)
                g0_2.l(
                    ru.evtatia.sdk.marchcompose.extensions.a_2.b(
                        states, ru.evtatia.sdk.kassa.payments.tokenize.ui.f_2.a, stateMapper, composerImpl, 48
                    ).value as ru.evtatia.sdk.kassa.payments.tokenize.ui.i,
                    composerImpl,
                    0
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ru.evtatia.sdk.auth.auxToken.presentation.l_2(
                    errorFormatter, viewModel, tokenizeInput, onCancel, onTokenize, onFailure, changed
                )
            }
        }

        /**
         * Hosts the login entry screen. It keeps a message channel, a coroutine scope, a nullable
         * bottom-sheet value and two saved visibility flags, routes view-model effects and
         * failures to handlers, and maps states for g0_2.j. It then shows the wait-confirm bottom
         * sheet, the process-type dialog and the recovery success dialog according to that kept
         * state. Each handler is rebuilt when an input it captures reports a change.
         */
        @JvmStatic
        fun LoginScreen(
            viewModel: ru.evtatia.sdk.march.i,
            route: AuthRoute.LoginEnter,
            resultData: ResultData,
            config: Config,
            analytics: ru.evtatia.sdk.auth.utils.i?,
            router: ru.evtatia.sdk.auth.router.auth.f_2?,
            onClose: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as l_2
            composerImpl.S(-143713640)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(route)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(resultData)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(config)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(analytics)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or
                    (if (if ((changed and 0x40000) == 0) composerImpl.f(router) else composerImpl.h(router)) 131072 else 65536)
            }
            val dirtyAll = if ((0x180000 and changed) == 0) {
                dirty or (if (composerImpl.h(onClose)) 1048576 else 524288)
            } else {
                dirty
            }
            if ((dirtyAll and 0x92493) == 599186 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                composerImpl.Q(1636662306)
                var remembered = composerImpl.G()
                val empty = h_2.a
                if (remembered == empty) {
                    // Built once and then reused: k_2.a(0, 7, null) yields the channel shared by
                    // the effect handler, the failure handler and g0_2.j.
                    remembered = kotlinx.coroutines.channels.k_2.a(0, 7, null)
                    composerImpl.a0(remembered)
                }
                val messages = remembered as kotlinx.coroutines.channels.f_2
                composerImpl.p(false)
                var scopeHolder = composerImpl.G()
                if (scopeHolder == empty) {
                    val scope = n_2.y(EmptyCoroutineContext, composerImpl)
                    val holder = v_2(scope)
                    composerImpl.a0(holder)
                    scopeHolder = holder
                }
                val coroutineScope = (scopeHolder as v_2).c
                composerImpl.Q(1636667121)
                var sheetContent = composerImpl.G()
                if (sheetContent == empty) {
                    sheetContent = n_2.K(null, s0_2.h)
                    composerImpl.a0(sheetContent)
                }
                val sheetState = sheetContent as y0_2
                composerImpl.p(false)
                val bottomSheetState = androidx.compose.material3.n_2.f(composerImpl)
                val noInputs = arrayOf<Any>()
                composerImpl.Q(1636672445)
                var dialogFactory = composerImpl.G()
                if (dialogFactory == empty) {
                    dialogFactory = IndexedLambda(22)
                    composerImpl.a0(dialogFactory)
                }
                val dialogStateFactory = dialogFactory as Function0<Any?>
                composerImpl.p(false)
                // The process-type dialog flag goes through saveable a_2.c with no inputs, and its
                // initial value comes from IndexedLambda(22).
                val processDialogVisible = androidx.compose.runtime.saveable.a_2.c(
                    noInputs, null, dialogStateFactory, composerImpl, 3072, 6
                ) as y0_2
                val noRecoveryInputs = arrayOf<Any>()
                composerImpl.Q(1636675061)
                val routeChanged = composerImpl.h(route)
                var successFactory = composerImpl.G()
                // The recovery success flag's initial value depends on route through
                // IndexedProducer(route, 9); that factory object is rebuilt when route's check
                // returns true.
                if (routeChanged || successFactory == empty) {
                    successFactory = IndexedProducer(route, 9)
                    composerImpl.a0(successFactory)
                }
                val successStateFactory = successFactory as Function0<Any?>
                composerImpl.p(false)
                val recoverySuccessVisible = androidx.compose.runtime.saveable.a_2.c(
                    noRecoveryInputs, null, successStateFactory, composerImpl, 0, 6
                ) as y0_2
                val effects = viewModel.c
                composerImpl.Q(1636721835)
                // The effect handler captures router, route, config, onClose, messages, analytics,
                // context, the sheet and dialog holders and resultData, so a change in any of them
                // builds a new one. onClose is tested through its slot value 1048576, and router
                // through the bit-value-0x40000 switch.
                val dependenciesChanged = composerImpl.h(messages) or composerImpl.h(context) or composerImpl.h(config) or
                    ((dirtyAll and 0x380000) == 1048576) or composerImpl.h(analytics) or
                    composerImpl.f(processDialogVisible) or composerImpl.h(resultData)
                val routerBits = dirtyAll and 0x70000
                val handlerChanged = dependenciesChanged or
                    (routerBits == 131072 || ((dirtyAll and 0x40000) != 0 && composerImpl.h(router))) or
                    composerImpl.h(route)
                val rememberedHandler = composerImpl.G()
                val handler: Any?
                val sheetRef: y0_2
                val dialogRef: y0_2
                if (!handlerChanged && rememberedHandler != empty) {
                    handler = rememberedHandler
                    sheetRef = sheetState
                    dialogRef = processDialogVisible
                } else {
                    sheetRef = sheetState
                    dialogRef = processDialogVisible
                    handler = ru.evtatia.sdk.auth.login.presentation.a_2(
                        router, route, config, onClose, messages, analytics, context, sheetRef, dialogRef, resultData, null
                    )
                    composerImpl.a0(handler)
                }
                val onEffect = handler as Function2<Any?, Any?, Any?>
                composerImpl.p(false)
                ru.evtatia.sdk.marchcompose.extensions.a_2.a(effects, onEffect, composerImpl, 0)
                val failures = viewModel.d
                composerImpl.Q(1636739134)
                // Failures from viewModel.d get a separate handler that needs only context and
                // messages.
                val failureHandlerChanged = composerImpl.h(messages) or composerImpl.h(context)
                var failureHandler = composerImpl.G()
                if (failureHandlerChanged || failureHandler == empty) {
                    failureHandler = ru.evtatia.sdk.auth.login.presentation.b_2(context, messages, null)
                    composerImpl.a0(failureHandler)
                }
                val onFailure = failureHandler as Function2<Any?, Any?, Any?>
                composerImpl.p(false)
                ru.evtatia.sdk.marchcompose.extensions.a_2.a(failures, onFailure, composerImpl, 0)
                val states = viewModel.b
                composerImpl.Q(1636745229)
                var mapper = composerImpl.G()
                if (mapper == empty) {
                    mapper = ru.evtatia.sdk.auth.login.impl.n_2(1)
                    composerImpl.a0(mapper)
                }
                val stateMapper = mapper as Function1<Any?, Any?>
                composerImpl.p(false)
                val state = ru.evtatia.sdk.marchcompose.extensions.a_2.b(
                    states, ru.evtatia.sdk.auth.login.presentation.g_2.a, stateMapper, composerImpl, 432
                ).value as ru.evtatia.sdk.auth.login.presentation.h_2
                composerImpl.Q(1636748187)
                // onBack is a reference to back() on router, rebuilt when router reports a change.
                val routerChanged = routerBits == 131072 || ((dirtyAll and 0x40000) != 0 && composerImpl.h(router))
                var backReference = composerImpl.G()
                if (routerChanged || backReference == empty) {
                    backReference = ru.evtatia.sdk.auth.login.presentation.c_2(
                        0, router, ru.evtatia.sdk.auth.router.auth.f_2::class.java, "back", "back()V", 0
                    )
                    composerImpl.a0(backReference)
                }
                composerImpl.p(false)
                val onBack = backReference as Function0<Unit>
                composerImpl.Q(1636749846)
                val viewModelChanged = composerImpl.h(viewModel)
                var inputHandler = composerImpl.G()
                if (viewModelChanged || inputHandler == empty) {
                    inputHandler = ru.evtatia.sdk.auth.email.confirm.presentation.j_2(viewModel, 2)
                    composerImpl.a0(inputHandler)
                }
                val onInput = inputHandler as Function1<Any?, Unit>
                // The submit action pairs viewModel with route through IndexedPairAction(12, ...),
                // and it is rebuilt when either of them reports a change.
                val submitChanged = g0_2.n(composerImpl, 1636753340, viewModel) or composerImpl.h(route)
                var submit = composerImpl.G()
                if (submitChanged || submit == empty) {
                    submit = IndexedPairAction(12, viewModel, route)
                    composerImpl.a0(submit)
                }
                val onSubmit = submit as Function0<Unit>
                composerImpl.p(false)
                g0_2.j(state, messages, onBack, onInput, onSubmit, composerImpl, 0)
                val sheetValue = sheetRef.value as ru.evtatia.sdk.auth.waitConfirm.presentation.a_2?
                composerImpl.Q(1636758833)
                // The bottom sheet exists only while sheetRef holds a value; its dismiss action
                // captures the bottom sheet state, the coroutine scope and sheetRef.
                if (sheetValue != null) {
                    composerImpl.Q(-1119513503)
                    val sheetChanged = composerImpl.f(bottomSheetState) or composerImpl.h(coroutineScope)
                    var dismiss = composerImpl.G()
                    if (sheetChanged || dismiss == empty) {
                        dismiss = ru.evtatia.sdk.auth.email.confirm.presentation.h_2(bottomSheetState, coroutineScope, sheetRef, 3)
                        composerImpl.a0(dismiss)
                    }
                    val onDismiss = dismiss as Function0<Unit>
                    composerImpl.p(false)
                    SharedComponents.WaitConfirmBottomSheet(sheetValue, bottomSheetState, onDismiss, composerImpl, 0)
                }
                composerImpl.p(false)
                composerImpl.Q(1636769707)
                // The process-type dialog is shown while dialogRef is true, and its hide action
                // captures dialogRef. analytics' slot moves from bits 13-15 to bits 1-3 for
                // ProcessTypeDialog's first argument.
                if (dialogRef.value as Boolean) {
                    val processType = route.processType
                    composerImpl.Q(1636774748)
                    val confirmChanged = composerImpl.h(viewModel)
                    var confirm = composerImpl.G()
                    if (confirmChanged || confirm == empty) {
                        confirm = ru.evtatia.sdk.auth.email.confirm.presentation.e_2(viewModel, 9)
                        composerImpl.a0(confirm)
                    }
                    val onConfirm = confirm as Function0<Unit>
                    composerImpl.p(false)
                    composerImpl.Q(1636778588)
                    val hideChanged = composerImpl.f(dialogRef)
                    var hide = composerImpl.G()
                    if (hideChanged || hide == empty) {
                        hide = ru.evtatia.sdk.auth.auxToken.presentation.j_2(dialogRef, 10)
                        composerImpl.a0(hide)
                    }
                    val onHide = hide as Function0<Unit>
                    composerImpl.p(false)
                    AuthDialogs.ProcessTypeDialog(analytics, processType, onConfirm, onHide, composerImpl, (dirtyAll shr 12) and 0xe)
                }
                composerImpl.p(false)
                // The recovery success dialog is driven by its own saved flag, and its confirm and
                // hide actions use the same builders as the dialog above with different index
                // arguments.
                if (recoverySuccessVisible.value as Boolean) {
                    composerImpl.Q(1636784380)
                    val confirmChanged = composerImpl.h(viewModel)
                    var confirm = composerImpl.G()
                    if (confirmChanged || confirm == empty) {
                        confirm = ru.evtatia.sdk.auth.email.confirm.presentation.e_2(viewModel, 10)
                        composerImpl.a0(confirm)
                    }
                    val onConfirm = confirm as Function0<Unit>
                    composerImpl.p(false)
                    composerImpl.Q(1636788230)
                    val hideChanged = composerImpl.f(recoverySuccessVisible)
                    var hide = composerImpl.G()
                    if (hideChanged || hide == empty) {
                        hide = ru.evtatia.sdk.auth.auxToken.presentation.j_2(recoverySuccessVisible, 8)
                        composerImpl.a0(hide)
                    }
                    val onHide = hide as Function0<Unit>
                    composerImpl.p(false)
                    PasswordRecoverySuccessDialog(onConfirm, onHide, composerImpl, 0)
                }
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // Stores the original arguments with the caller's changed value.
                scope.d = ru.evtatia.sdk.auth.finishing.success.presentation.k_2(
                    viewModel, route, resultData, config, analytics, router, onClose, changed, 1
                )
            }
        }

        /**
         * Flattens error details into an alternating key/value array: exception_name and
         * description for every call, stack_trace through ParamLists.addPair when the printed
         * trace is non-empty, and error_code from event.d() when an event is given. Pair i lands
         * at indexes 2i and 2i+1, so the description value is at index 3.
         */
        @JvmStatic
        fun buildErrorParams(
            e: Throwable,
            event: com.digitalturbine.ignite.authenticator.events.c_2?
        ): Array<Any?> {
            val params = ArrayList<Pair<*, *>>(3)
            params.add(Pair("exception_name", e.javaClass.simpleName))
            params.add(Pair("description", e.message))
            val writer = StringWriter()
            e.printStackTrace(PrintWriter(writer))
            val stackTrace = writer.buffer.toString()
            // The trace comes from printStackTrace into a StringWriter, so it includes the message
            // and any cause chain that printStackTrace writes.
            if (!TextUtils.isEmpty(stackTrace)) {
                ParamLists.addPair("stack_trace", stackTrace, params)
            }
            if (event != null) {
                params.add(Pair("error_code", event.d()))
            }
            // The array length is twice the final pair count, whatever addPair contributed.
            val result = arrayOfNulls<Any>(params.size * 2)
            var valueIndex = 1
            var keyIndex = 0
            for (index in 0 until params.size) {
                val pair = params[index]
                result[keyIndex] = pair.first
                result[valueIndex] = pair.second
                keyIndex += 2
                valueIndex += 2
            }
            return result
        }

        /**
         * Gives the largest size the packing can store for the partner dimension when one
         * dimension has the given size. bitsForSize assigns 13, 15, 16 or 18 bits, the partner
         * gets the rest of 31, and its limit is 2^bits - 2 because maximums are stored plus one.
         * Example: size 100 takes 13 bits, leaving 18 and a limit of 262142; size 100000 takes 18,
         * leaving 13 and a limit of 8190.
         */
        @JvmStatic
        fun maxAllowedForSize(size: Int): Int {
            if (size < 8191) {
                return 262142
            }
            if (size < 32767) {
                return 65534
            }
            if (size < 65535) {
                return 32766
            }
            if (size < 262143) {
                return 8190
            }
            Throwers.throwIllegalArgument(m_2.k(size, "Can't represent a size of ", " in Constraints"))
            return 0
        }

        /**
         * Bits needed to store a size plus one: below 8191 it fits in 13, below 32767 in 15, below
         * 65535 in 16, and below 262143 in 18. Example: 8190 + 1 = 8191 still fits in 13 bits,
         * while 8191 needs 15.
         */
        @JvmStatic
        fun bitsForSize(size: Int): Int {
            if (size < 8191) {
                return 13
            }
            if (size < 32767) {
                return 15
            }
            if (size < 65535) {
                return 16
            }
            if (size < 262143) {
                return 18
            }
            // 255 marks a size that cannot be stored; it is large enough that the 31-bit sum test
            // in packConstraints fails for any partner.
            return 255
        }

        /**
         * Requires the argument array to match the callable's parameter count exactly; otherwise a
         * message built from both counts goes to Throwers.throwIllegalArgument.
         */
        @JvmStatic
        fun checkArgumentCount(callable: CallableRef, args: Array<Any?>) {
            if (callable.getParameters().size == args.size) {
                return
            }
            Throwers.throwIllegalArgument(
                m_2.q(
                    StringBuilder("Callable expects ").append(callable.getParameters().size).append(" arguments, but "),
                    args.size,
                    " were provided."
                )
            )
        }

        /**
         * Returns a hint naming the Jackson module to register when the raw class is a java.time
         * or Joda type, and null otherwise. Only classes directly in java.time qualify:
         * "java.time." is 10 characters, so any further dot from index 10 on marks a subpackage
         * such as java.time.chrono and gives null. Joda types match at any depth.
         */
        @JvmStatic
        fun getDateTimeModuleHint(type: JavaType): String? {
            val className = type.rawClass.name
            val typeName: String
            val moduleName: String
            if (className.startsWith("java.time.")) {
                if (className.indexOf('.', 10) >= 0) {
                    return null
                }
                typeName = "Java 8 date/time"
                moduleName = "com.fasterxml.jackson.datatype:jackson-datatype-jsr310"
            } else {
                if (!className.startsWith("org.joda.time.")) {
                    return null
                }
                typeName = "Joda date/time"
                moduleName = "com.fasterxml.jackson.datatype:jackson-datatype-joda"
            }
            return typeName + " type " + ClassUtil.getTypeDescription(type) +
                " not supported by default: add Module \"" + moduleName + "\" to enable handling"
        }

        /**
         * Accepts only a positive size and a positive step. The error has two forms: when size
         * equals step (for example both 0) only the size goes into the message, otherwise both do,
         * as with size 3 and step 0.
         */
        @JvmStatic
        fun checkSizeAndStep(size: Int, step: Int) {
            if (size > 0 && step > 0) {
                return
            }
            ArgumentErrors.fail(
                if (size != step) {
                    m_2.i(size, step, "Both size ", " and step ", " must be greater than zero.")
                } else {
                    m_2.k(size, "size ", " must be greater than zero.")
                }
            )
        }

        /**
         * Clamps a packed size, with the width in the upper 32 bits and the height in the lower
         * 32, into the constraint ranges and packs it again with IntSizes.pack. Example: 500 by 20
         * within 0..300 wide and 50..100 high gives 300 by 50.
         */
        @JvmStatic
        fun constrainSize(constraints: Long, size: Long): Long {
            return IntSizes.pack(
                (size shr 32).toInt().coerceIn(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints)),
                (size and 0xffffffffL).toInt().coerceIn(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints))
            )
        }

        /**
         * Clamps each bound of other into the matching range of constraints, which keeps every
         * minimum at or below its maximum, so createConstraints accepts the order. Example:
         * constraints 0..100 wide with other 50..200 give 50..100, and with other 150..200 both
         * bounds become 100.
         */
        @JvmStatic
        fun intersectConstraints(constraints: Long, other: Long): Long {
            return createConstraints(
                ConstraintValues.minWidth(other).coerceIn(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints)),
                ConstraintValues.maxWidth(other).coerceIn(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints)),
                ConstraintValues.minHeight(other).coerceIn(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints)),
                ConstraintValues.maxHeight(other).coerceIn(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints))
            )
        }

        /**
         * Clamps height into the constraints' height range; an unbounded maximum lets any height
         * at or above the minimum through.
         */
        @JvmStatic
        fun coerceHeight(height: Int, constraints: Long): Int {
            return height.coerceIn(ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints))
        }

        /**
         * Clamps width into the constraints' width range, in the same way as coerceHeight.
         */
        @JvmStatic
        fun coerceWidth(width: Int, constraints: Long): Int {
            return width.coerceIn(ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints))
        }

        /**
         * Reads the count argument of the context annotation that createFunctionType writes, or 0
         * when that annotation is absent. A present annotation without a count key makes getValue
         * throw NoSuchElementException, and a count that is not an IntArgument fails the cast.
         */
        @JvmStatic
        fun getContextParameterCount(type: TypeRef): Int {
            val annotation = type.annotations.findAnnotation(AnnotationNames.contextFunctionTypeParams) ?: return 0
            val argument = annotation.getAllValueArguments().getValue(ArgumentNames.count) as ConstantArgument
            return ((argument as IntArgument).value as Number).toInt()
        }
    }
}
