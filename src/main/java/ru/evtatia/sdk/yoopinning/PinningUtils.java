/*
 * Static helpers of mixed kinds: a Compose icon chosen by the content's subtype, AES-GCM string
 * encryption with GZIP and ObjectHolder encoding layers, a Pair-to-Bundle converter, MediaHelper
 * copies that carry lazy values, colon joins and a punctuation test. encryptString and
 * decryptString are inverses. Text is encrypted, encoded, gzipped and encoded again, and
 * decryptString removes those layers in reverse, using decompressString for the middle step. Both
 * methods take the GCM parameters from the key alone, so the same key must be given to both. In
 * decryptString and decompressString, checked failures escape unchecked through sneakyThrow.
 */
package ru.evtatia.sdk.yoopinning;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i1_2;
import androidx.compose.ui.graphics.painter.Painter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

import annotations.AnnotationList;
import common.ByteDecoder;
import initializers.ContextInitializer;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.Charsets;
import lazy.LazyValue;
import listitem.EmptyContent;
import app.listitem.ImageContent;
import app.listitem.VectorPrimaryContent;
import app.media2.MediaHelper;
import model.Declaration;
import resolve.Components;
import resolve.TypeResolver;
import resolvers.LazyTypeResolver;
import app.util.ReflectionUtils;
import util.TextStreams;
import v1.BundleSizes;

import org.jose4j.keys.AesKey;

import ru.evtatia.sdk.auth.location.di.ObjectHolder;
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.two_fa.utils.ItemContent;
import ru.evtatia.sdk.two_fa.utils.ItemIcons;

public abstract class PinningUtils {
    /**
     * Draws the icon for one item content according to its runtime type. ImageContent passes its
     * own shape type, while VectorPrimaryContent and EmptyContent each go to their own ItemIcons
     * call. Any other subtype throws what ByteDecoder.unexpectedBranch builds. The composer is
     * cast to the concrete l_2 type, so a different Composer implementation fails with
     * ClassCastException.
     */
    public static final void ContentIcon(ItemContent message, Composer outerComposer, int changed) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) outerComposer;
        composer.S(-318502133);
        // Builds a bit mask from changed and three checks: 4 or 2 from the check on message, then
        // 32 or 16 and 256 or 128 from two boolean checks. With all three checks false and changed
        // 0, the mask is 2|16|128 = 146.
        int compoundKeyHash = (composer.f(message) ? 4 : 2) | changed | (composer.g(true) ? 32 : 16) | (composer.g(false) ? 256 : 128);
        // The 0x93 mask tests bits 1, 2, 16 and 128. Only when exactly 2, 16 and 128 are set, as
        // in the 146 case, and composer.x() returns true, is the content skipped with no icon
        // call.
        if ((compoundKeyHash & 0x93) == 146 && composer.x()) {
            composer.K();
        } else {
            if (message instanceof ImageContent) {
                composer.Q(-1324257382);
                ImageContent image = (ImageContent) message;
                // Shifting by 3 moves mask bits 16, 32 and 64 up to 128, 256 and 512, and & 896
                // keeps just those three bits; for mask 146, 146 << 3 is 1168 and 1168 & 896 is
                // 128.
                ItemIcons.ImageIcon(image.painter, null, image.iconShapeType, composer, (compoundKeyHash << 3) & 896);
                composer.p(false);
            } else if (message instanceof VectorPrimaryContent) {
                composer.Q(-1324240848);
                Painter painter = ((VectorPrimaryContent) message).painter;
                IconShapeType shapeType = IconShapeType.CIRCLE;
                ItemIcons.VectorIcon(painter, null, composer, (compoundKeyHash << 3) & 896);
                composer.p(false);
            } else {
                // Any ItemContent subtype other than the three handled here reaches this throw, so
                // adding a subtype needs a new branch.
                if (!(message instanceof EmptyContent)) {
                    throw ByteDecoder.unexpectedBranch(-1324259473, composer, false);
                }
                composer.Q(-1324235655);
                ItemIcons.EmptyIcon(null, null, composer, (compoundKeyHash << 3) & 896);
                composer.p(false);
            }
        }
        i1_2 endRestartGroup = composer.r();
        // A null result from composer.r() ends the method with nothing assigned.
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.d = new androidx.navigation.compose.l_2(message, changed, 15);
    }

    public static String joinPair(String prefix, String value) {
        return androidx.compose.ui.tooling.a_2.m(prefix, ":", value);
    }

    /**
     * Reverses encryptString in four steps: ObjectHolder decodes the input, the bytes are
     * gunzipped to text, that text is decoded again into ciphertext, and AES-GCM decrypts it to a
     * UTF-8 string. The key must be the one used to encrypt, since the IV also comes from it. A
     * wrong key or altered data fails the GCM tag check and throws AEADBadTagException.
     */
    public static String decryptString(String str, AesKey key) {
        try {
            Charset charset;
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            byte[] encoded = key.getEncoded();
            // the first 16 bytes of the key serve as the GCM IV
            byte[] iv = kotlin.collections.u_2.j(0, 16, encoded);
            // 128 is the GCM authentication tag length in bits; encryptString uses the same value,
            // and the two must match for decryption to succeed.
            GCMParameterSpec gCMParameterSpec = new GCMParameterSpec(128, iv);
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, key, gCMParameterSpec);
            byte[] byteArray = ObjectHolder.decode(str);
            // decompressString turns the gzip bytes back into the encoded text that encryptString
            // wrote before compressing.
            byte[] byteArray2 = ObjectHolder.decode(decompressString(byteArray));
            byte[] doFinal = cipher.doFinal(byteArray2);
            charset = Charsets.UTF_8;
            return new String(doFinal, charset);
        } catch (Throwable thrown) {
            // Every failure, including checked ones such as a bad tag or input that is not gzip
            // data, leaves as the original throwable even though the method declares no
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads a whole GZIP stream as UTF-8 text. Input that is not gzip data fails in the
     * GZIPInputStream constructor, and that IOException is rethrown unchecked.
     */
    public static String decompressString(byte[] decompressString) {
        try {
            GZIPInputStream gZIPInputStream = new GZIPInputStream(new ByteArrayInputStream(decompressString));
            Charset charset = StandardCharsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(gZIPInputStream, charset);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            String str;
            try {
                str = TextStreams.readText(bufferedReader);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    ReflectionUtils.closeSafely(bufferedReader, e);
                }
            }
            // On the success path, closing the reader releases the chain of streams down to the
            // GZIP input.
            bufferedReader.close();
            return str;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Joins three parts with colons, so ("a", "b", "c") gives "a:b:c"; a null part appears as the
     * text null.
     */
    public static String joinTriple(String prefix, String secondPart, String valuePart) {
        return prefix + ":" + secondPart + ":" + valuePart;
    }

    /**
     * Encrypts UTF-8 text with AES-GCM and encodes the ciphertext with ObjectHolder. It then gzips
     * that text and encodes the compressed bytes again. decryptString undoes these steps in
     * reverse, and the method declares its checked exceptions instead of hiding them.
     */
    public static String encryptString(String str, AesKey key) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        Charset charset;
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        byte[] encoded = key.getEncoded();
        // the first 16 bytes of the key serve as the GCM IV
        byte[] iv = kotlin.collections.u_2.j(0, 16, encoded);
        GCMParameterSpec gCMParameterSpec = new GCMParameterSpec(128, iv);
        // Mode 1 is Cipher.ENCRYPT_MODE; the ciphertext from doFinal carries the 128-bit tag at
        // its end, which decryption checks.
        cipher.init(1, key, gCMParameterSpec);
        charset = Charsets.UTF_8;
        byte[] bytes = str.getBytes(charset);
        byte[] byteArray = cipher.doFinal(bytes);
        String encoded2 = ObjectHolder.encode(byteArray);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
        Charset charset2 = StandardCharsets.UTF_8;
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(gZIPOutputStream, charset2);
        BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter, 8192);
        try {
            bufferedWriter.write(encoded2);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                ReflectionUtils.closeSafely(bufferedWriter, e);
            }
        }
        // Closing must come before toByteArray. It flushes the buffered writer and finishes the
        // GZIP stream by writing its trailer, so reading the bytes earlier would give a truncated
        // archive.
        bufferedWriter.close();
        byte[] output = byteArrayOutputStream.toByteArray();
        String encodedString = ObjectHolder.encode(output);
        return encodedString;
    }

    /**
     * Copies key-value pairs into a new Bundle sized to the pair count, picking a typed put from
     * the value's runtime class. An empty argument gives an empty Bundle, and a repeated key keeps
     * the value from its last pair. The order of checks settles overlaps: a Bundle is matched
     * before Parcelable, a String goes to putCharSequence, and any Serializable value is matched
     * before IBinder, Size and SizeF. A value matching no branch throws IllegalArgumentException
     * naming its class and key.
     */
    public static final Bundle toBundle(Pair<String, ? extends Object>... pairArr) {
        Bundle bundle = new Bundle(pairArr.length);
        int length = pairArr.length;
        for (int index = 0; index < length; index++) {
            Pair<String, ? extends Object> pair = pairArr[index];
            String component1 = pair.component1();
            Object value = pair.component2();
            // A null value is stored as a null String, so the key is present but has no value.
            if (value == null) {
                bundle.putString(component1, (String) null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(component1, ((Boolean) value).booleanValue());
            } else if (value instanceof Byte) {
                bundle.putByte(component1, ((Number) value).byteValue());
            } else if (value instanceof Character) {
                bundle.putChar(component1, ((Character) value).charValue());
            } else if (value instanceof Double) {
                bundle.putDouble(component1, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                bundle.putFloat(component1, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                bundle.putInt(component1, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(component1, ((Number) value).longValue());
            } else if (value instanceof Short) {
                bundle.putShort(component1, ((Number) value).shortValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(component1, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(component1, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(component1, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(component1, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(component1, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(component1, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(component1, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(component1, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(component1, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(component1, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(component1, (short[]) value);
            } else if (value instanceof Object[]) {
                Class<?> componentType = value.getClass().getComponentType();
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(component1, (Parcelable[]) value);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(component1, (String[]) value);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(component1, (CharSequence[]) value);
                } else if (Serializable.class.isAssignableFrom(componentType)) {
                    bundle.putSerializable(component1, (Serializable) value);
                } else {
                    String canonicalName = componentType.getCanonicalName();
                    throw new IllegalArgumentException("Illegal value array type " + canonicalName + " for key \"" + component1 + "\"");
                }
            } else if (value instanceof Serializable) {
                bundle.putSerializable(component1, (Serializable) value);
            } else if (value instanceof IBinder) {
                bundle.putBinder(component1, (IBinder) value);
            } else if (value instanceof Size) {
                // Size and SizeF values go through BundleSizes helpers rather than a direct put.
                BundleSizes.putSize(bundle, component1, (Size) value);
            } else if (value instanceof SizeF) {
                BundleSizes.putSizeF(bundle, component1, (SizeF) value);
            } else {
                String canonicalName = value.getClass().getCanonicalName();
                throw new IllegalArgumentException("Illegal value type " + canonicalName + " for key \"" + component1 + "\"");
            }
        }
        return bundle;
    }

    /**
     * Returns a new MediaHelper that shares the given helper's source. Its lazy value uses
     * LazyThreadSafetyMode.NONE, which does no locking, and is built from a ContextInitializer
     * over the helper and typeQualifier. The resolver is a new LazyTypeResolver when an owner is
     * present; otherwise it is the helper's cacheA cast to TypeResolver.
     */
    public static MediaHelper withLazyParams(MediaHelper mediaHelper, Declaration typeQualifier,
            kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2 owner, int defaults) {
        // bit 2 of the defaults mask means the owner argument was omitted
        if ((defaults & 2) != 0) {
            // Clearing owner, for example when defaults is 2, makes the method reuse the existing
            // resolver whatever owner was passed.
            owner = null;
        }
        LazyValue lazyValue = kotlin.a_2.a(LazyThreadSafetyMode.NONE, new ContextInitializer(20, mediaHelper, typeQualifier));
        Components source = (Components) mediaHelper.source;
        TypeResolver resolver = owner != null
                ? new LazyTypeResolver(mediaHelper, typeQualifier, owner, 0)
                : (TypeResolver) mediaHelper.cacheA;
        return new MediaHelper(source, resolver, lazyValue);
    }

    /**
     * An empty annotations list returns the same helper instance unchanged. Otherwise a new helper
     * keeps the source and the cacheA resolver and gets a lazy value built from the helper and
     * annotations.
     */
    public static final MediaHelper withLazyIfNotEmpty(MediaHelper mediaHelper, AnnotationList annotations) {
        return !annotations.isEmpty() ? new MediaHelper((Components) mediaHelper.source, (TypeResolver) mediaHelper.cacheA, kotlin.a_2.a(LazyThreadSafetyMode.NONE, new ContextInitializer(21, mediaHelper, annotations))) : mediaHelper;
    }

    /**
     * True for the seven punctuation categories of Character.getType: connector, dash, start, end,
     * initial quote, final quote and other punctuation. For example, '!' is OTHER_PUNCTUATION and
     * gives true, while '$' is CURRENCY_SYMBOL and gives false, as do letters, digits and spaces.
     */
    public static boolean isPunctuation(int codePoint) {
        int type = Character.getType(codePoint);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged.
        // Callers write throw sneakyThrow(...) so that the RuntimeException return type ends their
        // control flow, though the method never returns.
        throw (T) thrown;
    }
}
