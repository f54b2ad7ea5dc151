package util;

import android.content.Context;

import app.device.InternalThreads;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.utils.ThreadUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The game-services SDK's string, file and thread helpers as its callers name them. Its files
 * live in the application's files directory; getBaseDir() and its other names end with "/".
 */
public final class StringUtils {
    private StringUtils() {
    }

    // region strings

    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence value) {
        return !isEmpty(value);
    }

    public static boolean isNullOrEmpty(CharSequence value) {
        return isEmpty(value);
    }

    public static boolean hasText(CharSequence value) {
        return value != null && value.toString().trim().length() > 0;
    }

    /** Not empty and not the literal "null". */
    public static boolean isValid(String value) {
        return isNotEmpty(value) && !"null".equalsIgnoreCase(value);
    }

    /** Keeps the first and last two characters of a secret, e.g. "ab****yz"; short ones are all stars. */
    public static String mask(String value) {
        if (value == null) {
            return null;
        }
        if (value.length() <= 4) {
            return value.replaceAll(".", "*");
        }
        final StringBuilder sb = new StringBuilder(value.substring(0, 2));
        for (int i = 2; i < value.length() - 2; i++) {
            sb.append('*');
        }
        return sb.append(value.substring(value.length() - 2)).toString();
    }

    public static String maskSecret(String value) {
        return mask(value);
    }

    /** The id of the R.id resource of that name in the app, or 0. */
    public static int getIdResourceId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    // endregion

    // region threads

    public static void execute(Runnable runnable) {
        ThreadUtils.invokeInBackground(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        execute(runnable);
    }

    public static void runOnBackground(Runnable runnable) {
        execute(runnable);
    }

    /** Posts to the main thread, so the runnable runs after the caller returns. */
    public static void post(Runnable runnable) {
        InternalThreads.mainHandler.post(runnable);
    }

    public static void runOnMainThread(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }

    // endregion

    // region files

    public static String filesDirectoryPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/";
    }

    public static String getBaseDir() {
        return filesDirectoryPath(MRGService.getAppContext());
    }

    public static String getBasePath() {
        return getBaseDir();
    }

    public static String getStoragePath() {
        return getBaseDir();
    }

    public static String getDataDir() {
        return getBaseDir();
    }

    public static String getDirectory() {
        return getBaseDir();
    }

    public static boolean createDirectory(String path) {
        return new File(path).mkdirs();
    }

    /** The file's bytes, or null when it can't be read. */
    public static byte[] readFile(String path) {
        try (FileInputStream in = new FileInputStream(path)) {
            return readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] readBytes(String path) {
        return readFile(path);
    }

    /** Replaces the file's content; false when it can't be written. */
    public static boolean writeFile(String path, byte[] data) {
        if (data == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean writeBytes(String path, byte[] data) {
        return writeFile(path, data);
    }

    public static boolean delete(File file) {
        return file != null && file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    public static boolean deleteFile(String path) {
        return path != null && delete(new File(path));
    }

    /** The stream's text as UTF-8; the stream is closed. */
    public static String readText(InputStream in) throws IOException {
        try {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } finally {
            closeQuietly(in);
        }
    }

    public static String readString(InputStream in) throws IOException {
        return readText(in);
    }

    public static String readStream(InputStream in) throws IOException {
        return readText(in);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
            // nothing to do
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // endregion
}
