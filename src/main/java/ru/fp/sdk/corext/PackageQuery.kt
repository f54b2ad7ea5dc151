package ru.fp.sdk.corext

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.util.concurrent.CancellationException
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The provider must also be a ContextHolder; every method casts it, and the cast throws for any
 * other ComponentHolder.
 */
internal class PackageQuery(private val provider: ComponentHolder) {

    public suspend fun getInstalledPackages(flags: Int): List<PackageInfo> {
        val ctx = (provider as ContextHolder).context
        val pm = ctx.packageManager ?: return emptyList()
        val packageNames = withContext(Dispatchers.IO) {
            // Names are listed with no flags and collected into a LinkedHashSet, which drops
            // duplicate names and keeps listing order.
            ctx.packageManager.getInstalledPackages(0).mapTo(LinkedHashSet()) { it.packageName }
        }
        // Each package is queried again with the caller's flags, so one failing package is logged
        // and left out while the rest are still returned.
        return packageNames.mapNotNull { pkgName ->
            val result = runCatching<PackageInfo?> { pm.getPackageInfo(pkgName, flags) }
            val tag = decodeString(
                byteArrayOf(
                    80, -57, -107, -73, 97, 107, 22, 87, 51, 99, 34, -19, 63, 107, 35, 50, -10, 97, 6, 71, 103,
                    -96, 36, 45, 101, 81, 81, 51, 115, 55, -121, 82, -90, 5, 11, 19, 101, -125, 16, 119, 46, 116, -59,
                    80, -127, -35, 114, 18, -21, 34, -102, 105, -81, -41, -23, 76, 101, 124, 53, -106, 118, -65, -52,
                    118, -123, 101, 107, -71, 114, -78, 46, 86
                ),
                listOf(3, 4, 3, 3, 2, 3, 3, 2, 4, 4, 4, 4, 4, 3, 4, 2, 3)
            )
            val message = decodeString(
                byteArrayOf(
                    70, -27, -46, -70, -52, 97, -15, -39, 15, 105, 30, 65, -90, -100, 108, 22, -124, 101, 69, 94,
                    -36, -124, 100, 5, 9, 71, -128, 32, 7, -120, 116, -4, 48, -125, 100, 111, 82, 127, 3, -25, 32, -91,
                    96, -101, 84, 99, -115, 46, 111, 92, 30, 108, 55, 35, -92, 108, 18, -35, -25, 101, 30, -25, -69, 99,
                    6, 82, 116, -17, -85, -73, 32, 12, -108, 0, -104, 105, 102, 60, 110, -12, -83, 102, -120, -7, 127,
                    85, 111, 1, -2, 32, -7, -50, 102, 85, 50, 59, 111, 63, -35, -75, 114, 27, -9, 127, 94, 32, 6, -97,
                    45, 112, -103, 60, 95, 97, 99, 107, 97, 103, 101, 32
                ),
                listOf(4, 3, 4, 2, 4, 4, 2, 4, 4, 4, 2, 2, 3, 3, 3, 2, 3, 4, 2, 2, 4, 2, 2, 3, 3, 4, 3, 3)
            ) + pkgName
            val throwable = result.exceptionOrNull()
            if (throwable != null) {
                Logger3.error(tag, message, throwable, false)
            }
            result.getOrNull()
        }
    }

    public suspend fun verifyPackage(packageName: String, includeSignatures: Boolean): AppGroup? {
        val result = try {
            val ctx = (provider as ContextHolder).context
            Result.success(withContext(Dispatchers.IO) {
                val pm = ctx.packageManager
                // With includeSignatures false no signature flag is passed, and orEmpty below
                // turns absent signatures into an empty member list.
                val pkg = pm.getPackageInfo(packageName, if (includeSignatures) PackageManager.GET_SIGNATURES else 0)
                AppGroup(
                    pkg.signatures.orEmpty().map { SignatureDigest(it.toCharsString()) },
                    listOf(PackageInfoReader.readPackage(ctx, pkg, pm))
                )
            })
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it isn't logged and returned as null like other
            // failures.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        val tag = decodeString(
            byteArrayOf(
                80, 124, -27, 97, -95, -50, 99, 84, -111, 107, -15, 18, 97, -6, -54, 103, -89, -79, 101, 88, 100,
                -115, 115, -112, 72, 23, -26, 82, 87, 110, 101, 43, -26, 116, 114, 3, 88, -50, 114, -121, 35, -69, -51,
                105, 92, -42, -23, 16, 101, -113, -75, 118, 87, -35, -67, 29, 101, 48, -9, -5, 31, 114, 91, -5, 90
            ),
            listOf(2, 2, 2, 2, 2, 2, 3, 4, 2, 2, 4, 4, 4, 2, 4, 4, 3)
        )
        val message = decodeString(
            byteArrayOf(
                70, 127, -43, -109, 97, -69, -118, 110, -120, 105, -97, -50, 16, 108, 64, -4, 101, -28, -9, 63,
                100, 93, 40, -23, 32, -116, 7, -67, 116, -6, -116, 111, 86, -106, 32, 21, 3, 103, 12, 18, 109, 17, 101,
                -5, -101, -121, 93, 116, -17, 76, 32, 53, 82, 125, 67, -108, 42, 72, 101, 62, -101, 114, -49, -74, 119,
                -13, 116, 73, 69, -71, 68, -91, 70, 97, -93, 85, -43, 124, 116, -127, -109, 97, -50, 92, 87, -10, 19,
                -11, 96, 105, 1, -36, 116, -115, -69, -108, 107, 104, -101, 92, -123, 61, 80, -50, 20, 90, 123, 97, -6,
                23, 127, 99, 127, -100, 7, -31, 107, -42, -104, -118, 97, -99, -61, -69, 103, -28, 35, 101, -16, -4,
                115, -17, -83, 7, -8, 32, 102, 111, 114, 32, 112, 97, 99, 107, 97, 103, 101, 58, 32
            ),
            listOf(3, 4, 3, 2, 3, 3, 3, 2, 2, 2, 4, 4, 2, 3, 3, 2, 4, 3, 2, 4, 2, 2, 4, 2, 4, 4, 4, 3, 4, 3, 3, 2, 2, 4)
        ) + packageName
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            Logger3.error(tag, message, throwable, false)
        }
        // Null means the lookup or read failed and was logged.
        return result.getOrNull()
    }

    public suspend fun groupPackagesBySignature(): Map<SignatureDigest, AppGroup> {
        val ctx = (provider as ContextHolder).context
        val pm = ctx.packageManager ?: return emptyMap()
        // Only the first 1000 listed packages are grouped.
        return getInstalledPackages(PackageManager.GET_SIGNATURES or 
                PackageManager.GET_META_DATA or 
                PackageManager.GET_SERVICES or 
                PackageManager.GET_RECEIVERS or 
                PackageManager.GET_PERMISSIONS
        ).take(1000).fold(emptyMap<SignatureDigest, AppGroup>()) { groups, pkg ->
            val sigGroups = withContext(Dispatchers.IO) {
                pkg.signatures.orEmpty().map { SignatureDigest(it.toCharsString()) }
            }
            // Packages with no signatures are left out.
            if (sigGroups.isEmpty()) groups else {
                val patternMatches = PackageInfoReader.readPackage(ctx, pkg, pm)
                // Only the first signature is the grouping key. Example: apps A and B both signed
                // with S give one entry, S mapped to members [S] and triggers [read(A), read(B)].
                val signature = sigGroups.first()
                groups + (signature to (groups[signature]?.let { existing ->
                    AppGroup(
                        members = (existing.members + sigGroups).distinctBy { it.digest },
                        uniqueTriggers = existing.uniqueTriggers + patternMatches
                    )
                } ?: AppGroup(sigGroups, listOf(patternMatches))))
            }
        }
    }

    public suspend fun getSortedInstallTimes(): List<TimedKey2> =
        getInstalledPackages(
            PackageManager.GET_SIGNATURES or 
            PackageManager.GET_META_DATA or 
            PackageManager.GET_SERVICES or 
            PackageManager.GET_RECEIVERS or 
            PackageManager.GET_PERMISSIONS
        ).filter { it.signatures?.isNotEmpty() == true }
            .sortedWith(InstallTimeComparator(1))
            .map { TimedKey2(it.firstInstallTime, it.packageName) }
}

// Rebuilds an encoded string: takes one byte, then skips the given number of filler bytes.
private fun decodeString(bytes: ByteArray, skips: List<Int>): String {
    val out = ArrayList<Byte>()
    var i = 0
    var k = 0
    // Example: bytes [a, x, b, y, y, c] with skips [1, 2] give a, b, c; once skips run out, every
    // remaining byte is kept.
    while (i < bytes.size) {
        out.add(bytes[i])
        i += 1
        if (k < skips.size) {
            i += skips[k]
            k++
        }
    }
    // The kept bytes are read as UTF-8; empty input gives an empty string.
    return String(out.toByteArray(), Charsets.UTF_8)
}
