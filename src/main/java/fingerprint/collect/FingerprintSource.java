/*
 * Produces three fingerprint parameters selected by type: an app key kept as a random UUID, a
 * cached Integer, and a count of entries in a directory listing. The listing branch also stores a
 * hash of the processed entry names under OSFontsHash through the shared storage.
 */
package fingerprint.collect;

import androidx.compose.animation.core.PreconditionsKt;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

public final class FingerprintSource extends ParameterCollector implements CachedValue {
    public final int type;
    public final ShowCallback storage;

    public FingerprintSource(ShowCallback showCallback, int i) {
        // Type 1 maps to OSFontsHash and type 2 to OSFontsNumber, and every other value, including
        // 0, maps to AppKey.
        super(i != 1 ? i != 2 ? zone.bi.mobile.fingerprint.api.e_2.AppKey : zone.bi.mobile.fingerprint.api.e_2.OSFontsNumber : zone.bi.mobile.fingerprint.api.e_2.OSFontsHash);
        this.type = i;
        this.storage = showCallback;
    }

    @Override
    public ShowCallback getStorage() {
        switch (this.type) {
            case 0:
                return this.storage;
            default:
                return this.storage;
        }
    }

    @Override
    public final Serializable compute() {
        switch (this.type) {
            case 0:
                // A new UUID is made and saved only when getIfFresh returns no value within the
                // given bound, so later calls return the same key.
                String str = (String) getIfFresh(86313600000L);
                if (str == null) {
                    str = UUID.randomUUID().toString();
                    putValue(str);
                }
                return str;
            case 1:
                // This branch never computes a value. It only returns a cached Integer, like the
                // one the listing branch stores under OSFontsHash.
                Integer num = (Integer) getIfFresh(86313600000L);
                if (num == null) {
                    PreconditionsKt.throwIllegalStateException("cachedValue == null");
                }
                return num;
            default:
                File[] listFiles = new File(ShowCallback.decode(new byte[]{})).listFiles();
                // listFiles returns null when the path is not a readable directory, and this is
                // reported as the count "0".
                if (listFiles == null) {
                    return String.valueOf(0);
                }
                ArrayList arrayList = new ArrayList();
                int length = listFiles.length;
                int count = 0;
                for (int i = 0; i < length; i++) {
                    arrayList.add(String.valueOf(listFiles[i]).replace(ShowCallback.decode(new byte[]{}), ShowCallback.decode(new byte[]{})));
                    count++;
                    ShowCallback.decode(new byte[]{});
                }
                // The hash of the listing is stored as a separate parameter; the count is returned.
                this.storage.store(zone.bi.mobile.fingerprint.api.e_2.OSFontsHash, new TaskRunner(arrayList.hashCode()));
                return String.valueOf(count);
        }
    }
}
