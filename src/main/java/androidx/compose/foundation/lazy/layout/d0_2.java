package androidx.compose.foundation.lazy.layout;

import java.nio.charset.StandardCharsets;

/**
 * A shrinker-merged class under an obfuscated name that no library has. The game-services SDK uses
 * it as the body of its HTTP requests: e is the MediaType (or null), f the bytes and d how many of
 * them are sent.
 */
public final class d0_2 {
    public final int d;
    public final Object e;
    public final Object f;

    public d0_2(Object mediaType, byte[] bytes, int length) {
        this.e = mediaType;
        this.f = bytes;
        this.d = length;
    }

    /** A body of the string's UTF-8 bytes. */
    public static d0_2 e(Object mediaType, String content) {
        return g(mediaType, content.getBytes(StandardCharsets.UTF_8));
    }

    public static d0_2 g(Object mediaType, byte[] bytes) {
        return new d0_2(mediaType, bytes, bytes.length);
    }
}
