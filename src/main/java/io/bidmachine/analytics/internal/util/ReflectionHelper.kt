/*
 * Wraps Java reflection lookups for classes, methods and fields behind concurrent caches and makes
 * the members it finds accessible. Every cache stores NullMarker when a lookup fails, so misses
 * are remembered too, and the safe cast on read turns the marker back into null. The invoke and
 * read helpers resolve through these caches and catch exceptions, returning null instead.
 */
package io.bidmachine.analytics.internal.util

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

internal class ReflectionHelper {

    /**
     * Stored in caches in place of a null result, since ConcurrentHashMap rejects null values.
     */
    object NullMarker
    private val classCache = ConcurrentHashMap<String, Any>()
    private val methodCache = ConcurrentHashMap<MethodKey, Any>()
    private val declaredFieldsCache = ConcurrentHashMap<Class<*>, Any>()
    private val fieldCache = ConcurrentHashMap<FieldKey, Any>()
    private val supertypesCache = ConcurrentHashMap<Class<*>, Any>()

    data class MethodKey(
        val owner: Class<*>,
        val name: String,
        val parameterTypes: List<Class<*>>,
    )

    private fun findMethod(owner: Class<*>, name: String, parameterTypes: List<Class<*>>): Method? {
        val types = parameterTypes.toTypedArray()
        // getMethod finds public methods with exactly these parameter types, including inherited
        // ones and those from Object. The declared walk below adds non-public ones from the class
        // and its superclasses and stops before Object.
        runCatching { owner.getMethod(name, *types) }.getOrNull()?.let { return it }

        var current: Class<*>? = owner
        while (current != null && current != Any::class.java) {
            runCatching { current.getDeclaredMethod(name, *types) }.getOrNull()?.let { method ->
                runCatching { method.isAccessible = true }
                return method
            }
            current = current.superclass
        }

        return null
    }

    /**
     * Invokes an instance method by name using reflection.
     * Supports runtime types and walks the class hierarchy including private/inherited methods.
     */
    fun invokeMethod(
        target: Any,
        methodName: String,
        arguments: List<Pair<Class<*>, Any?>> = emptyList(),
    ): Any? {
        // Lookup uses the runtime class of target, and the parameter classes given in arguments
        // must match the declared signature exactly, not merely be assignable.
        val owner = target.javaClass

        val method = resolveMethod(owner, methodName, arguments.map { it.first }) ?: return null

        // Null comes back alike for a missing method, a void method, a null result and any thrown
        // exception.
        return runCatching {
            method.invoke(target, *arguments.map { it.second }.toTypedArray())
        }.getOrNull()
    }

    /**
     * Returns the filtered declared fields of the class and its superclasses, and makes them accessible.
     */
    fun getAccessibleFields(clazz: Class<*>): Array<Field> {
        @Suppress("UNCHECKED_CAST")
        return declaredFieldsCache.getOrPut(clazz) {
            // Fields come subclass first, then each superclass in turn, with statics and
            // synthetics left out; if reflection fails, an empty array is cached for that class.
            runCatching {
                generateSequence(clazz) { it.superclass }
                    .takeWhile { it != Any::class.java }
                    .flatMap { it.declaredFields.asSequence() }
                    .filter { !Modifier.isStatic(it.modifiers) }
                    .filter { !it.isSynthetic }
                    .onEach { runCatching { it.isAccessible = true } }
                    .toList()
                    .toTypedArray()
            }.getOrElse { emptyArray<Field>() }
        } as Array<Field>
    }

    /**
     * Returns unique interface types implemented by the given class and all of its superclasses.
     */
    fun getSupertypes(clazz: Class<*>): Set<Class<*>> {
        @Suppress("UNCHECKED_CAST")
        return supertypesCache.getOrPut(clazz) {
            runCatching {
                generateSequence(clazz) { it.superclass }
                    .takeWhile { it != Any::class.java }
                    .flatMap { clazz ->
                        fun Class<*>.flattenSupertypes(): Sequence<Class<*>> {
                            return interfaces.asSequence().flatMap { sequenceOf(it) + it.flattenSupertypes() }
                        }
                        clazz.flattenSupertypes()
                    }
                    .toSet()
            }.getOrElse { emptySet<Class<*>>() }
        } as Set<Class<*>>
    }

    private tailrec fun findFieldInHierarchy(
        clazz: Class<*>?,
        name: String,
        expectStatic: Boolean,
    ): Field? {
        if (clazz == null || clazz == Any::class.java) return null

        val field = runCatching { clazz.getDeclaredField(name) }.getOrNull()
        if (field != null) {
            // A field of the wrong kind is passed over rather than returned, so a static lookup
            // can skip a same-named instance field to reach a static one higher up.
            if (Modifier.isStatic(field.modifiers) != expectStatic) {
                // Continue searching superclass (prevents static/instance shadowing).
                return findFieldInHierarchy(clazz.superclass, name, expectStatic)
            }

            runCatching { field.isAccessible = true }
            return field
        }

        return findFieldInHierarchy(clazz.superclass, name, expectStatic)
    }

    /**
     * Resolves and caches a [Field] by [name] along the [clazz] hierarchy.
     */
    fun resolveField(clazz: Class<*>, name: String, isStatic: Boolean): Field? {
        // isStatic is part of the key, so static and instance lookups of the same name are cached
        // separately.
        val key = FieldKey(clazz, name, isStatic)
        @Suppress("UNCHECKED_CAST")
        val cached = fieldCache.getOrPut(key) {
            findFieldInHierarchy(clazz, name, isStatic) ?: NullMarker
        } as? Field
        return cached
    }

    /**
     * Reads a field value by [name] from an object or static holder [clazz].
     */
    fun getFieldValue(
        clazz: Class<*>,
        target: Any?,
        name: String,
        isStatic: Boolean,
    ): Any? {
        if (!isStatic && target == null) return null

        // The field is looked up on clazz, not on the runtime class of target, and a static read
        // passes null as the receiver.
        val field = resolveField(clazz, name, isStatic) ?: return null

        return runCatching {
            if (isStatic) field.get(null) else field.get(target)
        }.getOrNull()
    }

    data class FieldKey(
        val owner: Class<*>,
        val name: String,
        val isStatic: Boolean,
    )

    fun resolveMethod(
        owner: Class<*>,
        methodName: String,
        parameterTypes: List<Class<*>>,
    ): Method? {
        val key = MethodKey(owner, methodName, parameterTypes)
        @Suppress("UNCHECKED_CAST")
        return methodCache.getOrPut(key) {
            findMethod(owner, methodName, parameterTypes) ?: NullMarker
        } as? Method
    }

    /**
     * Invokes a static method on [clazz] by [methodName].
     */
    fun invokeStaticMethod(
        clazz: Class<*>,
        methodName: String,
        arguments: List<Pair<Class<*>, Any?>> = emptyList(),
    ): Any? {
        // A null receiver is passed, so if the resolved method is an instance method, invoke
        // throws and the call returns null.
        val method = resolveMethod(clazz, methodName, arguments.map { it.first }) ?: return null
        return runCatching { method.invoke(null, *arguments.map { it.second }.toTypedArray()) }.getOrNull()
    }

    /**
     * Resolves and caches a class by [className].
     */
    fun findClass(className: String): Class<*>? {
        @Suppress("UNCHECKED_CAST")
        return classCache.getOrPut(className) {
            // Class.forName uses the caller's class loader and initializes the class when it is
            // first found.
            runCatching { Class.forName(className) }
                .getOrNull() ?: NullMarker
        } as? Class<*>
    }

}
