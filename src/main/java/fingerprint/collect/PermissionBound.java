package fingerprint.collect;

import android.content.Context;

import java.util.HashSet;

/** A collector that needs permissions. */
public interface PermissionBound {
    Context getContext();

    HashSet getRequiredPermissions();
}
