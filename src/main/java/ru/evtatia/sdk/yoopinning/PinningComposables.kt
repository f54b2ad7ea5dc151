/*
 * Provides Compose list-item composables, a JSON format builder, reading and writing of
 * app-private files, theme colour lookup and colour maths, plus an abstract navigator that builds
 * the IndexNavigator queries from two one-step lookups. The composables share one pattern: each
 * builds a dirty bitmask from changed and per-argument checks, then either calls K() or emits its
 * content, and finally sets a lambda on the value from r() that calls the same function again with
 * changed or 1. RenderScreenState picks ItemText or ItemTitleAndSubtitle from the state's type,
 * and ItemSwitchOrDefault resolves a typography before delegating to ItemSwitch. The other helpers
 * are standalone static functions; isLightColor is the only one that uses shared state, a cached
 * XYZ buffer.
 */
package ru.evtatia.sdk.yoopinning

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.foundation.layout.u0_2
import androidx.compose.material.f1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.s0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.e0_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.g1_2
import androidx.compose.ui.text.i0_2

import com.fasterxml.jackson.annotation.g0_2

import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.util.Objects

import javax.crypto.AEADBadTagException

import branches.WhenBranches
import checks.Requirements
import descriptors.ContextualKinds
import descriptors.EnumKinds
import descriptors.PolymorphicKinds
import descriptors.PrimitiveKinds
import descriptors.StructureKinds
import errors.Failures
import indexing.IndexNavigator
import interaction.InteractionSourceState
import json.JsonFormat
import json.JsonFormatBuilder
import json.JsonFormatImpl
import json.JsonSettings
import app.listitem.DefaultContent
import app.listitem.LargeContent
import messages.MessageFailures
import modules.EmptyModules
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType
import ru.evtatia.sdk.guiCompose.views.text.TextViews
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt
import ru.evtatia.sdk.two_fa.utils.TextComposables
import serializers.Serializer
import app.theme.AppDimens
import app.theme.AppTypography
import theme.ThemeLocals
import types.TypeRef

/**
 * Turns two abstract one-step lookups into the four IndexNavigator queries, with -1 meaning there
 * is no index in that direction; the companion's helpers use no instance state.
 */
abstract class PinningComposables : IndexNavigator {
    /**
     * Returns the next index only when that index has a successor of its own. For example, if
     * nextIndex(i) gives i + 1 for i < 2 and -1 at 2, nextIfFollowed(0) is 1 but nextIfFollowed(1)
     * is -1 because index 2 has no next.
     */
    override fun nextIfFollowed(index: Int): Int {
        val next = nextIndex(index)
        // Returning early keeps -1 from being passed back into nextIndex.
        if (next == -1) return -1
        return if (nextIndex(next) != -1) next else -1
    }

    /**
     * Mirrors nextIfFollowed: the previous index is returned only when it has its own predecessor,
     * so the first two positions both give -1.
     */
    override fun previousIfPreceded(index: Int): Int {
        val previous = previousIndex(index)
        if (previous == -1) return -1
        return if (previousIndex(previous) != -1) previous else -1
    }

    /**
     * next and previous pass the abstract lookups' results through unchanged.
     */
    override fun next(index: Int): Int {
        return nextIndex(index)
    }

    override fun previous(index: Int): Int {
        return previousIndex(index)
    }

    /**
     * Implementations return -1 when no earlier index exists; previousIfPreceded relies on that
     * exact value.
     */
    abstract fun previousIndex(index: Int): Int

    /**
     * The forward lookup has the same -1 contract, which nextIfFollowed relies on.
     */
    abstract fun nextIndex(index: Int): Int

    companion object {
        /**
         * Emits TypedText for one line of item text. Each argument owns a three-bit slot in dirty:
         * text at 0x6, modifier at 0x30, type at 0x180 and a constant false at 0xc00. A slot that
         * is already nonzero in changed is kept. A zero slot is filled from the f or g result with
         * either its higher value (4, 32, 256, 2048) or its lower value (2, 16, 128, 1024).
         */
        @JvmStatic
        fun ItemText(
            text: String,
            modifier: Modifier,
            type: TextType,
            composer: Composer,
            changed: Int
        ) {
            val restartGroup = composer as l_2
            restartGroup.S(1499262910)
            var dirty: Int
            if (changed and 6 == 0) {
                dirty = (if (restartGroup.f(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (changed and 0x30 == 0) {
                dirty = dirty or if (restartGroup.f(modifier)) 32 else 16
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or if (restartGroup.f(type)) 256 else 128
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or if (restartGroup.g(false)) 2048 else 1024
            }
            // The TypedText call is dropped only when bit 0 is clear, every slot holds its lower
            // value so that dirty and 0x493 equals 0x492 (1170), and x() is true. For example,
            // changed 0 with every f/g result false gives 2 or 16 or 128 or 1024 = 1170.
            if (dirty and 0x493 == 1170 && restartGroup.x()) {
                restartGroup.K()
            } else {
                // The first three slots keep their positions because TypedText takes text,
                // modifier and type first. 0x6000 fills a fixed slot for the literal true. The
                // constant-false slot moves left by 6, from 0xc00 into 0x70000, so 0x400 becomes
                // 0x10000.
                TextComposables.TypedText(
                    text, modifier, type, null, true, restartGroup,
                    (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or (dirty shl 6 and 0x70000), 8
                )
            }
            // The lambda calls ItemText again with changed or 1. Setting bit 0 makes the skip test
            // fail, so a call through this lambda reaches TypedText.
            val scope: i1_2? = restartGroup.r()
            if (scope != null) {
                scope.d = { nextComposer: Composer, _: Int ->
                    ItemText(text, modifier, type, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Renders a full-width clickable row that holds a weighted title of at most two lines and
         * a switch. There are seven slots: text 0x6, modifier 0x30, checked 0x180, enabled 0xc00,
         * typography 0x6000, a constant false 0x30000 and onCheckedChange 0x180000. The function
         * argument is checked with h rather than f or g.
         */
        @JvmStatic
        fun ItemSwitch(
            text: String,
            modifier: Modifier,
            checked: Boolean,
            enabled: Boolean,
            typography: i0_2,
            onCheckedChange: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            val restartGroup = composer as l_2
            restartGroup.S(-2120082361)
            var dirty: Int
            if (changed and 6 == 0) {
                dirty = (if (restartGroup.f(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (changed and 0x30 == 0) {
                dirty = dirty or if (restartGroup.f(modifier)) 32 else 16
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or if (restartGroup.g(checked)) 256 else 128
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or if (restartGroup.g(enabled)) 2048 else 1024
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or if (restartGroup.f(typography)) 16384 else 8192
            }
            if (changed and 0x30000 == 0) {
                dirty = dirty or if (restartGroup.g(false)) 131072 else 65536
            }
            if (changed and 0x180000 == 0) {
                dirty = dirty or if (restartGroup.h(onCheckedChange)) 1048576 else 524288
            }
            // This is the ItemText skip test widened to seven slots. dirty and 0x92493 must equal
            // 0x92492 (599186), which means bit 0 is clear and every slot holds its lower value.
            if (0x92493 and dirty == 599186 && restartGroup.x()) {
                restartGroup.K()
            } else {
                // The root is tagged, then widened with the shared fillWidth element, and the
                // inner row reuses that same element.
                val rootModifier = g1_2.u(modifier, "ItemSwitch.root")
                val fillWidth: FillElement = u0_2.a
                val filledRoot = rootModifier.D(fillWidth)
                restartGroup.Q(336246826)
                val rememberedSource = restartGroup.G()
                val empty: s0_2 = androidx.compose.runtime.h_2.a
                // The interaction source read back from G() is reused unless it equals h_2.a, in
                // which case a_2.v supplies one.
                val interactionSource = (if (rememberedSource == empty) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.v(restartGroup)
                } else {
                    rememberedSource
                }) as InteractionSourceState
                restartGroup.p(false)
                restartGroup.Q(336250077)
                // enabledBits keeps the enabled slot in place at 0x1c00. It feeds the invalidation
                // test and is passed unchanged as the switch's fourth-argument slot.
                val enabledBits = dirty and 0x1c00
                // The click lambda is rebuilt when onCheckedChange's slot is 0x100000 or enabled's
                // slot is 0x800, which are their higher values, or when G() returns h_2.a.
                // Otherwise the stored lambda is reused.
                val invalid = (dirty and 0x380000 == 1048576) or (enabledBits == 2048)
                var rememberedClick = restartGroup.G()
                if (invalid || rememberedClick == empty) {
                    // The lambda captures enabled, so clicking a disabled row does not call
                    // onCheckedChange. Rebuilding on the enabled slot keeps the captured value in
                    // step with the argument.
                    rememberedClick = { if (enabled) onCheckedChange.invoke() }
                    restartGroup.a0(rememberedClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = rememberedClick as Function0<Unit>
                restartGroup.p(false)
                // The outer box's modifier is built from the filled root, the remembered
                // interaction source and onClick, then combined with the theme contentPadding and
                // minHeight values read through a_2.x.
                val boxModifier = u0_2.c(
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.d_2.f(filledRoot, interactionSource, null, false, onClick, 28),
                        android.support.v4.media.session.a_2.x(restartGroup).contentPadding,
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    ),
                    android.support.v4.media.session.a_2.x(restartGroup).minHeight
                )
                val boxPolicy: e0_2 = androidx.compose.foundation.layout.m_2.e(androidx.compose.ui.b_2.c, false)
                val boxKeyHash = restartGroup.P
                val boxLocals = restartGroup.m()
                val boxNodeModifier = androidx.compose.ui.a_2.c(restartGroup, boxModifier)
                val createNode = g_2.b
                // Node setup runs in this order: U(), then l(createNode) when O is true or d0()
                // otherwise, then measure policy, locals, key hash and modifier. The key hash is
                // written only when O is true or the stored value differs from P. The inner row
                // repeats the same sequence with its own policy and modifier.
                restartGroup.U()
                if (restartGroup.O) {
                    restartGroup.l(createNode)
                } else {
                    restartGroup.d0()
                }
                val setMeasurePolicy = g_2.f
                n_2.S(restartGroup, boxPolicy, setMeasurePolicy)
                val setLocals = g_2.e
                n_2.S(restartGroup, boxLocals, setLocals)
                val setKeyHash = g_2.i
                if (restartGroup.O || restartGroup.G() != boxKeyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.x(boxKeyHash, restartGroup, boxKeyHash, setKeyHash)
                }
                val setModifier = g_2.c
                n_2.S(restartGroup, boxNodeModifier, setModifier)
                val contentPadding = android.support.v4.media.session.a_2.x(restartGroup).contentPadding
                val emptyModifier = androidx.compose.ui.m_2.c
                // The inner row passes contentPadding in the third position of a_2.o with mask 11,
                // fills the width and is aligned with b_2.g before its node is set up.
                val rowModifier = androidx.compose.foundation.layout.a_2.o(emptyModifier, 0.0f, 0.0f, contentPadding, 0.0f, 11).D(fillWidth)
                val rowAlignment = androidx.compose.ui.b_2.g
                val alignedRow = p_2.d.b(rowModifier, rowAlignment)
                val rowPolicy: r0_2 = q0_2.a(androidx.compose.foundation.layout.j_2.e, androidx.compose.ui.b_2.m, restartGroup, 54)
                val rowKeyHash = restartGroup.P
                val rowLocals = restartGroup.m()
                val rowNodeModifier = androidx.compose.ui.a_2.c(restartGroup, alignedRow)
                restartGroup.U()
                if (restartGroup.O) {
                    restartGroup.l(createNode)
                } else {
                    restartGroup.d0()
                }
                n_2.S(restartGroup, rowPolicy, setMeasurePolicy)
                n_2.S(restartGroup, rowLocals, setLocals)
                if (restartGroup.O || restartGroup.G() != rowKeyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.x(rowKeyHash, restartGroup, rowKeyHash, setKeyHash)
                }
                n_2.S(restartGroup, rowNodeModifier, setModifier)
                val titleModifier = g1_2.u(emptyModifier, "ItemSwitch.title")
                if (!(1.0f > 0.0)) {
                    Failures.fail("invalid weight 1.0; must be greater than zero")
                    return
                }
                // A weight of 1.0 gives the title the row's remaining width beside the switch, and
                // maxLines caps it at two lines.
                val weightedTitle = titleModifier.D(LayoutWeightElement(1.0f))
                val maxLines: Int? = 2
                val shiftedDirty = dirty shr 6
                // Text moves from slot 0xe to 0x70 by shl 3 because it is StyledText's second
                // argument. Typography moves from 0xe000 to 0x380 through dirty shr 6. 0xc00 is a
                // fixed slot for maxLines.
                TextViews.StyledText(
                    weightedTitle,
                    text,
                    typography,
                    maxLines,
                    0,
                    null,
                    restartGroup,
                    (dirty shl 3 and 0x70) or 0xc00 or (shiftedDirty and 0x380),
                    48
                )
                // The switch gets checked, a tagged and padded modifier, enabled, and colours
                // built from the theme's control thumb and track. In its flags, checked's slot
                // shifts right by 6 from 0x380 to 0xe as the first argument, 0x30 fills the slot
                // of the null second argument, and enabledBits stays at 0x1c00 as the fourth.
                f1_2.a(
                    checked,
                    null,
                    androidx.compose.foundation.layout.a_2.o(
                        g1_2.u(emptyModifier, "ItemSwitch.switch"),
                        android.support.v4.media.session.a_2.x(restartGroup).contentPadding,
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    ),
                    enabled,
                    null,
                    androidx.compose.material.c_2.j(
                        android.support.v4.media.session.a_2.w(restartGroup).control.thumb,
                        android.support.v4.media.session.a_2.w(restartGroup).control.track,
                        restartGroup,
                        1020
                    ),
                    restartGroup,
                    (shiftedDirty and 0xe) or 0x30 or enabledBits,
                    16
                )
                restartGroup.p(true)
                restartGroup.Q(1221155875)
                restartGroup.p(false)
                restartGroup.p(true)
            }
            // As in ItemText, the lambda calls ItemSwitch again with changed or 1, so that call
            // never takes the skip branch.
            val scope: i1_2? = restartGroup.r()
            if (scope != null) {
                scope.d = { nextComposer: Composer, _: Int ->
                    ItemSwitch(text, modifier, checked, enabled, typography, onCheckedChange, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Uses the body style of the AppTypography read from ThemeLocals.LocalTypography when
         * typography is null, then delegates to ItemSwitch. Here dirty ORs every slot's f/g/h
         * result into changed whatever changed already holds. The fifth slot is fixed at 0x6000,
         * and typography sits in the 0x30000 slot.
         */
        @JvmStatic
        fun ItemSwitchOrDefault(
            text: String,
            modifier: Modifier,
            checked: Boolean,
            enabled: Boolean,
            typography: i0_2?,
            onCheckedChange: Function0<Unit>,
            composer: Composer,
            changed: Int
        ) {
            val restartGroup = composer as l_2
            restartGroup.S(-1145970526)
            val dirty = (if (restartGroup.f(text)) 4 else 2) or changed or
                (if (restartGroup.f(modifier)) 32 else 16) or
                (if (restartGroup.g(checked)) 256 else 128) or
                (if (restartGroup.g(enabled)) 2048 else 1024) or
                0x6000 or
                (if (restartGroup.f(typography)) 131072 else 65536) or
                (if (restartGroup.h(onCheckedChange)) 1048576 else 524288)
            // The skip test reuses ItemSwitch's mask and value; the fixed 0x6000 already supplies
            // the fifth slot's expected bit.
            if (0x92493 and dirty == 599186 && restartGroup.x()) {
                restartGroup.K()
            } else {
                restartGroup.Q(-308298989)
                val apply: i0_2
                // Only a null typography reads the theme, so a caller-supplied style is passed
                // through as given.
                if (typography == null) {
                    restartGroup.Q(-1883904958)
                    val appTypography = restartGroup.k(ThemeLocals.LocalTypography) as AppTypography
                    restartGroup.p(false)
                    apply = appTypography.body
                } else {
                    apply = typography
                }
                restartGroup.p(false)
                // The first four slots (0x1ffe) and onCheckedChange's slot pass through unchanged.
                // The typography slot is not passed, so ItemSwitch checks the resolved style
                // itself, and 0x30000 fills ItemSwitch's constant-false slot.
                ItemSwitch(text, modifier, checked, enabled, apply, onCheckedChange, restartGroup, (dirty and 0x1ffe) or 0x30000 or (dirty and 0x380000))
            }
            val scope: i1_2? = restartGroup.r()
            if (scope != null) {
                scope.d = { nextComposer: Composer, _: Int ->
                    ItemSwitchOrDefault(text, modifier, checked, enabled, typography, onCheckedChange, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Builds a JsonFormatImpl from JsonFormat.DEFAULT's settings as changed by builderAction,
         * or returns null after reporting a failure. Every builder field is seeded from the
         * defaults before builderAction runs, so the action only has to set the fields it wants to
         * change.
         */
        @JvmStatic
        fun buildJson(builderAction: Function1<JsonFormatBuilder, Unit>): JsonFormatImpl? {
            val defaultJson = JsonFormat.DEFAULT
            val builder = JsonFormatBuilder()
            val defaultSettings = defaultJson.settings
            builder.encodeDefaults = defaultSettings.encodeDefaults
            builder.explicitNulls = defaultSettings.explicitNulls
            builder.ignoreUnknownKeys = defaultSettings.ignoreUnknownKeys
            builder.prettyPrint = defaultSettings.prettyPrint
            val defaultIndent: String = defaultSettings.prettyPrintIndent
            builder.prettyPrintIndent = defaultIndent
            builder.classDiscriminator = defaultSettings.classDiscriminator
            builder.allowStructuredMapKeys = defaultSettings.allowStructuredMapKeys
            builder.useArrayPolymorphism = defaultSettings.useArrayPolymorphism
            builder.isLenient = defaultSettings.isLenient
            builder.module = defaultJson.module
            builderAction.invoke(builder)
            // Checks the pretty-print indent; a failed check is reported and null is returned.
            if (!builder.prettyPrint) {
                if (defaultIndent != "    ") {
                    Failures.fail("Indent should not be specified when default printing mode is used")
                    return null
                }
            } else if (defaultIndent != "    ") {
                for (index in 0 until defaultIndent.length) {
                    val symbol = defaultIndent[index]
                    if (symbol != ' ' && symbol != '\t' && symbol != '\r' && symbol != '\n') {
                        Requirements.fail("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had " + defaultIndent)
                        return null
                    }
                }
            }
            val classDiscriminator: String = builder.classDiscriminator
            // JsonSettings takes its arguments by position in an order that differs from the copy
            // order above, so swapping two Boolean arguments here would silently swap those
            // options.
            val settings = JsonSettings(
                builder.encodeDefaults,
                builder.ignoreUnknownKeys,
                builder.isLenient,
                builder.prettyPrint,
                builder.explicitNulls,
                builder.prettyPrintIndent,
                classDiscriminator,
                builder.useArrayPolymorphism,
                builder.allowStructuredMapKeys
            )
            val module = builder.module
            // requireNonNull throws NullPointerException if builderAction set the module to null.
            val json = JsonFormatImpl(settings, Objects.requireNonNull(module))
            // A module equal to EmptyModules.EMPTY skips the registration checks, and json is
            // returned directly.
            if (module != EmptyModules.EMPTY) {
                val contextualEntries = (module.contextual as Map<*, *>).entries.iterator()
                if (contextualEntries.hasNext()) {
                    val entry = contextualEntries.next()
                    val contextualClass = entry.key as TypeRef
                    if (entry.value == null) {
                        com.mbridge.msdk.thrid.okhttp.e0_2.p()
                        return null
                    }
                    com.mbridge.msdk.thrid.okhttp.e0_2.c()
                    return null
                }
                // For each base class and each registered subclass serializer, the descriptor kind
                // decides the outcome. Polymorphic and contextual kinds are rejected as not
                // concrete, and LIST, MAP, primitive and enum kinds are rejected as unusable with
                // a discriminator. Any other kind passes only if none of its element names equals
                // classDiscriminator.
                for (baseEntry in (module.polymorphic as Map<*, *>).entries) {
                    val baseClass = baseEntry.key as TypeRef
                    for (subclassEntry in (baseEntry.value as Map<*, *>).entries) {
                        val subclass = subclassEntry.key as TypeRef
                        val serializer = subclassEntry.value as Serializer
                        val descriptor = serializer.descriptor
                        val kind = descriptor.kind
                        if (kind !is PolymorphicKinds && kind != ContextualKinds.CONTEXTUAL) {
                            if (kind != StructureKinds.LIST && kind != StructureKinds.MAP && kind !is PrimitiveKinds && kind !is EnumKinds) {
                                val elementCount = descriptor.elementCount()
                                // For example, with classDiscriminator "type", a subclass whose
                                // descriptor has an element named type makes buildJson report the
                                // conflict and return null.
                                for (index in 0 until elementCount) {
                                    val name = descriptor.elementName(index)
                                    if (name == classDiscriminator) {
                                        androidx.compose.animation.core.v_2.o(
                                            "Polymorphic serializer for ", subclass,
                                            " has property '", name,
                                            "' that conflicts with JSON class discriminator. You can either change class discriminator in JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism"
                                        )
                                        return null
                                    }
                                }
                                continue
                            }
                            MessageFailures.fail(
                                "Serializer for ", subclass.getSimpleName(), " of kind ", kind,
                                " cannot be serialized polymorphically with class discriminator."
                            )
                            return null
                        }
                        MessageFailures.fail(
                            "Serializer for ", subclass.getSimpleName(),
                            " can't be registered as a subclass for polymorphic serialization because its kind ",
                            kind,
                            " is not concrete. To work with multiple hierarchies, register it as a base class."
                        )
                        return null
                    }
                }
                for (entry in (module.polymorphicDefaultSerializers as Map<*, *>).entries) {
                    val baseClass = entry.key as TypeRef
                    val provider = entry.value as Function1<*, *>
                }
                for (entry in (module.polymorphicDefaultDeserializers as Map<*, *>).entries) {
                    val baseClass = entry.key as TypeRef
                    val provider = entry.value as Function1<*, *>
                }
                return json
            }
            return json
        }

        /**
         * Lays out the title with TypedText and the subtitle with SecondaryText in a column spaced
         * by the theme's itemSpacing. The slots are title 0x6, subtitle 0x30, modifier 0x180, type
         * 0xc00 and a constant false 0x6000. The skip test compares dirty and 0x2493 with 0x2492
         * (9362).
         */
        @JvmStatic
        fun ItemTitleAndSubtitle(
            title: String,
            subtitle: String,
            modifier: Modifier,
            type: TextType,
            composer: Composer,
            changed: Int
        ) {
            val restartGroup = composer as l_2
            restartGroup.S(-2143374399)
            var dirty: Int
            if (changed and 6 == 0) {
                dirty = (if (restartGroup.f(title)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (changed and 0x30 == 0) {
                dirty = dirty or if (restartGroup.f(subtitle)) 32 else 16
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or if (restartGroup.f(modifier)) 256 else 128
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or if (restartGroup.f(type)) 2048 else 1024
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or if (restartGroup.g(false)) 16384 else 8192
            }
            if (dirty and 0x2493 == 9362 && restartGroup.x()) {
                restartGroup.K()
            } else {
                val topArrangement: p_2 = androidx.compose.foundation.layout.j_2.a
                restartGroup.Q(-943981937)
                // The AppDimens read from ThemeLocals.LocalDimens supplies itemSpacing for the
                // column's arrangement.
                val appDimensions = restartGroup.k(ThemeLocals.LocalDimens) as AppDimens
                restartGroup.p(false)
                val columnPolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.j_2.g(appDimensions.itemSpacing),
                    androidx.compose.ui.b_2.o,
                    restartGroup,
                    0
                )
                val keyHash = restartGroup.P
                val compositionLocalMap = restartGroup.m()
                // The caller's modifier goes to the column node, and both texts get null for their
                // own modifier.
                val nodeModifier = androidx.compose.ui.a_2.c(restartGroup, modifier)
                val createNode = g_2.b
                restartGroup.U()
                if (restartGroup.O) {
                    restartGroup.l(createNode)
                } else {
                    restartGroup.d0()
                }
                n_2.S(restartGroup, columnPolicy, g_2.f)
                n_2.S(restartGroup, compositionLocalMap, g_2.e)
                val setKeyHash = g_2.i
                if (restartGroup.O || restartGroup.G() != keyHash) {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.x(keyHash, restartGroup, keyHash, setKeyHash)
                }
                n_2.S(restartGroup, nodeModifier, g_2.c)
                // Title keeps slot 0xe. Type's slot shifts right by 3, from 0x1c00 to 0x380, as
                // TypedText's third argument. The constant false shifts left by 3, from 0xe000 to
                // 0x70000. For SecondaryText, subtitle's 0x70 shifts right by 3 to 0xe as its
                // first argument.
                val shiftedRight = dirty shr 3
                val shiftedLeft = dirty shl 3 and 0x70000
                TextComposables.TypedText(title, null, type, null, true, restartGroup, (dirty and 0xe) or 0x6000 or (shiftedRight and 0x380) or shiftedLeft, 10)
                TextComposables.SecondaryText(subtitle, null, null, null, true, restartGroup, (shiftedRight and 0xe) or 0x6000 or shiftedLeft, 14)
                restartGroup.p(true)
            }
            val scope: i1_2? = restartGroup.r()
            if (scope != null) {
                scope.d = { nextComposer: Composer, _: Int ->
                    ItemTitleAndSubtitle(title, subtitle, modifier, type, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Chooses the layout from the runtime type of state: DefaultContent renders ItemText,
         * LargeContent renders ItemTitleAndSubtitle, and any other type throws the error built by
         * WhenBranches.unmatched. The slots are state 0x6 and modifier 0x30, and the skip test
         * needs dirty and 0x13 to equal 0x12 (18).
         */
        @JvmStatic
        fun RenderScreenState(
            state: SmsConfirmScreenKt,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            val restartGroup = composer as l_2
            restartGroup.S(58180576)
            var dirty: Int
            if (changed and 6 == 0) {
                dirty = (if (restartGroup.f(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (changed and 0x30 == 0) {
                dirty = dirty or if (restartGroup.f(modifier)) 32 else 16
            }
            if (dirty and 0x13 == 18 && restartGroup.x()) {
                restartGroup.K()
            } else if (state is DefaultContent) {
                restartGroup.Q(-1324269198)
                // Modifier's slot 0x70 is also ItemText's second slot, so it passes unshifted.
                // Text and type come from the state object, so their slots are zero and ItemText
                // fills them itself.
                ItemText(state.text, modifier, state.type, restartGroup, dirty and 0x70)
                restartGroup.p(false)
            } else {
                if (state !is LargeContent) {
                    throw WhenBranches.unmatched(-1324270540, restartGroup, false)
                }
                restartGroup.Q(-1324262703)
                // Modifier is ItemTitleAndSubtitle's third argument, so its slot moves from 0x70
                // to 0x380 by shl 3; for example, 0x20 becomes 0x100.
                ItemTitleAndSubtitle(state.title, state.subtitle, modifier, state.type, restartGroup, dirty shl 3 and 0x380)
                restartGroup.p(false)
            }
            val scope: i1_2? = restartGroup.r()
            if (scope != null) {
                scope.d = { nextComposer: Composer, _: Int ->
                    RenderScreenState(state, modifier, nextComposer, changed or 1)
                }
            }
        }

        /**
         * Reads the whole app-private file as UTF-8 text through an 8192-character buffer and
         * returns the list onSuccess makes from it. use closes both streams even when reading
         * fails. A missing file or an AEADBadTagException gives an empty list silently. Any other
         * exception, including one thrown by onSuccess inside the try, is printed and also gives
         * an empty list.
         */
        @JvmStatic
        fun readFileAsList(context: Context, fileName: String, onSuccess: Function1<String, List<*>>): List<*> {
            return try {
                context.openFileInput(fileName).use { fileInputStream ->
                    val content = BufferedReader(InputStreamReader(fileInputStream, Charsets.UTF_8), 8192).use { reader ->
                        reader.readText()
                    }
                    onSuccess.invoke(content)
                }
            } catch (e: FileNotFoundException) {
                emptyList<Any?>()
            } catch (e: AEADBadTagException) {
                emptyList<Any?>()
            } catch (exception: Exception) {
                exception.printStackTrace()
                emptyList<Any?>()
            }
        }

        /**
         * Writes text as UTF-8 bytes to an app-private file opened with MODE_PRIVATE, which
         * replaces any existing content instead of appending. An IOException from opening or
         * writing reaches the caller, and use closes the stream in both cases.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeFile(context: Context, text: String, fileName: String) {
            context.openFileOutput(fileName, Context.MODE_PRIVATE).use { fileOutputStream ->
                fileOutputStream.write(text.toByteArray(Charsets.UTF_8))
            }
        }

        /**
         * Scales the colour's existing alpha by alpha out of 255 using integer division; for
         * example, colour alpha 200 and alpha 128 give 25600 / 255 = 100. With alpha in 0..255 the
         * result stays in 0..255 before it goes to b_2.f with the colour.
         */
        @JvmStatic
        fun withAlpha(color: Int, alpha: Int): Int {
            return androidx.core.graphics.b_2.f(color, Color.alpha(color) * alpha / 255)
        }

        /**
         * Looks up the attribute through g0_2.L, using the view's context and canonical class
         * name. A nonzero resourceId means the value refers to a colour resource, which is loaded
         * with getColor; otherwise data holds the colour itself.
         */
        @JvmStatic
        fun resolveThemeColor(attribute: Int, view: View): Int {
            val context = view.context
            val value: TypedValue = g0_2.L(view.context, attribute, view.javaClass.canonicalName)
            val resourceId = value.resourceId
            return if (resourceId != 0) context.getColor(resourceId) else value.data
        }

        /**
         * Uses the same resourceId-or-data rule on the value from g0_2.J, and returns defaultColor
         * when that value is null.
         */
        @JvmStatic
        fun resolveColorOrDefault(context: Context, attribute: Int, defaultColor: Int): Int {
            val value: TypedValue? = g0_2.J(context, attribute)
            if (value != null) {
                val resourceId = value.resourceId
                return if (resourceId != 0) context.getColor(resourceId) else value.data
            }
            return defaultColor
        }

        /**
         * Works like resolveThemeColor, except that the caller's str goes to g0_2.L in place of a
         * class name.
         */
        @JvmStatic
        fun resolveColor(context: Context, attribute: Int, str: String): Int {
            val value: TypedValue = g0_2.L(context, attribute, str)
            val resourceId = value.resourceId
            return if (resourceId != 0) context.getColor(resourceId) else value.data
        }

        /**
         * From API level 34 it delegates to androidx.activity.i.b. Below that it reads the value
         * with getParcelable(key) and returns it only if it is an instance of cls, so a missing
         * key or a value of another type gives null.
         */
        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, key: String, cls: Class<*>): Any? {
            return if (Build.VERSION.SDK_INT >= 34) {
                androidx.activity.i.b(bundle, key, cls)
            } else {
                val parcelable: Parcelable? = bundle.getParcelable(key)
                if (cls.isInstance(parcelable)) parcelable else null
            }
        }

        /**
         * Judges lightness by relative luminance: the sRGB channels are linearised and converted
         * to CIE XYZ scaled by 100, and the colour counts as light when Y / 100 is above 0.5.
         * Colour 0 returns false without any computation.
         */
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            if (color != 0) {
                val cache = androidx.core.graphics.b_2.a
                // The XYZ array is taken from the cache and created and stored there on first use,
                // so later calls reuse one three-element buffer.
                var xyz = cache.get() as DoubleArray?
                if (xyz == null) {
                    xyz = DoubleArray(3)
                    cache.set(xyz)
                }
                val red = Color.red(color)
                val green = Color.green(color)
                val blue = Color.blue(color)
                if (xyz.size != 3) {
                    Failures.fail("outXyz must have a length of 3.")
                    return false
                }
                val redValue = red / 255.0
                // Each channel uses the sRGB transfer curve: values below 0.04045 are divided by
                // 12.92, and others become ((v + 0.055) / 1.055)^2.4. For example, channel 128
                // gives 0.502, which becomes about 0.216.
                val redLinear = if (redValue < 0.04045) redValue / 12.92 else Math.pow((redValue + 0.055) / 1.055, 2.4)
                val greenValue = green / 255.0
                val greenLinear = if (greenValue < 0.04045) greenValue / 12.92 else Math.pow((greenValue + 0.055) / 1.055, 2.4)
                val blueValue = blue / 255.0
                val blueLinear = if (blueValue < 0.04045) blueValue / 12.92 else Math.pow((blueValue + 0.055) / 1.055, 2.4)
                xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0
                xyz[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0
                val yValue = xyz[1]
                xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0
                // White gives Y = 100, so 1.0 > 0.5 and the result is true; mid grey 0xFF808080
                // gives Y of about 21.6, so the result is false.
                if (yValue / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        /**
         * Multiplies the colour's alpha by f and rounds; for example, alpha 255 with f 0.5 gives
         * 127.5, which rounds to 128. The colour with that alpha and backgroundColor are then
         * passed to b_2.c.
         */
        @JvmStatic
        fun withScaledAlpha(f: Float, backgroundColor: Int, color: Int): Int {
            return androidx.core.graphics.b_2.c(
                androidx.core.graphics.b_2.f(color, Math.round(Color.alpha(color) * f)),
                backgroundColor
            )
        }
    }
}
