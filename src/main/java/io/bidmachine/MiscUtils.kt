/*
 * Bundles unrelated static helpers with a small abstract base class. One group links Java
 * reflection members (methods, fields, constructors) to Kotlin callable references: it asks each
 * candidate for its backing member and compares that member with the one given. Another group
 * holds Jetpack Compose screens and widgets. Each of them gathers change bits per argument, either
 * bypasses its body or emits content, and then registers an object built from its arguments with
 * the current scope. The rest are standalone utilities for files, assets, doubles, bytes, bounds,
 * exceptions, collections and URLs. The only shared state is the volatile field c, created on
 * demand by h().
 */
@file:Suppress("UNCHECKED_CAST")

package io.bidmachine

import android.app.Activity
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Configuration
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.webkit.URLUtil
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import buttons.Buttons
import checks.CheckRowRestarter
import com.fasterxml.jackson.databind.JavaType
import common.Errors
import common.NoOpAction
import common.RouterAction
import composables.ScreenHelpers
import dialogs.DialogButtonRestarter
import dialogs.DialogContent
import dialogs.DialogRestarter
import geometry.Bounds
import geometry.Offsets
import intgeometry.IntBounds
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import layoutsupport.NodeUpdates
import lazyvalue.LazyValue
import lists.ItemList
import loading.KotlinClassFinder
import logging.Logger
import mappings.KindMappings
import members.MemberKey
import placeholders.InfoScreen
import reflection.CallableRef
import reflection.FunctionRef
import reflection.PropertyRef
import reflectionimpl.PackageData
import reflectionimpl.ReflectionUtils
import reflectionimpl.TypeImpl
import resources.StringResources
import routing.RouteController
import routing.RouteNavigator
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.kassa.payments.threeDS.WebViewActivity
import signatures.FieldSignature
import signatures.MethodSignature
import support.Helpers
import theme.Colors
import theme.Dimensions
import theme.ScreenRestarter
import theme.ThemeLocals
import types.JavaClasses
import types.TypeValue
import types.TypeValues

/**
 * Abstract base whose two concrete members build on abstract ones: h0 is defined through c0, and y
 * is defined through z after checking the buffer.
 */
abstract class o1_2 {

    constructor()

    constructor(ignored: Int)

    /**
     * True exactly when c0() returns a non-null JavaType, so a subclass that changes c0 also
     * changes this result unless it overrides h0 as well.
     */
    open fun h0(): Boolean {
        return c0() != null
    }

    /**
     * Takes the ByteBuffer held in the wrapper's g field and requires position 0, an accessible
     * backing array and array offset 0. Together these make buffer position 0 and array index 0
     * the same byte. The condition is handed to a_2.d, and then z receives both the wrapper and
     * that same ByteBuffer.
     */
    open fun y(buffer: io.bidmachine.media3.extractor.metadata.a_2): io.bidmachine.media3.common.b0_2? {
        val data = buffer.g
        io.bidmachine.media3.common.util.a_2.d(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0)
        return z(buffer, data)
    }

    abstract fun M(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun c0(): JavaType?

    abstract fun e0(): Boolean

    abstract fun l0(enabled: Boolean)

    abstract fun m0(enabled: Boolean)

    abstract fun s0(method: TransformationMethod?): TransformationMethod?

    abstract fun v(): String

    abstract fun z(buffer: io.bidmachine.media3.extractor.metadata.a_2, data: ByteBuffer): io.bidmachine.media3.common.b0_2?

    companion object {
        // Set only by h() in this file; it is volatile so a thread that reads it outside h()'s
        // lock sees the object fully written by the thread that created it.
        @JvmField
        @Volatile
        var c: io.bidmachine.utils.task.a_2? = null

        /** Deletes the file, recursing into directories; a missing or null file counts as deleted. */
        @JvmStatic
        fun A(file: File?): Boolean {
            // A null file and a file that B reports as absent both skip straight to true; since B
            // turns errors into false, a file whose existence can't be checked is also reported as
            // deleted.
            if (file != null && B(file)) {
                // Stays null when listing or delete() throws, so the final comparison turns any
                // caught failure into false.
                var deleted: Boolean? = null
                try {
                    if (file.isDirectory) {
                        // listFiles returns null when the directory can't be read; no children are
                        // removed then, and the directory's own delete below fails if it still has
                        // entries.
                        val files = file.listFiles()
                        if (files != null) {
                            for (child in files) {
                                // Each child's result is ignored; a child that survives leaves the
                                // directory non-empty, and the parent's own delete then returns
                                // false, which is what reaches the caller.
                                A(child)
                            }
                        }
                    }
                    // Runs after the children are removed because File.delete only removes a
                    // directory once it is empty.
                    deleted = file.delete()
                } catch (e: Throwable) {
                }
                return deleted == true
            }
            return true
        }

        @JvmStatic
        fun B(file: File): Boolean {
            // Nullable so that an exception from exists(), such as a SecurityException, ends up as
            // false exactly like a missing file.
            var exists: Boolean? = null
            try {
                exists = file.exists()
            } catch (e: Throwable) {
            }
            return exists == true
        }

        /** Finds the function backed by the method, preferring one with the same name. */
        @JvmStatic
        fun C(collection: Collection<*>, method: Method): FunctionRef? {
            // First pass accepts only functions carrying the method's own name, so a same-named
            // match wins even when a differently named function backed by the same method comes
            // earlier; S gives null for references not backed by a Method, which never equals the
            // argument.
            for (callable in collection as Collection<CallableRef>) {
                if (callable is FunctionRef) {
                    if (callable.name == method.name && S(callable) == method) {
                        return callable
                    }
                }
            }
            // Second pass takes the first function with a different name whose backing method is
            // the argument; when neither pass matches, the result is null.
            for (callable in collection as Collection<CallableRef>) {
                if (callable is FunctionRef) {
                    if (callable.name != method.name && S(callable) == method) {
                        return callable
                    }
                }
            }
            return null
        }

        /** Finds the property backed by the field, preferring one with the same name. */
        @JvmStatic
        fun D(collection: Collection<*>, field: Field): PropertyRef? {
            // Same two-pass search as C, over properties, comparing each property's backing field
            // from R with the argument; a same-named property is preferred over a differently
            // named one backed by the same field.
            for (callable in collection as Collection<CallableRef>) {
                if (callable is PropertyRef) {
                    if (callable.name == field.name && R(callable) == field) {
                        return callable
                    }
                }
            }
            // Fallback over properties whose name differs from the field's; R gives null when the
            // property can't be unwrapped or has no field value, and such properties never match.
            for (callable in collection as Collection<CallableRef>) {
                if (callable is PropertyRef) {
                    if (callable.name != field.name && R(callable) == field) {
                        return callable
                    }
                }
            }
            return null
        }

        // Builds a MemberKey from the signature's name and descriptor. A method key is their plain
        // concatenation, so name "run" with desc "()V" gives "run()V". A field instead passes
        // name, '#' and desc to m_2.m.
        @JvmStatic
        fun F(signature: com.fasterxml.jackson.annotation.g0_2): MemberKey? {
            if (signature is MethodSignature) {
                val name = signature.name
                val desc = signature.desc
                return MemberKey(name + desc)
            }
            if (signature is FieldSignature) {
                val name = signature.name
                val desc = signature.desc
                return MemberKey(androidx.compose.foundation.text.m_2.m(name, '#', desc))
            }
            // Any other signature kind reaches e0_2.p() and, if that call returns, yields null.
            com.mbridge.msdk.thrid.okhttp.e0_2.p()
            return null
        }

        // Returns the smaller of bounds[2] - bounds[0] and bounds[3] - bounds[1]; for [10, 20,
        // 110, 60] that is min(100, 40) = 40. The array needs at least four elements, and a
        // negative difference is returned as is.
        @JvmStatic
        fun L(bounds: IntArray): Int {
            return Math.min(bounds[2] - bounds[0], bounds[3] - bounds[1])
        }

        // Unwraps the reference to its implementation and then to the implementation's caller
        // member; a null at any step, or a member that is not a Constructor, gives null.
        @JvmStatic
        fun N(function: FunctionRef): Constructor<*>? {
            val callable = ReflectionUtils.asCallableImpl(function)
            val member: Member? = callable?.caller?.member
            if (member is Constructor<*>) {
                return member
            }
            return null
        }

        @JvmStatic
        fun R(property: PropertyRef): Field? {
            // Returns the value of the property implementation's javaFieldLazy cast to Field?, so
            // a reference that can't be unwrapped and a null field value both give null.
            val impl = ReflectionUtils.asPropertyImpl(property)
            if (impl != null) {
                return (impl.javaFieldLazy as LazyValue<*>).value as Field?
            }
            return null
        }

        // Mirrors N but keeps only Method members, so a reference backed by a constructor or any
        // other member kind gives null.
        @JvmStatic
        fun S(function: FunctionRef): Method? {
            val callable = ReflectionUtils.asCallableImpl(function)
            val member: Member? = callable?.caller?.member
            if (member is Method) {
                return member
            }
            return null
        }

        @JvmStatic
        fun U(type: TypeImpl): Type {
            // Invokes the type's Java-type computation. When the first result is null, it invokes
            // the same computation once more, and if that is also null it falls back to
            // b_2.b(type, false). The computation can therefore run twice per call, and a type
            // with no computation goes straight to the fallback.
            val computation = type.computeJavaType
            var retried: Type? = null
            val computed: Type? = if (computation != null) computation.invoke() as Type? else null
            if (computed == null) {
                if (computation != null) {
                    retried = computation.invoke() as Type?
                }
                if (retried != null) {
                    return retried
                }
                return kotlin.reflect.b_2.b(type, false)
            }
            return computed
        }

        /** Returns the package wrapper for members declared in Kotlin file or multifile classes, else null. */
        @JvmStatic
        fun X(member: Member): kotlin.reflect.jvm.internal.b_2? {
            val declaringClass = member.declaringClass
            // Looks up the declaring class's Kotlin metadata and maps the header kind's ordinal
            // through KindMappings; a class without metadata gets -1, and only mapped values 1, 2
            // and 3 yield a wrapper around the declaring class.
            val classInfo = KotlinClassFinder.find(declaringClass)
            val kind: KotlinClassHeader.Kind? = if (classInfo != null) classInfo.classHeader.kind else null
            val mapped = if (kind == null) -1 else KindMappings.`$EnumSwitchMapping$0`[kind.ordinal]
            if (mapped != 1 && mapped != 2 && mapped != 3) {
                return null
            }
            return kotlin.reflect.jvm.internal.b_2(member.declaringClass)
        }

        // Scans the callables obtained from the declaring class through o_2.a.b(...).h() and
        // returns the first whose backing constructor, as found by N, equals the argument; returns
        // null when none matches.
        @JvmStatic
        fun Z(constructor: Constructor<*>): FunctionRef? {
            val declaringClass = constructor.declaringClass
            val iterator = (kotlin.jvm.internal.o_2.a.b(declaringClass).h() as Iterable<*>).iterator()
            while (iterator.hasNext()) {
                val candidate = iterator.next()
                if (N(candidate as FunctionRef) == constructor) {
                    return candidate
                }
            }
            return null
        }

        // Shows one dialog button. When primary is true it uses Buttons.primaryButton; otherwise
        // it uses Buttons.secondaryButton with its extra argument set to true. Both get a modifier
        // built from the base modifier and tag through g1_2.u. Bits: text adds 4 when f(text)
        // reports a change and 2 otherwise, primary adds 256 or 128, and onClick adds 2048 or
        // 1024.
        @JvmStatic
        fun a(text: String, tag: String, primary: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
            val composerImpl = composer as androidx.compose.runtime.l_2
            composerImpl.S(1035506038)
            val dirty = (if (composerImpl.f(text)) 4 else 2) or changed or
                (if (composerImpl.g(primary)) 256 else 128) or (if (composerImpl.h(onClick)) 2048 else 1024)
            // 1170 is 2 + 16 + 128 + 1024, the sum of the four slots' unchanged values, and the
            // mask 0x493 also requires bit 0 to be clear. The 16 for tag can only arrive through
            // changed. Only when all of this holds and x() is true are both branches bypassed in
            // favour of K().
            if ((dirty and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val base = androidx.compose.ui.m_2.c
                if (primary) {
                    // Each branch opens with its own Q key and closes with p(false); keep the
                    // calls paired when changing a branch.
                    composerImpl.Q(2124625881)
                    Buttons.primaryButton(text, androidx.compose.ui.platform.g1_2.u(base, tag), onClick, composerImpl,
                        (dirty and 0x1c00) or ((dirty and 0xe) or 0x180))
                    composerImpl.p(false)
                } else {
                    composerImpl.Q(2124809246)
                    Buttons.secondaryButton(text, androidx.compose.ui.platform.g1_2.u(base, tag), true, onClick,
                        composerImpl, (dirty and 0xe) or 0x180 or (dirty and 0x1c00), 0)
                    composerImpl.p(false)
                }
            }
            // Runs on both paths: when r() yields a scope, its d gets a DialogButtonRestarter with
            // the five arguments, passing the caller's changed value rather than the computed
            // bits.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = DialogButtonRestarter(text, tag, primary, onClick, changed)
            }
        }

        /** Resolves the function for a method, looking into the companion object for static methods. */
        @JvmStatic
        fun b0(method: Method): FunctionRef? {
            if (Modifier.isStatic(method.modifiers)) {
                val packageImpl = X(method)
                if (packageImpl != null) {
                    val members = ((packageImpl.e as LazyValue<*>).value as PackageData).members
                    PackageData.delegatedProperties[2]
                    val all = members.invoke()
                    return C(all as Collection<*>, method)
                }
                val declaringClass = method.declaringClass
                val companion = Helpers.companionClass(kotlin.jvm.internal.o_2.a.b(declaringClass))
                if (companion != null) {
                    val companionJavaClass = JavaClasses.javaClassOf(companion)
                    val name = method.name
                    val parameterTypes = method.parameterTypes
                    val types = Arrays.copyOf(parameterTypes, parameterTypes.size)
                    ReflectionUtils.nameTable
                    var companionMethod: Method? = null
                    try {
                        companionMethod = companionJavaClass.getDeclaredMethod(name, *Arrays.copyOf(types, types.size))
                    } catch (e: NoSuchMethodException) {
                    }
                    if (companionMethod != null) {
                        val function = C(Helpers.declaredMembers(companion), companionMethod)
                        if (function != null) {
                            return function
                        }
                    }
                }
            }
            val ownerClass = method.declaringClass
            return C(Helpers.declaredMembers(kotlin.jvm.internal.o_2.a.b(ownerClass)), method)
        }

        // Shows a dialog with an optional title, a message, a confirm button and an optional
        // dismiss button, sized from the screen width. The defaults mask marks omitted arguments:
        // 2 is title, 0x10 dismissText, 0x20 confirmPrimary, 0x40 dismissPrimary and 0x100
        // onDismissClick. Before use, these are replaced by null, null, false, false and a
        // NoOpAction. The replacement happens only on the non-bypassed path.
        @JvmStatic
        fun d(
            modifier: androidx.compose.ui.Modifier?, title: String?, message: String, confirmText: String,
            dismissText: String?, confirmPrimary: Boolean, dismissPrimary: Boolean, onConfirm: () -> Unit,
            onDismissClick: (() -> Unit)?, onDismissRequest: () -> Unit, composer: Composer,
            changed: Int, defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.l_2
            composerImpl.S(448183721)
            // modifier is never compared, so its slot's bits are set unconditionally before
            // anything else is added.
            var dirty = changed or 6
            val titleDefault = defaults and 2
            var currentTitle = title
            // For each optional argument, an omitted one gets fixed bits, one whose bits the
            // caller already put in changed is left alone, and only otherwise is the composer
            // asked; for example, a supplied title adds 32 when f(title) reports a change and 16
            // otherwise.
            if (titleDefault != 0) {
                dirty = changed or 0x36
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(message)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(confirmText)) 2048 else 1024)
            }
            val dismissTextDefault = defaults and 0x10
            var currentDismissText = dismissText
            if (dismissTextDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.f(dismissText)) 16384 else 8192)
            }
            val confirmPrimaryDefault = defaults and 0x20
            var currentConfirmPrimary = confirmPrimary
            if (confirmPrimaryDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(confirmPrimary)) 131072 else 65536)
            }
            val dismissPrimaryDefault = defaults and 0x40
            var currentDismissPrimary = dismissPrimary
            if (dismissPrimaryDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.g(dismissPrimary)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(onConfirm)) 8388608 else 4194304)
            }
            val onDismissClickDefault = defaults and 0x100
            if (onDismissClickDefault != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.h(onDismissClick)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.h(onDismissRequest)) 536870912 else 268435456)
            }
            val resultModifier: androidx.compose.ui.Modifier?
            val currentOnDismissClick: (() -> Unit)?
            if ((dirty and 0x12492493) == 306783378 && composerImpl.x()) {
                composerImpl.K()
                resultModifier = modifier
                currentOnDismissClick = onDismissClick
            } else {
                if (titleDefault != 0) {
                    currentTitle = null
                }
                if (dismissTextDefault != 0) {
                    currentDismissText = null
                }
                if (confirmPrimaryDefault != 0) {
                    currentConfirmPrimary = false
                }
                if (dismissPrimaryDefault != 0) {
                    currentDismissPrimary = false
                }
                if (onDismissClickDefault != 0) {
                    // An omitted onDismissClick becomes NoOpAction(28), built only when G()
                    // returns the sentinel h_2.a and then handed to a0; otherwise the object read
                    // from G() is used.
                    composerImpl.Q(1642430408)
                    var remembered = composerImpl.G()
                    if (remembered === androidx.compose.runtime.h_2.a) {
                        remembered = NoOpAction(28)
                        composerImpl.a0(remembered)
                    }
                    currentOnDismissClick = remembered as () -> Unit
                    composerImpl.p(false)
                } else {
                    currentOnDismissClick = onDismissClick
                }
                val screenWidthDp = (composerImpl.k(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp
                val width: Float
                // Between 360 and 600 dp inclusive, the fixed dialogWidth from the theme
                // dimensions is used. Outside that range, the width is screenWidthDp times
                // dialogWidthFraction: with a fraction of 0.9, a 320 dp screen gives 288 and an
                // 800 dp screen gives 720.
                if (360 <= screenWidthDp && screenWidthDp < 601) {
                    composerImpl.Q(1642436056)
                    composerImpl.Q(-943981937)
                    val dimensions = composerImpl.k(ThemeLocals.LocalDimensions) as Dimensions
                    composerImpl.p(false)
                    width = dimensions.dialogWidth
                    composerImpl.p(false)
                } else {
                    composerImpl.Q(1642437220)
                    composerImpl.Q(-943981937)
                    val dimensions = composerImpl.k(ThemeLocals.LocalDimensions) as Dimensions
                    composerImpl.p(false)
                    width = screenWidthDp * dimensions.dialogWidthFraction
                    composerImpl.p(false)
                }
                // The content lambda captures the resolved values, not the raw arguments; (dirty
                // shr 27) and 0xe moves onDismissRequest's bits from 268435456 or 536870912 down
                // to 2 or 4, combined with the constant 0x1b0.
                androidx.compose.ui.window.b_2.a(onDismissRequest, androidx.compose.ui.window.j_2(5),
                    androidx.compose.runtime.internal.b_2.b(1916920370,
                        DialogContent(width, currentTitle, message, currentDismissText, currentDismissPrimary,
                            currentOnDismissClick, onDismissRequest, confirmText, currentConfirmPrimary, onConfirm),
                        composerImpl),
                    composerImpl, ((dirty shr 27) and 0xe) or 0x1b0, 0)
                resultModifier = androidx.compose.ui.m_2.c
            }
            // After a full pass the restarter gets the substituted defaults; after a bypassed pass
            // it gets the caller's own values; both keep the original changed and defaults.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = DialogRestarter(resultModifier, currentTitle, message, confirmText, currentDismissText,
                    currentConfirmPrimary, currentDismissPrimary, onConfirm, currentOnDismissClick, onDismissRequest,
                    changed, defaults)
            }
        }

        /** Returns the significand of a finite double, with the implicit leading bit for normal values. */
        @JvmStatic
        fun d0(value: Double): Long {
            // f0 and the message are handed to e_2.c before any bits are read.
            com.google.common.base.e_2.c("not a normal value", f0(value))
            val exponent = Math.getExponent(value)
            // The low 52 bits of the raw representation are the stored fraction. For 1.0 they are
            // 0 and the exponent is 0, so the result is 0x10000000000000, which is 2^52.
            val significand = java.lang.Double.doubleToRawLongBits(value) and 0xfffffffffffffL
            // Math.getExponent gives -1023 for zero and subnormals. Doubling the fraction keeps
            // value = result × 2^(exponent − 52) true for them too, because a subnormal equals
            // fraction × 2^-1074, which is (2 × fraction) × 2^-1075. Zero gives 0.
            if (exponent == -1023) {
                return significand shl 1
            }
            return significand or 0x10000000000000L
        }

        @JvmStatic
        fun e(text: String, hash: Int): Int {
            return androidx.compose.foundation.text.m_2.c(hash, 31, text)
        }

        // Builds a fresh b1_2 on every call and hands it to a0 before returning it; o() calls this
        // only when G() yields the sentinel h_2.a.
        @JvmStatic
        fun f(composer: Composer): androidx.compose.material.b1_2 {
            val state = androidx.compose.material.b1_2()
            (composer as androidx.compose.runtime.l_2).a0(state)
            return state
        }

        // Math.getExponent returns 1024 for NaN and both infinities, so this is true for every
        // finite double, zero and subnormals included.
        @JvmStatic
        fun f0(value: Double): Boolean {
            return Math.getExponent(value) <= 1023
        }

        // Signed bytes -128 through -65 are the unsigned values 0x80 through 0xBF; this returns
        // false for exactly those and true for the other 192 byte values.
        @JvmStatic
        fun g0(value: Byte): Boolean {
            return value > -65
        }

        // Double-checked creation of c: the first read takes no lock and returns c when set;
        // otherwise the block synchronized on o1_2's class reads c again, so threads racing here
        // create at most one instance.
        @JvmStatic
        fun h(): io.bidmachine.utils.task.a_2 {
            val current = c
            if (current == null) {
                return synchronized(o1_2::class.java) {
                    c ?: io.bidmachine.utils.task.a_2().also { c = it }
                }
            }
            return current
        }

        // Copies into a new ItemList, in order, every element that is neither null nor the
        // TypeValues.NONE instance, compared by identity; an empty list or one holding only such
        // values gives an empty result.
        @JvmStatic
        fun i0(list: ArrayList<*>): ItemList {
            val result = ItemList()
            for (item in list) {
                val type = item as TypeValue?
                if (type != null && type !== TypeValues.NONE) {
                    result.add(item)
                }
            }
            return result
        }

        // Emits a row holding an icon and a text, with a semantics block on the given modifier.
        // When checked, the icon uses accent.main and the text uses color a.a; otherwise they use
        // text.secondary and a.b. Bits: text 4/2, checked 32/16, modifier 256/128. The 146 tested
        // against mask 0x93 equals 2 + 16 + 128, the three unchanged values.
        @JvmStatic
        fun j(changed: Int, composer: Composer, modifier: androidx.compose.ui.Modifier, text: String, checked: Boolean) {
            val composerImpl = composer as androidx.compose.runtime.l_2
            composerImpl.S(2054880518)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(checked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.K()
            } else {
                composerImpl.Q(121043528)
                // True when checked's bits are 32, meaning g(checked) reported a change, so the
                // semantics block built from checked is rebuilt instead of reusing the object read
                // from G().
                val invalid = (dirty and 0x70) == 32
                var remembered = composerImpl.G()
                if (invalid || remembered === androidx.compose.runtime.h_2.a) {
                    remembered = ru.evtatia.sdk.auth.ui.compose.j_2(checked)
                    composerImpl.a0(remembered)
                }
                val semanticsBlock = remembered as (Any?) -> Unit
                composerImpl.p(false)
                val semanticsModifier = androidx.compose.ui.semantics.l_2.a(modifier, false, semanticsBlock)
                val alignment = androidx.compose.ui.b_2.m
                val rowPolicy = androidx.compose.foundation.layout.q0_2.a(androidx.compose.foundation.layout.j_2.a,
                    alignment, composerImpl, 48)
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, semanticsModifier)
                val nodeFactory = androidx.compose.ui.node.h_2.W8
                val constructor = androidx.compose.ui.node.g_2.b
                composerImpl.U()
                // The row node is created through l(constructor) when O is true and d0() is called
                // otherwise; the icon and text emitted afterwards precede p(true), which closes
                // this node.
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                val setKeyHash = Helpers.applyLayoutNode(nodeFactory, composerImpl, rowPolicy, composerImpl, locals)
                // The composite key hash captured earlier is applied when O is true or when G()
                // returns a different value.
                if (composerImpl.O || composerImpl.G() != keyHash) {
                    NodeUpdates.setCompositeKeyHash(setKeyHash, keyHash, composerImpl, keyHash)
                }
                androidx.compose.runtime.n_2.S(composerImpl, materialized, androidx.compose.ui.node.g_2.c)
                val painter: Painter = com.fasterxml.jackson.annotation.g0_2.I(
                    com.jalrorel.game.free.superfarmers.R.drawable.ic_apply_m, composerImpl, 0)
                val iconColor: Long
                if (checked) {
                    composerImpl.Q(-541140332)
                    composerImpl.Q(688974506)
                    val colors = composerImpl.k(ThemeLocals.LocalColors) as Colors
                    composerImpl.p(false)
                    iconColor = colors.palette.accent.main
                } else {
                    composerImpl.Q(-541139056)
                    composerImpl.Q(688974506)
                    val colors = composerImpl.k(ThemeLocals.LocalColors) as Colors
                    composerImpl.p(false)
                    iconColor = colors.text.secondary
                }
                composerImpl.p(false)
                androidx.compose.material.j0_2.a(painter, null, null, iconColor, composerImpl, 48, 4)
                val spacing = android.support.v4.media.session.a_2.x(composerImpl).c
                val textModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.ui.m_2.c,
                    spacing, 0.0f, 0.0f, 0.0f, 14)
                val textStyle = android.support.v4.media.session.a_2.B(composerImpl).k
                val textColor: Long
                if (checked) {
                    composerImpl.Q(-541131058)
                    textColor = android.support.v4.media.session.a_2.w(composerImpl).a.a
                } else {
                    composerImpl.Q(-541129968)
                    textColor = android.support.v4.media.session.a_2.w(composerImpl).a.b
                }
                composerImpl.p(false)
                // Passes text's own bits, dirty and 0xe, so the text element sees the same change
                // state as this row.
                androidx.compose.material.h1_2.b(text, textModifier, textColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, textStyle, composerImpl, dirty and 0xe, 0, 65528)
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // When r() yields a scope, its d gets a CheckRowRestarter with text, checked,
                // modifier and the caller's original changed value.
                scope.d = CheckRowRestarter(text, checked, modifier, changed)
            }
        }

        // Sets every index from fromIndex up to but excluding toIndex to null; nothing happens
        // when fromIndex is at least toIndex, and an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        @JvmStatic
        fun j0(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        // Hosts the auth navigation graph. It builds a RouteController, then a router from that
        // controller, routerParams and the activity, and starts at AuthLoading. The graph builder
        // is built from all inputs plus context and activity. A back action is bound to the
        // router.
        @JvmStatic
        fun k(
            model: io.bidmachine.rendering.model.e_2, config: Config, data: ResultData,
            remoteConfig: RemoteConfig, routerParams: ru.evtatia.sdk.auth.router.auth.d_2,
            authUtils: ru.evtatia.sdk.auth.utils.i, composer: Composer, changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.l_2
            composerImpl.S(46689391)
            // model is compared with f unless bit 8 of changed is set, in which case h is used;
            // routerParams follows the same rule with bit 0x8000, so the caller chooses the
            // comparison through those bits.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.f(model) else composerImpl.h(model)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(config)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(data)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(remoteConfig)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (if ((0x8000 and changed) == 0) composerImpl.f(routerParams) else composerImpl.h(routerParams)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.h(authUtils)) 131072 else 65536)
            }
            // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the six slots' unchanged values, so the
            // body is bypassed only when none changed and x() is true.
            if ((0x12493 and dirty) == 74898 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val activity = composerImpl.k(androidx.activity.compose.f_2.a) as Activity
                val controller: RouteController = androidx.navigation.compose.s_2.i(emptyArray<RouteNavigator>(), composerImpl)
                val router = ru.evtatia.sdk.auth.router.auth.b_2(controller, routerParams, activity)
                val loading = AuthRoute.AuthLoading()
                composerImpl.Q(725136931)
                // The builder is rebuilt when remoteConfig's bits are 2048, when model's bits are
                // 4 (or bit 8 is set and h(model) is true), or when any other comparison is true.
                // Boolean or here does not short-circuit, so every h and f call runs on each pass
                // whatever the earlier results.
                val invalid = ((dirty and 0x1c00) == 2048) or
                    (((dirty and 0xe) == 4 || (dirty and 8) != 0 && composerImpl.h(model)) or composerImpl.h(config)
                        or composerImpl.h(data) or composerImpl.h(authUtils) or composerImpl.f(router)
                        or composerImpl.h(controller)) or composerImpl.h(context) or composerImpl.h(activity)
                val remembered = composerImpl.G()
                val empty = androidx.compose.runtime.h_2.a
                val graphBuilder: Any?
                if (!invalid && remembered !== empty) {
                    graphBuilder = remembered
                } else {
                    graphBuilder = ru.evtatia.sdk.auth.router.auth.c_2(config, data, authUtils, router, model,
                        controller, remoteConfig, context, activity)
                    composerImpl.a0(graphBuilder)
                }
                val builder = graphBuilder as (Any?) -> Unit
                composerImpl.p(false)
                // The remembered builder, the AuthLoading start route and the four values from the
                // animation a_2 object all go to s_2.c together with the controller.
                androidx.navigation.compose.s_2.c(controller, loading, null, null, null,
                    ru.evtatia.sdk.auth.router.animation.a_2.a, ru.evtatia.sdk.auth.router.animation.a_2.b,
                    ru.evtatia.sdk.auth.router.animation.a_2.c, ru.evtatia.sdk.auth.router.animation.a_2.d, builder,
                    composerImpl, 920125440, 1084)
                composerImpl.Q(725565812)
                // The back action RouterAction(router, 12) is rebuilt when controller, activity or
                // router compares as changed, or when G() yields the sentinel; it is handed to
                // c_2.a with false.
                val backInvalid = composerImpl.h(controller) or composerImpl.h(activity) or composerImpl.f(router)
                var backHandler = composerImpl.G()
                if (backInvalid || backHandler === empty) {
                    backHandler = RouterAction(router, 12)
                    composerImpl.a0(backHandler)
                }
                val onBack = backHandler as () -> Unit
                composerImpl.p(false)
                androidx.activity.compose.c_2.a(false, onBack, composerImpl, 0, 1)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // When r() yields a scope, its d gets an l_2 built from the six arguments, the
                // caller's changed and the constant 8.
                scope.d = ru.evtatia.sdk.auth.auxToken.presentation.l_2(model, config, data, remoteConfig,
                    routerParams, authUtils, changed, 8)
            }
        }

        // Rounds each edge with Math.round, which rounds halves up toward positive infinity: 2.5
        // becomes 3 and -2.5 becomes -2.
        @JvmStatic
        fun k0(bounds: Bounds): IntBounds {
            return IntBounds(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right),
                Math.round(bounds.bottom))
        }

        @JvmStatic
        fun l(url: String) {
            WebViewActivity.j
            if (URLUtil.isHttpsUrl(url)) {
                return
            }
            Errors.fail(androidx.privacysandbox.ads.adservices.java.internal.a_2.k("Url ", url,
                " is not allowed. It should be a valid https url."))
        }

        // Shows the finish screen as a column: InfoScreen with the ic_apply_m icon and the finish
        // title and text strings, followed by a text button with the finish button label that
        // calls onFinish. onFinish adds 32 when h(onFinish) reports a change and 16 otherwise, and
        // 18 = 2 + 16 is the unchanged total.
        @JvmStatic
        fun n(onFinish: () -> Unit, composer: Composer, changed: Int) {
            val composerImpl = composer as androidx.compose.runtime.l_2
            composerImpl.S(1542612780)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(androidx.compose.foundation.layout.t_2.a)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onFinish)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val base = androidx.compose.ui.m_2.c
                val columnModifier = androidx.compose.foundation.layout.t_2.a(base)
                val columnPolicy = r_2.a(androidx.compose.foundation.layout.j_2.b, androidx.compose.ui.b_2.o,
                    composerImpl, 0)
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, columnModifier)
                val nodeFactory = androidx.compose.ui.node.h_2.W8
                val constructor = androidx.compose.ui.node.g_2.b
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                val setKeyHash = Helpers.applyLayoutNode(nodeFactory, composerImpl, columnPolicy, composerImpl, locals)
                if (composerImpl.O || composerImpl.G() != keyHash) {
                    NodeUpdates.setCompositeKeyHash(setKeyHash, keyHash, composerImpl, keyHash)
                }
                androidx.compose.runtime.n_2.S(composerImpl, materialized, androidx.compose.ui.node.g_2.c)
                val fillMax: FillElement = androidx.compose.foundation.layout.u0_2.c
                val title = StringResources.string(composerImpl,
                    com.jalrorel.game.free.superfarmers.R.string.auth_change_password_finish_title)
                val message = StringResources.string(composerImpl,
                    com.jalrorel.game.free.superfarmers.R.string.auth_change_password_finish_text)
                InfoScreen.content(fillMax,
                    com.fasterxml.jackson.annotation.g0_2.I(com.jalrorel.game.free.superfarmers.R.drawable.ic_apply_m,
                        composerImpl, 0), title, message, null, false, false, null, composerImpl, 6, 240)
                composerImpl.p(true)
                // Dimensions are read three times, each inside its own Q/p pair, and every reading
                // takes spacing; the values reach a_2.o in the order start, 0, end, bottom, after
                // which u0_2.a is added.
                composerImpl.Q(-943981937)
                val dimensionsLocal = ThemeLocals.LocalDimensions
                val bottomDimensions = composerImpl.k(dimensionsLocal) as Dimensions
                composerImpl.p(false)
                val bottom = bottomDimensions.spacing
                composerImpl.Q(-943981937)
                val startDimensions = composerImpl.k(dimensionsLocal) as Dimensions
                composerImpl.p(false)
                val start = startDimensions.spacing
                composerImpl.Q(-943981937)
                val endDimensions = composerImpl.k(dimensionsLocal) as Dimensions
                composerImpl.p(false)
                val buttonModifier = androidx.compose.foundation.layout.a_2.o(base, start, 0.0f, endDimensions.spacing,
                    bottom, 2).D(androidx.compose.foundation.layout.u0_2.a)
                // (dirty shl 9) and 0xe000 moves onFinish's bits from 16 or 32 up to 8192 or 16384
                // for textButton.
                Buttons.textButton(StringResources.string(composerImpl,
                    com.jalrorel.game.free.superfarmers.R.string.auth_change_password_finish_button),
                    buttonModifier, false, false, onFinish, composerImpl, (dirty shl 9) and 0xe000, 12)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // When r() yields a scope, its d gets an l_2 built from onFinish, the caller's
                // changed and the constant 4.
                scope.d = ru.evtatia.sdk.auth.confirmationHelp.presentation.l_2(onFinish, changed, 4)
            }
        }

        // Never returns normally: it always throws IllegalArgumentException with the message.
        @JvmStatic
        fun n0(message: String) {
            throw IllegalArgumentException(message)
        }

        // Lays out a scaffold with a top bar wired to onClose, a snackbar host fed by a notice
        // state, a body built from state and onAction, and the theme's background colour.
        // Meanwhile, items from effects are passed to a handler bound to that notice state.
        @JvmStatic
        fun o(
            state: ru.evtatia.sdk.auth.password.finish.presentation.i, effects: kotlinx.coroutines.channels.p_2,
            onClose: () -> Unit, onAction: () -> Unit, composer: Composer, changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.l_2
            composerImpl.S(1221356699)
            // state is compared with f unless bit 8 of changed is set, then with h; 1170 = 2 + 16
            // + 128 + 1024 is the unchanged total of the four slots.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.f(state) else composerImpl.h(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(effects)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(onClose)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(onAction)) 2048 else 1024)
            }
            if ((dirty and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.K()
            } else {
                composerImpl.Q(876489072)
                val remembered = composerImpl.G()
                val empty = androidx.compose.runtime.h_2.a
                // When G() yields the sentinel, f() creates and stores a new scaffold state;
                // otherwise the object read from G() is used. The same object goes to noticeState
                // and to the snackbar host.
                val scaffoldState = (if (remembered === empty) f(composerImpl) else remembered) as androidx.compose.material.b1_2
                val notice: ru.evtatia.sdk.guiCompose.views.notice.g_2 =
                    ScreenHelpers.noticeState(composerImpl, scaffoldState, composerImpl, 876492644)
                val noticeChanged = composerImpl.h(notice)
                var effectHandler = composerImpl.G()
                // The effect handler f_2 is rebuilt when h(notice) is true or when G() yields the
                // sentinel.
                if (noticeChanged || effectHandler === empty) {
                    effectHandler = ru.evtatia.sdk.auth.password.finish.presentation.f_2(notice, null)
                    composerImpl.a0(effectHandler)
                }
                val handleEffect = effectHandler as (Any?, Any?) -> Any?
                composerImpl.p(false)
                // (dirty shr 3) and 0xe moves effects' bits from 16 or 32 down to 2 or 4 for the
                // consuming call.
                ru.evtatia.sdk.marchcompose.extensions.a_2.a(effects, handleEffect, composerImpl, (dirty shr 3) and 0xe)
                val modifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.ui.m_2.c)
                val topBar = androidx.compose.runtime.internal.b_2.b(242656864,
                    ru.evtatia.sdk.auth.acceptTerms.presentation.f_2(11, onClose), composerImpl)
                val snackbarHost = androidx.compose.runtime.internal.b_2.b(-2046090924,
                    ru.evtatia.sdk.auth.acceptTerms.presentation.g_2(scaffoldState, notice, 12), composerImpl)
                composerImpl.Q(688974506)
                val colors = composerImpl.k(ThemeLocals.LocalColors) as Colors
                composerImpl.p(false)
                androidx.compose.material.v0_2.a(modifier, null, topBar, null, snackbarHost, null, 0, false, null,
                    false, null, 0.0f, 0L, 0L, 0L, colors.palette.background, 0L,
                    androidx.compose.runtime.internal.b_2.b(1322773337,
                        ru.evtatia.sdk.auth.confirmationHelp.presentation.i(state, onAction, 5), composerImpl),
                    composerImpl, 24960, 12582912, 98282)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // When r() yields a scope, its d gets a k_2 built from the four arguments, the
                // caller's changed and the constant 8.
                scope.d = ru.evtatia.sdk.auth.confirmationHelp.presentation.k_2(state as Any, effects as Any,
                    onClose as Any, onAction as Any, changed, 8)
            }
        }

        @JvmStatic
        fun o0(message: String) {
            // Never returns normally: it always throws IllegalStateException; p0 below behaves the
            // same.
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun p0(message: String) {
            throw IllegalStateException(message)
        }

        /** Unwraps cancellation causes and exposes a timeout hidden inside an I/O error. */
        @JvmStatic
        fun q0(error: Throwable): Throwable {
            var current: Throwable? = error
            // Walks down the cause chain while the current throwable is a CancellationException;
            // if one reports itself as its own cause, the walk stops and the original error is
            // returned.
            while (current is CancellationException) {
                if (current == current.cause) {
                    return error
                }
                current = current.cause
            }
            // CancellationException → IOException → TimeoutException yields the TimeoutException;
            // an IOException with any other cause is returned itself.
            if (current is IOException) {
                val cause = current.cause
                if (cause is TimeoutException) {
                    return cause
                }
            }
            // current is null when the last CancellationException had no cause; that case, like a
            // lone CancellationException, gives back the original error.
            if (current != null) {
                return current
            }
            return error
        }

        // Connects viewModel's streams to the failure screen. A channel built once by k_2.a(0, 7,
        // null) carries messages. Effects from viewModel.c go to a handler built from the router,
        // and notices from viewModel.d go to one built from context and the channel. States from
        // viewModel.b are mapped by n_2(6), starting from d_2.a, into the value shown by
        // failureContent.
        @JvmStatic
        fun r(
            viewModel: ru.evtatia.sdk.march.i, router: ru.evtatia.sdk.auth.router.auth.f_2,
            composer: Composer, changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.l_2
            composerImpl.S(760201787)
            // viewModel adds 4 or 2 through h; router is compared with f unless bit 0x40 of
            // changed is set, then with h; 18 = 2 + 16 is the unchanged total.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(viewModel)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.f(router) else composerImpl.h(router)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                composerImpl.Q(-465148560)
                var rememberedChannel = composerImpl.G()
                val empty = androidx.compose.runtime.h_2.a
                // The channel is created only when G() yields the sentinel, so a later pass with a
                // different viewModel or router still uses the channel read from G().
                if (rememberedChannel === empty) {
                    rememberedChannel = kotlinx.coroutines.channels.k_2.a(0, 7, null)
                    composerImpl.a0(rememberedChannel)
                }
                val messages = rememberedChannel as kotlinx.coroutines.channels.f_2
                composerImpl.p(false)
                val effects = viewModel.c
                composerImpl.Q(-465146471)
                val routerChanged = dirty and 0x70
                // The effect handler is rebuilt when router's bits are 32, or bit 0x40 is set and
                // h(router) is true, or G() yields the sentinel.
                val effectInvalid = routerChanged == 32 || (dirty and 0x40) != 0 && composerImpl.h(router)
                var effectHandler = composerImpl.G()
                if (effectInvalid || effectHandler === empty) {
                    effectHandler = ru.evtatia.sdk.auth.oauth.failure.presentation.a_2(router, null)
                    composerImpl.a0(effectHandler)
                }
                val handleEffect = effectHandler as (Any?, Any?) -> Any?
                composerImpl.p(false)
                ru.evtatia.sdk.marchcompose.extensions.a_2.a(effects, handleEffect, composerImpl, 0)
                val notices = viewModel.d
                composerImpl.Q(-465141076)
                val noticeInvalid = composerImpl.h(messages) or composerImpl.h(context)
                var noticeHandler = composerImpl.G()
                if (noticeInvalid || noticeHandler === empty) {
                    noticeHandler = ru.evtatia.sdk.auth.oauth.failure.presentation.b_2(context, messages, null)
                    composerImpl.a0(noticeHandler)
                }
                val handleNotice = noticeHandler as (Any?, Any?) -> Any?
                composerImpl.p(false)
                ru.evtatia.sdk.marchcompose.extensions.a_2.a(notices, handleNotice, composerImpl, 0)
                val states = viewModel.b
                composerImpl.Q(-465134757)
                var stateMapper = composerImpl.G()
                if (stateMapper === empty) {
                    stateMapper = ru.evtatia.sdk.auth.login.impl.n_2(6)
                    composerImpl.a0(stateMapper)
                }
                val mapState = stateMapper as (Any?) -> Any?
                composerImpl.p(false)
                val value = ru.evtatia.sdk.marchcompose.extensions.a_2.b(states,
                    ru.evtatia.sdk.auth.oauth.failure.presentation.d_2.a, mapState, composerImpl, 432).value
                    as ru.evtatia.sdk.auth.oauth.failure.presentation.d_2
                composerImpl.Q(-465131526)
                val viewModelChanged = composerImpl.h(viewModel)
                var retryHandler = composerImpl.G()
                // The retry action e_2(viewModel, 11) is rebuilt when h(viewModel) is true or G()
                // yields the sentinel.
                if (viewModelChanged || retryHandler === empty) {
                    retryHandler = ru.evtatia.sdk.auth.email.confirm.presentation.e_2(viewModel, 11)
                    composerImpl.a0(retryHandler)
                }
                val onRetry = retryHandler as () -> Unit
                composerImpl.p(false)
                composerImpl.Q(-465128663)
                val backInvalid = routerChanged == 32 || (dirty and 0x40) != 0 && composerImpl.h(router)
                var backReference = composerImpl.G()
                if (backInvalid || backReference === empty) {
                    // Builds a function reference bound to router, naming f_2's back with
                    // descriptor "back()V"; it is cast to FunctionRef and then passed to
                    // failureContent as a () -> Unit.
                    backReference = ru.evtatia.sdk.auth.oauth.failure.presentation.c_2(0, router,
                        ru.evtatia.sdk.auth.router.auth.f_2::class.java, "back", "back()V", 0)
                    composerImpl.a0(backReference)
                }
                val back = backReference as FunctionRef
                composerImpl.p(false)
                ScreenHelpers.failureContent(value, messages, onRetry, back as () -> Unit, composerImpl, 0)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // When r() yields a scope, its d gets a ScreenRestarter with viewModel, router,
                // the caller's changed and the constant 3.
                scope.d = ScreenRestarter(viewModel, router, changed, 3)
            }
        }

        // Wraps the text unchanged in a script element: "a()" becomes "<script
        // type='application/javascript'>a()</script>".
        @JvmStatic
        fun r0(script: String): String {
            return "<script type='application/javascript'>" + script + "</script>"
        }

        /** Checks whether the position lies inside the bounds of the attached node. */
        @JvmStatic
        fun t(target: androidx.compose.ui.draganddrop.e_2, position: Long): Boolean {
            // Both the o flag of target's c and the coordinator's O.o must be true; otherwise the
            // result is false without reading any geometry.
            if ((target as androidx.compose.ui.o_2).c.o) {
                val coordinator = org.slf4j.helpers.c_2.Y(target).A.c as androidx.compose.ui.node.r_2
                if (coordinator.O.o) {
                    // The packed size keeps the horizontal extent in the high 32 bits and the
                    // vertical extent in the low 32 bits, both added to the origin from n(0L).
                    // Both edges are inclusive: with origin (10, 20) and size 100 × 50, a position
                    // is inside when x is within [10, 110] and y within [20, 70].
                    val size = coordinator.e
                    val origin = coordinator.n(0L)
                    val left = Offsets.x(origin)
                    val top = Offsets.y(origin)
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = Offsets.x(position)
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = Offsets.y(position)
                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun u(array: Array<Any?>, offset: Int, length: Int, collection: kotlin.collections.j_2<*>): String {
            // Joins length elements starting at array[offset] as "[a, b, c]", writing "(this
            // Collection)" for an element identical to collection; length 0 gives "[]". The
            // capacity length * 3 + 2 is only an initial size.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val element = array[offset + index]
                if (element === collection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun w(context: Context, path: String) {
            // Looks up the file name in the asset listing of its parent directory. A path with no
            // parent lists the asset root "", so "fonts/a.ttf" lists "fonts" and looks for
            // "a.ttf". A missing name or a null listing is logged rather than thrown, while
            // assets.list may still throw IOException.
            val file = File(path)
            val assets: AssetManager = context.assets
            val parent = file.parent
            val names = assets.list(parent ?: "")
            if (names != null) {
                if (names.contains(file.name)) {
                    return
                }
                Logger.error(androidx.compose.foundation.text.m_2.o(" Couldn't find file in assets: ", path))
                return
            }
            Logger.error("assets list is null.")
        }

        @JvmStatic
        fun x(collection: Collection<*>?, other: Collection<*>): Collection<*>? {
            // An empty other leaves collection untouched, even when it is null. A null collection
            // returns other itself, not a copy.
            if (other.isEmpty()) {
                return collection
            }
            if (collection == null) {
                return other
            }
            // A LinkedHashSet argument is extended in place, so the caller's own set gains other's
            // elements and is returned.
            if (collection is LinkedHashSet<*>) {
                (collection as LinkedHashSet<Any?>).addAll(other)
                return collection
            }
            // Any other collection is copied into a new LinkedHashSet that keeps first-seen order
            // and drops duplicates: [a, b] merged with [b, c] gives [a, b, c].
            val merged = LinkedHashSet<Any?>(collection)
            merged.addAll(other)
            return merged
        }
    }
}
