package io.bidmachine.rendering.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.compose.foundation.lazy.layout.d0_2;

/**
 * The view an ad is rendered into: its content sits in container. placeholder keeps its slot in the
 * parent while it is expanded.
 */
public final class AdView extends FrameLayout {

    public final Object tag;
    public final d0_2 placeholder = new d0_2();
    public final AdViewDispatcher dispatcher = new AdViewDispatcher();
    public final FrameLayout container;

    public AdView(Context context, Object tag) {
        super(context);
        this.tag = tag;
        this.container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
