/*
 * Names each field that the value collectors fill and ties it to the class its value must have:
 * the two info fields hold ValueMap values and all the rest hold String values.
 */
package zone.bi.mobile.fingerprint.api;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.serialize.model.ValueMap;

/** The fields that the value collectors fill, each with the class of its value. */
public enum FingerprintField {
    BUILD_INFO(ValueMap.class), STORAGE_INFO(ValueMap.class),
    RootBytes(String.class), DataBytes(String.class), ExStorageBytes(String.class),
    BOARD(String.class), BOOTLOADER(String.class), BRAND(String.class), DEVICE(String.class), DISPLAY(String.class),
    FINGERPRINT(String.class), HARDWARE(String.class), ID(String.class), MANUFACTURER(String.class),
    PRODUCT(String.class), RADIO(String.class), ALTITUDE(String.class);

    /**
     * Every value class is Serializable, which matches the value type of the map that ValueMap
     * builds on.
     */
    public final Class<? extends Serializable> valueClass;

    FingerprintField(Class<? extends Serializable> valueClass) {
        this.valueClass = valueClass;
    }
}
