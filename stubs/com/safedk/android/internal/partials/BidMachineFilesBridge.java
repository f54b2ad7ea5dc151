// Stand-in for the SafeDK SDK's file bridge that its build step injects around the ad SDK's file
// calls (no registry serves it): it opens the file itself.
package com.safedk.android.internal.partials;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class BidMachineFilesBridge {
    public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
        return new FileOutputStream(file);
    }
}
