package files;

import java.io.File;

import util.StringUtils;

/** The SDK's file helpers under the purchase tracker's name: they hand on to util.StringUtils. */
public final class FileUtils {
    public static byte[] readBytes(File file) {
        return StringUtils.readBytes(file.getPath());
    }

    public static boolean writeBytes(File file, byte[] data) {
        return StringUtils.writeBytes(file.getPath(), data);
    }

    public static boolean delete(File file) {
        return StringUtils.delete(file);
    }
}
