package provider;

import android.content.pm.PackageManager;

/** Holds the package manager that the collectors query. */
public final class PackageManagerHolder {
    public final PackageManager packageManager;

    public PackageManagerHolder(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
