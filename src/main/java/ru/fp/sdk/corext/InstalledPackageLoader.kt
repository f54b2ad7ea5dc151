/*
 * Builds a one-app AppGroup for the named package by looking up its package info, loading its
 * certificates on the IO dispatcher, and pairing them with the app's info and the withDetails
 * flag. Returns null when there is no package manager, the package is not found, or no
 * certificates are loaded.
 */
package ru.fp.sdk.corext

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InstalledPackageLoader(
    private val context: Context,
    private val packageName: String,
    private val withDetails: Boolean,
) {
    suspend operator fun invoke(): AppGroup? {
        val packageManager = context.packageManager ?: return null
        val packageInfo = PackageScanner.findPackageInfo(packageManager, packageName) ?: return null
        val certificates = withContext(Dispatchers.IO) {
            CertificateLoader(
                packageInfo = packageInfo,
            ).invoke()
        }
        if (certificates.isEmpty()) return null

        val appInfo = PackageScanner.createAppInfo(
            context = context,
            packageInfo = packageInfo,
            packageManager = packageManager,
        )
        return AppGroup(
            certificates = certificates,
            apps = listOf(appInfo),
            withDetails = withDetails,
        )
    }
}
