package io.bidmachine.rendering.ad.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.Map;

/**
 * Shows an expanded ad view full screen: the view that AdExpandAction registered under the
 * "ad_view_tag" extra moves here, then its expand callback runs. Without such a view it closes.
 */
public final class ExpandActivity extends Activity {

    public AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map.Entry<AdView, ExpandState> entry = AdViewRegistry.INSTANCE.find(getIntent().getStringExtra("ad_view_tag"));
        if (entry == null) {
            finish();
            return;
        }
        adView = entry.getKey();
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        setContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ExpandState state = entry.getValue();
        if (state.onExpanded != null) {
            state.onExpanded.invoke();
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            AdViewRegistry.INSTANCE.remove(adView);
        }
        super.onDestroy();
    }
}
