/*
 * Holds the state behind a COPPA dialog: the dialog view, the options, storage, a result receiver
 * and a navigator that owns the COPPA pages. The constructor builds that navigator and registers a
 * birthday, email, check and restrict page in a map keyed by page class, each built from a file
 * named in the options, an asset path and the shared localization. PageWebViewClient later reads
 * the navigator's current page and posts close work through mainHandler.
 */
package app.holder;

import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import app.sdk.SdkBridge;

import coppa.CoppaStorage;
import coppa.EmailToken;

import games.my.mrgs.coppa.internal.data.Localization;
import games.my.mrgs.coppa.internal.ui.CoppaOptions;
import games.my.mrgs.coppa.internal.ui.pages.BirthdayPage;
import games.my.mrgs.coppa.internal.ui.pages.CheckPage;
import games.my.mrgs.coppa.internal.ui.pages.EmailPage;
import games.my.mrgs.coppa.internal.ui.pages.RestrictPage;

import java.util.HashMap;

public final class CoppaPresenter {
    public CoppaDialogFragment view;

    public final CoppaOptions options;
    public final CoppaStorage router;
    public final SdkBridge navigator;
    public final ResultReceiver resultReceiver;

    public long lastTime = 0L;
    /**
     * Bound to the main looper, so work posted here, such as the close task from
     * PageWebViewClient, runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public EmailToken pendingResult = null;

    public CoppaPresenter(CoppaDialogFragment coppaDialogFragment, CoppaOptions coppaOptions, CoppaStorage coppaStorage, ResultReceiver resultReceiver) {
        SdkBridge pageNavigator;
        HashMap page;
        this.view = coppaDialogFragment;
        this.options = coppaOptions;
        this.router = coppaStorage;
        this.resultReceiver = resultReceiver;
        pageNavigator = new SdkBridge();
        // The pages and callback fields both get this one map, so pages added below are reachable
        // through either field.
        pageNavigator.callback = pageNavigator.pages = page = new HashMap();
        pageNavigator.owner = this;
        Localization localization = coppaOptions.localization;
        page.put(BirthdayPage.class, new BirthdayPage(coppaOptions.birthdayFile, "coppa/mrgscoppa_birthday.html", localization));
        page.put(EmailPage.class, new EmailPage(coppaOptions.emailFile, "coppa/mrgscoppa_email.html", localization));
        CheckPage checkPage = new CheckPage(coppaOptions.checkFile, "coppa/mrgscoppa_check.html", localization);
        checkPage.email = null;
        page.put(CheckPage.class, checkPage);
        page.put(RestrictPage.class, new RestrictPage(coppaOptions.restrictFile, "coppa/mrgscoppa_restrict.html", localization));
        this.navigator = pageNavigator;
    }
}
