/*
 * Carries the COPPA dialog's settings across a Parcel. An instance is built either from a
 * CoppaOptionsBuilder, by casting its fields, or from a Parcel that writeToParcel filled, so the
 * read and write sides must keep the same fields in the same order. The thirteen UiLocalization
 * texts travel as one string array. The builder path always leaves EmailSettings with a null
 * templateId, and only the Parcel path can bring back a non-null one.
 */
package games.my.mrgs.coppa.internal.ui;

import android.os.Parcel;
import android.os.Parcelable;

import app.holder.CoppaOptionsBuilder;
import games.my.mrgs.coppa.internal.data.Localization;
import games.my.mrgs.coppa.internal.data.UiLocalization;

/**
 * What the COPPA dialog shows: the project, the page files, whether under-age users are
 * restricted, the pages' texts and the dialog's own texts. Travels in the dialog's arguments.
 */
public final class CoppaOptions implements Parcelable {
    /**
     * Android calls this creator to rebuild an instance from a Parcel or to make typed arrays of
     * it.
     */
    public static final Parcelable.Creator<CoppaOptions> CREATOR = new Parcelable.Creator<CoppaOptions>() {
        @Override
        public CoppaOptions createFromParcel(Parcel parcel) {
            return new CoppaOptions(parcel);
        }

        @Override
        public CoppaOptions[] newArray(int size) {
            return new CoppaOptions[size];
        }
    };

    public final String appId;
    public final String birthdayFile;
    public final String checkFile;
    public final String emailFile;
    public final String restrictFile;
    public final boolean restrictUnderAged;
    public final Localization localization;
    public final UiLocalization uiLocalization;
    public final EmailSettings emailSettings;

    public CoppaOptions(CoppaOptionsBuilder builder) {
        // Each builder field is cast, so a builder value of another type throws ClassCastException
        // here rather than later.
        appId = (String) builder.appId;
        birthdayFile = (String) builder.birthdayFile;
        checkFile = (String) builder.checkFile;
        emailFile = (String) builder.emailFile;
        restrictFile = (String) builder.restrictFile;
        restrictUnderAged = builder.restrictEnabled;
        localization = (Localization) builder.localization;
        uiLocalization = (UiLocalization) builder.uiLocalization;
        // The builder has no template field, so an options object made here always writes a null
        // templateId into the Parcel.
        emailSettings = new EmailSettings(null);
    }

    public CoppaOptions(Parcel parcel) {
        appId = parcel.readString();
        birthdayFile = parcel.readString();
        checkFile = parcel.readString();
        emailFile = parcel.readString();
        restrictFile = parcel.readString();
        // Any non-zero byte reads as true, and writeToParcel writes only 1 or 0.
        restrictUnderAged = parcel.readByte() != 0;
        // Localization reads its own fields from the current Parcel position, so it must sit
        // between the restrict flag and the text array, as it does in writeToParcel.
        localization = Localization.CREATOR.createFromParcel(parcel);
        // The size 13 must equal the number of texts written as one array in writeToParcel, or the
        // stored array cannot be read into this one.
        String[] texts = new String[13];
        parcel.readStringArray(texts);
        // Index order follows the write order, so texts[0] is errorTitle and texts[12] is
        // checkingEmail, and a text added on one side must be added at the same index on the
        // other.
        uiLocalization = new UiLocalization(texts[0], texts[1], texts[2], texts[3], texts[4], texts[5], texts[6],
                texts[7], texts[8], texts[9], texts[10], texts[11], texts[12]);
        // The template id is the last value in the Parcel and may be null.
        emailSettings = new EmailSettings(parcel.readString());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    /** The order here is the order that CoppaOptions(Parcel) reads. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(appId);
        parcel.writeString(birthdayFile);
        parcel.writeString(checkFile);
        parcel.writeString(emailFile);
        parcel.writeString(restrictFile);
        parcel.writeByte((byte) (restrictUnderAged ? 1 : 0));
        localization.writeToParcel(parcel, flags);
        UiLocalization ui = uiLocalization;
        parcel.writeStringArray(new String[] {ui.errorTitle, ui.timeoutTitle, ui.invalidEmail, ui.sendEmailFailed,
                ui.checkConsentFailed, ui.approvalExpired, ui.retryIn, ui.minutes, ui.minute, ui.lessThanMinute,
                ui.loading, ui.sendingEmail, ui.checkingEmail});
        // Written last, after the text array, matching the final read in CoppaOptions(Parcel).
        parcel.writeString(emailSettings.templateId);
    }

    /** The e-mail that is sent to the parent: the server's template for it, or its default. */
    public static final class EmailSettings {
        public final String templateId;

        public EmailSettings(String templateId) {
            this.templateId = templateId;
        }
    }
}
