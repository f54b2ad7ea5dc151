/*
 * Hosts the COPPA flow in a full-screen dialog whose content is a WebView driven by a
 * CoppaPresenter. onCreate builds the presenter from the parcelable arguments and the SDK's
 * storage, and dismisses the dialog if either is missing. onCreateDialog supplies a
 * CoppaBackDialog for back-key handling. onViewCreated configures the window and WebView, attaches
 * a keyboard listener and asks the navigator for the first page, and onDestroyView detaches the
 * presenter from the fragment.
 */
package app.holder;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.jalrorel.game.free.superfarmers.R;

import app.sdk.SdkBridge;
import coppa.CoppaImpl;
import coppa.CoppaStorage;
import coppa.EmailToken;
import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.coppa.internal.ui.CoppaOptions;
import games.my.mrgs.coppa.internal.ui.pages.BasePage;
import games.my.mrgs.coppa.internal.ui.pages.BirthdayPage;
import games.my.mrgs.coppa.internal.ui.pages.CheckPage;

import java.util.ArrayList;
import java.util.HashMap;

public class CoppaDialogFragment extends DialogFragment implements ContextProvider2 {
    public static final int DEFAULT_MODE;

    public WebView webView;
    public View loaderView;
    public TextView loaderText;
    /**
     * Stays null when onCreate bails out, in which case onViewCreated loads no page.
     */
    public CoppaPresenter presenter;

    /**
     * Tracks whether the soft keyboard is up; it is written only by KeyboardLayoutListener, so its
     * scripts run once per show or hide.
     */
    public boolean keyboardVisible;

    static {
        DEFAULT_MODE = 0;
    }

    public CoppaDialogFragment() {
    }

    public final void hideLoader() {
        if (!this.isDetached()) {
            // 4 is View.INVISIBLE, which hides the loader but keeps its layout space; loaderView
            // must already be set by onViewCreated.
            this.loaderView.setVisibility(4);
        }
    }

    public final void showAlert(String title, String message) {
        if (!this.isDetached()) {
            Activity activity = this.getActivity();
            if (activity != null) {
                new android.app.AlertDialog.Builder(activity, R.style.CoppaAlertTheme).setTitle(title).setMessage(message)
                        .setPositiveButton("OK", null).create().show();
            }
        }
    }

    public final void showLoader(String text) {
        if (!this.isDetached()) {
            // Sets the label before revealing it; 0 is View.VISIBLE.
            this.loaderText.setText(text);
            this.loaderView.setVisibility(0);
        }

    }

    @Override
    public final Context getContext() {
        // Returns the application context, so it requires an attached activity and outlives this
        // dialog.
        return this.getActivity().getApplicationContext();
    }

    @Override
    public final int getTheme() {
        return R.style.CoppaDialogTheme;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.d("MRGSCoppaDialog", "onCreate");
        Bundle arguments = getArguments();
        // Both parcelables must be present under the keys coppa_options and callback; a failed
        // cast or unparcel lands in the catch and closes the dialog.
        if (arguments != null && !arguments.isEmpty()) {
            CoppaOptions options;
            ResultReceiver callback;
            try {
                options = (CoppaOptions)arguments.getParcelable("coppa_options");
                callback = (ResultReceiver)arguments.getParcelable("callback");
            } catch (Throwable error) {
                Log.d("MRGSCoppaDialog", "Extract arguments, failed: " + error);
                Log.d("MRGSCoppaDialog", "Couldn't extract arguments, so close the dialog");
                this.dismissAllowingStateLoss();
                return;
            }

            // The presenter also needs the storage held by the MRGSCOPPA singleton; without it the
            // flow falls through to the dismissal below.
            CoppaStorage storage = ((CoppaImpl)MRGSCOPPA.getInstance()).storage;
            if (storage != null) {
                this.presenter = new CoppaPresenter(this, options, storage, callback);
                return;
            }

            Log.d("MRGSCoppaDialog", "Get storage, failed: cause storage is null");
        } else {
            Log.d("MRGSCoppaDialog", "Arguments cannot be null or empty");
        }

        Log.d("MRGSCoppaDialog", "Couldn't extract arguments, so close the dialog");
        this.dismissAllowingStateLoss();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return new CoppaBackDialog(this, this.getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.dialog_coppa, group, false);
    }

    @Override
    public final void onDestroyView() {
        CoppaPresenter presenter = this.presenter;
        if (presenter != null) {
            // Clearing the presenter's back-reference keeps it from driving views that no longer
            // exist.
            presenter.view = null;
        }

        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Window window = this.getDialog().getWindow();
        if (window != null) {
            int sdk = Build.VERSION.SDK_INT;
            // API 30 to 34 opt out of decor fitting so content draws behind the bars; from 35 that
            // step is skipped. From 30 up, both system bars are hidden and reappear briefly on
            // swipe.
            if (sdk >= 30) {
                if (sdk < 35) {
                    WindowCompat.setDecorFitsSystemWindows(window, false);
                }

                WindowInsetsControllerCompat insetsController = WindowCompat.getInsetsController(window, window.getDecorView());
                insetsController.hide(WindowInsetsCompat.Type.systemBars());
                insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            } else {
                // FLAG_TRANSLUCENT_STATUS
                window.setFlags(67108864, 67108864);
            }
        }

        this.webView = (WebView)view.findViewById(R.id.web_view);
        this.loaderView = view.findViewById(R.id.loader_view);
        this.loaderText = (TextView)view.findViewById(R.id.loader_text);
        WebView webView = this.webView;
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        // Page events go to the presenter through PageWebViewClient; console output is only
        // logged.
        webView.setWebViewClient(new PageWebViewClient(this.presenter));
        webView.setWebChromeClient(new ConsoleLogChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMinimumFontSize(1);
        webView.getSettings().setMinimumLogicalFontSize(1);
        webView.getSettings().setSafeBrowsingEnabled(false);

        View decorView = this.getDialog().getWindow().getDecorView();
        // Watches the WebView's layout passes to detect the soft keyboard by comparing the decor
        // view's height with its visible frame.
        webView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, decorView, webView));
        CoppaPresenter presenter = this.presenter;
        if (presenter != null) {
            CoppaDialogFragment target = presenter.view;
            if (target != null) {
                // The loader shows the localized loading text while the first page is chosen and
                // loaded.
                target.showLoader(presenter.options.uiLocalization.loading);
                EmailToken latest = null;
                // Pick the most recent stored entry.
                for (EmailToken token : (ArrayList<EmailToken>) presenter.router.loadEmails()) {
                    // The strict comparison keeps the first of equal timestamps: for timestamps
                    // 10, 30, 30 the entry at index 1 wins, and an empty list leaves latest null.
                    if (latest == null || token.timestamp > latest.timestamp) {
                        latest = token;
                    }
                }

                // Stored on the presenter even when null, replacing any earlier value.
                presenter.pendingResult = latest;
                SdkBridge navigator = presenter.navigator;
                // A stored email resumes at the check page with that address filled in; otherwise
                // the flow starts at the birthday page.
                if (latest != null) {
                    String email = latest.email;
                    CheckPage checkPage = (CheckPage) ((HashMap) navigator.pages).get(CheckPage.class);
                    checkPage.email = email;
                    Log.d("MRGSCOPPA.Navigation", "show page: check result");
                    navigator.loadPage(checkPage);
                    return;
                }

                BasePage birthdayPage = (BasePage) ((HashMap) navigator.pages).get(BirthdayPage.class);
                Log.d("MRGSCOPPA.Navigation", "show page: birthday");
                navigator.loadPage(birthdayPage);
            }
        }
    }

    public CoppaDialogFragment(int ignored) {
    }
}
