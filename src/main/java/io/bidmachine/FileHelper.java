package io.bidmachine;

import java.io.File;

/**
 * File checks of the ad SDK.
 */
public final class FileHelper {

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    /** Deletes the file, or the folder with all it holds; true when nothing is left. */
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
