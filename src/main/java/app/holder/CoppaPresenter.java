package app.holder;

import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import app.sdk.SdkBridge;

import coppa.CoppaStorage;
import coppa.EmailToken;

import games.my.mrgs.coppa.internal.data.Localization;
import games.my.mrgs.coppa.internal.ui.CoppaOptions;

import java.util.HashMap;

/**
 * Presenter for the COPPA dialog. Its page map is keyed by each page's class, so it holds one
 * instance per page type.
 */
public final class CoppaPresenter implements PresenterCallback {
    public CoppaDialogFragment view;

    public final CoppaOptions options;
    public final CoppaStorage router;
    public final SdkBridge navigator;
    public final ResultReceiver resultReceiver;

    public long lastTime = 0L;
    /**
     * The handler is bound to the main looper, so posted work runs on the UI thread whichever
     * thread posts it.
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
        // The navigator takes the same map object that is filled below, so pages added afterwards
        // are visible through it.
        pageNavigator.callback = page = new HashMap();
        pageNavigator.owner = this;
        Localization localization = coppaOptions.i;
        // Each page pairs its own options field with a bundled HTML asset and the shared
        // localization.
        page.put(games.my.mrgs.coppa.internal.ui.pages.a_2.class, new games.my.mrgs.coppa.internal.ui.pages.a_2(coppaOptions.d, "coppa/mrgscoppa_birthday.html", localization));
        page.put(games.my.mrgs.coppa.internal.ui.pages.c_2.class, new games.my.mrgs.coppa.internal.ui.pages.c_2(coppaOptions.f, "coppa/mrgscoppa_email.html", localization));
        games.my.mrgs.coppa.internal.ui.pages.b_2 checkPage = new games.my.mrgs.coppa.internal.ui.pages.b_2(coppaOptions.e, "coppa/mrgscoppa_check.html", localization);
        checkPage.d = null;
        page.put(games.my.mrgs.coppa.internal.ui.pages.b_2.class, checkPage);
        page.put(games.my.mrgs.coppa.internal.ui.pages.d_2.class, new games.my.mrgs.coppa.internal.ui.pages.d_2(coppaOptions.g, "coppa/mrgscoppa_restrict.html", localization));
        this.navigator = pageNavigator;
    }
}
