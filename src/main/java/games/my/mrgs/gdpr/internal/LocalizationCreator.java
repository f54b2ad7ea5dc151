/*
 * Rebuilds Localization objects from a parcel that holds each one as a single JSON string.
 */
package games.my.mrgs.gdpr.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import fingerprint.collect.PipelineFunctions;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalizationCreator implements Parcelable.Creator<Localization> {
    public Localization createFromParcel(@NonNull Parcel parcel) {
        String json = parcel.readString();
        // A missing string is reported as an illegal state instead of being parsed.
        if (json == null) {
            PipelineFunctions.throwIllegalState("Required value was null.");
            return null;
        }
        try {
            return new Localization(new JSONObject(json));
        } catch (JSONException e) {
            // JSONException is a checked exception, and rethrow passes it on unwrapped even though
            // this method declares no checked exceptions.
            throw LocalizationCreator.<RuntimeException>rethrow(e);
        }
    }

    public Localization[] newArray(int size) {
        return new Localization[size];
    }

    // Rethrows the original exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
