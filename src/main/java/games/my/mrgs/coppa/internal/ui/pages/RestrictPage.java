/*
 * Shows the restriction notice for under-age users; any page action leads back to the birthday
 * page.
 */
package games.my.mrgs.coppa.internal.ui.pages;

import app.sdk.SdkBridge;

import android.util.Patterns;

import games.my.mrgs.coppa.internal.data.Localization;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class RestrictPage extends BasePage {
    @Override
    public final List getPlaceHolders() {
        return Arrays.asList(WebPage$PlaceHolder.RESTRICT_TITLE, WebPage$PlaceHolder.RESTRICT_BODY, WebPage$PlaceHolder.RESTRICT_BTN_BACK);
    }

    public RestrictPage(String pageName, String pageUrl, Localization localization) {
        super(pageName, pageUrl, localization);
    }

    @Override
    public final void handleUrl(SdkBridge sdkBridge, String url) {
        sdkBridge.getClass();
        // Web URLs are ignored. Unlike the other pages, an empty URL is not filtered out and also
        // returns to the birthday page.
        if (Patterns.WEB_URL.matcher(url).matches()) {
            return;
        }
        sdkBridge.loadPage((BasePage) ((HashMap) sdkBridge.callback).get(BirthdayPage.class));
    }
}
