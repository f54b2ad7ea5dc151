/*
 * Routes web view controller events back to an MraidAdView, with type choosing the variant: on
 * errors, type 1 also clears the view's loading flag, and on close, only type 0 notifies the
 * listener. Errors and privacy-sheet requests are logged at level 3 before being passed on. adView
 * and hostView are set to the same view.
 */
package io.bidmachine.iab.mraid;

import io.bidmachine.iab.AdError;
import io.bidmachine.rendering.model.Placement;
import io.bidmachine.rendering.utils.ParseUtils;
import io.bidmachine.util.log.Logging;

public final class MraidWebViewCallback {

    public final int type;
    public final MraidAdView adView;
    public final MraidAdView hostView;

    public MraidWebViewCallback(MraidAdView mraidAdView, int type) {
        this.type = type;
        this.adView = mraidAdView;
        this.hostView = mraidAdView;
    }

    private final void clearState() {
    }

    private final void releaseResources() {
    }

    /**
     * Both paths end in reportError; type 1 resets isLoading first, so the view is no longer
     * marked as loading when handleError runs.
     */
    public void onWebViewError(AdError mraidError) {
        switch (this.type) {
            case 1:
                this.adView.isLoading.set(false);
                reportError(mraidError);
                return;
            default:
                reportError(mraidError);
                return;
        }
    }

    /**
     * The error is logged at level 3 under tag MraidAdView before the host view handles it.
     */
    public final void reportError(AdError error) {
        MraidAdView$MraidWebViewControllerCallback$onError$1 message = new MraidAdView$MraidWebViewControllerCallback$onError$1(error);
        ShowAgreementTask tag = MraidLog.logger;
        tag.getClass();
        Logging.log(tag, 3, "MraidAdView", message, null, 8);
        this.hostView.handleError(error);
    }

    /**
     * A privacyId that ParseUtils cannot turn into a Placement is logged at level 6 and dropped
     * without telling the listener; otherwise the parsed placement goes to onPlacementUpdated.
     */
    public final void openPrivacySheet(String privacyId) {
        MraidAdView$MraidWebViewControllerCallback$onOpenPrivacySheet$1 message = new MraidAdView$MraidWebViewControllerCallback$onOpenPrivacySheet$1(privacyId);
        ShowAgreementTask tag = MraidLog.logger;
        tag.getClass();
        Logging.log(tag, 3, "MraidAdView", message, null, 8);
        Placement placement = ParseUtils.parsePlacement(privacyId);
        if (placement == null) {
            MraidAdView$handleOpenPrivacySheet$1 action = MraidAdView$handleOpenPrivacySheet$1.INSTANCE;
            action.getClass();
            tag.getClass();
            Logging.log(tag, 6, "MraidAdView", action, null, 8);
            return;
        }
        MraidAdView view = this.hostView;
        view.listener.onPlacementUpdated(view, placement);
    }

    /**
     * Every type other than 0 ignores the close request.
     */
    public final void closeAd() {
        switch (this.type) {
            case 0:
                MraidAdView view = this.adView;
                view.listener.onClosed(view);
                return;
            default:
                return;
        }
    }
}
