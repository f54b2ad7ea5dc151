/*
 * An empty measure result: zero width and height, an empty alignment-line map and a c() that
 * places nothing, so it fits where no layout happened.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.ui.layout.f0_2;

import java.util.Map;

import kotlin.collections.s0_2;

public final class m_2 implements f0_2 {
    public final Map a = s0_2.emptyMap();

    @Override
    public final Map a() {
        return a;
    }

    @Override
    public final void c() {}

    @Override
    public final int getWidth() {
        return 0;
    }

    @Override
    public final int getHeight() {
        return 0;
    }
}
