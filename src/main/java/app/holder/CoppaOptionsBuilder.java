package app.holder;

/**
 * Collects the COPPA dialog's options before they are frozen into a CoppaOptions.
 */
public final class CoppaOptionsBuilder {
    public Object appId;
    public Object birthdayFile;
    public Object emailFile;
    public Object checkFile;
    public Object restrictFile;
    public boolean restrictEnabled;
    /** games.my.mrgs.coppa.internal.data.Localization: the pages' texts */
    public Object localization;
    /** games.my.mrgs.coppa.internal.data.UiLocalization: the dialog's own texts */
    public Object uiLocalization;
}
