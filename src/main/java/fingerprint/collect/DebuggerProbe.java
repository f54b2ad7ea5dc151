/*
 * Reports debugging state as a bit mask built from three checks: the app's debuggable flag,
 * whether a debugger is attached, and a value read from the first line of the input file that
 * starts with linePrefix. An unreadable file or an unparsable value clears only the file bit.
 */
package fingerprint.collect;

import android.content.Context;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;

public final class DebuggerProbe extends ParameterCollector {
    public static final String inputPath = ShowCallback.decode(new byte[]{});
    public static final String linePrefix = ShowCallback.decode(new byte[]{});
    public final Context context;

    public DebuggerProbe(Context context) {
        super(zone.bi.mobile.fingerprint.api.e_2.Debugger);
        this.context = context;
    }

    /**
     * Bit 1: the app is debuggable, bit 2: a debugger is connected, bit 4: the value after the
     * matching line prefix in the input file is positive.
     */
    @Override
    public final Serializable compute() {
        // Flag bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE.
        int result = (this.context.getApplicationInfo().flags & 2) != 0 ? 1 : 0;
        if (Debug.isDebuggerConnected()) {
            result |= 2;
        }
        boolean matched = false;
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(inputPath)), 1024)) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                } else if (readLine.length() > linePrefix.length() && readLine.substring(0, linePrefix.length()).equalsIgnoreCase(linePrefix)) {
                    // One character after the prefix is skipped before trimming, and
                    // Integer.decode also accepts forms such as 0x1f, which gives 31. The first
                    // matching line decides, so a value of 0 there ends the search with the bit
                    // clear.
                    matched = Integer.decode(readLine.substring(linePrefix.length() + 1).trim()).intValue() > 0;
                    break;
                }
            }
        } catch (IOException | NumberFormatException ignored) {
            matched = false;
        }
        // Example: a debuggable app with no debugger attached and a positive file value returns 1
        // | 4 = 5.
        return matched ? result | 4 : result;
    }
}
