/*
 * Drives the web view of a consent dialog from a shared controller. When a page finishes, the
 * dialog swaps its progress bar for the web view, and a load error is passed to the dialog
 * helpers. Link taps are routed: URLs starting with about:blank are treated as dialog actions, and
 * others open in an in-app web view or an external app. The controller's dialog fragment and show
 * options are read on each call, so they can change between events.
 */
package app.consent;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.safedk.android.utils.Logger;

import app.gdprui.GdprDialogs;
import app.gdpr.GdprController;


import games.my.mrgs.gdpr.internal.ShowOptions;
import games.my.mrgs.gdpr.internal.ui.web.MRGSWebViewActivity;


public final class GdprWebViewClient extends WebViewClient {
    public final GdprController gdprState;
    public final Handler handler;
    /**
     * Set when an about:blank action is scheduled; from then on shouldOverrideUrlLoading returns
     * true at once, so a second tap cannot queue a second action.
     */
    public boolean redirectPending;

    public GdprWebViewClient(GdprController gdprState) {
        this.gdprState = gdprState;
        // Delayed actions are posted to the main thread's looper.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        GdprDialogFragment dialog = gdprState.dialogFragment;
        if (dialog != null) {
            // The dialog is read once above, so a later change to the controller does not affect
            // this swap, which runs 50 ms after the page finishes.
            dialog.uiHandler.postDelayed(() -> {
                dialog.webView.setVisibility(android.view.View.VISIBLE);
                dialog.progressBar.setVisibility(android.view.View.GONE);
            }, 50L);
        }
    }

    @Override
    public void onReceivedError(
            WebView view,
            int errorCode,
            String description,
            String failingUrl
    ) {
        Log.d("MRGSGDPR", "MRGSGDPRDialog#onReceivedError: " + description + " (" + errorCode + ")");
        GdprDialogs.handleLoadError(gdprState);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (redirectPending) return true;

        if (url.startsWith("about:blank")) {
            redirectPending = true;
            handler.postDelayed(() -> GdprDialogs.handleAction(gdprState, url), 128L);
        } else {
            Log.d("MRGSGDPR", "MRGSGDPRDialog - Opening external URL - ".concat(url));
            Fragment dialog = gdprState.dialogFragment;
            if (dialog != null) {
                Activity activity = dialog.getActivity();
                if (activity != null) {
                    // Opens the URL in the in-app web view when requested or when no app can handle it
                    if (gdprState.showOptions.isExternalLinksInWebViewAllowed) {
                        MRGSWebViewActivity.open(activity, "GDPR", url);
                        return true;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    if (intent.resolveActivity(activity.getPackageManager()) == null) {
                        MRGSWebViewActivity.open(activity, "GDPR", url);
                        return true;
                    }
                    safedkStartActivity(activity, intent);
                }
            }
        }

        // Every path returns true, so the web view never loads a tapped URL itself.
        return true;
    }

    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
