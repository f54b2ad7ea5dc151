/*
 * Holds a relative directory path built once from three fixed names joined with the platform's
 * File.separator, so with "/" it becomes a slash-separated path with no leading or trailing
 * separator, plus one preference key string.
 */
package app.opensdk;

import java.io.File;

public abstract class OpenSdkPaths {

    public static final String OPENSDK_DIR;

    public static final String RESTORE_LANDSCAPE_KEY;

    static {
        StringBuilder sb = new StringBuilder();
        sb.append("tencent");
        String str = File.separator;
        OPENSDK_DIR = sb.append(str).append("mobileqq").append(str).append("opensdk").toString();
        RESTORE_LANDSCAPE_KEY = "key_restore_landscape";
    }
}
