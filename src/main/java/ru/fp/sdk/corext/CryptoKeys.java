/*
 * Derives and generates secret keys. createSecretKey formats the label with formatLabel, reads the
 * Android ID through NetworkHelper, hashes the two together with a digest whose name is decoded at
 * run time, and wraps the first 32 bytes of the hash as a SecretKeySpec under a second decoded
 * algorithm name. generateKeyBytes instead asks a KeyGenerator, also named by a decoded string,
 * for fresh 256-bit key material. Every decoded string comes from the same loop over a byte array
 * and a skip list, and every failure is rethrown unchanged through sneakyThrow.
 */
package ru.fp.sdk.corext;

import android.content.Context;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import codec.ByteDecoder;
import lazyref.LazyHolder;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

public abstract class CryptoKeys {

    /**
     * Built once, when the class initializes, through kotlin.a_2.b from KeyStoreFactory.instance;
     * no method here reads it.
     */
    public static final LazyHolder lazyValue = kotlin.a_2.b(KeyStoreFactory.instance);

    // Joins a decoded constant with the given label.
    public static String formatLabel(String label) {
        StringBuilder sb = new StringBuilder();

        byte[] encryptedBytes =
                new byte[]{
                        102,
                        118,
                        -109,
                        -59,
                        112,
                        77,
                        -59,
                        100,
                        95,
                        -18,
                        -43,
                        -8,
                        -72,
                        115,
                        73,
                        41,
                        100,
                        -68,
                        120,
                        107,
                        -87,
                        -17,
                        -48,
                        95,
                        -59,
                        -77,
                        31,
                        -87,
                        107,
                        125,
                        83,
                        101,
                        122,
                        -90,
                        -65,
                        -127,
                        121,
                        -48,
                        95,
                        1
                };
        // Skip amounts added after each decode step; once all ten are used, the index moves only
        // by what ByteDecoder.decode returns.
        List<Integer> indices =
                kotlin.collections.b0_2.listOf(
                        new Integer[]{3, 3, 4, 2, 2, 3, 4, 2, 4, 3});

        ArrayList decrypted = new ArrayList();

        byte decryptionKey = 1;
        int encryptedIndex = 0;
        int indexIterator = 0;

        // ByteDecoder.decode receives the byte at the current position, the output list, the
        // position and the key, and returns the position to continue from; the loop stops once
        // that reaches or passes the array length.
        while (encryptedIndex < encryptedBytes.length) {
            encryptedIndex = ByteDecoder.decode(encryptedBytes[encryptedIndex], decrypted, encryptedIndex, decryptionKey);
            if (indexIterator < indices.size()) {
                int skipValue = ((Number) indices.get(indexIterator)).intValue();
                encryptedIndex += skipValue;
                indexIterator++;
            }
        }

        // The collected elements become a byte array read as UTF-8, so they must all be Byte
        // values.
        String decryptedString = new String(CollectionsKt.toByteArray(decrypted), Charsets.UTF_8);
        // The result is whatever this helper builds from the empty builder, the decoded text and
        // the label.
        return androidx.privacysandbox.ads.adservices.java.internal.a_2.p(sb, decryptedString, label);
    }

    /**
     * Unlike generateKeyBytes, takes no random input: the key bytes come from hashing the
     * formatted label together with the device's Android ID.
     */
    public static SecretKeySpec createSecretKey(Context context, String label) {
        try {
            String secretKeyFormattedDataSample = formatLabel(label);
            String androidIdDataSample = NetworkHelper.getAndroidId(context);

            byte[] encodedDigestName =
                    new byte[]{
                            83,
                            -90,
                            58,
                            96,
                            -106,
                            72,
                            -61,
                            73,
                            98,
                            65,
                            -18,
                            -6,
                            45,
                            -47,
                            -34,
                            50,
                            -100,
                            -83,
                            53,
                            9,
                            -80,
                            -87,
                            54,
                            -24,
                            -108,
                            -7
                    };
            // Seven skip amounts drive the same decoding loop, this time yielding the algorithm
            // name passed to MessageDigest.getInstance.
            List<Integer> indices2 = kotlin.collections.b0_2.listOf(new Integer[]{4, 3, 2, 2, 2, 3, 3});

            ArrayList decrypted2 = new ArrayList();

            byte decryptionKey2 = 1;
            int indexIterator2 = 0;
            int i2 = 0;

            while (i2 < encodedDigestName.length) {
                i2 = ByteDecoder.decode(encodedDigestName[i2], decrypted2, i2, decryptionKey2);
                if (indexIterator2 < indices2.size()) {
                    int skip2 = ((Number) indices2.get(indexIterator2)).intValue();
                    i2 += skip2;
                    indexIterator2++;
                }
            }

            String digestAlgorithm =
                    new String(CollectionsKt.toByteArray(decrypted2), Charsets.UTF_8);

            MessageDigest digest =
                    MessageDigest.getInstance(digestAlgorithm);
            // kotlin.collections.u_2.p combines the UTF-8 bytes of the formatted label and of the
            // Android ID into the single digest input.
            byte[] hashedKey =
                    digest.digest(kotlin.collections.u_2.p(secretKeyFormattedDataSample.getBytes(Charsets.UTF_8), androidIdDataSample.getBytes(Charsets.UTF_8)));

            byte[] encodedKeyAlgorithm =
                    new byte[]{
                            65,
                            -112,
                            -79,
                            -104,
                            43,
                            69,
                            74,
                            105,
                            83,
                            -69,
                            -74,
                            113
                    };
            // Three skip amounts decode the algorithm name stored with the SecretKeySpec.
            List<Integer> indices3 = kotlin.collections.b0_2.listOf(new Integer[]{4, 2, 3});

            ArrayList decrypted3 = new ArrayList();

            byte decryptionKey3 = 1;
            int indexIterator3 = 0;
            int i3 = 0;

            while (i3 < encodedKeyAlgorithm.length) {
                i3 = ByteDecoder.decode(encodedKeyAlgorithm[i3], decrypted3, i3, decryptionKey3);
                if (indexIterator3 < indices3.size()) {
                    int skip3 = ((Number) indices3.get(indexIterator3)).intValue();
                    i3 += skip3;
                    indexIterator3++;
                }
            }

            String algorithm = new String(CollectionsKt.toByteArray(decrypted3), Charsets.UTF_8);
            // Uses bytes 0 to 31 of the hash; SecretKeySpec throws IllegalArgumentException if the
            // digest output is shorter than 32 bytes, and any longer tail is dropped.
            return new SecretKeySpec(hashedKey, 0, 32, algorithm);
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones such as NoSuchAlgorithmException, leaves the
            // method unwrapped.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Returns new key material on each call, because KeyGenerator draws from its provider's
     * default randomness source.
     */
    public static byte[] generateKeyBytes() {
        try {
            byte[] encryptedKeyGeneratorLiteral =
                    new byte[]{
                            65,
                            -71,
                            120,
                            69,
                            -35,
                            -114,
                            102,
                            83,
                            17,
                            -98,
                            122
                    };
            // Three skip amounts decode the KeyGenerator algorithm name.
            List<Integer> indices5 = kotlin.collections.b0_2.listOf(new Integer[]{2, 3, 3});

            ArrayList decrypted5 = new ArrayList();

            byte decryptionKey5 = 1;
            int indexIterator5 = 0;
            int i5 = 0;
            while (i5 < encryptedKeyGeneratorLiteral.length) {
                i5 = ByteDecoder.decode(encryptedKeyGeneratorLiteral[i5], decrypted5, i5, decryptionKey5);
                if (indexIterator5 < indices5.size()) {
                    int skip5 = ((Number) indices5.get(indexIterator5)).intValue();
                    i5 += skip5;
                    indexIterator5++;
                }
            }
            String algorithm = new String(CollectionsKt.toByteArray(decrypted5), Charsets.UTF_8);

            KeyGenerator keyGen = KeyGenerator.getInstance(algorithm);
            // Requests a 256-bit key; if the algorithm does not support that size, init throws and
            // the error is rethrown as is.
            keyGen.init(256);
            return keyGen.generateKey().getEncoded();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(x) to satisfy the
        // compiler; the method always throws, since the erased cast to T never fails.
        throw (T) thrown;
    }
}
