/*
 * Combines many unrelated behaviours in one class: five untyped slots (first to fifth) are filled
 * by whichever constructor is called, and each constructor records a number in kind. Each method
 * casts the slots to the types its own constructor stored, so a method is only usable on an
 * instance built by the matching constructor; otherwise it fails at a cast. One group of methods
 * covers text layout: line ends and per-line Bidi objects are cached and used to place cursors.
 * Other groups delegate annotation visits, build provider-backed objects, produce timed cues,
 * manage and trim cache directories, send transport events and push values into per-key flows.
 */
package app.media2

import adapters.DelegateProvider
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import android.view.View
import androidx.compose.ui.platform.f1_2
import androidx.constraintlayout.motion.widget.MotionLayout
import builders.RecordBuilder
import cache.CacheCleaner
import cache.CacheDirectory
import callbacks.ScheduleCallback
import com.bytedance.sdk.openadsdk.fpz.rz
import com.google.android.datatransport.Priority
import com.google.android.play.core.assetpacks.c1
import com.google.android.play.core.assetpacks.l0_2
import com.google.android.play.core.assetpacks.m1_2
import com.google.android.play.core.assetpacks.r0_2
import com.google.android.play.core.assetpacks.r1
import com.mbridge.msdk.thrid.okhttp.e0_2
import common.DependencyFactory
import common.LookupKey
import common.ProviderCache
import consent.ConsentController
import constants.ArrayValue
import constants.ClassLiteralValue
import execution.ExecutionContext
import factories.SingleProviderFactory
import flows.FlowHandler
import flows.FlowSource
import games.my.mrgs.gdpr.internal.ShowOptions
import inject.Provider
import inject.ScopedProvider
import io.bidmachine.media3.common.y_2
import java.io.File
import java.text.Bidi
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.atomic.AtomicBoolean
import keys.EntryKey
import kotlinx.coroutines.flow.g0_2
import kotlinx.coroutines.flow.u0_2
import logging.Logger
import mapping.Mapper
import names.classid.ClassId
import names.Name
import app.spay.k6
import app.spay.mb0
import app.spay.zw
import paths.CachePaths
import preload.VideoLoadTask
import provision.InstanceSource
import provision.LazySource
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.a0_2
import runtime.EncodedPayload
import runtime.TransportContext
import runtime.TransportRuntime
import scheduling.ScheduleTask
import settings.CacheConfig
import textlayout.BidiRun
import textlayout.LayoutCompat
import transport.PayloadEncoding
import transport.PayloadTransformer
import transport.Transport
import transport.TransportEvent
import values.ConstantValue
import videocache.VideoCache

/**
 * The interfaces implemented here are all backed by the same five slots, so which of them does
 * real work depends on the constructor used.
 */
class MediaHelper : AnnotationArgumentVisitor, InstanceSource, CacheCleaner,
    io.bidmachine.media3.extractor.text.d_2, Transport {

    // Selects which of the behaviours combined in this class an instance provides.
    @JvmField
    val kind: Int

    /**
     * Holds the main object of a mode, such as the Layout, the cache root path, the delegate
     * collector, the cue root, the transport context or the mutable state map.
     */
    @JvmField
    var first: Any? = null

    /**
     * In the Layout mode this is the per-line Bidi cache; in the cache-directory methods it holds
     * the lazily built image directory path.
     */
    @JvmField
    var second: Any? = null

    /**
     * In the Layout mode this is the array of flags for lines whose Bidi has been computed, so a
     * cached null can be told apart from one not computed yet.
     */
    @JvmField
    var third: Any? = null

    /**
     * In the Layout mode this holds the end offset of every newline-separated line, each just past
     * its '\n'; getLineStart and findLineIndex rely on it being ascending.
     */
    @JvmField
    var fifth: Any? = null

    /**
     * In the Layout mode this holds a reusable char buffer, which may be null; the cache-directory
     * methods use it for the splash directory path.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Builds the slots in dependency order: the first two chains both start from component.u, and
     * the bank-list chain stored in fourth also feeds the factory stored in fifth, so fourth must
     * exist before fifth is built.
     */
    constructor(component: y_2) {
        kind = 10
        this.first = component
        val base = component.u as Provider
        val sbpSource = ScopedProvider.of(k6(base, 9))
        val sbpMapper = ScopedProvider.of(k6(sbpSource, 10))
        val sbpProvider = DelegateProvider(sbpMapper)
        second = ProviderCache.of(ru.evtatia.sdk.kassa.payments.confirmation.sbp.q_2(sbpProvider))
        val sberPaySource = ScopedProvider.of(k6(base, 12))
        val sberPayMapper = ScopedProvider.of(k6(sberPaySource, 11))
        val sberPayFactory = SingleProviderFactory(sberPayMapper)
        third = ProviderCache.of(ru.evtatia.sdk.kassa.payments.confirmation.sberpay.s_2(sberPayFactory))
        val providerS = component.s as Provider
        val providerT = component.t as Provider
        val providerQ = component.q as Provider
        val bankListSource = ScopedProvider.of(
            ru.evtatia.sdk.kassa.payments.di.module.d_2(providerS, providerT, providerQ, 0)
        )
        val bankListLoader = ScopedProvider.of(DependencyFactory(bankListSource, base, 5))
        val bankListProvider = ScopedProvider.of(k6(bankListLoader, 19))
        this.fourth = bankListProvider
        val providerG = component.g as Provider
        val bankListFactory = zw(providerG, bankListProvider)
        fifth = ProviderCache.of(a0_2(bankListFactory))
    }

    companion object {
        @JvmStatic
        fun clearEntries(helper: MediaHelper, key: EntryKey) {
            helper.replaceEntries(key, emptyList<Any?>())
        }

        @JvmStatic
        fun deleteOldFiles(files: Array<File>?, start: Int, ignoreFiles: HashSet<*>?) {
            try {
                if (start >= 0 && files != null && files.size > start) {
                    val list = files.asList()
                    Collections.sort(list, androidx.viewpager.widget.a_2(4))
                    for (index in start until list.size) {
                        // delete only not kept files
                        if (!ignoreFiles!!.contains(list[index].absolutePath)) {
                            list[index].delete()
                        }
                    }
                }
            } catch (t: Throwable) {
                // Any throwable, including one thrown mid-loop, ends the deletions and is passed
                // on here instead of reaching the caller.
                rz.kgy(t, "", "", "", 187)
            }
        }

        @JvmStatic
        fun collectKeptPaths(): HashSet<String> {
            val paths = HashSet<String>()

            (VideoLoadTask.tasks.values as Collection<VideoLoadTask?>).forEach {
                it?.model?.let { config ->
                    paths.add(CachePaths.cacheFile(config.ct(), config.xh()).absolutePath)
                    paths.add(CachePaths.tempCacheFile(config.ct(), config.xh()).absolutePath)
                }
            }

            (VideoCache.entries.values as Collection<videocache.VideoCacheEntry?>).forEach {
                it?.model?.let { config ->
                    paths.add(CachePaths.cacheFile(config.ct(), config.xh()).absolutePath)
                    paths.add(CachePaths.tempCacheFile(config.ct(), config.xh()).absolutePath)
                }
            }

            return paths
        }
    }

    /**
     * Forwards to the collector in first, as do visitClassLiteral, visitAnnotation, visitEnum and
     * visitArray.
     */
    override fun visit(name: Name?, value: Any?) {
        (first as ArgumentCollector).visit(name, value)
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue?) {
        (first as ArgumentCollector).visitClassLiteral(name, value)
    }

    /**
     * Kind 2 builds an l0_2 and every other kind builds an r1. The two branches wrap different
     * slots lazily: kind 2 defers third and resolves fourth at once, while the other branch does
     * the reverse. Eager slots are asked for a value again on every call.
     */
    override fun get(): Any? {
        when (kind) {
            2 -> {
                val packs = (first as InstanceSource).get()
                val lazySecond = LazySource.of(second as DelegateProvider)
                val lazyThird = LazySource.of(third as DelegateProvider)
                val fourthValue = (fourth as InstanceSource).get()
                val fifthValue = (fifth as InstanceSource).get()
                return l0_2(
                    packs as com.google.android.play.core.assetpacks.y_2,
                    lazySecond,
                    lazyThird,
                    fourthValue as r0_2,
                    fifthValue as m1_2
                )
            }

            else -> {
                val packs = (first as InstanceSource).get()
                val lazySecond = LazySource.of(second as DelegateProvider)
                val thirdValue = (third as InstanceSource).get()
                val lazyFourth = LazySource.of(fourth as InstanceSource)
                val fifthValue = (fifth as InstanceSource).get()
                return r1(
                    packs as com.google.android.play.core.assetpacks.y_2,
                    lazySecond,
                    thirdValue as c1,
                    lazyFourth,
                    fifthValue as r0_2
                )
            }
        }
    }

    /**
     * Appends to the mutable copy of registry.d made by the registry constructor, so the original
     * registry is not changed.
     */
    fun addFetcherFactory(factory: coil.fetch.f_2?, type: Class<*>?) {
        (fourth as MutableList<Any?>).add(factory to type)
    }

    /**
     * Appends to the mutable copy of registry.b taken at construction time.
     */
    fun addMapper(mapper: Mapper?, type: Class<*>?) {
        (second as MutableList<Any?>).add(mapper to type)
    }

    /**
     * Builds the path once from the root in first plus "video_splash", creates the directory if
     * needed and caches the string in fourth. Later calls return the cached path without checking
     * that the directory still exists.
     */
    fun getSplashDir(): String {
        if (this.fourth == null) {
            this.fourth = androidx.privacysandbox.ads.adservices.java.internal.a_2.p(
                StringBuilder().append(this.first as String?),
                File.separator,
                "video_splash"
            )
            val dir = File(this.fourth as String)
            if (!dir.exists()) dir.mkdirs()
        }
        return this.fourth as String
    }

    fun getBidi(lineNum: Int): Bidi? {
        val layout = this.first as Layout
        val tempLineEnd = this.fifth as ArrayList<Int>
        val bidis = this.second as ArrayList<Bidi?>
        val hasValue = this.third as BooleanArray
        if (hasValue[lineNum]) return bidis[lineNum]

        val lineStart = if (lineNum == 0) 0 else tempLineEnd[lineNum - 1]
        val lineEnd = tempLineEnd[lineNum]
        val length = lineEnd - lineStart

        // Reuses the cached buffer when it is large enough; otherwise a fresh one of the exact
        // line length is allocated.
        var text = this.fourth as CharArray?
        if (text == null || text.size < length) {
            text = CharArray(length)
        }

        TextUtils.getChars(layout.text, lineStart, lineEnd, text, 0)

        // Returns null when the line needs no bidi handling. Otherwise the base direction follows
        // the paragraph direction of the layout line holding lineStart.
        val lineBidi = if (Bidi.requiresBidi(text, 0, length)) {
            val lineNumber = layout.getLineForOffset(lineStart)
            val lineDir = layout.getParagraphDirection(lineNumber)
            // A result with only one run has a single direction, so it is discarded and the line
            // caches null.
            Bidi(
                text, 0, null, 0, length,
                if (lineDir == Layout.DIR_RIGHT_TO_LEFT) Bidi.DIRECTION_RIGHT_TO_LEFT else Bidi.DIRECTION_LEFT_TO_RIGHT
            ).takeIf { bidi ->
                bidi.runCount != 1
            }
        } else {
            null
        }

        bidis[lineNum] = lineBidi
        hasValue[lineNum] = true
        // A buffer handed to a Bidi instance must not be reused
        if (lineBidi != null) {
            // If the Bidi received the cached buffer, the cache is cleared so the next call
            // allocates a new one. If it received a newly allocated buffer, the older cached one
            // is kept. When no Bidi was made, the buffer just used becomes the cache.
            val cached = this.fourth as CharArray?
            text = if (text === cached) null else cached
        }
        this.fourth = text

        return lineBidi
    }

    /**
     * Returns early unless first maps the key to a non-null value.
     */
    fun replaceEntries(key: EntryKey, entries: List<*>) {
        if ((first as Map<*, *>)[key] == null) {
            return
        }
        e0_2.c()
    }

    /**
     * Builds the cues for timeUs from the root and the region, style and image maps stored by the
     * cue constructor. Image cues come first, followed by one text cue per entry of regionOutputs
     * in sorted key order.
     */
    override fun getCues(timeUs: Long): List<io.bidmachine.media3.common.text.b_2> {
        val root = this.first as io.bidmachine.media3.extractor.text.ttml.c_2
        val globalStyles = this.third as Map<String, *>
        val regions = this.fourth as HashMap<String, io.bidmachine.media3.extractor.text.ttml.f_2>
        val images = this.fifth as HashMap<String, String>
        val imageRegions = ArrayList<Pair<String, String>>()
        root.g(timeUs, root.h, imageRegions)
        val regionOutputs = TreeMap<String, io.bidmachine.media3.common.text.a_2>()
        root.i(timeUs, false, root.h, regionOutputs)
        root.h(timeUs, globalStyles, regions, root.h, regionOutputs)
        val cues = ArrayList<io.bidmachine.media3.common.text.b_2>()
        // Each pair is read as a region key followed by an image key; pairs whose image has no
        // encoded data are skipped.
        for (pair in imageRegions) {
            val encodedImage = images[pair.second] ?: continue
            // The image data is Base64 text decoded with default flags, then decoded into a
            // bitmap.
            val imageBytes = Base64.decode(encodedImage, 0)
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            val region = regions[pair.first] as io.bidmachine.media3.extractor.text.ttml.f_2
            val position = region.b
            val line = region.c
            val lineType = region.e
            val width = region.f
            val height = region.g
            val verticalType = region.j
            cues.add(
                io.bidmachine.media3.common.text.b_2(
                    null, null, null, bitmap, line, 0, lineType, position, 0,
                    Int.MIN_VALUE, -3.4028235E38f, width, height, false, -16777216, verticalType, 0.0f
                )
            )
        }
        // Each region's text is cleaned before its builder is positioned. Example: " a \n b \n"
        // becomes "a\nb" after the steps below.
        for (entry in regionOutputs.entries) {
            val region = regions[entry.key] as io.bidmachine.media3.extractor.text.ttml.f_2
            val builder = entry.value
            val text = builder.a as SpannableStringBuilder
            // Deletes the text covered by every span of this type, using each span's current
            // bounds.
            for (span in text.getSpans(0, text.length, io.bidmachine.media3.extractor.text.ttml.a_2::class.java)) {
                text.replace(text.getSpanStart(span), text.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into one
            var index = 0
            // Example: in "a   b" the space at index 1 is followed by two more, so delete(1, 3)
            // leaves "a b".
            while (index < text.length) {
                if (text[index] == ' ') {
                    var end = index + 1
                    val spacesStart = end
                    while (end < text.length && text[end] == ' ') {
                        end++
                    }
                    val extraSpaces = end - spacesStart
                    if (extraSpaces > 0) {
                        text.delete(index, extraSpaces + index)
                    }
                }
                index++
            }
            if (text.length > 0 && text[0] == ' ') {
                text.delete(0, 1)
            }
            index = 0
            // Deletes one space directly after each newline; runs have already been collapsed, so
            // at most one remains there.
            while (index < text.length - 1) {
                if (text[index] == '\n') {
                    val next = index + 1
                    if (text[next] == ' ') {
                        text.delete(next, index + 2)
                    }
                }
                index++
            }
            if (text.length > 0 && text[text.length - 1] == ' ') {
                text.delete(text.length - 1, text.length)
            }
            index = 0
            // Deletes one space directly before each newline.
            while (index < text.length - 1) {
                if (text[index] == ' ') {
                    val next = index + 1
                    if (text[next] == '\n') {
                        text.delete(index, next)
                    }
                }
                index++
            }
            if (text.length > 0 && text[text.length - 1] == '\n') {
                text.delete(text.length - 1, text.length)
            }
            // Copies the region's geometry fields onto the builder, so every text cue in a region
            // shares its placement.
            val line = region.c
            val lineType = region.d
            builder.e = line
            builder.f = lineType
            builder.g = region.e
            builder.h = region.b
            builder.l = region.f
            val textSize = region.i
            val textSizeType = region.h
            builder.k = textSize
            builder.j = textSizeType
            builder.p = region.j
            cues.add(builder.a())
        }
        return cues
    }

    override fun getEventTime(index: Int): Long {
        // Event times come from a TreeSet in the cue constructor, so they are ascending and have
        // no duplicates.
        return (second as LongArray)[index]
    }

    override fun getEventTimeCount(): Int {
        return (second as LongArray).size
    }

    /**
     * Returns -1 when the search result lies past the last event time.
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        val eventTimes = second as LongArray
        val index = io.bidmachine.media3.common.util.u_2.a(eventTimes, timeUs, false)
        if (index < eventTimes.size) {
            return index
        }
        return -1
    }

    /**
     * Clamps the offset to its line's end. upstream then selects the primary horizontal position,
     * and otherwise the secondary one is used.
     */
    fun getOffsetX(offset: Int, upstream: Boolean): Float {
        val layout = this.first as Layout
        val line = layout.getLineForOffset(offset)
        val lineEnd = layout.getLineEnd(line)
        val constrainedOffset = if (offset > lineEnd) lineEnd else offset
        return (if (upstream) layout.getPrimaryHorizontal(constrainedOffset) else layout.getSecondaryHorizontal(constrainedOffset))
    }

    /**
     * Does extra work only when followEndPosition is set and the offset sits exactly on a visual
     * line boundary that is not the start or end of the text. In that case it returns the x of the
     * visual edge next to the run that touches the boundary. Every other case falls back to
     * getOffsetX.
     */
    fun getCursorX(offset: Int, upstream: Boolean, followEndPosition: Boolean): Float {
        val layout = this.first as Layout
        if (!followEndPosition) return getOffsetX(offset, upstream)

        val selectedLine = LayoutCompat.getLineForOffset(layout, offset, true)
        val lineStart = layout.getLineStart(selectedLine)
        val lineEnd = layout.getLineEnd(selectedLine)

        if (offset != lineStart && offset != lineEnd) return getOffsetX(offset, upstream)
        if (offset == 0 || offset == layout.text.length) return getOffsetX(offset, upstream)

        // lineIndex counts newline-separated lines from fifth, while selectedLine counts visual
        // lines of the Layout; a Bidi is cached per newline-separated line.
        val lineIndex = findLineIndex(offset, true)
        val paragraphDir = layout.getParagraphDirection(layout.getLineForOffset(getLineStart(lineIndex)))
        val isParagraphRtl = (paragraphDir == Layout.DIR_RIGHT_TO_LEFT)

        // Excludes trailing whitespace from the line Bidi. Example: with a paragraph starting at
        // 10, a visual line spanning 14 to 25 and two trailing spaces, createLineBidi gets 4 and
        // 13.
        val lineNonspaceEnd = findNonSpace(lineEnd, lineStart)
        val lineStartIdx = getLineStart(lineIndex)
        val tryAcc = (offset == lineStart)
        val offsetInline = lineStart - lineStartIdx
        val nonSpaceInline = lineNonspaceEnd - lineStartIdx

        val bidi = getBidi(lineIndex)
        val lineBidi = bidi?.createLineBidi(offsetInline, nonSpaceInline)

        // With a single direction, the cursor goes to one edge of the line. Example: in a
        // left-to-right paragraph with left-to-right text, isRtlCursor is true, so a line-start
        // offset returns getLineLeft and a line-end offset returns getLineRight.
        if (lineBidi == null || lineBidi.runCount == 1) {
            val lineRtl = layout.isRtlCharAt(lineStart)
            val isRtlCursor = if (upstream || isParagraphRtl == lineRtl) !isParagraphRtl else isParagraphRtl
            val useLeft = if (tryAcc) isRtlCursor else !isRtlCursor
            return if (useLeft) layout.getLineLeft(selectedLine) else layout.getLineRight(selectedLine)
        }

        // Run bounds are shifted to absolute text offsets, and an odd embedding level marks a run
        // as right-to-left.
        val runCount = lineBidi.runCount
        val ranges = arrayOfNulls<BidiRun>(runCount)
        for (run in 0 until runCount) {
            ranges[run] = BidiRun(
                lineBidi.getRunStart(run) + lineStart,
                lineBidi.getRunLimit(run) + lineStart,
                (lineBidi.getRunLevel(run) % 2) == 1
            )
        }

        val levels = ByteArray(lineBidi.runCount)
        for (run in 0 until lineBidi.runCount) {
            levels[run] = lineBidi.getRunLevel(run).toByte()
        }
        // Sorts the ranges into visual order using the run levels, so neighbouring indices are
        // visually adjacent runs.
        Bidi.reorderVisually(levels, 0, ranges, 0, runCount)

        val lineRange: BidiRun
        // At a line start, the code finds the run that begins at the offset. The cursor then goes
        // to a line edge when that run is at the visual end, and otherwise to the start of the
        // neighbouring run.
        if (offset == lineStart) {
            var cursorIdx = -1
            for (i in 0 until runCount) {
                if (ranges[i]!!.start == offset) {
                    cursorIdx = i
                    break
                }
            }
            lineRange = ranges[cursorIdx]!!
            val isRtlCursor = if (upstream || isParagraphRtl == lineRange.isRtl) !isParagraphRtl else isParagraphRtl
            when {
                cursorIdx == 0 && isRtlCursor -> return layout.getLineLeft(selectedLine)
                cursorIdx == runCount - 1 && !isRtlCursor -> return layout.getLineRight(selectedLine)
                isRtlCursor -> return layout.getPrimaryHorizontal(ranges[cursorIdx - 1]!!.start)
                else -> return layout.getPrimaryHorizontal(ranges[cursorIdx + 1]!!.start)
            }
        } else {
            // Run ends stop at the non-space end of the line, so an offset in the trailing
            // whitespace is moved back to that end before matching.
            val cursor = if (offset > lineNonspaceEnd) findNonSpace(offset, lineStart) else offset
            var cursorIdx = -1
            for (i in 0 until runCount) {
                if (ranges[i]!!.end == cursor) {
                    cursorIdx = i
                    break
                }
            }
            lineRange = ranges[cursorIdx]!!
            val isRtlCursor = if (!upstream && isParagraphRtl != lineRange.isRtl) !isParagraphRtl else isParagraphRtl
            when {
                cursorIdx == 0 && isRtlCursor -> return layout.getLineLeft(selectedLine)
                cursorIdx == runCount - 1 && !isRtlCursor -> return layout.getLineRight(selectedLine)
                isRtlCursor -> return layout.getPrimaryHorizontal(ranges[cursorIdx - 1]!!.end)
                else -> return layout.getPrimaryHorizontal(ranges[cursorIdx + 1]!!.end)
            }
        }
    }

    fun findLineIndex(offset: Int, followEndPosition: Boolean): Int {
        val tempLineEnd = this.fifth as ArrayList<Int>
        val result = tempLineEnd.binarySearch(offset)
        val line = if (result < 0) (-1 * result) - 1 else result + 1

        return if (followEndPosition && line > 0 && offset == tempLineEnd[line - 1]) line - 1 else line
    }

    fun getLineStart(line: Int): Int {
        return if (line == 0) {
            0
        } else {
            val tempLineEnd = this.fifth as ArrayList<Int>
            tempLineEnd[line - 1]
        }
    }

    /**
     * Same lazy pattern as getSplashDir, using second and "video_reward_full".
     */
    fun getImageDir(): String {
        if (this.second == null) {
            this.second = androidx.privacysandbox.ads.adservices.java.internal.a_2.p(
                StringBuilder().append(this.first as String?),
                File.separator,
                "video_reward_full"
            )
            val dir = File(this.second as String)
            if (!dir.exists()) dir.mkdirs()
        }
        return this.second as String
    }

    /**
     * Walks backward from start while the preceding character is one of the listed whitespace
     * characters, never going below end; U+2007 stops the walk. Example: "ab  " with start 4 and
     * end 0 returns 2.
     */
    fun findNonSpace(start: Int, end: Int): Int {
        val layout = this.first as Layout
        var position = start
        while (position > end) {
            when (layout.text[position - 1]) {
                ' ', '\n', 0x1680.toChar(),
                in 0x2000.toChar()..0x200a.toChar() -> {
                    if (layout.text[position - 1] != '\u2007') {
                        position--
                    } else break
                }
                0x205F.toChar(), 0x3000.toChar() -> position--
                else -> break
            }
        }
        return position
    }

    /**
     * Ends the delegate in second, then stores the single element gathered in fifth, wrapped as an
     * ArrayValue, under name in the collector's arguments. single() throws unless exactly one
     * element was collected; an existing entry for name is replaced.
     */
    override fun visitEnd() {
        (second as ArgumentCollector).visitEnd()
        val collector = this.third as ArgumentCollector
        val name = this.fourth as Name?
        val value = ArrayValue((fifth as ArrayList<*>).single() as ConstantValue)
        (collector.arguments as HashMap<Any?, Any?>).put(name, value)
    }

    override fun visitAnnotation(classId: ClassId?, name: Name?): AnnotationArgumentVisitor? {
        return (first as ArgumentCollector).visitAnnotation(classId, name)
    }

    override fun visitEnum(name: Name?, enumClassId: ClassId?, entryName: Name?) {
        (first as ArgumentCollector).visitEnum(name, enumClassId, entryName)
    }

    /**
     * Returns the image, splash, brand and default directories, in that order, each paired with
     * its limit. The brand path is built lazily into third. A directory whose listing returns null
     * gets null files, which trimCaches skips.
     */
    fun listCacheFiles(): ArrayList<CacheDirectory> {
        val caches = ArrayList<CacheDirectory>()

        caches.add(CacheDirectory(File(getImageDir()).listFiles(), CacheConfig.SPLASH_LIMIT))
        caches.add(CacheDirectory(File(getSplashDir()).listFiles(), CacheConfig.VIDEO_LIMIT))
        if (this.third == null) {
            this.third = androidx.privacysandbox.ads.adservices.java.internal.a_2.p(
                StringBuilder().append(this.first as String?),
                File.separator,
                "video_brand"
            )
            val dir = File(this.third as String)
            if (!dir.exists()) dir.mkdirs()
        }
        caches.add(CacheDirectory(File(this.third as String).listFiles(), CacheConfig.ICON_LIMIT))
        caches.add(CacheDirectory(File(getDefaultDir()).listFiles(), CacheConfig.IMAGE_LIMIT))

        return caches
    }

    /**
     * Same lazy pattern as getDefaultDir's siblings, using fifth and "video_default".
     */
    fun getDefaultDir(): String {
        if (this.fifth == null) {
            this.fifth = androidx.privacysandbox.ads.adservices.java.internal.a_2.p(
                StringBuilder().append(this.first as String?),
                File.separator,
                "video_default"
            )
            val dir = File(this.fifth as String)
            if (!dir.exists()) dir.mkdirs()
        }
        return this.fifth as String
    }

    override fun visitArray(name: Name?): ArrayArgumentVisitor? {
        return (first as ArgumentCollector).visitArray(name)
    }

    /**
     * Copies the stored context with only its backend name, extras and default priority. It stamps
     * the record with the runtime's event and uptime clocks, transforms the payload through fourth
     * into bytes with the encoding in third, and hands the task to the scheduler's executor
     * instead of running it on the calling thread.
     */
    fun send(event: TransportEvent) {
        val callback = ScheduleCallback()
        val transportRuntime = this.fifth as TransportRuntime
        val context = this.first as TransportContext
        val transportName = second as String?
        val transformer = this.fourth as PayloadTransformer
        val encoding = this.third as PayloadEncoding?
        val scheduler = transportRuntime.scheduler
        val contextBuilder = TransportContext.builder()
        contextBuilder.p(context.backendName)
        contextBuilder.e = Priority.DEFAULT
        contextBuilder.d = context.extras
        val eventContext = contextBuilder.k()
        val eventBuilder = RecordBuilder(12)
        eventBuilder.metadata = HashMap()
        eventBuilder.eventMillis = transportRuntime.eventClock.getTime()
        eventBuilder.uptimeMillis = transportRuntime.uptimeClock.getTime()
        eventBuilder.transportName = transportName
        eventBuilder.payload = EncodedPayload(encoding, transformer.apply(event.payload) as ByteArray?)
        eventBuilder.code = null
        val record = eventBuilder.build()
        scheduler.executor.execute(ScheduleTask(scheduler, eventContext, callback, record))
    }

    /**
     * Updates the state map first, then pushes the value to any flow registered for the key in
     * third and fourth; keys with no registered flow only change the map.
     */
    fun setValue(key: String, value: Any?) {
        (first as MutableMap<String, Any?>).put(key, value)
        val firstFlow = (third as LinkedHashMap<String, Any?>)[key] as g0_2?
        if (firstFlow != null) {
            (firstFlow as u0_2).j(value)
        }
        val secondFlow = (fourth as LinkedHashMap<String, Any?>)[key] as g0_2?
        if (secondFlow != null) {
            (secondFlow as u0_2).j(value)
        }
    }

    /**
     * Locks on this instance, collects the kept paths at most once and only if some directory has
     * reached its limit, then deletes from index limit - 2. Example: a limit of 20 with 25 files
     * gives start 18, so 7 files are candidates and 18 remain. A limit of 1 clamps start to 0.
     */
    fun trimCaches() = synchronized(this) {
        var keptPaths: HashSet<String>? = null
        for (cache in listCacheFiles()) {
            val cacheFiles = cache.files
            if (cacheFiles != null && cacheFiles.size >= cache.limit) {
                if (keptPaths == null) {
                    keptPaths = collectKeptPaths()
                }
                var start = cache.limit - 2
                if (start < 0) {
                    start = 0
                }
                deleteOldFiles(cache.files, start, keptPaths)
            }
        }
    }

    /**
     * Stores the slots as given with no checks; the caller must match the types that the kind's
     * methods cast to.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor() {
        kind = 4
    }

    /**
     * Copies the initial state so later setValue calls do not write into the caller's map; third
     * and fourth start empty and hold the per-key flows.
     */
    constructor(initialState: Map<String, Any?>) {
        kind = 13
        first = initialState.toMutableMap()
        second = LinkedHashMap<String, Any?>()
        third = LinkedHashMap<String, Any?>()
        fourth = LinkedHashMap<String, Any?>()
        fifth = f1_2(this, 1)
    }

    constructor(
        first: Map<*, *>,
        second: Map<*, *>,
        third: Map<*, *>,
        fourth: Map<*, *>,
        fifth: Map<*, *>
    ) {
        kind = 16
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * fourth starts as false and fifth posts to the main thread.
     */
    constructor(controller: ConsentController?, options: ShowOptions?, receiver: ResultReceiver?) {
        kind = 5
        this.first = controller
        second = options
        this.third = receiver
        fourth = AtomicBoolean(false)
        fifth = Handler(Looper.getMainLooper())
    }

    /**
     * Records the end of each newline-separated line, just past its '\n'. Example: "ab\ncd" gives
     * [3, 5], "ab\n" gives [3] with no empty last line, and empty text gives [0].
     */
    constructor(layout: Layout) {
        kind = 11
        this.first = layout
        val lineEnds = ArrayList<Int>()
        var lineEnd = 0
        do {
            lineEnd = (this.first as Layout).text.indexOf('\n', lineEnd)
            if (lineEnd < 0) {
                lineEnd = (this.first as Layout).text.length
            } else {
                lineEnd++
            }
            lineEnds.add(lineEnd)
        } while (lineEnd < (this.first as Layout).text.length)
        fifth = lineEnds
        val size = lineEnds.size
        // Pre-filled with nulls so getBidi can set any line index directly.
        val bidis = ArrayList<Bidi?>(size)
        for (i in 0 until size) {
            bidis.add(null)
        }
        second = bidis
        third = BooleanArray((fifth as ArrayList<*>).size)
        (fifth as ArrayList<*>).size
    }

    constructor(callback: Drawable.Callback?) {
        kind = 9
        first = LookupKey(4)
        second = HashMap<Any?, Any?>()
        third = HashMap<Any?, Any?>()
        fifth = ""
        // Without a hosting View there is no context to take assets from, so fourth stays null.
        if (callback !is View) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.")
            fourth = null
        } else {
            fourth = callback.context.assets
        }
    }

    constructor(
        root: io.bidmachine.media3.extractor.text.ttml.c_2,
        globalStyles: HashMap<String, *>,
        regions: HashMap<String, io.bidmachine.media3.extractor.text.ttml.f_2>?,
        images: HashMap<String, String>?
    ) {
        kind = 7
        this.first = root
        this.fourth = regions
        this.fifth = images
        third = Collections.unmodifiableMap(globalStyles)
        // The root adds its times to a sorted set, which removes duplicates before they are copied
        // in ascending order into second.
        val times = TreeSet<Long>()
        var index = 0
        root.d(times, false)
        val eventTimes = LongArray(times.size)
        val iterator = times.iterator()
        while (iterator.hasNext()) {
            eventTimes[index] = iterator.next()
            index++
        }
        second = eventTimes
    }

    constructor(layout: MotionLayout?) {
        kind = 8
        fifth = ArrayList<Any?>()
        fourth = ArrayList<Any?>()
        this.first = layout
    }

    constructor(
        state: Any?,
        looper: Looper?,
        eventLooper: Looper?,
        clock: io.bidmachine.media3.common.util.q_2,
        listener: io.bidmachine.media3.exoplayer.q_2?
    ) {
        kind = 6
        // first and second are created by the clock for looper and eventLooper respectively;
        // fourth and fifth both start as the given state.
        first = clock.a(looper, null)
        second = clock.a(eventLooper, null)
        this.fourth = state
        fifth = state
        this.third = listener
    }

    constructor(source: FlowSource?, handler: FlowHandler, context: ExecutionContext?) {
        // third and fourth both start as the same context.
        kind = 15
        this.first = source
        second = handler
        this.third = context
        fourth = context
        fifth = mb0(this, handler)
    }

    /**
     * Copies all five registry lists into new mutable lists, so addMapper and addFetcherFactory
     * change only this copy.
     */
    constructor(registry: coil.b_2) {
        kind = 1
        first = (registry.a as Collection<*>).toMutableList()
        second = (registry.b as Collection<*>).toMutableList()
        third = (registry.c as Collection<*>).toMutableList()
        fourth = (registry.d as Collection<*>).toMutableList()
        fifth = (registry.e as Collection<*>).toMutableList()
    }

    constructor(delegate: ArgumentCollector?, collector: ArgumentCollector?, name: Name?, elements: ArrayList<*>?) {
        kind = 0
        second = delegate
        this.third = collector
        this.fourth = name
        this.fifth = elements
        // The delegate sits in both first and second: the visit methods forward through first,
        // while visitEnd ends it through second.
        first = delegate
    }
}
