/*
 * Forwards one argument, with the stored ref and owner, to cd1.a, cast to st for kind 0 and to zx2
 * for any other kind.
 */
package app.dispatch3

import kotlin.jvm.internal.Ref
import yads.cd1
import yads.je1
import yads.st
import yads.zx2

class ScopedCallback(
    @JvmField val ref: Ref.ObjectRef<*>,
    @JvmField val owner: je1,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> cd1.a(ref, owner, p1 as st)
        else -> cd1.a(ref, owner, p1 as zx2)
    }
}
