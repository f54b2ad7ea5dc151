package app.sdk;

import android.content.Context;

import appcontext.ContextHolder;

import app.holder.CoppaDialogFragment;
import app.holder.CoppaPresenter;

import games.my.mrgs.ccpa.internal.privacy.PrivacyLibrary;
import games.my.mrgs.ccpa.internal.privacy.PrivacyLibraryRegistry;
import games.my.mrgs.coppa.internal.ui.pages.BasePage;

/**
 * Two roles the shrinker merged under one name: the SDK's shared context bridge
 * (getInstance/instance, its application context, the stored CCPA choice) and the COPPA dialog's
 * page navigator (its presenter, its pages by class, the page shown).
 */
public final class SdkBridge {
    public static volatile SdkBridge instance;

    public Object holder;
    public Object appContext;

    public Object owner;
    public Object callback;
    public Object pages;
    public Object currentPage;

    public SdkBridge() {
    }

    public static SdkBridge getInstance(Context context) {
        SdkBridge bridge = instance;
        if (bridge == null) {
            synchronized (SdkBridge.class) {
                bridge = instance;
                if (bridge == null) {
                    Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    bridge = new SdkBridge();
                    bridge.appContext = appContext;
                    bridge.holder = new ContextHolder(appContext);
                    instance = bridge;
                }
            }
        }
        return bridge;
    }

    /**
     * Hands the stored CCPA choice (1: don't share the user's data) to each privacy SDK present.
     */
    public void syncCcpaPreferences(Context context) {
        boolean preventShareData = context.getSharedPreferences("mrgsccpa", 0).getInt("ccpa_user_preference", 0) == 1;
        for (PrivacyLibrary library : new PrivacyLibraryRegistry(context).libraries) {
            if (preventShareData) {
                library.preventShareData();
            } else {
                library.allowShareData();
            }
        }
    }

    /**
     * Loads the page's asset (its own file, else the default one), fills in its localization and
     * shows it in the dialog's web view.
     */
    public void loadPage(BasePage page) {
        CoppaDialogFragment view = ((CoppaPresenter) owner).view;
        if (page == null || view == null) {
            return;
        }
        currentPage = page;
        Context context = view.getContext();
        String html = page.readAsset(context, page.pageName);
        if (html == null || html.isEmpty()) {
            html = page.readAsset(context, page.pageUrl);
        }
        if (html == null) {
            return;
        }
        view.webView.loadDataWithBaseURL(null, page.localize(context, html), "text/html", "utf-8", null);
    }

    public void showPage(BasePage page) {
        loadPage(page);
    }
}
