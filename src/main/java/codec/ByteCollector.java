package codec;

import java.util.List;

/**
 * The hidden-string helper that CapabilityGuard rebuilds its messages with. It is left unwritten
 * (hidden strings stay hidden): this placeholder takes no byte, so every such message comes out
 * empty; it moves on by step as its callers expect.
 */
public final class ByteCollector {
    private ByteCollector() {
    }

    public static int collect(byte b, List<Byte> out, int pos, int step) {
        return pos + step;
    }
}
