package io.bidmachine;

import java.io.File;

/**
 * File checks of the ad SDK.
 */
public final class FileHelper {

    public static boolean exists(File file) {
        return file != null && file.exists();
    }
}
