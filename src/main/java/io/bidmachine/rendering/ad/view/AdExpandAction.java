/*
 * Starts the full-screen expand of an AdView. It records the view's current parent, layout params
 * and index so AdCollapseAction can put it back, registers the expand state for the view, and
 * launches ExpandActivity with the view's tag as an extra. If anything in the launch throws, it
 * removes the registration and dispatches an ExpandEvent instead.
 */
package io.bidmachine.rendering.ad.view;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.foundation.lazy.layout.d0_2;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import io.bidmachine.rendering.internal.DebugLog;
import io.bidmachine.rendering.internal.ViewAction;
import io.bidmachine.rendering.model.animation.AnimationGroup;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdExpandAction implements ViewAction {

    public final AnimationGroup animation;

    public final Function0<Unit> onExpanded;

    public final AdView adView;

    public AdExpandAction(AdView adView, AnimationGroup animation, Function0<Unit> onExpanded) {
        this.adView = adView;
        this.animation = animation;
        this.onExpanded = onExpanded;
    }

    @Override
    public final void execute() {
        AnimationGroup animationGroup = animation;
        Function0<Unit> function0 = onExpanded;
        AdView adView = this.adView;
        d0_2 viewPlaceholder = adView.placeholder;
        viewPlaceholder.getClass();
        ViewGroup viewGroup;
        // A view with no ViewGroup parent leaves the record untouched, so a later collapse has
        // nothing to reinsert into.
        ViewParent parent = adView.getParent();
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        } else {
            viewGroup = null;
        }
        if (viewGroup != null) {
            // Held weakly so that the record alone does not keep the parent alive.
            viewPlaceholder.e = new WeakReference<>(viewGroup);
            viewPlaceholder.f = adView.getLayoutParams();
            viewPlaceholder.d = viewGroup.indexOfChild(adView);
        }
        try {
            // The same tag string goes into the registered state and the intent extra, letting the
            // activity match itself to this view's state.
            String adViewTag = adView.tag.toString();
            AdViewRegistry.INSTANCE.put(adView, new ExpandState(adViewTag, animationGroup, function0));
            Context context = adView.getContext();
            Context context2 = adView.getContext();
            context2.getClass();
            Intent newIntent = DebugLog.newIntent(context2, ExpandActivity.class);
            newIntent.putExtra("ad_view_tag", adViewTag);
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, newIntent);
        } catch (Throwable th) {
            try {
                // Dropping the registration first means no stale state remains for an activity
                // that never started.
                AdViewRegistry.INSTANCE.remove(adView);
                // Reports the failed expand through the view's dispatcher and hands it the same
                // completion callback; errors raised while reporting are swallowed.
                adView.dispatcher.dispatch(adView, null, DebugLog.wrap(new ExpandEvent(adView, true, function0)));
                Unit unit = Unit.INSTANCE;
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Logs the call, returns silently on a null intent, and passes the intent to
     * BrandSafetyUtils.detectAdClick under the package name before starting the activity.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "io.bidmachine");
        context.startActivity(intent);
    }
}
