/*
 * Works the same way as the current cache path but names the legacy buffer file.
 */
package games.my.mrgs.notifications.internal

import util.StringUtils

internal class NotificationStorageCacheFilePathLegacy2(private val storage: NotificationStorage) : () -> String {
    override fun invoke(): String {
        val filesDirectoryPath = StringUtils.filesDirectoryPath(storage.context)
        return "${filesDirectoryPath}localPush.buf"
    }
}
