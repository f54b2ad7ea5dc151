/*
 * Builds a ValueMap of device facts, limited to the fields present in the given set. Mode 0
 * reports the total capacity of the system, data and external storage volumes through StatFs. Mode
 * 1 copies selected android.os.Build strings. Map keys are the field names, and fields missing
 * from the set are simply absent, so an empty set gives an empty map.
 */
package fingerprint.collect;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.Serializable;
import java.util.HashSet;

import zone.bi.mobile.fingerprint.api.FingerprintField;
import zone.bi.mobile.fingerprint.api.serialize.model.ValueMap;

/**
 * Device info collector.
 */
public final class DeviceInfoCollector2 extends ValueCollector {

    /**
     * Selects the report: 0 for storage sizes, 1 for build properties. It also picks the
     * FingerprintField handed to the superclass.
     */
    public final int mode;

    /**
     * Requested FingerprintField constants; collect adds an entry only for members of this set.
     */
    public final HashSet fields;

    public DeviceInfoCollector2(final HashSet fields, final int mode) {
        super(mode == 1 ? FingerprintField.BUILD_INFO : FingerprintField.STORAGE_INFO);
        this.mode = mode;
        this.fields = fields;
    }

    @Override
    public final Serializable collect() {
        // Only 0 selects the storage report; every other mode value falls through to the build
        // report.
        switch (this.mode) {
            case 0: {
                ValueMap info = new ValueMap();
                // Each StatFs is created only when its field is requested, so unrequested volumes
                // are never queried.
                if (this.fields.contains(FingerprintField.RootBytes)) {
                    // getTotalBytes is the volume's total size, not its free space, written as a
                    // decimal string such as "4294967296".
                    info.put("RootBytes", String.valueOf(new StatFs(Environment.getRootDirectory().getPath()).getTotalBytes()));
                }
                if (this.fields.contains(FingerprintField.DataBytes)) {
                    info.put("DataBytes", String.valueOf(new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes()));
                }
                if (this.fields.contains(FingerprintField.ExStorageBytes)) {
                    info.put("ExStorageBytes", String.valueOf(new StatFs(Environment.getExternalStorageDirectory().getPath()).getTotalBytes()));
                }
                return info;
            }
            default: {
                final ValueMap board = new ValueMap();
                if (this.fields.contains(FingerprintField.BOARD)) {
                    // Build values are copied as they are, under a key equal to the constant's
                    // name, for example BRAND under "BRAND".
                    board.put("BOARD", Build.BOARD);
                }
                if (this.fields.contains(FingerprintField.BOOTLOADER)) {
                    board.put("BOOTLOADER", Build.BOOTLOADER);
                }
                if (this.fields.contains(FingerprintField.BRAND)) {
                    board.put("BRAND", Build.BRAND);
                }
                if (this.fields.contains(FingerprintField.DEVICE)) {
                    board.put("DEVICE", Build.DEVICE);
                }
                if (this.fields.contains(FingerprintField.DISPLAY)) {
                    board.put("DISPLAY", Build.DISPLAY);
                }
                if (this.fields.contains(FingerprintField.FINGERPRINT)) {
                    board.put("FINGERPRINT", Build.FINGERPRINT);
                }
                if (this.fields.contains(FingerprintField.HARDWARE)) {
                    board.put("HARDWARE", Build.HARDWARE);
                }
                if (this.fields.contains(FingerprintField.ID)) {
                    board.put("ID", Build.ID);
                }
                if (this.fields.contains(FingerprintField.MANUFACTURER)) {
                    board.put("MANUFACTURER", Build.MANUFACTURER);
                }
                if (this.fields.contains(FingerprintField.PRODUCT)) {
                    board.put("PRODUCT", Build.PRODUCT);
                }
                if (this.fields.contains(FingerprintField.RADIO)) {
                    board.put("RADIO", Build.RADIO);
                }
                return board;
            }
        }
    }
}
