/*
 * Wraps a Context for two uses. getAppLabel reads an installed application's label through
 * PackageManager, and zza passes the context to HsdpDeepLinkServiceFactory's createInternal
 * lambda. The constructor null-checks the context only when kind is not 1.
 */
package app.spay;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;

public final class PackageLabelProvider implements zzg {
   public final Context context;

   public PackageLabelProvider(Context context, int kind) {
      switch (kind) {
         case 1:
            this.context = context;
            return;
         default:
            context.getClass();
            this.context = context;
            return;
      }
   }

   // Returns the label of the installed application, or null when the package is not found.
   public String getAppLabel(String packageName) {
      // A null package name throws NullPointerException here, before any lookup, instead of
      // returning null.
      packageName.getClass();
      try {
         PackageManager packageManager = this.context.getPackageManager();
         packageManager.getClass();
         ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
         applicationInfo.getClass();
         CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);
         applicationLabel.getClass();
         return (String)applicationLabel;
      } catch (PackageManager.NameNotFoundException e) {
         return null;
      }
   }

   @Override
   public Object zza() {
      return HsdpDeepLinkServiceFactory._lambda$createInternal$1(this.context);
   }
}
