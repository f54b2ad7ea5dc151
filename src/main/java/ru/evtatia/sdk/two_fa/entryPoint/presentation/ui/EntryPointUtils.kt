/*
 * Collects helpers for the entry-point screen and for declaration and serialization handling. The
 * Compose functions build a list item and the screen scaffold; the screen routes notices from a
 * channel into a snackbar host. The descriptor builders check serial names before creating
 * descriptors. The component builders register a VersionInfo, either fixed or produced from a
 * Context. The override and JVM-mapping helpers decide when a parameter is mapped in its nullable
 * form. decodeRoute rebuilds a route object from a navigation entry's argument bundle.
 */
package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import android.content.Context
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import builtins.BuiltinNames
import builtins.Builtins
import components.ComponentDependency
import components.ComponentSpec
import declarations.CallableDeclaration
import declarations.FunctionDeclaration
import decoding.BundleDecoder
import errors.OverrideErrorReporter
import factories.ContextVersionFactory
import factories.InstanceFactory
import java.util.AbstractCollection
import javaclasses.JavaClassDeclaration
import jvmmapping.JvmTypeMapping
import jvmtypes.JvmTypeInfo
import jvmtypes.ObjectJvmTypeInfo
import jvmtypes.PrimitiveJvmTypeInfo
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlinx.coroutines.channels.ReceiveChannel
import listitems.IconElement
import listitems.TitleElement
import listitems.ValueElement
import members.ClassDeclaration
import members.ValueParameter
import names.DeclarationName
import navigation.NavEntry
import overrides.BuiltinOverrides
import primitives.PrimitiveDescriptor
import primitives.builtinSerializers
import reporting.CollectingOverrideStrategy
import resolution.DeclarationNames
import resolution.OverridingChecker
import routes.RouteClass
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType
import ru.evtatia.sdk.guiCompose.views.notice.NoticeMessage
import ru.evtatia.sdk.guiCompose.views.notice.rememberNoticeService
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType
import ru.evtatia.sdk.marchcompose.extensions.CollectEffects
import ru.evtatia.sdk.two_fa.net.DescriptorKind
import ru.evtatia.sdk.two_fa.utils.ListItemConstructor
import ru.evtatia.sdk.yoopinning.bundleFromPairs
import scopes.NameScope
import serialdescriptors.BuiltDescriptor
import serialdescriptors.DefaultPrimitiveKind
import serialdescriptors.DescriptorBuilder
import serialdescriptors.DescriptorModel
import serialdescriptors.StructureKinds
import serializerlookup.Serializers
import theme.LocalThemeColors
import types.TypeNullability

/**
 * The title element is always built, but the icon and value elements are only built when painter
 * or value is non-null, so passing null leaves that part out of the row given to
 * ListItemConstructor.
 */
@Composable
fun IconListItem(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    value: String?,
    isEnabled: Boolean = true,
    painter: Painter?,
    isClickable: Boolean = true,
    tagButtonType: TagButtonType = TagButtonType.NORMAL,
    iconShapeType: IconShapeType = IconShapeType.RECTANGLE,
    onClick: () -> Unit
) {
    val titleElement = TitleElement(title, textType)
    val iconElement = if (painter != null) IconElement(painter, iconShapeType) else null
    val valueElement = if (value != null) ValueElement(value) else null
    ListItemConstructor(titleElement, modifier, iconElement, valueElement, onClick)
}

/**
 * Scans every builtin serializer and throws IllegalArgumentException, naming the clashing
 * serializer's class, when serialName equals that serializer's descriptor name. A blank name is
 * rejected before the scan, and the returned descriptor always uses DefaultPrimitiveKind.
 */
fun primitiveDescriptor(serialName: String): PrimitiveDescriptor {
    val kind = DefaultPrimitiveKind
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    for (serializer in builtinSerializers.values) {
        if (serialName != serializer.descriptor.serialName) {
            continue
        }
        throw IllegalArgumentException(
            ("\n                The name of serial descriptor should uniquely identify associated serializer.\n" +
                "                For serial name " + serialName + " there already exists " +
                serializer::class.simpleName +
                ".\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                .trimIndent()
        )
    }
    return PrimitiveDescriptor(serialName, kind)
}

/**
 * The SnackbarHostState is remembered so it survives recomposition. The same state backs both the
 * notice service and the snackbar host, so notices collected from the channel and shown by
 * NoticeCollector appear in this scaffold's host.
 */
@Composable
fun EntryPointScreen(state: ModelState, noticeChannel: ReceiveChannel<NoticeMessage>, onBack: () -> Unit) {
    val noticeState = remember { SnackbarHostState() }
    val noticeService = rememberNoticeService(noticeState)
    CollectEffects(noticeChannel) { NoticeCollector(it, noticeService) }
    Scaffold(
        modifier = androidx.compose.foundation.layout.a_2.q(Modifier),
        topBar = { EntryPointToolbar(onBack) },
        snackbarHost = { EntryPointNoticeContent(noticeState, noticeService) },
        backgroundColor = LocalThemeColors.current.background.main,
        content = { ComposableContent(state) }
    )
}

/**
 * Checks run before any building: blank names and the class kind are rejected. The builder lambda
 * then fills descriptorBuilder, and the element count is read afterwards. With the default empty
 * builder the descriptor has 0 elements.
 */
fun buildDescriptor(
    serialName: String,
    kind: DescriptorKind,
    typeParameters: Array<DescriptorModel>,
    builder: (DescriptorBuilder) -> Unit = {}
): BuiltDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    require(kind != StructureKinds.classKind) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val descriptorBuilder = DescriptorBuilder(serialName)
    builder(descriptorBuilder)
    return BuiltDescriptor(serialName, kind, descriptorBuilder.elementNames.size, typeParameters.toList(), descriptorBuilder)
}

/**
 * Builds a component with no dependencies whose factory hands out one fixed VersionInfo made from
 * name and version.
 */
fun versionComponent(name: String, version: String): ComponentSpec {
    val versionInfo = VersionInfo(name, version)
    val builder = ComponentSpec.builder(VersionInfo::class.java)
    builder.type = 1
    builder.factory = InstanceFactory(versionInfo)
    return builder.build()
}

// Tells whether the two descriptors map their parameters to primitive JVM types differently.
fun hasDifferentPrimitiveParameters(descriptor: CallableDeclaration, javaDescriptor: CallableDeclaration): Boolean {
    // The comparison only runs when javaDescriptor is an a_2 and descriptor is a
    // FunctionDeclaration. Every other pairing returns false.
    if (javaDescriptor is kotlin.reflect.jvm.internal.impl.load.java.descriptors.a_2 && descriptor is FunctionDeclaration) {
        javaDescriptor.valueParameters.size
        descriptor.valueParameters.size
        val javaParameters = javaDescriptor.O0_2().valueParameters
        val parameters = descriptor.original.valueParameters
        // zip stops at the shorter list, so extra parameters on either side are never compared.
        // The first pair where only one side maps to a PrimitiveJvmTypeInfo returns true. For
        // example, Int mapped as primitive on one side and as nullable on the other gives true.
        for ((javaParameter, parameter) in javaParameters.zip(parameters)) {
            val javaFunction = javaDescriptor as FunctionDeclaration
            val isPrimitive = mapValueParameterType(javaFunction, javaParameter) is PrimitiveJvmTypeInfo
            if (isPrimitive != mapValueParameterType(descriptor, parameter) is PrimitiveJvmTypeInfo) {
                return true
            }
        }
    }
    return false
}

/**
 * Returns the union of all scopes' names, or null as soon as any scope reports null names. An
 * empty iterable gives an empty set.
 */
fun collectNamesOrNull(scopes: Iterable<NameScope>): HashSet<Any?>? {
    val result = HashSet<Any?>()
    for (scope in scopes) {
        val names = scope.names() ?: return null
        result.addAll(names)
    }
    return result
}

fun versionComponentFromContext(name: String, extractor: VersionExtractor): ComponentSpec {
    val builder = ComponentSpec.builder(VersionInfo::class.java)
    builder.type = 1
    builder.add(ComponentDependency.required(Context::class.java))
    builder.factory = ContextVersionFactory(name, extractor)
    return builder.build()
}

/**
 * The lookup only works when the annotation class has exactly one constructor. With zero or
 * several constructors, or with no parameter of that name, the result is null.
 */
fun getAnnotationParameterByName(name: DeclarationName, annotationClass: ClassDeclaration): ValueParameter? {
    val constructors = annotationClass.constructors
    if (constructors.size != 1) {
        return null
    }
    for (parameter in constructors.iterator().next().valueParameters) {
        if (parameter.name.equals(name)) {
            return parameter
        }
    }
    return null
}

/**
 * Maps a parameter type. The nullable form of the type is used in two cases: a single Int remove
 * that overrides the MutableCollection remove taking java/lang/Object, or a single-parameter
 * member of a class with a primitive kind whose parameter class matches it under a_2.g. Every
 * other case maps the declared type.
 */
fun mapValueParameterType(function: FunctionDeclaration, parameter: ValueParameter): JvmTypeInfo {
    var parameterClass: ClassDeclaration? = null
    // A remove(Int) overriding a remove(Object) of a mutable collection keeps its parameter boxed.
    if (function.name.asString() == "remove" && function.valueParameters.size == 1
        && kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.j(function).containingDeclaration !is JavaClassDeclaration
        && !Builtins.isBuiltinDeclaration(function)
    ) {
        // The type is taken from the original declaration, so it is the declared parameter type.
        val parameterType = function.original.valueParameters.single().type
        val jvmType = JvmTypeMapping.map(parameterType)
        val primitiveType = if (jvmType is PrimitiveJvmTypeInfo) jvmType else null
        // Only an Int parameter qualifies. Any other type, or a non-primitive mapping, skips to
        // the general rules below.
        if (primitiveType?.primitiveType == JvmPrimitiveType.INT) {
            val overridden = BuiltinOverrides.overriddenBuiltinFunction(function)
            if (overridden != null) {
                val overriddenType = overridden.original.valueParameters.single().type
                val overriddenJvmType = JvmTypeMapping.map(overriddenType)
                val container = overridden.containingDeclaration
                val containerName = DeclarationNames.rawQualifiedNameOf(container)
                // Both conditions must hold: the overridden function belongs to MutableCollection,
                // and its parameter maps to java/lang/Object.
                if (containerName == BuiltinNames.MUTABLE_COLLECTION.toRawQualifiedName()
                    && overriddenJvmType is ObjectJvmTypeInfo
                    && overriddenJvmType.internalName == "java/lang/Object"
                ) {
                    return JvmTypeMapping.map(TypeNullability.withNullability(parameter.type, true))
                }
            }
        }
    }
    // Functions with zero or several parameters always map the declared type unchanged.
    if (function.valueParameters.size != 1) {
        return JvmTypeMapping.map(parameter.type)
    }
    val container = function.containingDeclaration
    val containingClass = if (container is ClassDeclaration) container else null
    // A function whose container is not a class has no class to compare against, so its parameter
    // is mapped unchanged.
    if (containingClass == null) {
        return JvmTypeMapping.map(parameter.type)
    }
    val classifier = function.valueParameters.single().type.typeConstructor.classifier
    if (classifier is ClassDeclaration) {
        parameterClass = classifier
    }
    // Falls back to the declared type when the parameter's classifier is not a class, when the
    // containing class has no primitive kind, or when the two classes differ under a_2.g.
    if (parameterClass == null || Builtins.primitiveKindOf(containingClass) == null
        || kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.g(containingClass) !=
        kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.g(parameterClass)
    ) {
        return JvmTypeMapping.map(parameter.type)
    }
    return JvmTypeMapping.map(TypeNullability.withNullability(parameter.type, true))
}

/**
 * The strategy receives result, errorReporter and the static flag while generateOverrides runs.
 * Members it adds keep their insertion order, and duplicates are dropped by the LinkedHashSet.
 */
fun <D : CallableDeclaration> resolveOverrides(
    name: DeclarationName,
    membersFromSupertypes: Collection<D>,
    membersFromCurrent: Collection<D>,
    classDescriptor: ClassDeclaration,
    errorReporter: OverrideErrorReporter,
    overridingUtil: OverridingChecker,
    isStaticContext: Boolean
): LinkedHashSet<D> {
    val result = LinkedHashSet<D>()
    overridingUtil.generateOverrides(
        name,
        membersFromSupertypes,
        membersFromCurrent,
        classDescriptor,
        CollectingOverrideStrategy(errorReporter, result, isStaticContext)
    )
    return result
}

fun <D : CallableDeclaration> resolveOverridesForNonStaticMembers(
    name: DeclarationName,
    membersFromSupertypes: Collection<D>,
    membersFromCurrent: Collection<D>,
    classDescriptor: ClassDeclaration,
    errorReporter: OverrideErrorReporter,
    overridingUtil: OverridingChecker
): LinkedHashSet<D> {
    // Fixes the static flag to false.
    return resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false)
}

fun <D : CallableDeclaration> resolveOverridesForStaticMembers(
    name: DeclarationName,
    membersFromSupertypes: Collection<D>,
    membersFromCurrent: AbstractCollection<D>,
    classDescriptor: ClassDeclaration,
    errorReporter: OverrideErrorReporter,
    overridingUtil: OverridingChecker
): LinkedHashSet<D> {
    // Fixes the static flag to true.
    return resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true)
}

fun decodeRoute(entry: NavEntry, route: RouteClass): Any? {
    // When the entry has no arguments, a bundle is built from initialState instead. That map is
    // empty, so pairs is an empty array and the bundle holds no entries.
    val bundle = entry.arguments.value() ?: run {
        val initialState = emptyMap<String, Any?>()
        val pairs = if (initialState.isEmpty()) {
            arrayOf<Pair<String, Any?>>()
        } else {
            initialState.map { (key, value) -> key to value }.toTypedArray()
        }
        bundleFromPairs(*pairs)
    }
    // Each argument name is mapped to its declared type, so BundleDecoder can read each bundle
    // value with the serializer that matches the route class.
    val argumentTypes = entry.argumentTypes.value().mapValues { it.value.type }
    val serializer = Serializers.serializerFor(route)
    return serializer.deserialize(BundleDecoder(bundle, argumentTypes))
}
