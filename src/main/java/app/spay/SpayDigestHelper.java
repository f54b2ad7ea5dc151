/*
 * Shared marker objects plus a few static helpers. The many instances carry no fields of their
 * own, so they differ only by reference. The statics give a success-screen colour lookup and
 * SHA-256 hex hashing. Three mutable static fields are shared by every user of the class. onStep
 * is a no-op for this type.
 */
package app.spay;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import kotlin.text.Charsets;

public final class SpayDigestHelper
        implements PayEventHandler,
                   ProgressListener,
                   coil.request.i,
                   SpayListener,
                   ScreenMarker {

    public static final SpayDigestHelper INSTANCE_C;
    public static final SpayDigestHelper INSTANCE_D;
    public static final SpayDigestHelper INSTANCE_E;
    public static final SpayDigestHelper INSTANCE_F;
    public static final SpayDigestHelper INSTANCE_G;
    public static final SpayDigestHelper INSTANCE_H;
    public static final SpayDigestHelper INSTANCE_I;
    public static final SpayDigestHelper INSTANCE_M;
    public static final SpayDigestHelper INSTANCE_N;
    public static final SpayDigestHelper INSTANCE_O;
    public static final SpayDigestHelper INSTANCE_P;
    public static final SpayDigestHelper INSTANCE_Q;
    public static final SpayDigestHelper INSTANCE_R;
    public static final SpayDigestHelper INSTANCE_S;
    public static final SpayDigestHelper INSTANCE_T;
    public static final SpayDigestHelper INSTANCE_U;
    public static final SpayDigestHelper INSTANCE_V;
    public static final SpayDigestHelper INSTANCE_W;
    public static final SpayDigestHelper INSTANCE_X;
    public static final SpayDigestHelper INSTANCE_Y;
    public static final SpayDigestHelper INSTANCE_Z;

    /**
     * Mutable static with no initializer, so it stays null until some code assigns it.
     */
    public static androidx.compose.runtime.r_2 composeRuntimeRegistry;
    // The fraud deny screen's events: its button touched, the screen shown and hidden.
    public static final SpayDigestHelper TOUCH_MARKER = new SpayDigestHelper ();
    public static final SpayDigestHelper APPEARED_MARKER = new SpayDigestHelper ();
    public static final SpayDigestHelper DISAPPEARED_MARKER = new SpayDigestHelper ();
    // The fraud review form's events: confirmed, cancelled, shown and hidden.
    public static final SpayDigestHelper CONFIRM_CLICKED = TOUCH_MARKER;
    public static final SpayDigestHelper CANCEL_CLICKED = new SpayDigestHelper ();
    /**
     * VIEW_APPEARED and VIEW_DISAPPEARED are the same objects as APPEARED_MARKER and
     * DISAPPEARED_MARKER, and CONFIRM_CLICKED is TOUCH_MARKER. Reference checks therefore cannot
     * tell a pair apart.
     */
    public static final SpayDigestHelper VIEW_APPEARED = APPEARED_MARKER;
    public static final SpayDigestHelper VIEW_DISAPPEARED = DISAPPEARED_MARKER;
    /**
     * Static counter and config, both shared and starting at 0 and null.
     */
    public static int initCount;
    public static PaymentResultCallback sharedConfig;

    static {
        INSTANCE_C = new SpayDigestHelper ();
        INSTANCE_D = new SpayDigestHelper ();
        INSTANCE_E = new SpayDigestHelper ();
        INSTANCE_F = new SpayDigestHelper ();
        INSTANCE_G = new SpayDigestHelper ();
        INSTANCE_H = new SpayDigestHelper ();
        INSTANCE_I = new SpayDigestHelper ();
        INSTANCE_M = new SpayDigestHelper ();
        INSTANCE_N = new SpayDigestHelper ();
        INSTANCE_O = new SpayDigestHelper ();
        INSTANCE_P = new SpayDigestHelper ();
        INSTANCE_Q = new SpayDigestHelper ();
        INSTANCE_R = new SpayDigestHelper ();
        INSTANCE_S = new SpayDigestHelper ();
        INSTANCE_T = new SpayDigestHelper ();
        INSTANCE_U = new SpayDigestHelper ();
        INSTANCE_V = new SpayDigestHelper ();
        INSTANCE_W = new SpayDigestHelper ();
        INSTANCE_X = new SpayDigestHelper ();
        INSTANCE_Y = new SpayDigestHelper ();
        INSTANCE_Z = new SpayDigestHelper ();
    }

    // The success screen's bonus line colour.
    public static int providePaymentResultLayoutAppearanceColor(android.content.Context context) {
        // Reads the colour through ContextCompat, so the context must be non-null.
        return androidx.core.content.ContextCompat.getColor(context, com.jalrorel.game.free.superfarmers.R.color.spay_main_bank_green_color);
    }

    /**
     * Returns the lowercase hex SHA-256 of the UTF-8 bytes of str, always 64 characters long. Any
     * failure, such as a null input or the algorithm being unavailable, ends in the outer catch
     * and returns null.
     */
    public static String sha256Hex(String str) {
        MessageDigest messageDigest;
        try {

            try {
                messageDigest = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                messageDigest = null;
            }

            // When getInstance fails, messageDigest is null and this throws, so the outer catch
            // returns null.
            messageDigest.getClass();

            messageDigest.reset();
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            bytes.getClass();
            byte[] digest = messageDigest.digest(bytes);
            digest.getClass();
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {

                // Masking with 255 turns the signed byte into 0 to 255. For example, byte -1
                // becomes 255 and prints "ff", and byte 10 prints "0a".
                Object[] objArr = {Integer.valueOf(b & 255)};

                sb.append(String.format("%02x", Arrays.copyOf(objArr, objArr.length)));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onStep(int i) {
    }
}
