/*
 * Holds shared constants: a set to 1 and b_4, a starting lazy-list measure result with no first
 * item and no visible items, zero offsets, counts, padding and spacing, vertical orientation, an
 * empty inner result and a scope on an empty coroutine context.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.gestures.Orientation;

import com.fasterxml.jackson.annotation.g0_2;

import java.util.List;

import kotlin.collections.b0_2;
import kotlin.coroutines.EmptyCoroutineContext;

import scope.ScopeImpl;

import app.ui.MiscUtils;

import unit.DensityValues;

public abstract class n_2 {
    public static final float a;
    public static final h_2 b_4;

    static {
        a = 1;
        m_2 emptyResult = new m_2();
        List items = b0_2.emptyList();
        ScopeImpl coroutineScope = kotlinx.coroutines.b0_2.b(EmptyCoroutineContext.c);
        DensityValues density = g0_2.a();
        long constraints = MiscUtils.createConstraintsOrDefault(0, 0, 15);
        // The empty item list makes d(...) on this result refuse any shift, so a real measure pass
        // is needed first.
        b_4 = new h_2(null, 0, false, 0.0F, emptyResult, 0.0F, false, coroutineScope, density, constraints, items,
                0, 0, 0, Orientation.Vertical, 0, 0);
    }
}
