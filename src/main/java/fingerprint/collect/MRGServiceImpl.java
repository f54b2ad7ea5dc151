/*
 * Adapter for several unrelated callback interfaces, where `kind` affects only apply. In apply,
 * kind 4 reads transport contexts from a SQLite database, and the other kinds pass an m5_2 to one
 * of the static AppLovin helpers. The remaining interface methods forward to FacebookSdk or y3_2
 * whatever the kind. Each static helper builds a message by appending its arguments in order and
 * throws one exception type, so none of them returns normally.
 */
package fingerprint.collect;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.applovin.impl.m5_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.w3_2;
import com.applovin.impl.y3_2;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.OnFailureListener;

import database.DatabaseFunction;

import function.ValueFunction;

import java.io.IOException;
import java.util.ArrayList;

import app.spay.AtomicFileStore;

import mapping.PriorityMapping;

import org.json.JSONObject;

import transport.TransportContextFactory;

public final class MRGServiceImpl implements OnFailureListener, DatabaseFunction, ValueFunction, w3_2.b_2,
        FacebookSdk.GraphRequestCreator, FeatureManager.Callback {
    public final int kind;

    public MRGServiceImpl(int i) {
        this.kind = i;
    }

    /**
     * The host argument is not stored; kind is fixed at 3, which apply sends to the default
     * branch.
     */
    public MRGServiceImpl(ServiceHost host) {
        this.kind = 3;
    }

    @Override
    public void onFailure(Exception exc) {
    }

    @Override
    public GraphRequest createPostRequest(AccessToken accessToken, String str, JSONObject jSONObject, GraphRequest.Callback callback) {
        return FacebookSdk.b(accessToken, str, jSONObject, callback);
    }

    @Override
    public Object a(Object obj) {
        return y3_2.b((Long) obj);
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 4:
                ArrayList list;
                // The join keeps only contexts that have at least one event, and distinct stops a
                // context with several events from appearing more than once.
                Cursor query = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    Cursor cursor = query;
                    list = new ArrayList();
                    while (cursor.moveToNext()) {
                        AtomicFileStore builder = TransportContextFactory.builder();
                        builder.setBackendName(cursor.getString(1));
                        builder.priority = PriorityMapping.valueOf(cursor.getInt(2));
                        String string = cursor.getString(3);
                        // extras are stored as Base64 text (flag 0 is DEFAULT), and a null column
                        // stays null instead of becoming an empty array.
                        builder.extras = string == null ? null : Base64.decode(string, 0);
                        list.add(builder.build());
                    }
                } finally {
                    // The cursor is closed in finally, even when building a row throws.
                    query.close();
                }
                return list;
            case 9:
                return com.applovin.impl.c3_2.y((m5_2) obj);
            case 10:
                return com.applovin.impl.c3_2.v((m5_2) obj);
            case 11:
                return com.applovin.impl.c3_2.u((m5_2) obj);
            case 12:
                return com.applovin.impl.c3_2.w((m5_2) obj);
            case 13:
                return com.applovin.impl.c3_2.x((m5_2) obj);
            case 16:
                return com.applovin.impl.o3_2.h((m5_2) obj);
            case 17:
                return com.applovin.impl.sdk.ad.b_2.p((m5_2) obj);
            case 18:
                return com.applovin.impl.sdk.ad.b_2.C((m5_2) obj);
            case 19:
                return com.applovin.impl.sdk.ad.b_2.r((m5_2) obj);
            // Every kind not listed above, such as 0, 3 or 14, ends here, and the cast throws
            // ClassCastException if obj is not an m5_2.
            default:
                return AppLovinNativeAdImpl.p((m5_2) obj);
        }
    }

    @Override
    public void onCompleted(boolean z) {
        FacebookSdk.g(z);
    }

    public static void throwIllegalArgumentPair(Object obj, Object obj2) {
        // String concatenation turns null into "null", so ("x", 5) gives the message "x5".
        throw new IllegalArgumentException("" + obj + obj2);
    }

    public static void throwIllegalArgumentPrefixed(Object obj, String str) {
        // The prefix comes first, so obj "id" with str "bad: " gives "bad: id".
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalStateBuilder(Object obj, StringBuilder stringBuilder) {
        // The caller's builder is changed before the throw, so it keeps the appended text.
        stringBuilder.append(obj);
        throw new IllegalStateException(stringBuilder.toString());
    }

    public static void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    public static void throwIllegalArgumentFloats(String str, float f, Object obj, float f2, Object obj2) {
        // The message is str, f, obj, f2, obj2 in that order, with the floats in Java's default
        // float format.
        throw new IllegalArgumentException(new StringBuilder(str).append(f).append(obj).append(f2).append(obj2).toString());
    }

    public static void throwIllegalStateFormatted(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwIOExceptionWithCause(String str, Object obj, Object obj2, Object obj3, Throwable th) throws IOException {
        // The given Throwable is kept as the cause of the IOException.
        throw new IOException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString(), th);
    }

    public static void throwIllegalStateBuilderArgs(StringBuilder stringBuilder, Object obj, Object obj2, Object obj3) {
        stringBuilder.append(obj);
        stringBuilder.append(obj2);
        stringBuilder.append(obj3);
        throw new IllegalStateException(stringBuilder.toString());
    }

    public static void throwUnsupportedOperation(Object obj, String str) {
        throw new UnsupportedOperationException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void throwRuntimeFormatted(String str, Object obj, Object obj2, Object obj3) {
        throw new RuntimeException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwIOExceptionPrefixed(Object obj, String str) throws IOException {
        throw new IOException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwFacebookError(String str) {
        throw new FacebookException(str);
    }

    public static void throwRuntimePrefixed(Object obj, String str) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * Builds the same message as throwRuntimePrefixed.
     */
    public static void throwRuntimeMessage(Object obj, String str) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString());
    }
}
