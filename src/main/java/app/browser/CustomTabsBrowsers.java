/*
 * Finds which packages from a fixed preferred list are installed as web browsers and, for Custom
 * Tabs, which of them also offer a Custom Tabs service. Both methods ask the package manager for
 * activities that handle a bare https URL and collect their package names. They then keep the
 * preferred-list entries found there, in the preferred list's order.
 */
package app.browser;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CustomTabsBrowsers {
    /**
     * Filter list read by getBrowsers; it holds only the Chrome package name.
     */
    public static final List preferredCustomTabsPackages;
    /**
     * Filter list read by getCustomTabsBrowsers before its Custom Tabs service check.
     */
    public static final List preferredBrowserPackages;
    static {
        preferredCustomTabsPackages = CollectionsKt.listOf("com.android.chrome");
        preferredBrowserPackages = CollectionsKt.listOf("com.android.chrome");
    }

    public static ArrayList<String> getBrowsers(Activity activity) {
        Intent urlIntent = new Intent().setAction("android.intent.action.VIEW").setData(Uri.parse("https://"));
        List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(urlIntent, 0);
        // Presized to the result count. A package with several matching activities is added once
        // per activity, which does no harm because only membership is tested below.
        ArrayList<String> installedPackages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resolveInfos, 10));
        for (ResolveInfo resolveInfo : resolveInfos) {
            installedPackages.add(resolveInfo.activityInfo.packageName);
        }
        ArrayList arrayList = new ArrayList<>();
        // Looping over the preferred list rather than the query results yields each preferred
        // package at most once, in preference order. The result is empty when none of them is
        // installed.
        for (Object packageName : CustomTabsBrowsers.preferredCustomTabsPackages) {
            if (installedPackages.contains((String) packageName)) {
                arrayList.add(packageName);
            }
        }
        return arrayList;
    }

    public static ArrayList<String> getCustomTabsBrowsers(Activity activity) {
        // The BROWSABLE category limits the match to activities that can be opened from a link.
        Intent urlIntent = new Intent().setAction("android.intent.action.VIEW")
                .addCategory("android.intent.category.BROWSABLE").setData(Uri.parse("https://"));
        List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(urlIntent, 0);
        ArrayList<String> installedPackages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resolveInfos, 10));
        for (ResolveInfo resolveInfo : resolveInfos) {
            installedPackages.add(resolveInfo.activityInfo.packageName);
        }
        ArrayList installedPreferred = new ArrayList<>();
        for (Object packageName : CustomTabsBrowsers.preferredBrowserPackages) {
            if (installedPackages.contains((String) packageName)) {
                installedPreferred.add(packageName);
            }
        }
        // Keep only the packages that provide a Custom Tabs service
        ArrayList arrayList = new ArrayList<>();
        for (Object packageName : installedPreferred) {
            // A package is kept only if resolveService finds a service in that package for the
            // Custom Tabs action; a null result drops it.
            Intent serviceIntent = new Intent().setAction("android.support.customtabs.action.CustomTabsService").setPackage((String) packageName);
            if (activity.getPackageManager().resolveService(serviceIntent, 0) != null) {
                arrayList.add(packageName);
            }
        }
        return arrayList;
    }
}
