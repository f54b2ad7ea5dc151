/*
 * Base for the COPPA dialog's web pages. Each subclass names the placeholders its HTML uses and
 * reacts to URLs the page navigates to. localize fills those placeholders with text from the
 * shared Localization, and readAsset loads page HTML from the app's assets. Subclasses may
 * override getNextPageClass, which returns null here.
 */
package games.my.mrgs.coppa.internal.ui.pages;

import app.sdk.SdkBridge;

import android.content.Context;
import android.util.Log;


import games.my.mrgs.coppa.internal.data.Localization;

import java.util.List;

import util.StringUtils;

public abstract class BasePage {
    public final Localization localization;
    public final String pageName;
    public final String pageUrl;

    public Class getNextPageClass() {
        return null;
    }

    /**
     * The subset of WebPage$PlaceHolder constants that localize will try to fill for this page.
     */
    public abstract List getPlaceHolders();

    /**
     * Receives a URL the page navigated to; each subclass decides whether to ignore it or move to
     * another page.
     */
    public abstract void handleUrl(SdkBridge sdkBridge, String url);

    public BasePage(String pageName, String pageUrl, Localization localization) {
        this.pageName = pageName;
        this.pageUrl = pageUrl;
        this.localization = localization;
    }

    // Replaces each placeholder found in the page with its localized text.
    public String localize(Context context, String html) {
        String text;
        String replacement;
        // Only placeholders returned by getPlaceHolders are replaced; any other tokens in the HTML
        // stay as they are.
        for (WebPage$PlaceHolder holder : (List<WebPage$PlaceHolder>) getPlaceHolders()) {
            String placeholder = holder.placeholder;
            if (html.contains(placeholder)) {
                // Cases follow the declaration order of WebPage$PlaceHolder, from 0 for
                // BIRTHDAY_TITLE up to 16 for RESTRICT_BTN_BACK. Reordering or adding constants
                // needs a matching change here, or the mapping shifts or the default throws.
                switch (holder.ordinal()) {
                    case 0:
                        text = this.localization.getBirthdayTitle();
                        break;
                    case 1:
                        text = this.localization.getBirthdayBody();
                        break;
                    case 2:
                        text = this.localization.getBirthdayPositiveButton();
                        break;
                    case 3:
                        text = this.localization.getBirthdayNegativeButton();
                        break;
                    case 4:
                        text = this.localization.getCheckTitle();
                        break;
                    case 5:
                        text = this.localization.getCheckBody();
                        break;
                    case 6:
                        text = this.localization.getCheckChangeEmail();
                        break;
                    case 7:
                        text = this.localization.getCheckSendEmailAgain();
                        break;
                    case 8:
                        text = this.localization.getCheckButton();
                        break;
                    case 9:
                        text = this.localization.getEmailTitle();
                        break;
                    case 10:
                        text = this.localization.getEmailBody();
                        break;
                    case 11:
                        text = this.localization.getEmailInputHint();
                        break;
                    case 12:
                        text = this.localization.getEmailSubmitButton();
                        break;
                    case 13:
                        text = this.localization.getEmailBackButton();
                        break;
                    case 14:
                        text = this.localization.getRestrictTitle();
                        break;
                    case 15:
                        text = this.localization.getRestrictBody();
                        break;
                    case 16:
                        text = this.localization.getRestrictBackButton();
                        break;
                    default:
                        throw new IllegalStateException("Unknown placeholder: " + placeholder);
                }
                // Line breaks in the localized text become HTML breaks: "Line one\nLine two"
                // becomes "Line one<br>Line two" where the system separator is "\n". replaceAll
                // treats the separator as a regex.
                replacement = text.replaceAll(System.lineSeparator(), "<br>");
                // Replaces every occurrence of the token, not just the first.
                html = html.replace(placeholder, replacement);
            }
        }
        return html;
    }

    /**
     * Returns null instead of throwing when the asset cannot be opened or read, so callers must
     * check the result.
     */
    public final String readAsset(Context context, String fileName) {
        try {
            return StringUtils.readStream(context.getAssets().open(fileName));
        } catch (Exception e) {
            Log.e("MRGSCoppaDialog", "Could not open COPPA file: " + this.pageName, e);
            return null;
        }
    }
}
