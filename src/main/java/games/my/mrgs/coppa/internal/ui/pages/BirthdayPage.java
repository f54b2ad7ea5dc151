/*
 * Handles the age question page. Depending on the answer it records an adult acceptance and closes
 * the dialog, shows the restriction page, or moves on to the parent email page. Target pages come
 * from the navigator's map keyed by page class.
 */
package games.my.mrgs.coppa.internal.ui.pages;

import app.holder.CoppaDialogFragment;
import app.holder.CoppaPresenter;
import app.sdk.SdkBridge;

import android.util.Log;
import android.util.Patterns;

import coppa.CoppaStorage;
import games.my.mrgs.coppa.MRGSCOPPAShowResult;
import games.my.mrgs.coppa.internal.ResultHandler;
import games.my.mrgs.coppa.internal.data.Localization;
import games.my.mrgs.coppa.internal.ui.CoppaOptions;
import util.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class BirthdayPage extends BasePage {
    @Override
    public final List getPlaceHolders() {
        WebPage$PlaceHolder positiveButton = WebPage$PlaceHolder.BIRTHDAY_BTN_POSITIVE;
        WebPage$PlaceHolder negativeButton = WebPage$PlaceHolder.BIRTHDAY_BTN_NEGATIVE;
        return Arrays.asList(WebPage$PlaceHolder.BIRTHDAY_TITLE, WebPage$PlaceHolder.BIRTHDAY_BODY, positiveButton, negativeButton);
    }

    public BirthdayPage(String pageName, String pageUrl, Localization localization) {
        super(pageName, pageUrl, localization);
    }

    @Override
    public final void handleUrl(SdkBridge sdkBridge, String url) {
        sdkBridge.getClass();
        // Only non-empty strings that do not match Android's web URL pattern are treated as page
        // actions.
        if (!Patterns.WEB_URL.matcher(url).matches() && StringUtils.isNotEmpty(url)) {
            CoppaPresenter showAgreementTask = (CoppaPresenter) sdkBridge.owner;
            // Any URL containing "overAged" counts as the adult answer; everything else is the
            // child answer.
            boolean overAged = url.contains("overAged");
            SdkBridge navigator = showAgreementTask.navigator;
            if (showAgreementTask.view == null) {
                return;
            }
            CoppaOptions coppaOptions = showAgreementTask.options;
            // Checked before the adult branch, so a child answer with restrictUnderAged set goes
            // to the restriction page instead of the email page.
            if (coppaOptions.restrictUnderAged && !overAged) {
                BasePage restrictPage = (BasePage) ((HashMap) navigator.callback).get(RestrictPage.class);
                Log.d("MRGSCOPPA.Navigation", "show page: restrict result");
                navigator.loadPage(restrictPage);
                return;
            }
            if (overAged) {
                CoppaStorage coppaStorage = showAgreementTask.router;
                // Stored parent emails are cleared before the adult flag is set, and each edit is
                // applied on its own.
                coppaStorage.prefs().edit().remove("emails").apply();
                coppaStorage.prefs().edit().putBoolean("was_accepted_adult_user", true).apply();
                ResultHandler.sendResult(showAgreementTask.resultReceiver, MRGSCOPPAShowResult.Reason.USER_OVERAGED);
                CoppaDialogFragment coppaDialogFragment = showAgreementTask.view;
                // The result is sent first, so listeners are notified even when the fragment is
                // already detached and is not dismissed.
                if (!coppaDialogFragment.isDetached()) {
                    coppaDialogFragment.webView.stopLoading();
                    coppaDialogFragment.dismissAllowingStateLoss();
                }
                return;
            }
            BasePage emailPage = (BasePage) ((HashMap) navigator.callback).get(EmailPage.class);
            Log.d("MRGSCOPPA.Navigation", "show page: email");
            navigator.loadPage(emailPage);
        }
    }
}
