/*
 * Carries an error as a domain, an integer code and a text, all fixed at construction, and can be
 * passed between components as a Parcelable. The three-argument constructor logs the text through
 * MRGSLog.vp; rebuilding from a Parcel does not.
 */
package games.my.mrgs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;


/**
 * Class descriptor of error.
 */
public class MRGSError implements Parcelable {

    /**
     * Error domain
     */
    public static String MRGS_DOMAIN = "games.my.mrgs";

    /**
     * CREATOR rebuilds errors through the Parcel constructor.
     */
    public static final Parcelable.Creator<MRGSError> CREATOR = new Parcelable.Creator<MRGSError>() {
        @Override
        public MRGSError createFromParcel(Parcel source) {
            return new MRGSError(source);
        }

        @Override
        public MRGSError[] newArray(int size) {
            return new MRGSError[size];
        }
    };

    public final String domain;

    /**
     * Error code
     */
    public final int errorCode;
    /**
     * Error description
     */
    public final String errorText;

    public MRGSError(String errorDomain, int errorCode, String errorText) {
        this.domain = errorDomain;
        this.errorCode = errorCode;
        this.errorText = errorText;
        MRGSLog.vp("MRGSError " + errorText);
    }

    /**
     * Reads domain, code and text in exactly the order writeToParcel writes them; changing one
     * side without the other corrupts every field after the change.
     */
    public MRGSError(Parcel src) {
        this.domain = src.readString();
        this.errorCode = src.readInt();
        this.errorText = src.readString();
    }

    /**
     * MRGS_DOMAIN is a non-final static, so this takes whatever value it holds at call time.
     */
    public MRGSError(int errorCode, String errorText) {
        this(MRGS_DOMAIN, errorCode, errorText);
    }

    public String getDomain() {
        return domain;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorText() {
        return errorText;
    }

    @Override
    @NonNull
    public String toString() {
        // Produces, e.g., MRGSError{errorCode=5, errorText='timeout',
        // errorDomain='games.my.mrgs'}.
        StringBuilder builder = new StringBuilder();
        builder.append("MRGSError{");
        builder.append("errorCode=").append(errorCode);
        builder.append(", errorText='").append(errorText).append('\'');
        builder.append(", errorDomain='").append(domain).append('\'');
        builder.append('}');
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.domain);
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorText);
    }
}
