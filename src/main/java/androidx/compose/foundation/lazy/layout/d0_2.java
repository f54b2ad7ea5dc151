package androidx.compose.foundation.lazy.layout;

import java.nio.charset.StandardCharsets;

/**
 * A shrinker-merged class under an obfuscated name that no library has. The game-services SDK uses
 * it as the body of its HTTP requests: e is the MediaType (or null), f the bytes and d how many of
 * them are sent. The ad SDK's network requests hand it on as their response: d is the status code,
 * e the body bytes and f the header fields. The ad view keeps one as its placeholder: where it sat
 * before an expand (e the parent held weakly, f its layout params, d its index; -1: no saved slot).
 */
public final class d0_2 {
    public int d;
    public Object e;
    public Object f;

    public d0_2() {
        this.d = -1;
    }

    public d0_2(Object mediaType, byte[] bytes, int length) {
        this.e = mediaType;
        this.f = bytes;
        this.d = length;
    }

    public d0_2(int code, Object body, Object headers) {
        this.d = code;
        this.e = body;
        this.f = headers;
    }

    /** A body of the string's UTF-8 bytes. */
    public static d0_2 e(Object mediaType, String content) {
        return g(mediaType, content.getBytes(StandardCharsets.UTF_8));
    }

    public static d0_2 g(Object mediaType, byte[] bytes) {
        return new d0_2(mediaType, bytes, bytes.length);
    }
}
