/*
 * Function0 adapter that, when invoked, calls one of three static methods on
 * IntegrationInspectorActivity with the stored activity and returns that method's result
 * unchanged; the stored kind chooses which method is called.
 */
package app.debugpanel;

import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import kotlin.jvm.functions.Function0;

public final class IntegrationInspectorAction implements Function0 {
    public final int kind;
    public final IntegrationInspectorActivity activity;

    public IntegrationInspectorAction(IntegrationInspectorActivity integrationInspectorActivity, int kind) {
        this.kind = kind;
        this.activity = integrationInspectorActivity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls g and kind 1 calls h; any other value, including negatives, falls through
        // to j.
        switch (this.kind) {
            case 0:
                return IntegrationInspectorActivity.g(this.activity);
            case 1:
                return IntegrationInspectorActivity.h(this.activity);
            default:
                return IntegrationInspectorActivity.j(this.activity);
        }
    }
}
