/*
 * Converts byte arrays to hexadecimal text. The static initializer decodes a byte table into the
 * hexDigits array once, using the same skip-list loop found elsewhere in the package, and toHex
 * then looks each nibble up in that array.
 */
package ru.fp.sdk.corext;

import java.util.ArrayList;
import java.util.List;

import codec.ByteDecoder;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

public abstract class HexUtils {

    /**
     * Indexed by nibble value 0 to 15, so it must hold at least 16 characters for toHex to work.
     */
    public static final char[] hexDigits;

    static {
        byte[] bytes =
                new byte[]{
                        48,
                        19,
                        -122,
                        49,
                        -84,
                        61,
                        50,
                        -100,
                        -64,
                        -9,
                        51,
                        43,
                        106,
                        -71,
                        52,
                        99,
                        65,
                        -92,
                        53,
                        -57,
                        -16,
                        54,
                        43,
                        -70,
                        15,
                        55,
                        58,
                        -19,
                        -103,
                        56,
                        99,
                        -5,
                        13,
                        122,
                        57,
                        -70,
                        26,
                        -115,
                        97,
                        70,
                        81,
                        63,
                        98,
                        84,
                        127,
                        60,
                        99,
                        -15,
                        106,
                        100,
                        25,
                        -53,
                        27,
                        101,
                        -60,
                        -24,
                        -117,
                        -120,
                        102,
                        -65,
                        28,
                        105
                };
        // Sixteen skip amounts, one added after each decode step; later steps advance only by what
        // ByteDecoder.decode returns.
        List<Integer> list =
                kotlin.collections.b0_2.listOf(
                        new Integer[]{
                                2, 2, 3, 3, 3, 2, 3, 3, 4, 3, 3, 3, 2, 3, 4, 3
                        });

        ArrayList arrayList = new ArrayList();

        int key = 1;
        int index = 0;
        int skipIndex = 0;
        while (index < bytes.length) {
            index = ByteDecoder.decode(bytes[index], arrayList, index, key);
            if (skipIndex < list.size()) {
                index += ((Number) list.get(skipIndex)).intValue();
                skipIndex++;
            }
        }
        // The decoded bytes are read as UTF-8 and then split into chars, so each digit must decode
        // to a single char.
        hexDigits = new String(CollectionsKt.toByteArray(arrayList), Charsets.UTF_8).toCharArray();
    }

    /**
     * Emits two characters per byte, high nibble first, so the result is exactly twice the input
     * length; an empty array gives an empty string and a null array throws NullPointerException.
     */
    public static final String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            char[] cArr = hexDigits;
            // Bytes are signed, so the mask is needed: for b = -1 (0xFF), b >> 4 is -1 and & 15
            // turns it into 15; for 0x3A the indices are 3 and 10.
            sb.append(cArr[(b >> 4) & 15]);
            sb.append(cArr[b & 15]);
        }
        return sb.toString();
    }
}
