/*
 * ObjectHolder keeps one untyped value in holder, and the constructor used decides what that value
 * is and so which of its many roles an instance can play. The roles are a font callback, an insets
 * listener, an annotation argument visitor, a key/value map builder, a view listener for the
 * "MraidInterstitial" log tag, and a reader for integer and binary EBML elements. Every role
 * method casts holder to the type it needs, so calling a method on an instance built for another
 * role throws ClassCastException. The two element readers share parser state held in the holder
 * object, and the block reader resumes across calls through the state field J.
 */
package ru.evtatia.sdk.auth.location.di

import android.graphics.Typeface
import android.os.Build
import android.util.SparseArray
import android.view.View
import android.view.WindowInsetsController
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import annotations.ArgumentVisitor
import annotations.ArrayArgumentVisitor
import codec.TextCodec
import collapsing.TitleTextHelper
import com.fasterxml.jackson.databind.introspect.AnnotatedMember
import com.fasterxml.jackson.databind.introspect.z_2
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.play.core.assetpacks.x_2
import com.google.android.play.core.assetpacks.y1_2
import compat.CompatStore
import constants.ClassLiteral
import app.dispatch3.ErrorReporter
import fonts.FontApplyCallback
import games.my.mrgs.MRGSLog
import header.HeaderReader
import header.StringArrayCollector
import insets.LegacyInsetsController
import io.bidmachine.iab.mraid.i
import io.bidmachine.iab.mraid.m_2
import io.bidmachine.iab.mraid.q_2
import io.bidmachine.iab.mraid.r_2
import io.bidmachine.iab.utils.n_2
import io.bidmachine.media3.common.ParserException
import io.bidmachine.media3.exoplayer.dash.h_2
import io.bidmachine.media3.extractor.d0_2
import io.bidmachine.media3.extractor.mkv.c_2
import io.bidmachine.rendering.model.l0_2
import java.io.IOException
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException
import lazyinit.LazyFactory
import names.ClassIdentifier
import names.Identifier
import platform.PlatformStore
import strings.StringDecoder
import workdata.DataValidator
import zone.bi.mobile.fingerprint.impl.ntl.Brg

/**
 * Implements many unrelated interfaces at once; each interface method only makes sense when holder
 * holds the matching object.
 */
class ObjectHolder(parameter: Any?) : FontApplyCallback, z_2, x_2, ArgumentVisitor, r_2, h_2,
    OnApplyWindowInsetsListener {
    /**
     * Public, mutable and exposed as a plain field to Java callers; starts as the constructor
     * argument and is what every method casts.
     */
    @JvmField
    var holder: Any? = parameter

    /**
     * Leaves holder null, so isReady is false and brg throws until holder is assigned.
     */
    constructor() : this(null)

    /**
     * The getter is synchronized on this instance; a non-null holder of a type other than Brg
     * throws ClassCastException instead of returning false.
     */
    @get:Synchronized
    val isReady: Boolean
        get() = (holder as Brg?) != null

    val brg: Brg
        get() {
            // Not ready means holder is null; the exception message comes from
            // StringDecoder.decode of the byte literal.
            if (!isReady) {
                throw zone.bi.mobile.fingerprint.api.a_2(
                    StringDecoder.decode(
                        byteArrayOf(62, 107, 70, -124, 53, 69, 78, -46, 19, -29, 61, 72, -59, -103, -116, -44, 0, 14, 112, 16, -106, 69, 56, -92, -55, 72, 6, 43, -95, 6, 108, -117, -105, 119, -4, 98, -103, 99, 30, -37, -70, -44, -112, 2, 78, 78, 8, 56)
                    )
                )
            }
            return holder as Brg
        }

    /**
     * Picks the starting holder from a numeric code. For example, 4 gives PlatformStore(3) on API
     * 28 and above and CompatStore(3) below it, 14 gives a null holder, and any unlisted code such
     * as 0 or 5 falls to LazyFactory.create with DefaultInitializer.instance.
     */
    constructor(value: Int) : this(when (value) {
        1 -> TextCodec(-1, null, true)
        2 -> androidx.compose.runtime.collection.d_2(arrayOfNulls<androidx.compose.foundation.lazy.layout.g_2>(16))
        3 -> SparseArray<Any?>(10)
        4 -> if (Build.VERSION.SDK_INT >= 28) PlatformStore(3) else CompatStore(3)
        6 -> LinkedHashMap<String, Any?>()
        9 -> CompatStore(10)
        14 -> null
        29 -> ConcurrentHashMap<Any, Any>(16)
        else -> LazyFactory.create(DefaultInitializer.instance)
    })

    /**
     * The resulting list becomes holder and is what getType indexes. When table.n() is false the
     * types are kept as given. For example, with four types and k() returning 2, indices 0 and 1
     * are kept and indices 2 and 3 are rebuilt.
     */
    constructor(table: ProtoBuf.TypeTable) : this(
        table.l().let { types ->
            if (table.n()) {
                val firstNullable = table.k()
                table.l().mapIndexed { index, type ->
                    if (index >= firstNullable) {
                        // Types from the first nullable index on are rebuilt as nullable
                        val builder = ProtoBuf.Type.B0(type)
                        // ORs the value 2 into f, keeping its other bits, before building.
                        builder.f = builder.f or 2
                        builder.h = true
                        val nullableType = builder.f()
                        // An uninitialized result throws here and aborts the whole constructor.
                        if (!nullableType.isInitialized) throw UninitializedMessageException()
                        nullableType
                    } else type
                }
            } else types
        }
    )

    /**
     * On API 30 and above a d0_2 is built and its e field set to the view; older versions get
     * LegacyInsetsController. Both receive the same argument 4.
     */
    constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= 30) androidx.core.view.d0_2(view, 4).also { it.e = view } else LegacyInsetsController(view, 4)
    )

    /**
     * Builds the d0_2 with no view and stores the controller in its f field instead.
     */
    constructor(insetsController: WindowInsetsController) : this(
        androidx.core.view.d0_2(null as View?, 4).also { it.f = insetsController }
    )

    companion object {
        // Each call builds a fresh ObjectHolder(1), and so a new TextCodec(-1, null, true), so no
        // codec state carries between calls; encode below does the same.
        @JvmStatic
        fun decode(text: String?): ByteArray? = (ObjectHolder(1).holder as TextCodec).decode(text)

        @JvmStatic
        fun encode(bytes: ByteArray?): String? = (ObjectHolder(1).holder as TextCodec).encode(bytes)
    }

    /**
     * Calls a public onReceive on holder by reflection. For example, two params with one type
     * throws "Number of passed types (1) does not match number of passed arguments (2)" before any
     * lookup. A null holder only logs an error.
     */
    fun callOnReceive(params: Array<Any?>, vararg types: Class<*>) {
        if (params.size != types.size) {
            throw RuntimeException(
                String.format(
                    "Number of passed types (%d) does not match number of passed arguments (%d)",
                    types.size, params.size
                )
            )
        }
        val target = holder
        if (target == null) {
            MRGSLog.error("[REFLECTION] Cannot call dynamic method onReceive on null-object")
        } else try {
            val targetClass: Class<*> = target.javaClass
            // getMethod needs the exact parameter classes given in types; a mismatch throws
            // NoSuchMethodException, which the catch below logs.
            val method: java.lang.reflect.Method = targetClass.getMethod("onReceive", *types)
            method.invoke(holder, *params)
        } catch (exception: Exception) {
            MRGSLog.error("[REFLECTION] Fail to invoke dynamic method ${holder!!.javaClass.name}.onReceive via reflection", exception)
            // Failures are always logged, but they are handed to ErrorReporter only while the
            // static flag z_2.f is set.
            if (games.my.mrgs.internal.z_2.f) ErrorReporter.report(exception)
        }
    }

    /**
     * Only valid on an instance built from a TypeTable; an index outside the list throws.
     */
    fun getType(index: Int): ProtoBuf.Type = (holder as List<*>)[index] as ProtoBuf.Type

    /**
     * Needs the LinkedHashMap holder from code 6. A null value is stored as null under the key.
     */
    @Suppress("UNCHECKED_CAST")
    fun put(key: String, value: Any?) {
        val values = holder as LinkedHashMap<String, Any?>
        var stored = value
        if (value != null) {
            val valueClass = value::class
            // Supported scalar and boxed array types are stored as they are, primitive arrays get boxed
            if (!(valueClass == Boolean::class || valueClass == Byte::class || valueClass == Int::class ||
                        valueClass == Long::class || valueClass == Float::class || valueClass == Double::class ||
                        valueClass == String::class || valueClass == Array<Boolean>::class ||
                        valueClass == Array<Byte>::class || valueClass == Array<Int>::class ||
                        valueClass == Array<Long>::class || valueClass == Array<Float>::class ||
                        valueClass == Array<Double>::class || valueClass == Array<String>::class)
            ) {
                // Primitive arrays are copied element by element into boxed arrays; for example,
                // IntArray of 1 and 2 is stored as Array<Int> of 1 and 2. Any other type,
                // including Short, Char or a List, is logged and dropped, so any earlier value
                // under that key stays.
                stored = when (valueClass) {
                    BooleanArray::class -> (value as BooleanArray).let { it.size.let { size -> Array(size) { i -> it[i] } } }
                    ByteArray::class -> (value as ByteArray).let { it.size.let { size -> Array(size) { i -> it[i] } } }
                    IntArray::class -> (value as IntArray).let { it.size.let { size -> Array(size) { i -> it[i] } } }
                    LongArray::class -> (value as LongArray).let { it.size.let { size -> Array(size) { i -> it[i] } } }
                    FloatArray::class -> (value as FloatArray).let { it.size.let { size -> Array(size) { i -> it[i] } } }
                    DoubleArray::class -> (value as DoubleArray).let { it.size.let { size -> Array(size) { i -> it[i] } } }
                    else -> {
                        okio.a_2.w("Key ", key, " has invalid type ", valueClass)
                        return
                    }
                }
            }
        }
        // Replaces any earlier value for the key; a replaced key keeps its first insertion
        // position in the LinkedHashMap.
        values[key] = stored
    }

    /**
     * Each key is cast to String, so a non-String key throws ClassCastException midway through;
     * entries already put stay in the map. A value of an unsupported type skips only its own
     * entry.
     */
    fun putAll(map: HashMap<*, *>) = map.entries.forEach { put(it.key as String, it.value) }

    /**
     * "strings" gets a collector built with 1, and "data" and "filePartClassNames" get one built
     * with 0; any other name returns null, so that array argument is not collected.
     */
    override fun visitArray(name: Identifier): ArrayArgumentVisitor? = when (name.asString()) {
        "strings" -> StringArrayCollector(this, 1)
        "data", "filePartClassNames" -> StringArrayCollector(this, 0)
        else -> null
    }

    /**
     * Needs a HeaderReader holder. A "version" value that is not an IntArray is ignored, but a
     * non-String "multifileClassName" value sets the field to null and overwrites any earlier
     * name.
     */
    override fun visit(name: Identifier, value: Any?) {
        val reader = holder as HeaderReader

        when (name.asString()) {
            "version" -> if (value is IntArray) reader.version = value
            "multifileClassName" -> reader.multifileClassName = if (value is String) value else null
        }
    }

    override fun visitEnum(name: Identifier?, enumClass: ClassIdentifier?, entryName: Identifier?) {  }

    /**
     * Returning null means nested annotation arguments are not visited.
     */
    override fun visitAnnotation(classId: ClassIdentifier?, name: Identifier?): ArgumentVisitor? = null

    override fun visitClassLiteral(name: Identifier?, value: ClassLiteral?) {  }

    override fun visitEnd() {  }

    /**
     * Wraps the map in holder, so it needs the same LinkedHashMap holder as put; any exception
     * from DataValidator.validate propagates and nothing is returned.
     */
    @Suppress("UNCHECKED_CAST")
    fun build(): androidx.work.g_2 {
        val data = androidx.work.g_2(holder as LinkedHashMap<String, Any?>)
        DataValidator.validate(data)
        return data
    }

    /**
     * This method and the eight after it return fixed values whatever holder holds, except a,
     * which returns its second argument unchanged.
     */
    override fun i(p1: Long): Long = 1L
    override fun m(): Long = 0L
    override fun z(p1: Long, p2: Long): Long = 1L
    override fun c(p1: Long, p2: Long): Long = 0L
    /**
     * The literal is Long.MAX_VALUE negated, that is Long.MIN_VALUE plus 1; the same value is
     * assigned to L in readBinaryElement.
     */
    override fun d(p1: Long, p2: Long): Long = -9223372036854775807L
    override fun getTimeUs(p1: Long): Long = 0L
    override fun f(p1: Long, p2: Long): Long = 0L
    override fun a(p1: Long, p2: Long): Long = p2
    override fun v(): Boolean = true

    /**
     * Ignores its argument and returns holder cast to j_2.
     */
    override fun s(p1: Long): io.bidmachine.media3.exoplayer.dash.manifest.j_2 =
        holder as io.bidmachine.media3.exoplayer.dash.manifest.j_2

    /**
     * recalculate(false) runs only when applyTypeface returns true.
     */
    override fun onFontApplied(font: Typeface?) {
        val textHelper = holder as TitleTextHelper
        if (textHelper.applyTypeface(font)) {
            textHelper.recalculate(false)
        }
    }

    /**
     * Worked cases: index 4 with n returning null gives 8, index 4 with a non-null result gives 4,
     * index 2 with a non-null result gives 4, and index 2 with null gives 2. An IOException from n
     * counts as null.
     */
    override fun a(index: Int, packName: String?): Int {
        val assetStore = (holder as y1_2).a
        var value = index

        var found = false
        try {
            found = assetStore.n(packName) != null
        } catch (exception: IOException) {
        }
        if (!found && value == 4) {
            return 8
        }

        // Calls n a second time instead of reusing found, so the two lookups can disagree if the
        // store changes in between.
        try {
            if (assetStore.n(packName) != null && value != 4) {
                value = 4
            }
        } catch (exception: IOException) {
        }
        return value
    }

    override fun n(member: AnnotatedMember?): Any? =
        (holder as com.fasterxml.jackson.databind.introspect.a0_2).f.J0(member)

    /**
     * Stores the insets on the layout only while fitsSystemWindows is set, otherwise stores null.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val layout = holder as CollapsingToolbarLayout
        val compat1 = if (layout.fitsSystemWindows) {
            compat
        } else {
            null
        }
        // Compares with Objects.equals so that unchanged insets, or two nulls, do not trigger
        // another layout pass.
        if (!Objects.equals(layout.C, compat1)) {
            layout.C = compat1
            layout.requestLayout()
        }
        // Returns consumed system window insets in every case, including when the layout stored
        // null.
        return compat.consumeSystemWindowInsets()
    }

    /**
     * Sets c and calls i.b on every call. The block guarded by h runs only while h is false and
     * then sets it, so f.i and the j-dependent call to d happen once however often this is called.
     */
    override fun A(view: q_2?) {
        m_2.a("MraidInterstitial", "ViewListener - onClose")
        val interstitial = holder as i
        interstitial.c.set(true)
        i.b(interstitial)
        if (!interstitial.h) {
            interstitial.h = true
            interstitial.f?.i(interstitial)
            if (interstitial.j) {
                interstitial.d()
            }
        }
    }

    /**
     * Logs the same text as x further down but forwards to f.e, while x forwards to f.h.
     */
    override fun B(view: q_2?, data: String?, callback: n_2?) {
        m_2.a("MraidInterstitial", "ViewListener - onCalendarEvent (%s)", data)
        val interstitial = holder as i
        interstitial.f?.e(interstitial, data, callback)
    }

    override fun b(view: q_2?) {}

    /**
     * Sets b before notifying f, so f.f already sees the flag set.
     */
    override fun e(view: q_2?) {
        m_2.a("MraidInterstitial", "ViewListener - onShown")
        val interstitial = holder as i
        interstitial.b.set(true)
        interstitial.f?.f(interstitial)
    }

    override fun g(view: q_2?, url: String?) {
        m_2.a("MraidInterstitial", "ViewListener - onPlayVideo (%s)", url)
        val interstitial = holder as i
        interstitial.f?.k(interstitial, url)
    }

    /**
     * Shares the state changes of y (i.b, g cleared, i set) but reports through f.j, while y calls
     * the interstitial's own c with the error.
     */
    override fun j(view: q_2?, error: io.bidmachine.iab.a_2?) {
        m_2.a("MraidInterstitial", "ViewListener - onLoadFailed (%s)", error)
        val interstitial = holder as i
        i.b(interstitial)
        interstitial.g = false
        interstitial.i = true
        interstitial.f?.j(interstitial, error)
    }

    override fun l(view: q_2?, url: String?, callback: n_2?) {
        m_2.a("MraidInterstitial", "ViewListener - onOpenBrowser (%s)", url)
        val interstitial = holder as i
        interstitial.f?.a(interstitial, url, callback)
    }

    override fun r(view: q_2?, sheet: l0_2) {
        m_2.a("MraidInterstitial", "ViewListener - onOpenPrivacySheet (%s)", sheet.toString())
        val interstitial = holder as i
        interstitial.f?.b(interstitial, sheet)
    }

    /**
     * Sets g to true; both failure paths set it back to false.
     */
    override fun u(view: q_2?) {
        m_2.a("MraidInterstitial", "ViewListener - onLoaded")
        val interstitial = holder as i
        interstitial.g = true
        interstitial.f?.d(interstitial)
    }

    override fun w(view: q_2?, error: io.bidmachine.iab.a_2?) {
        m_2.a("MraidInterstitial", "ViewListener - onExpired (%s)", error)
        val interstitial = holder as i
        interstitial.f?.c(interstitial, error)
    }

    /**
     * Unlike j, no listener on f is called here; the error goes to interstitial.c.
     */
    override fun y(view: q_2?, error: io.bidmachine.iab.a_2?) {
        m_2.a("MraidInterstitial", "ViewListener - onShowFailed (%s)", error)
        val interstitial = holder as i
        i.b(interstitial)
        interstitial.g = false
        interstitial.i = true
        interstitial.c(error)
    }

    override fun x(view: q_2?, data: String?, callback: n_2?) {
        m_2.a("MraidInterstitial", "ViewListener - onCalendarEvent (%s)", data)
        val interstitial = holder as i
        interstitial.f?.h(interstitial, data, callback)
    }

    @Throws(ParserException::class)
    fun readIntegerElement(id: Int, value: Long) {
        val dVar = this.holder as io.bidmachine.media3.extractor.mkv.d_2

        when (id) {
            // Only order 0 is accepted; any other value stops parsing with a ParserException.
            20529 -> {
                if (value != 0L) throw ParserException.a("ContentEncodingOrder $value not supported", null)
            }
            20530 -> {
                if (value != 1L) throw ParserException.a("ContentEncodingScope $value not supported", null)
            }
            131 -> {
                dVar.f(id)
                dVar.x.e = value.toInt()
            }
            136 -> {
                dVar.f(id)
                dVar.x.X = value == 1L
            }
            // Passes the value through k before storing it; ids 179 and 231 and the block time in
            // readBinaryElement go through k in the same way.
            155 -> dVar.L = dVar.k(value)
            159 -> {
                dVar.f(id)
                dVar.x.Q = value.toInt()
            }
            176 -> {
                dVar.f(id)
                dVar.x.n = value.toInt()
            }
            179 -> {
                dVar.d(id)
                dVar.F.a(dVar.k(value))
            }
            186 -> {
                dVar.f(id)
                dVar.x.o = value.toInt()
            }
            215 -> {
                dVar.f(id)
                dVar.x.d = value.toInt()
            }
            // E becomes the base that readBinaryElement adds to every relative block time.
            231 -> dVar.E = dVar.k(value)
            238 -> dVar.S = value.toInt()
            241 -> {
                // Only the first 241 element is used while H stays true; later ones are ignored.
                if (!dVar.H) {
                    dVar.d(id)
                    dVar.G.a(value)
                    dVar.H = true
                }
            }
            251 -> dVar.T = true
            16871 -> {
                dVar.f(id)
                dVar.x.h = value.toInt()
            }
            16980 -> {
                if (value != 3L) throw ParserException.a("ContentCompAlgo $value not supported", null)
            }
            17029 -> {
                // Accepts read versions 1 and 2; 0 or 3 throws.
                if (value < 1L || value > 2L) throw ParserException.a("DocTypeReadVersion $value not supported", null)
            }
            17143 -> {
                if (value != 1L) throw ParserException.a("EBMLReadVersion $value not supported", null)
            }
            18401 -> {
                if (value != 5L) throw ParserException.a("ContentEncAlgo $value not supported", null)
            }
            18408 -> {
                if (value != 1L) throw ParserException.a("AESSettingsCipherMode $value not supported", null)
            }
            // Stores the value offset by s; for example, a value of 100 with s of 50 gives A =
            // 150.
            21420 -> dVar.A = value + dVar.s
            21432 -> {
                val mode = value.toInt()
                dVar.f(id)
                // Maps 0 to 0, 1 to 2, 3 to 1 and 15 to 3; any other mode leaves y as it was,
                // although f has already been called.
                when (mode) {
                    0 -> dVar.x.y = 0
                    1 -> dVar.x.y = 2
                    3 -> dVar.x.y = 1
                    15 -> dVar.x.y = 3
                }
            }
            21680 -> {
                dVar.f(id)
                dVar.x.q = value.toInt()
            }
            21682 -> {
                dVar.f(id)
                dVar.x.s = value.toInt()
            }
            21690 -> {
                dVar.f(id)
                dVar.x.r = value.toInt()
            }
            21930 -> {
                dVar.f(id)
                dVar.x.W = value == 1L
            }
            21938 -> {
                dVar.f(id)
                val track = dVar.x
                track.z = true
                track.p = value.toInt()
            }
            21998 -> {
                dVar.f(id)
                dVar.x.g = value.toInt()
            }
            22186 -> {
                dVar.f(id)
                dVar.x.T = value
            }
            22203 -> {
                dVar.f(id)
                dVar.x.U = value
            }
            25188 -> {
                dVar.f(id)
                dVar.x.R = value.toInt()
            }
            30114 -> dVar.U = value
            30321 -> {
                dVar.f(id)
                // Values 0 to 3 are copied as they are; any other value leaves t unchanged.
                when (value.toInt()) {
                    0 -> dVar.x.t = 0
                    1 -> dVar.x.t = 1
                    2 -> dVar.x.t = 2
                    3 -> dVar.x.t = 3
                }
            }
            2352003 -> {
                dVar.f(id)
                dVar.x.f = value.toInt()
            }
            2807729 -> dVar.t = value
            21945 -> {
                dVar.f(id)
                // Swaps the codes, so 1 becomes 2 and 2 becomes 1; other values leave C unchanged.
                when (value.toInt()) {
                    1 -> dVar.x.C = 2
                    2 -> dVar.x.C = 1
                }
            }
            21946 -> {
                dVar.f(id)
                // A result of -1 from f_2.g leaves B unchanged.
                io.bidmachine.media3.common.f_2.g(value.toInt()).takeIf { it != -1 }?.let { dVar.x.B = it }
            }
            21947 -> {
                // z is set to true even when f_2.f returns -1 and A is left unchanged.
                dVar.f(id)
                dVar.x.z = true
                io.bidmachine.media3.common.f_2.f(value.toInt()).takeIf { it != -1 }?.let { dVar.x.A = it }
            }
            21948 -> {
                dVar.f(id)
                dVar.x.D = value.toInt()
            }
            21949 -> {
                dVar.f(id)
                dVar.x.E = value.toInt()
            }
        }
    }

    @Throws(ParserException::class)
    fun readBinaryElement(
        id: Int,
        size: Int,
        input: io.bidmachine.media3.extractor.n_2
    ) {
        val dVar = this.holder as io.bidmachine.media3.extractor.mkv.d_2

        val blocks = dVar.b
        val sparseArray = dVar.c
        val sampleStrippedBytes = dVar.k
        val scratch = dVar.i
        when (id) {
            161, 163 -> {
                // The track number is read with blocks.b, and Q takes blocks.c; later size
                // computations subtract Q together with the header bytes.
                if (dVar.J == 0) {
                    dVar.P = blocks.b(input, false, true, 8).toInt()
                    dVar.Q = blocks.c
                    dVar.L = -9223372036854775807L
                    dVar.J = 1
                    scratch.C(0)
                }

                val track = sparseArray.get(dVar.P) as c_2?
                if (track == null) {
                    input.skipFully(size - dVar.Q)
                    dVar.J = 0
                    return
                }

                // Throws NullPointerException when Z is null, before any header byte is read.
                track.Z!!
                if (dVar.J == 1) {
                    dVar.i(input, 3)
                    // Bits 1 and 2 of header byte 2 choose the lacing: 0x02 gives 1, 0x04 gives 2,
                    // 0x06 gives 3, and neither bit set gives 0.
                    val lacing = ((scratch.a[2].toInt() and 0x06) shr 1)
                    // With no lacing there is one sample of size - Q - 3 bytes; for example, size
                    // 100 and Q 1 give 96.
                    if (lacing == 0) {
                        dVar.N = 1
                        var sizes = dVar.O
                        if (sizes == null) {
                            sizes = IntArray(1)
                        } else if (sizes.size < 1) {
                            // A reused array grows to the larger of double its length and the
                            // needed length; a large enough existing array is kept as it is.
                            sizes = IntArray(Math.max(sizes.size * 2, 1))
                        }
                        dVar.O = sizes
                        sizes[0] = size - dVar.Q - 3
                    } else {
                        dVar.i(input, 4)
                        // The count is stored as one less than its value, so byte 0x02 means 3
                        // samples.
                        val sampleCount = (scratch.a[3].toInt() and 0xFF) + 1
                        dVar.N = sampleCount
                        var sizes = dVar.O
                        if (sizes == null) {
                            sizes = IntArray(sampleCount)
                        } else if (sizes.size < sampleCount) {
                            sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                        }
                        dVar.O = sizes
                        if (lacing == 2) {
                            // All samples share the same size
                            val fixedSampleSize = size - dVar.Q - 4
                            val count = dVar.N
                            // Integer division drops any remainder; for example, size 100, Q 1 and
                            // 5 samples give 95 / 5 = 19 bytes each.
                            Arrays.fill(sizes, 0, count, fixedSampleSize / count)
                        } else if (lacing == 1) {
                            // Each size is a run of bytes that continues while a byte is 0xFF
                            var totalSamplesSize = 0
                            var headerSize = 4
                            // Only the first N - 1 sizes are read; headerSize grows by one with
                            // every size byte. For example, bytes 0xFF then 0x10 give 255 + 16 =
                            // 271.
                            for (sampleIndex in 0 until dVar.N - 1) {
                                dVar.O[sampleIndex] = 0
                                var byteValue: Int
                                do {
                                    dVar.i(input, ++headerSize)
                                    byteValue = scratch.a[headerSize - 1].toInt() and 0xFF
                                    dVar.O[sampleIndex] += byteValue
                                } while (byteValue == 0xFF)
                                totalSamplesSize += dVar.O[sampleIndex]
                            }
                            // The last sample takes the rest of the element. For example, size
                            // 600, Q 1, headerSize 6 and a total of 271 leave 600 - 1 - 6 - 271 =
                            // 322.
                            dVar.O[dVar.N - 1] =
                                size - dVar.Q - headerSize - totalSamplesSize
                        } else if (lacing == 3) {
                            // Sizes are varints; after the first one they are differences to the previous size
                            var totalSamplesSize = 0
                            var headerSize = 4

                            for (sampleIndex in 0 until dVar.N - 1) {
                                dVar.O[sampleIndex] = 0

                                var readPosition = headerSize + 1
                                dVar.i(input, readPosition)
                                // A zero first byte has no leading 1 bit, so the varint length
                                // cannot be found.
                                if (scratch.a[headerSize].toInt() == 0) {
                                    throw ParserException.a("No valid varint length mask found", null)
                                }

                                var unsignedValue = 0L
                                var nextHeaderSize = readPosition
                                // The position of the first set bit gives the number of extra
                                // bytes. For example, 0x81 is one byte with value 1, and 0x40 0x05
                                // is two bytes with value 5 once the marker bit is cleared.
                                for (bit in 0 until 8) {
                                    val mask = 1 shl (7 - bit)
                                    if ((scratch.a[headerSize].toInt() and mask) != 0) {
                                        nextHeaderSize = readPosition + bit
                                        dVar.i(input, nextHeaderSize)
                                        unsignedValue = (scratch.a[headerSize].toInt() and 0xFF and mask.inv()).toLong()
                                        while (readPosition < nextHeaderSize) {
                                            unsignedValue = (unsignedValue shl 8) or
                                                    (scratch.a[readPosition].toLong() and 0xFFL)
                                            readPosition++
                                        }
                                        if (sampleIndex > 0) {
                                            // Subtracting 2^(7*bit+6) - 1 turns later varints into
                                            // signed differences. For example, the one-byte 0xBE
                                            // holds 62 and becomes 62 - 63 = -1.
                                            unsignedValue -= (1L shl (bit * 7 + 6)) - 1L
                                        }
                                        break
                                    }
                                }
                                if (unsignedValue < Int.MIN_VALUE.toLong() || unsignedValue > Int.MAX_VALUE.toLong()) {
                                    throw ParserException.a("EBML lacing sample size out of range.", null)
                                }

                                var sampleSizeNumber = unsignedValue.toInt()
                                if (sampleIndex != 0) {
                                    // Adds the difference to the previous size; a previous size of
                                    // 300 and a difference of -1 give 299.
                                    sampleSizeNumber += dVar.O[sampleIndex - 1]
                                }
                                dVar.O[sampleIndex] = sampleSizeNumber
                                totalSamplesSize += sampleSizeNumber
                                headerSize = nextHeaderSize
                            }
                            dVar.O[dVar.N - 1] =
                                size - dVar.Q - headerSize - totalSamplesSize
                        } else {
                            throw ParserException.a("Unexpected lacing value: $lacing", null)
                        }
                    }

                    val timecodeBytes = scratch.a
                    // Byte 0 is sign-extended, so the relative time is a signed 16-bit value; 0xFF
                    // 0xFE gives -2.
                    val relativeTimecode = (timecodeBytes[1].toInt() and 0xFF) or (timecodeBytes[0].toInt() shl 8)
                    val clusterTimecode = dVar.E
                    dVar.K = dVar.k(relativeTimecode.toLong()) + clusterTimecode
                    // R is 1 when the track's e is 2 or, for id 163 only, when the top bit of
                    // header byte 2 is set.
                    dVar.R = if (track.e == 2
                        || (id == 163 && (scratch.a[2].toInt() and 0x80) == 0x80)
                    ) {
                        1
                    } else {
                        0
                    }
                    dVar.J = 2
                    dVar.M = 0
                }

                // For id 163 each sample is written with time K plus M * track.f / 1000; for
                // example, M 2 and f 20000 add 40. J then returns to 0. For id 161 the sizes are
                // replaced by l's results and J stays 2, which lets a later 165 element see the
                // block.
                if (id == 163) {
                    while (dVar.M < dVar.N) {
                        val sampleSize: Int =
                            dVar.l(input, track, dVar.O[dVar.M], false)
                        val blockTimeUs = dVar.K
                        dVar.g(track, dVar.M * track.f / 1000 + blockTimeUs, dVar.R, sampleSize, 0)
                        dVar.M++
                    }

                    dVar.J = 0
                } else {
                    while (dVar.M < dVar.N) {
                        dVar.O[dVar.M] = dVar.l(
                            input, track, dVar.O[dVar.M],
                            true
                        )
                        dVar.M++
                    }
                }
            }
            // Acts only while J is 2; the data is kept only when S is 4 and the track codec is
            // "V_VP9", and is otherwise skipped.
            165 -> if (dVar.J == 2) {
                val track = sparseArray.get(dVar.P) as c_2?
                val additionalData = dVar.p
                if (dVar.S == 4 && "V_VP9" == track!!.c) {
                    additionalData.C(size)
                    input.readFully(additionalData.a, 0, size)
                } else {
                    input.skipFully(size)
                }
            }
            16877 -> {
                dVar.f(id)
                val track = dVar.x
                val codecTag = track.h
                // Reads the bytes only for these two codec tag values; any other tag skips them.
                if (codecTag != 1685485123 && codecTag != 1685480259) {
                    input.skipFully(size)
                } else {
                    track.P = ByteArray(size)
                    input.readFully(track.P!!, 0, size)
                }
            }
            16981 -> {
                dVar.f(id)
                dVar.x.j = ByteArray(size)
                input.readFully(dVar.x.j!!, 0, size)
            }
            // The key bytes are read from the input before f is called.
            18402 -> {
                val mEncryptionKeyId = ByteArray(size)
                input.readFully(mEncryptionKeyId, 0, size)
                dVar.f(id)
                dVar.x.k = d0_2(1, mEncryptionKeyId, 0, 0)
            }
            21419 -> {
                // Right-aligns the value in a zeroed 4-byte buffer before reading it as an integer
                Arrays.fill(sampleStrippedBytes.a, 0.toByte())
                // The bytes land at the end of the zeroed buffer; for example, size 2 with bytes
                // 0x01 0x00 gives 256.
                input.readFully(sampleStrippedBytes.a, 4 - size, size)
                sampleStrippedBytes.F(0)
                dVar.z = sampleStrippedBytes.v().toInt()
            }
            25506 -> {
                dVar.f(id)
                dVar.x.l = ByteArray(size)
                input.readFully(dVar.x.l!!, 0, size)
            }
            30322 -> {
                dVar.f(id)
                dVar.x.x = ByteArray(size)
                input.readFully(dVar.x.x!!, 0, size)
            }
            else -> {
                // Any element id without a branch here stops parsing with a ParserException.
                throw ParserException.a("Unexpected id: $id", null)
            }
        }
    }
}
