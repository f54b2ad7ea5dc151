/*
 * Static helpers that each forward one call to a platform media-metrics builder, a Display or a
 * PackageManager. The PlaybackMetrics helpers return the builder they were given, now carrying a
 * fixed player name or version. The TrackChangeEvent helpers set one field and return nothing, so
 * callers keep their own reference to that builder. The three checksum helpers differ only in
 * their list type and listener type, and each passes false and 8 as the fixed second and third
 * arguments.
 */
package fingerprint.collect;

import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.Display;
import android.view.RoundedCorner;

import com.google.android.gms.internal.ads.zzbaj;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.List;

public abstract class ApiHelper {
    public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.11.0");
    }

    public static void enableTrackState(TrackChangeEvent.Builder builder) {
        // Sets track state 1, and disableTrackState below sets 0, so these two helpers switch
        // between just those two values.
        builder.setTrackState(1);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int i) {
        builder.setTrackChangeReason(i);
    }

    public static void setLanguageRegion(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguageRegion(str);
    }

    public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static RoundedCorner getRoundedCorner(int i, Display display) {
        // Returns whatever the Display reports for position i, which is passed through unchecked.
        return display.getRoundedCorner(i);
    }

    public static void requestChecksumsWithListener(PackageManager packageManager, String str, ArrayList arrayList, PackageManager.OnChecksumsReadyListener onChecksumsReadyListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, arrayList, onChecksumsReadyListener);
    }

    public static void requestChecksumsWithCallback(PackageManager packageManager, String str, ArrayList arrayList, zzbaj zzbajVar) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // zzbajVar goes in the listener position, so that type must be accepted where the platform
        // expects a checksum listener.
        packageManager.requestChecksums(str, false, 8, arrayList, zzbajVar);
    }

    public static void requestChecksumsList(PackageManager packageManager, String str, List list, PackageManager.OnChecksumsReadyListener onChecksumsReadyListener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(str, false, 8, list, onChecksumsReadyListener);
    }

    public static void disableTrackState(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float f) {
        builder.setVideoFrameRate(f);
    }

    public static void setAudioSampleRate(TrackChangeEvent.Builder builder, int i) {
        builder.setAudioSampleRate(i);
    }

    public static void setLanguage(TrackChangeEvent.Builder builder, String str) {
        builder.setLanguage(str);
    }
}
