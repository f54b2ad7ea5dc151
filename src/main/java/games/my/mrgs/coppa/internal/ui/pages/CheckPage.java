/*
 * Drives the page shown after a parent email was submitted. It shows the address and lets the user
 * go back to change it, resend the email after a cooldown, or ask the server whether the email was
 * confirmed. Network calls run in the background through CoppaApiTask, with callbacks bound to the
 * presenter, while the dialog shows a loader.
 */
package games.my.mrgs.coppa.internal.ui.pages;

import app.holder.CoppaDialogFragment;
import holder.FeatureErrorFormatter;
import app.holder.CoppaPresenter;
import app.sdk.SdkBridge;

import android.content.Context;
import android.util.Patterns;


import coppa.CoppaImpl;
import coppa.EmailToken;
import crypto.CipherUtils;
import games.my.mrgs.coppa.MRGSCOPPA;
import games.my.mrgs.coppa.internal.data.Localization;
import games.my.mrgs.coppa.internal.data.UiLocalization;
import games.my.mrgs.coppa.internal.ui.CoppaOptions;
import games.my.mrgs.internal.utils.ThreadUtils;
import holder.AgreementLoadCallback;
import coppa.CoppaApiTask;
import coppa.EmailCheckCallback;
import util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CheckPage extends BasePage {
    /**
     * The address that localize writes into the page; it has to be set before localize runs.
     */
    public String email;

    @Override
    public final Class getNextPageClass() {
        return EmailPage.class;
    }

    @Override
    public final List getPlaceHolders() {
        WebPage$PlaceHolder sendAgainButton = WebPage$PlaceHolder.CHECK_SEND_EMAIL_AGAIN;
        WebPage$PlaceHolder checkButton = WebPage$PlaceHolder.CHECK_BTN;
        return Arrays.asList(WebPage$PlaceHolder.CHECK_TITLE, WebPage$PlaceHolder.CHECK_BODY, WebPage$PlaceHolder.CHECK_CHANGE_EMAIL, sendAgainButton, checkButton);
    }

    public CheckPage(String pageName, String pageUrl, Localization localization) {
        super(pageName, pageUrl, localization);
    }

    @Override
    public final String localize(Context context, String html) {
        // Relative action links are turned into about:blank URLs that still contain the action
        // names handleUrl looks for.
        return super.localize(context, html).replace("$COPPA_EMAIL_PLACEHOLDER$", this.email).replace("?action=changeEmail", "about:blank?action=changeEmail").replace("?action=sendEmailAgain", "about:blank?action=sendEmailAgain");
    }

    @Override
    public final void handleUrl(SdkBridge sdkBridge, String url) {
        CoppaPresenter showAgreementTask = (CoppaPresenter) sdkBridge.owner;
        if (Patterns.WEB_URL.matcher(url).matches() || !StringUtils.isNotEmpty(url)) {
            return;
        }
        // Actions are checked in the order changeEmail, sendEmailAgain, checkConfirm; the first
        // match wins and any other URL is ignored.
        if (url.contains("changeEmail")) {
            sdkBridge.loadPage((BasePage) ((HashMap) sdkBridge.callback).get(EmailPage.class));
            return;
        }
        if (url.contains("sendEmailAgain")) {
            CoppaOptions coppaOptions = showAgreementTask.options;
            if (showAgreementTask.view == null || showAgreementTask.pendingResult == null) {
                return;
            }
            // Seconds left before the email may be sent again.
            long remaining = (showAgreementTask.lastTime + 300) - CipherUtils.nowSeconds();
            CoppaDialogFragment coppaDialogFragment = showAgreementTask.view;
            // The cooldown is 300 seconds from lastTime, and minutes are rounded down. A remaining
            // time of 150 gives 2 and "retryIn 2 minutes", 90 gives 1 and the singular word, and
            // 45 gives 0 and the less-than-a-minute text.
            if (remaining > 0) {
                if (coppaDialogFragment != null) {
                    UiLocalization uiLocalization = coppaOptions.uiLocalization;
                    String title = uiLocalization.errorTitle;
                    long minutes = (remaining / 60) % 60;
                    String retryIn = uiLocalization.retryIn;
                    String message = minutes > 1 ? retryIn + " " + minutes + " " + uiLocalization.minutes : minutes == 1 ? new StringBuilder(retryIn).append(" ").append(uiLocalization.minute).toString() : new StringBuilder(retryIn).append(" ").append(uiLocalization.lessThanMinute).toString();
                    coppaDialogFragment.showAlert(title, message);
                }
                return;
            }
            // The view was checked as non-null above, so the loader is shown directly. The resend
            // uses the address stored in pendingResult, not the email field.
            coppaDialogFragment.showLoader(coppaOptions.uiLocalization.sendingEmail);
            String pendingEmail = showAgreementTask.pendingResult.email;
            AgreementLoadCallback requestCallback = new AgreementLoadCallback(showAgreementTask, 1);
            CoppaImpl coppaImpl = (CoppaImpl) MRGSCOPPA.getInstance();
            String templateId = showAgreementTask.options.emailSettings.templateId;
            FeatureErrorFormatter featureErrorFormatter = new FeatureErrorFormatter(0, showAgreementTask, requestCallback);
            coppaImpl.getClass();
            // Runs off the main thread; the AgreementLoadCallback here is built with 1, while
            // EmailPage's first send passes 0.
            ThreadUtils.invokeInBackground(new CoppaApiTask(coppaImpl, pendingEmail, templateId, featureErrorFormatter));
            return;
        }
        if (!url.contains("checkConfirm")) {
            return;
        }
        CoppaDialogFragment confirmDialog = showAgreementTask.view;
        if (confirmDialog != null) {
            confirmDialog.showLoader(showAgreementTask.options.uiLocalization.checkingEmail);
            // Every stored email's token goes into one request, in stored order; an empty store
            // still starts the task.
            ArrayList storedEmails = showAgreementTask.router.loadEmails();
            ArrayList tokens = new ArrayList(storedEmails.size());
            Iterator it = storedEmails.iterator();
            while (it.hasNext()) {
                tokens.add(((EmailToken) it.next()).token);
            }
            CoppaImpl confirmCoppaImpl = (CoppaImpl) MRGSCOPPA.getInstance();
            EmailCheckCallback taggedHolder = new EmailCheckCallback(showAgreementTask);
            confirmCoppaImpl.getClass();
            ThreadUtils.invokeInBackground(new CoppaApiTask(confirmCoppaImpl, tokens, taggedHolder));
        }
    }
}
