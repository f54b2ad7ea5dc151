package app.opensdk;

import java.io.File;

public abstract class OpenSdkPaths {

    public static final String OPENSDK_DIR;

    public static final String RESTORE_LANDSCAPE_KEY;

    static {
        StringBuilder sb = new StringBuilder();
        sb.append("tencent");
        // Segments are joined with File.separator so the path matches the platform.
        String str = File.separator;
        OPENSDK_DIR = androidx.compose.ui.tooling.a_2.o(sb, str, "mobileqq", str, "opensdk");
        RESTORE_LANDSCAPE_KEY = "key_restore_landscape";
    }
}
