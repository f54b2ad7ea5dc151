/*
 * Builds per-app records from PackageManager data and pairs them with each app file's size and
 * digest. buildAppInfo turns a PackageInfo into an AppInfo by probing label, installer, install
 * source, permission set, NFC payment role and launcher visibility. findPackageInfo is the way to
 * get a PackageInfo carrying the receivers, services and permissions that buildAppInfo reads. Each
 * probe runs under runCatchingCancellable, so one failing probe leaves its field null or false
 * instead of aborting the record. The suspend functions then walk AppGroup lists and map each
 * AppInfo's filePath to a FileEntry, hashing files on the IO dispatcher.
 */
package ru.fp.sdk.corext

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.nfc.NfcAdapter
import android.nfc.cardemulation.CardEmulation
import android.os.Build
import android.util.Base64

import compat.PermissionCompat

import java.io.File
import java.util.concurrent.CancellationException

import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no fields, so every result depends only on the arguments and the system services passed
 * in.
 */
internal object PackageInfoReader {

    /**
     * Groups are handled one after another in list order, and the result keeps that order.
     */
    suspend fun transformAll(groups: List<AppGroup>): List<GroupResult> = groups.map { transformGroup(it) }

    /**
     * Carries group.items over unchanged and maps each app to a FileEntry, keeping the order of
     * group.apps.
     */
    suspend fun transformGroup(group: AppGroup): GroupResult {
        val fileEntries = group.apps.map { readFileEntry(it) }
        return GroupResult(group.items, fileEntries)
    }

    /**
     * A null filePath or a missing file gives size 0 and a null digest rather than an error.
     */
    suspend fun readFileEntry(info: AppInfo): FileEntry {
        val file = info.filePath?.let { File(it) }
        val size = if (file?.exists() == true) file.length() else 0L
        // Only the digest is moved to Dispatchers.IO, since reading the whole file is the costly
        // step; the length call above stays on the caller's dispatcher.
        val digest = if (file?.exists() == true) withContext(Dispatchers.IO) { file.digest() } else null
        return FileEntry(info, digest, size)
    }

    /**
     * Every lookup below is wrapped, so an uninstalled package or a denied query still yields an
     * AppInfo, with the failed parts left null or false.
     */
    @JvmStatic
    fun buildAppInfo(
        context: Context,
        packageInfo: PackageInfo,
        pm: PackageManager,
    ): AppInfo {
        val appInfo   = packageInfo.applicationInfo

        // On failure the error is logged with an encoded tag and message, and the label becomes
        // null.
        val label = runCatchingCancellable { appInfo?.loadLabel(pm).toString() }
            .onFailure {
                Logger.w(
                    decode(
                        byteArrayOf(
                            80, -51, 28, -97, -80, 97, 86, 112, 126, -114, 99, 17, 8, 107, -77, 107, 2, -38, 113, 97,
                            72, 48, 36, -13, 103, 52, 52, 101, 110, -63, 55, 76,
                        ),
                        listOf(4, 4, 4, 3, 4, 2, 4),
                    ),
                    decode(
                        byteArrayOf(
                            102, -111, 77, 97, -1, -111, 105, -85, -63, -35, -95, 108, -97, 34, -92, 101, -88, 22, 96, 100,
                            -93, -54, 32, -83, -108, -113, 116, 25, 107, 83, 111, -20, -15, 32, -60, 48, 52, -119, 103, 15, 5, 101,
                            80, -16, -84, -103, 116, 121, -106, 35, 78, 32, -69, -82, 26, -52, 112, -61, -92, 97, 21, -24, 94, 66,
                            99, -4, -88, 107, 47, 70, -34, 97, -15, 85, 103, 116, -24, 101, -76, 90, 32, 77, 118, -104, -75, 108,
                            101, -59, 32, 97, 111, -116, -73, 98, 30, 86, 79, -9, 101, -3, 111, 46, -31, 108, -86, 89,
                        ),
                        listOf(2, 2, 4, 3, 3, 2, 3, 3, 2, 4, 2, 4, 4, 4, 2, 4, 2, 3, 2, 2, 2, 4, 3, 3, 4, 4, 2),
                    ),
                    it,
                    false,
                )
            }
            .getOrNull()

        // This call is used on all API levels; any exception it throws, such as for an unknown
        // package, is logged and the installer becomes null.
        val installer = runCatchingCancellable { @Suppress("DEPRECATION") pm.getInstallerPackageName(packageInfo.packageName) }
            .onFailure {
                Logger.w(
                    decode(
                        byteArrayOf(
                            80, -97, 88, 97, -9, 99, 76, 99, -39, -30, 53, 107, -43, -58, -30, 97, 32, -109, -100, 103,
                            67, 114, 99, 21, 101, 48, -12, 25, 121,
                        ),
                        listOf(2, 3, 3, 3, 3, 4, 4),
                    ),
                    decode(
                        byteArrayOf(
                            102, -109, 85, 17, 97, 77, -40, -116, -29, 105, -8, -113, 93, 108, -35, -17, -118, 101, -56, -75,
                            100, -115, 117, -26, 32, 92, -119, 27, 89, 116, 7, 12, 111, 42, 94, -71, 32, 115, -59, -51, 11, 103, 69,
                            71, -59, 101, -25, -87, -116, 116, -97, -51, 122, 32, -42, 32, 105, 52, -92, -2, 51, 110, -23, 116, -61,
                            115, 34, 8, 116, -60, 39, 70, 97, -15, 45, 83, 108, -8, 37, 57, 55, 108, -70, -94, 38, 101, -106, -90,
                            -84, 6, 114, 56, -23, 32, -64, -54, 112, -116, -117, 97, -25, 81, 99, 44, -79, 29, 107, 12, 80, -113,
                            -121, 97, 55, 21, 103, -81, -79, -97, 101, -117, -98, 32, -128, -35, 110, 105, 96, 97, 109, 101,
                        ),
                        listOf(
                            3, 4, 3, 3, 2, 3, 4, 2, 3, 4, 3, 3, 3, 2, 4, 3, 2, 3, 3, 4, 3, 4, 2, 2, 2, 2, 3, 4, 2, 3,
                            2, 2, 2,
                        ),
                    ),
                    it,
                    false,
                )
            }
            .getOrNull()

        // Set from inside the service loop below, so it must be declared before buildSet runs.
        var hasMediaProjectionService = false
        // A set, so a permission that is both requested and guarding a component, or that two
        // entries reduce to after sanitizing, appears once.
        val requested = buildSet {
            // requestedPermissions is null when the PackageInfo was fetched without
            // GET_PERMISSIONS, which leaves this step empty.
            packageInfo.requestedPermissions?.forEach { p ->
                if (p != null) {
                    add(sanitizePermission(p))
                }
            }
            // Only receivers that declare a guarding permission contribute.
            packageInfo.receivers?.forEach { if (it.permission != null) add(sanitizePermission(it.permission!!)) }

            // The flag is only ever set to true, so once one service matches, later services skip
            // the type check but still add their permissions.
            packageInfo.services?.forEach { service ->
                if (!hasMediaProjectionService) {
                    val isSdk29Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    // Equality, not a bit test: only a service whose type is exactly media
                    // projection counts, and below API 29 the flag stays false.
                    if (isSdk29Plus && service.foregroundServiceType == ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION) {
                        hasMediaProjectionService = true
                    }
                }
                if (service.permission != null) add(sanitizePermission(service.permission))
            }
        }

        val firstInstall = packageInfo.firstInstallTime
        val lastUpdate   = packageInfo.lastUpdateTime
        // Null when applicationInfo is missing, which in turn makes readFileEntry report size 0
        // and no digest.
        val filePath     = appInfo?.sourceDir
        // Despite the name, this is the Base64 (no line breaks) of the label's UTF-8 bytes, not a
        // digest of the file; a null label gives null.
        val fileHash     = label?.let {
            Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        }
        // Reuses the installer name found above; a null installer gives a null label without a
        // query.
        val installerLabel = loadAppLabel(pm, installer)

        val isSdkR = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        // getInstallSourceInfo exists only from API 30, so older devices get a null install
        // source.
        val installSource = if (isSdkR) {
            runCatchingCancellable {
                val src = pm.getInstallSourceInfo(packageInfo.packageName)
                val installing = src.installingPackageName
                val initiating = src.initiatingPackageName
                val originating = src.originatingPackageName
                val isSdk33Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                // packageSource needs API 33 and updateOwnerPackageName needs API 34; on older
                // levels they stay null while the API 30 fields are still filled.
                val packageSource = if (isSdk33Plus) src.packageSource else null
                val isSdk34Plus2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                val updateOwner = if (isSdk34Plus2) src.updateOwnerPackageName else null
                AppInstallSource(
                    installingPackage        = installing,
                    installingPackageLabel   = loadAppLabel(pm, installing),
                    initiatingPackage        = initiating,
                    initiatingPackageLabel   = loadAppLabel(pm, initiating),
                    originatingPackage       = originating,
                    originatingPackageLabel  = loadAppLabel(pm, originating),
                    packageSource            = packageSource,
                    updateOwnerPackage       = updateOwner,
                    updateOwnerPackageLabel  = loadAppLabel(pm, updateOwner),
                )
            }
                .onFailure {
                    // Any failure inside the block, for example an unknown package, is logged and
                    // the whole install source becomes null.
                    Logger.w(
                        decode(
                            byteArrayOf(
                                80, -59, 9, -112, -18, 97, -70, 86, -127, 99, -24, -64, -71, -4, 107, -77, -71, 50, 120, 97,
                                -6, 8, 103, -32, -89, 114, 101, 115, -2,
                            ),
                            listOf(4, 3, 4, 4, 2, 3, 2),
                        ),
                        decode(
                            byteArrayOf(
                                102, -118, -99, 126, 97, 42, 6, -2, 105, -25, -6, 108, -27, 67, -62, 101, -100, -118, -79,
                                100, -6, -78, -90, -35, 32, 5, 126, -12, 116, -11, 105, 85, -11, 111, -27, -47, -128, 74, 32, -25,
                                -112, 103, 3, 15, -91, -16, 101, 45, -126, 116, 97, -24, 80, -93, 32, 117, 101, 71, 105, 61, -125,
                                110, -110, 126, -47, 115, -83, -94, 116, -64, 75, 104, 5, 97, 90, 99, -102, 78, 108, 110, 115, 108,
                                69, 98, 101, 6, -95, 114, 84, -87, -22, 32, -106, 36, 112, -75, 86, 97, -120, 66, -111, 11, 99, 111,
                                118, 100, 107, -105, 22, 15, 97, 58, 22, -37, 24, 103, 103, 51, 33, 58, 101, -107, -125, 19, 32, 88,
                                -46, 67, 105, -31, 0, -14, -11, 110, -67, -67, 117, 102, -102, 117, -16, -43, 111, 111, 82, -28,
                            ),
                            listOf(
                                3, 3, 2, 3, 3, 4, 3, 4, 4, 2, 4, 2, 4, 3, 2, 3, 2, 4, 4, 2, 2, 2, 3, 2, 2, 4, 3, 3, 4, 4,
                                3, 3, 4, 3, 4, 3,
                            ),
                        ),
                        it,
                        false,
                    )
                }
                .getOrNull()
        } else null

        // True only when every step passes: a service guarded by the expected permission, an NFC
        // adapter, the NFC permission granted to this process, a CardEmulation instance, and that
        // service being the default for the payment category.
        val hasNfcPermission = runCatchingCancellable {
            // The last service guarded by the expected permission wins
            val serviceClass = packageInfo.services?.lastOrNull {
                it.permission == decode(
                    byteArrayOf(
                        97, -115, -5, 55, 110, 53, 25, -75, 100, -83, 59, 49, 114, 107, 24, -39, -86, 111, -48, 89,
                        -51, 105, -74, -41, 100, -10, -111, 70, 12, 46, -24, 14, -111, 112, 70, -105, -47, 49, 101, -33,
                        -6, -26, 114, -8, 60, 109, 95, 77, 105, 97, 19, 115, 72, -38, 12, -108, 115, -121, 109, 6,
                        -126, 105, -40, -126, -10, -36, 111, -65, -101, -50, 110, -42, -68, 46, 9, -22, -86, 98, 66, 74,
                        31, -21, 73, -94, 39, 16, 94, 78, -24, -27, 98, 68, 56, -64, 95, -56, 47, 78, -121, 119,
                        70, 100, -105, -114, 67, -115, 43, 66, 54, 95, -114, 107, 10, 83, 20, 75, 19, 69, -75, 62,
                        -93, 82, -107, -61, -36, 86, 26, -8, 73, -103, 97, 67, 5, 100, 69, -44, -128,
                    ),
                    listOf(
                        3, 3, 3, 4, 3, 2, 4, 3, 4, 3, 2, 2, 2, 4, 4, 4, 3, 2, 4, 3, 4, 3, 2, 2, 2, 3, 4, 3, 3, 3,
                        3, 2, 2, 2, 2,
                    ),
                )
            }?.name ?: return@runCatchingCancellable false
            // Devices without NFC return a null adapter, which ends the check as false.
            val nfcAdapter = NfcAdapter.getDefaultAdapter(context) ?: return@runCatchingCancellable false
            // Checked against the calling app's own grant, not the inspected package, since
            // CardEmulation calls need it.
            if (PermissionCompat.checkSelfPermission(context, NfcPermission.NAME) !=
                PackageManager.PERMISSION_GRANTED) return@runCatchingCancellable false
            // Any exception in these steps, such as an unsupported card emulation feature, becomes
            // false through getOrDefault.
            val ce = CardEmulation.getInstance(nfcAdapter) ?: return@runCatchingCancellable false
            ce.isDefaultServiceForCategory(
                android.content.ComponentName(packageInfo.packageName, serviceClass),
                CardEmulation.CATEGORY_PAYMENT
            )
        }.getOrDefault(false)

        // Counts an app as hidden when it has launcher activities and every one of them is
        // explicitly disabled.
        val isHidden = runCatchingCancellable {
            val intent = android.content.Intent(android.content.Intent.ACTION_MAIN).apply {
                addCategory(android.content.Intent.CATEGORY_LAUNCHER)
            }
            // MATCH_DISABLED_COMPONENTS keeps disabled launcher activities in the result; without
            // it they would drop out and the check below could never see them.
            val matched = pm.queryIntentActivities(
                intent,
                PackageManager.MATCH_DISABLED_COMPONENTS
            ).filter {
                // Only non-system, non-updated-system activities of this package are kept, so
                // system apps always end up not hidden.
                it.activityInfo?.packageName == packageInfo.packageName &&
                    (it.activityInfo.applicationInfo.flags and
                        (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0
            }
            // An app with no launcher activity is not hidden; with two activities where one is
            // disabled and the other is in the default state, all() fails and the result is false,
            // because only the explicit disabled state counts.
            matched.isNotEmpty() && matched.all { ri ->
                pm.getComponentEnabledSetting(
                    android.content.ComponentName(packageInfo.packageName, ri.activityInfo.name)
                ) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            }
        }.getOrDefault(false)

        // checkSign, isChecked and isNfcRoot are given fixed values here rather than derived from
        // the package.
        return AppInfo(
            packageName            = packageInfo.packageName,
            versionName            = packageInfo.versionName,
            firstInstallTime       = firstInstall,
            lastUpdateTime         = lastUpdate,
            filePath               = filePath,
            fileHash               = fileHash,
            installerPackage       = installer,
            installerPackageLabel  = installerLabel,
            installSourceInfo      = installSource,
            permissions            = requested,
            isForegroundService    = hasMediaProjectionService,
            checkSign              = null,
            isChecked              = false,
            isNfcRoot              = false,
            isNfc                  = hasNfcPermission,
            isHidden               = isHidden,
        )
    }

    /**
     * The flags pull in receivers, services, signatures, metadata and requested permissions, which
     * are the parts buildAppInfo reads; any lookup failure returns null.
     */
    @JvmStatic
    fun findPackageInfo(pm: PackageManager, packageName: String): PackageInfo? =
        runCatchingCancellable {
            @Suppress("DEPRECATION")
            pm.getPackageInfo(
                packageName,
                PackageManager.GET_RECEIVERS or PackageManager.GET_SERVICES or PackageManager.GET_SIGNATURES or PackageManager.GET_META_DATA or PackageManager.GET_PERMISSIONS
            )
        }.getOrNull()

    /**
     * Removes every occurrence of one encoded substring from the given permission text and trims
     * spaces, so a name without it only gets trimmed.
     */
    @JvmStatic
    fun sanitizePermission(packageName: String): String =
        packageName.replace(
            decode(
                byteArrayOf(
                    97, -39, 48, -124, 110, -111, 102, 100, 113, 31, -80, 114, -97, -70, 9, 89, 111, 92, -126, 105,
                    -56, -5, -118, 35, 100, 38, -63, -111, 103, 46, 113, 4, -77, 124, 112, -111, -35, 101, -77, 14, 92, 114,
                    21, -124, -9, 109, 20, 28, 106, 105, 14, -121, 44, 115, -65, 105, 115, 121, 126, 62, 105, 17, 55, 106,
                    111, 59, -59, 110, -108, 42, -102, 46, -56, 47, -98, 77,
                ),
                listOf(3, 2, 3, 4, 2, 4, 4, 4, 2, 3, 3, 3, 3, 2, 3, 3, 2, 3, 4),
            ),
            ""
        ).trim()

    /**
     * Used for the installer and each install-source package; a null name or an unknown package
     * gives null instead of throwing.
     */
    @JvmStatic
    fun loadAppLabel(pm: PackageManager, pkg: String?): String? {
        if (pkg == null) return null
        return runCatchingCancellable {
            @Suppress("DEPRECATION")
            pm.getPackageInfo(pkg, 0).applicationInfo?.loadLabel(pm)?.toString()
        }.getOrNull()
    }

    // Like runCatching, but lets coroutine cancellation propagate.
    private inline fun <T> runCatchingCancellable(block: () -> T): Result<T> =
        try {
            // Returning from inside block works through the return@runCatchingCancellable label,
            // as the NFC check does, and still produces a success result.
            Result.success(block())
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled coroutine stops instead of being recorded as an
            // ordinary failure.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    // Rebuilds an obfuscated string: keeps one byte, then skips the next skips[n] bytes.
    private fun decode(bytes: ByteArray, skips: List<Int>): String {
        // Collects kept bytes first and decodes them only once, since a multi-byte UTF-8 character
        // may span several kept bytes.
        val out = ArrayList<Byte>()
        var i = 0
        var skipIndex = 0
        while (i < bytes.size) {
            out.add(bytes[i])
            i++
            if (skipIndex < skips.size) {
                i += skips[skipIndex]
                skipIndex++
            }
        }
        // Decoded as UTF-8; a kept sequence that is not valid UTF-8 yields replacement characters
        // rather than an exception.
        return String(out.toByteArray(), Charsets.UTF_8)
    }
}
