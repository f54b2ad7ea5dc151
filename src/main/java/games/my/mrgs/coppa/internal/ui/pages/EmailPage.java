/*
 * Handles the parent email form. A URL without a parentEmail parameter, such as the rewritten back
 * link, returns to the birthday page. Otherwise the trimmed address is checked for a basic shape
 * and sent in the background through CoppaApiTask while the dialog shows a loader. An invalid
 * address produces a localized alert instead.
 */
package games.my.mrgs.coppa.internal.ui.pages;

import holder.AgreementLoadCallback;
import app.holder.CoppaDialogFragment;
import holder.FeatureErrorFormatter;
import app.holder.CoppaPresenter;
import app.sdk.SdkBridge;

import android.app.Dialog;
import android.content.Context;
import android.net.UrlQuerySanitizer;
import android.util.Log;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;

import coppa.CoppaImpl;
import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.coppa.internal.data.Localization;
import games.my.mrgs.coppa.internal.data.UiLocalization;
import games.my.mrgs.coppa.internal.ui.CoppaOptions;
import coppa.CoppaApiTask;
import games.my.mrgs.internal.utils.ThreadUtils;
import util.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public final class EmailPage extends BasePage {
    @Override
    public final Class getNextPageClass() {
        return BirthdayPage.class;
    }

    @Override
    public final List getPlaceHolders() {
        WebPage$PlaceHolder submitButton = WebPage$PlaceHolder.EMAIL_BTN_SUBMIT;
        WebPage$PlaceHolder backButton = WebPage$PlaceHolder.EMAIL_BTN_BACK;
        return Arrays.asList(WebPage$PlaceHolder.EMAIL_TITLE, WebPage$PlaceHolder.EMAIL_BODY, WebPage$PlaceHolder.EMAIL_INPUT_HINT, submitButton, backButton);
    }

    public EmailPage(String pageName, String pageUrl, Localization localization) {
        super(pageName, pageUrl, localization);
    }

    @Override
    public final String localize(Context context, String html) {
        // The rewritten back link carries no parentEmail parameter, so handleUrl sends it to the
        // birthday page.
        return super.localize(context, html).replace("?action=back", "about:blank?action=back");
    }

    @Override
    public final void handleUrl(SdkBridge sdkBridge, String url) {
        sdkBridge.getClass();
        if (Patterns.WEB_URL.matcher(url).matches() || !StringUtils.isNotEmpty(url)) {
            return;
        }
        UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer();
        // Without this the sanitizer keeps only registered parameters, and none are registered
        // here, so parentEmail would never be found.
        urlQuerySanitizer.setAllowUnregisteredParamaters(true);
        urlQuerySanitizer.parseUrl(url);
        if (!urlQuerySanitizer.hasParameter("parentEmail")) {
            BasePage birthdayPage = (BasePage) ((HashMap) sdkBridge.callback).get(BirthdayPage.class);
            Log.d("MRGSCOPPA.Navigation", "show page: birthday");
            sdkBridge.loadPage(birthdayPage);
            return;
        }
        CoppaPresenter showAgreementTask = (CoppaPresenter) sdkBridge.owner;
        String value = urlQuerySanitizer.getValue("parentEmail");
        CoppaOptions coppaOptions = showAgreementTask.options;
        CoppaDialogFragment coppaDialogFragment = showAgreementTask.view;
        // Stops when the dialog is gone or the field was left empty.
        if (coppaDialogFragment == null || StringUtils.isEmpty(value)) {
            return;
        }
        // Hide the soft keyboard before submitting the email.
        if (!coppaDialogFragment.isDetached()) {
            Dialog dialog = coppaDialogFragment.getDialog();
            // hideSoftInputFromWindow needs the focused view's window token, so each link in that
            // chain is null-checked first.
            if (dialog != null && dialog.getCurrentFocus() != null && dialog.getCurrentFocus().getWindowToken() != null) {
                Context context = dialog.getContext();
                if (context != null) {
                    ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 2);
                }
            }
        }
        String trimmedEmail = value.trim();
        if (!Pattern.compile("^\\S+@\\S+\\.\\S+").matcher(trimmedEmail).matches()) {
            if (coppaDialogFragment != null) {
                UiLocalization uiLocalization = coppaOptions.uiLocalization;
                coppaDialogFragment.showAlert(uiLocalization.errorTitle, uiLocalization.invalidEmail);
                return;
            }
            return;
        }
        coppaDialogFragment.showLoader(coppaOptions.uiLocalization.sendingEmail);
        // Built with 0 here, whereas the resend on CheckPage passes 1.
        AgreementLoadCallback agreementLoadCallback = new AgreementLoadCallback(showAgreementTask, 0);
        CoppaImpl coppaImpl = (CoppaImpl) MRGSCOPPA.getInstance();
        String templateId = showAgreementTask.options.emailSettings.templateId;
        FeatureErrorFormatter featureErrorFormatter = new FeatureErrorFormatter(0, showAgreementTask, agreementLoadCallback);
        coppaImpl.getClass();
        ThreadUtils.invokeInBackground(new CoppaApiTask(coppaImpl, trimmedEmail, templateId, featureErrorFormatter));
    }
}
