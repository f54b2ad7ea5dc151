/*
 * Reports the package name of this app's installer as the InstallationSource parameter, reading it
 * from PackageManager on first use.
 */
package fingerprint.collect;

import android.content.Context;

import androidx.compose.animation.core.PreconditionsKt;

import java.io.Serializable;

import zone.bi.mobile.fingerprint.api.ParameterType;

public final class InstallerSourceProvider extends PropertyBase {
    /**
     * Volatile so that a value found on one thread is seen by others, and until a value is found,
     * every getValue call queries again.
     */
    public volatile String installerPackage;
    public final Context context;

    public InstallerSourceProvider(Context context) {
        super(ParameterType.InstallationSource);
        this.context = context;
    }

    @Override // fingerprint.collect.PropertyBase
    public final Serializable getValue() {
        if (this.installerPackage == null) {
            this.installerPackage = this.context.getPackageManager().getInstallerPackageName(this.context.getPackageName());
            // A null installer is not cached, so the next call repeats the lookup.
            if (this.installerPackage == null) {
                PreconditionsKt.throwIllegalStateException("pkg == null");
                return null;
            }
        }
        return this.installerPackage;
    }
}
