/*
 * Searches an object graph breadth-first for objects that a caller predicate accepts. It reads
 * fields reflectively through ReflectionHelper and descends into map values, iterables and arrays.
 * A queue holds each pending object with its depth and field path, and an identity-keyed visited
 * map stops cycles and repeat visits. The constructor values cap the depth, the number of results
 * and the elements taken per container.
 */
package io.bidmachine.analytics.internal.util

import java.util.IdentityHashMap

internal class ObjectGraphWalker(
    private val reflection: ReflectionHelper = ReflectionHelper(),
    private val maxDepth: Int = 10,
    private val maxResults: Int = 1000,
    private val maxElements: Int = 32,
) {

    /**
     * Walks the live object graph breadth-first and returns all objects matching [isDesiredType]
     * together with their field access path. Objects reached through maps, iterables or arrays
     * have no path (null).
     */
    fun findObjects(
        root: Any?,
        pathSeparator: String,
        isDesiredType: (Any) -> Boolean,
    ): List<Pair<Any, String?>> {
        if (root == null) return emptyList()

        val visited = IdentityHashMap<Any, Boolean>()
        val out = ArrayList<Pair<Any, String?>>()
        // Entries are (object, depth, path); the root gets an empty path, and anything reached
        // through a container gets null.
        val queue = ArrayDeque<Triple<Any, Int, String?>>()

        queue.addLast(Triple(root, 0, ""))
        // Objects are marked when queued, not when dequeued, so an object reached twice keeps the
        // path of its first, shallowest discovery.
        visited[root] = true

        // Each iteration adds at most one result, so the list never grows past maxResults.
        while (queue.isNotEmpty() && out.size < maxResults) {
            val (current, depth, prefix) = queue.removeFirst()

            // A throw from the predicate, an iterator or reflection abandons only the current
            // node, and the walk goes on with the rest of the queue.
            runCatching {
                if (isDesiredType(current)) {
                    out.add(current to prefix)
                }

                // Nodes at maxDepth are still tested but not expanded, so with the default of 10,
                // objects more than 10 links from the root are never reached.
                if (depth >= maxDepth) return@runCatching

                when (current) {
                    is Map<*, *> -> {
                        // Only map values are followed, not keys. Because take runs before
                        // filterNotNull, null slots count toward maxElements.
                        current.values.asSequence()
                            .take(maxElements)
                            .filterNotNull()
                            .forEach { v ->
                                if (!v.isPlatformValue()) {
                                    if (visited.put(v, true) == null) {
                                        queue.addLast(Triple(v, depth + 1, null))
                                    }
                                }
                            }
                    }

                    is Iterable<*> -> {
                        current.asSequence()
                            .take(maxElements)
                            .filterNotNull()
                            .forEach { v ->
                                if (!v.isPlatformValue()) {
                                    if (visited.put(v, true) == null) {
                                        queue.addLast(Triple(v, depth + 1, null))
                                    }
                                }
                            }
                    }

                    is Array<*> -> {
                        current.asSequence()
                            .take(maxElements)
                            .filterNotNull()
                            .forEach { v ->
                                if (!v.isPlatformValue()) {
                                    if (visited.put(v, true) == null) {
                                        queue.addLast(Triple(v, depth + 1, null))
                                    }
                                }
                            }
                    }

                    else -> {
                        val c = current.javaClass
                        val fields = reflection.getAccessibleFields(c)

                        fields.asSequence().forEach { f ->
                            runCatching { f.get(current) }
                                .getOrNull()
                                ?.let { v ->
                                    if (!v.isPlatformValue()) {
                                        if (visited.put(v, true) == null) {
                                            // Example with separator ".": root field a gives path
                                            // "a" and its field b gives "a.b", while anything
                                            // below a container keeps a null path from then on.
                                            val newPrefix = when (prefix) {
                                                null -> null
                                                "" -> f.name
                                                else -> "$prefix${pathSeparator}${f.name}"
                                            }
                                            queue.addLast(Triple(v, depth + 1, newPrefix))
                                        }
                                    }
                                }
                        }
                    }
                }
            }
        }

        return out
    }

    // JDK and Kotlin runtime values are treated as leaf nodes.
    private fun Any.isPlatformValue(): Boolean {
        // Skipped values are never queued, so they are neither matched nor walked; only a root of
        // such a type is still tested.
        return javaClass.name.startsWith("java.lang.") || javaClass.name.startsWith("kotlin.")
    }

    companion object
}
