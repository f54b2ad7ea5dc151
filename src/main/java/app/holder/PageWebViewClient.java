/*
 * Serves as the WebView client for two owners, chosen by which constructor ran: mode 0 for a
 * CoppaPresenter and mode 1 for an MRGSWebViewActivity, with target cast back to that type inside
 * each callback. In mode 0, link navigation is handed to the presenter's current page after a
 * short delay, and a load error reports a generic error and posts a dialog close. In mode 1, SSL
 * errors are only logged and the loader is hidden shortly after a page finishes.
 */
package app.holder;

import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import games.my.mrgs.coppa.internal.ui.pages.BasePage;


import games.my.mrgs.MRGSError;
import games.my.mrgs.coppa.internal.ResultHandler;
import games.my.mrgs.gdpr.internal.ui.web.MRGSWebViewActivity;

import java.io.IOException;

public final class PageWebViewClient extends WebViewClient {

    public final Handler handler;

    public final Object target;
    /**
     * Only 0 and 1 are ever set, and every callback treats any value other than 0 the way it
     * treats mode 1.
     */
    public final int mode;

    public PageWebViewClient(CoppaPresenter presenter) {
        this.handler = new Handler(Looper.getMainLooper());
        this.target = presenter;
        this.mode = 0;
    }

    public PageWebViewClient(MRGSWebViewActivity activity) {
        this.handler = new Handler(Looper.getMainLooper());
        this.target = activity;
        this.mode = 1;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (mode) {
            case 0: {
                // Returning true keeps the WebView from loading the URL itself. The page is looked
                // up when the 128 ms delay ends, so whichever page is current then gets the URL,
                // and nothing happens if there is none.
                handler.postDelayed(() -> {
                    // The page shown handles its own action links.
                    CoppaPresenter presenter = (CoppaPresenter) target;
                    BasePage page = (BasePage) presenter.navigator.currentPage;
                    if (page != null) {
                        page.handleUrl(presenter.navigator, url);
                    }
                }, 128);
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        switch (mode) {
            case 0: {
                IOException e = new IOException(description + " (" + errorCode + ")");
                CoppaPresenter presenter = (CoppaPresenter) target;
                Log.e("MRGSCoppaPresenter", "WebView has exception, so we close dialog", e);
                // The receiver gets a fixed code 0 and "Unknown error"; the WebView's own
                // description and code, for example "timeout (-8)", only reach the log.
                ResultHandler.sendError(presenter.resultReceiver, new MRGSError(0, "Unknown error"));
                presenter.mainHandler.post(new CloseDialogTask(presenter));
                return;
            }
        }
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        switch (mode) {
            case 0: {
                super.onReceivedSslError(webView, handler, error);
                return;
            }
        }
        String tag = "MRGSWebViewActivity";
        Log.e(tag, "MRGSGDPRWebViewClient#onReceivedSslError: " + error);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        switch (mode) {
            case 0: {
                super.onPageFinished(webView, str);
                return;
            }
        }
        super.onPageFinished(webView, str);
        handler.postDelayed(((MRGSWebViewActivity) target)::hideLoader, 250);
    }

}
