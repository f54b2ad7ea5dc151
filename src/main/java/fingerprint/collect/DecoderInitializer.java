/*
 * Calls LocationHelper.decode on an empty byte array once, when the class is first initialized.
 */
package fingerprint.collect;

public final class DecoderInitializer {

    static {
        LocationHelper.decode(new byte[] {});
    }
}
