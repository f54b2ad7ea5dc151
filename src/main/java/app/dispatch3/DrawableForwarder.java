/*
 * Exposes a Kotlin Function1 whose invoke casts its argument according to kind and passes it, with
 * the owner, to an xa1.a overload: kind 0 expects a bc1, kind 1 a Drawable, and any other kind an
 * it2.
 */
package app.dispatch3;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

import yads.ab1;
import yads.bc1;
import yads.it2;
import yads.xa1;

public final class DrawableForwarder implements Function1 {
    public final int kind;
    public final ab1 owner;

    public DrawableForwarder(ab1 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument of the wrong type for the kind throws ClassCastException at the cast, before
        // xa1.a runs.
        switch (this.kind) {
            case 0:
                return xa1.a(this.owner, (bc1) obj);
            case 1:
                return xa1.a(this.owner, (Drawable) obj);
            default:
                return xa1.a(this.owner, (it2) obj);
        }
    }
}
