/*
 * A deferred producer that turns a captured String into a value when invoked, with the result
 * chosen by kind. Depending on kind it returns a new y2.o_2, the result of one of two static
 * helpers, a log message with the "handleJsCommand - " prefix, or a non-empty test. For any other
 * kind it returns a record decoded from a URL-safe Base64 payload. Nothing is cached, so each
 * invoke() repeats the work.
 */
package app.bridge;

import fingerprint.collect.PipelineFunctions;

import com.google.crypto.tink.subtle.Base64;
import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.ads.core.domain.adquality.AndroidUpdateAdQualitySessionToken;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.x_2;
import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0 {
    public final int kind;
    public final String input;

    public LazyValueSupplier(String str, int i) {
        this.kind = i;
        this.input = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.input;
        switch (this.kind) {
            case 0:
                return new y2.o_2(str);
            case 1:
                return WebViewAdPlayer.i(str);
            case 2:
                return AndroidUpdateAdQualitySessionToken.a(str);
            case 3:
                return "handleJsCommand - ".concat(str);
            case 4:
                // True for any string of at least one character; an empty input gives false.
                return Boolean.valueOf(str.length() > 0);
            default:
                // Layout: format indicator, char count, chars, a 32-byte block, then Base64 chars up to the end
                ByteBuffer buffer = ByteBuffer.wrap(Base64.urlSafeDecode(this.input)).order(ByteOrder.LITTLE_ENDIAN);
                // The buffer is little-endian, so every short and char is read low byte first.
                // Only indicator 1 is accepted; any other value reaches throwIllegalState with
                // that value appended to the message.
                short s = buffer.getShort();
                if (s == 1) {
                    short s2 = buffer.getShort();
                    // The count is a signed short, so stored counts above 32767 read as negative
                    // and the array allocation throws NegativeArraySizeException.
                    Character[] chars = new Character[s2];
                    for (int i = 0; i < s2; i++) {
                        chars[i] = Character.valueOf(buffer.getChar());
                    }
                    String label = x_2.G(chars, "", null, null, null, 62);
                    byte[] block = ByteBuffer.allocate(32).array();
                    // Reading the block needs at least 32 bytes left in the buffer, otherwise
                    // BufferUnderflowException is thrown.
                    buffer.get(block);
                    ArrayList arrayList = new ArrayList();
                    // The remaining bytes are read two per char. A single leftover odd byte makes
                    // getChar throw BufferUnderflowException.
                    while (buffer.hasRemaining()) {
                        arrayList.add(Character.valueOf(buffer.getChar()));
                    }
                    // The trailing chars are joined and Base64-decoded a second time to form the
                    // third constructor argument.
                    return new ru.evtatia.sdk.auth.utils.d_2(label, Objects.requireNonNull(block), Objects.requireNonNull(Base64.decode(CollectionsKt.k(arrayList, "", null, null, null, 62))));
                }
                PipelineFunctions.throwIllegalState(j.ByteDecoder.h(s, "Corrupted formatIndicator="));
                return null;
        }
    }
}
