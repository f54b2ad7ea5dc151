/*
 * Stores a NavigationController, a key, a modifier, an alignment, a map, five Function1 values and
 * two int flag words. On invoke it calls s_2.c again with exactly these values plus the Composer
 * it receives, so the same call can be repeated with a fresh Composer.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import navigation.NavigationController;

public final class y_2 implements Function2 {
    public final NavigationController c;
    public final Object d;
    /**
     * Held unchanged, so every invoke passes m | 0x1 through n_2.W. Repeated invokes therefore
     * send the same flags.
     */
    public final int m;

    public final Modifier e;
    public final androidx.compose.ui.e_2 f;
    public final Map g;
    public final Function1 h;
    public final Function1 i;
    public final Function1 j;
    public final Function1 k;
    public final Function1 l;
    public final int n;




    public y_2(NavigationController backStackEntry, Object entryKey, Modifier modifier, androidx.compose.ui.e_2 contentAlignment, Map arguments, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform, int changed, int defaultBits) {
        this.c = backStackEntry;
        this.d = entryKey;
        this.e = modifier;
        this.f = contentAlignment;
        this.g = arguments;
        this.h = enterTransition;
        this.i = exitTransition;
        this.j = popEnterTransition;
        this.k = popExitTransition;
        this.l = sizeTransform;
        this.m = changed;
        this.n = defaultBits;
    }


    @Override
    public final Object invoke(Object p0, Object p1) {
        final Composer composer = (Composer)p0;
        // The Integer argument is unboxed and then discarded. A non-Integer p1 still throws
        // ClassCastException here.
        p1 = ((Integer)p1).intValue();
        // The stored fields go to s_2.c in constructor order, with the Composer inserted before
        // the two flag words. n is passed as given.
        s_2.c(this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, composer, androidx.compose.runtime.n_2.W(this.m | 0x1), this.n);
        return Unit.INSTANCE;
    }
}
