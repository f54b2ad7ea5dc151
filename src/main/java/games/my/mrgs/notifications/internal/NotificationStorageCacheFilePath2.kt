/*
 * Builds the local notification cache path by appending the file name straight onto the storage's
 * files directory, with no separator added.
 */
package games.my.mrgs.notifications.internal

import util.StringUtils

internal class NotificationStorageCacheFilePath2(private val storage: NotificationStorage) : () -> String {
    override fun invoke(): String {
        val filesDirectoryPath = StringUtils.filesDirectoryPath(storage.context)
        return "${filesDirectoryPath}local_notifications.data"
    }
}
