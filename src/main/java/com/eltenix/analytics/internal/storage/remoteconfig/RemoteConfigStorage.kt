/*
 * Stores remote config maps as JSON files in per-user folders and decides which folder is active
 * when the user changes. initialize queues creation of the app-key folder, and every method that
 * needs fileDirectory returns early until that task has set it. readConfig picks or renames the
 * active folder from the user id and the DeviceCounting marker, loads NewConfig and ActiveConfig
 * into memory (each merged with its test file), and releases any awaitIfRead waiter. writeConfig
 * saves incoming config as NewConfig, and activateNewConfig promotes it to ActiveConfig in memory
 * and on disk. The two isUser checks read the folder listing on the caller thread.
 */
package com.eltenix.analytics.internal.storage.remoteconfig

import android.content.Context
import com.eltenix.analytics.external.abtest.DTDRemoteConfigSource
import com.eltenix.analytics.internal.core.Core
import com.eltenix.analytics.internal.domain.events.abTests.ConfigValue
import com.eltenix.analytics.internal.queue.QueueManager
import org.json.JSONObject
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Keeps remote config per user in folders under filesDir/eltenix_remotes/<appKey>. The folder in
 * use has the DTD_Active_ prefix. A default user's folder also has DTD_Default_, which gives names
 * like "DTD_Active_DTD_Default_<id>". File work runs on QueueManager.remoteConfigStorageQueue,
 * while the in-memory maps are also set from caller threads.
 */
internal class RemoteConfigStorage : IRemoteConfigStorage {

    companion object {
        const val ELTENIX_REMOTES = "eltenix_remotes"
        /**
         * Inside a user folder, NewConfig holds written config that is not yet applied, and
         * ActiveConfig holds the applied one. The Test files hold test-experiment entries that are
         * merged over the main map on read.
         */
        const val NEW_CONFIG_NAME = "NewConfig"
        const val NEW_TEST_CONFIG = "NewTestConfig"
        const val ACTIVE_CONFIG_NAME = "ActiveConfig"
        const val ACTIVE_TEST_CONFIG = "ActiveTestConfig"
        const val ACTIVE_FOLDER_PREFIX = "DTD_Active_"                        // Папка с действующим конфигом
        const val DEFAULT_FOLDER_PREFIX = "DTD_Default_"                      // Папка с последним конфигом на set defaultUser
        /**
         * A marker file in the app-key folder, not a folder: setCountingType(false) creates it and
         * setCountingType(true) deletes it. readConfig and both user checks treat its presence as
         * device counting.
         */
        const val DEVICE_COUNTING = "DeviceCounting"                          // Определяет тип подсчета устройств
    }

    private var appKey: String? = null
    /**
     * Set on the queue by initialize. It stays null if that task has not run yet or if folder
     * creation threw.
     */
    private var fileDirectory: File? = null
    /**
     * Set by readConfig, writeConfig and renameActiveConfigFolder. activateNewConfig,
     * deleteActiveConfigFiles and deleteTestExperimentFiles read it to find the files they touch.
     */
    internal var activeUserFolder: File? = null                         // папка с действующим конфигом
    /**
     * Filled by readConfig from NewConfig plus NewTestConfig, or replaced directly by
     * updateNewConfig.
     */
    private var localNewConfig: MutableMap<String, ConfigValue>? = null // записываемый конфиг
    private var localActiveConfig: MutableMap<String, ConfigValue>? = null // действующий конфиг приложения

    /**
     * Taken only by clearLocalConfigs; the other writers of the two maps do not synchronize on it.
     */
    private val lock = Object()
    /**
     * Written by both user checks, with an empty id stored as null. A non-null value makes
     * isUserCanBeChanged skip the check for an existing default folder.
     */
    private var prevUserId: String? = null
    /**
     * Becomes true only when a readConfig task finishes without throwing, and resetIsReady clears
     * it. awaitIfRead returns at once while it is true.
     */
    private var isRead: Boolean = false

    /**
     * Holds a single slot, so each awaitIfRead replaces the previous waiter's callback. Every
     * readConfig task invokes it at its end, even when reading threw.
     */
    private var onComplete: (() -> Unit)? = null

    override fun clearLocalConfigs() {
        synchronized(lock) {
            localActiveConfig = null
            localNewConfig = null
        }
    }

    /**
     * Returns false when there is no folder, when DeviceCounting exists, or when the listing
     * fails. Otherwise it is true only if userId differs from the first DTD_Active_ folder's name
     * minus DTD_Active_, and also one of these holds: no DTD_Active_DTD_Default_ folder exists, a
     * previous id was recorded, or some folder equals userId once both prefixes are stripped.
     */
    override fun isUserCanBeChanged(userId: String): Boolean {
        val fileDirectory = fileDirectory ?: return false

        if (!File(fileDirectory, DEVICE_COUNTING).exists()) {
            fileDirectory.listFiles()?.let {
                // Исходный дефолтный юзер, на нем работали без смены юзеров
                val defaultUserExistsAfterFix = it.firstOrNull { it.name.contains("$ACTIVE_FOLDER_PREFIX${DEFAULT_FOLDER_PREFIX}") } != null

                // Исходный юзер, на нем работали без смены юзеров или на нем был инициирован set на игровой юзер
                val existingUserAfterFix = it.firstOrNull { it.name.contains(ACTIVE_FOLDER_PREFIX) }?.name?.removePrefix(ACTIVE_FOLDER_PREFIX)

                // Example with folders "DTD_Active_DTD_Default_7" and "42" and prevUserId null.
                // For userId "42", the folder "42" matches, and the active id "DTD_Default_7"
                // differs from "42", so the result is true. For userId "9" nothing matches, so the
                // result is false.
                val canBeChanged = (!defaultUserExistsAfterFix || prevUserId != null || it.any {
                    val folderName = it.name.let {
                        if (it.startsWith(ACTIVE_FOLDER_PREFIX)) it.removePrefix(ACTIVE_FOLDER_PREFIX) else it
                    }.let {
                        if (it.startsWith(DEFAULT_FOLDER_PREFIX)) it.removePrefix(DEFAULT_FOLDER_PREFIX) else it
                    }
                    folderName == userId
                }) && userId != existingUserAfterFix

                // Records the id even when the answer is false, and this affects the next call
                // through the prevUserId check above.
                prevUserId = if (userId.isNotEmpty()) userId else null
                return canBeChanged
            }
        }

        return false
    }

    /**
     * Acts only on a folder named exactly fromUserId with no prefix. A missing source does
     * nothing, and a failed rename leaves the folder unchanged.
     */
    override fun renameConfig(fromUserId: String, toUserId: String) {
        QueueManager.remoteConfigStorageQueue {
            val fileDirectory = fileDirectory ?: return@remoteConfigStorageQueue
            try {
                val sourceDir = File(fileDirectory, fromUserId)

                if (sourceDir.exists()) {
                    sourceDir.renameTo(File(fileDirectory, toUserId))
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * appKey is set at once, but the folder is created on the queue. Code that reads fileDirectory
     * before that task runs sees null.
     */
    override fun initialize(appKey: String, context: Context) {
        this.appKey = appKey
        QueueManager.remoteConfigStorageQueue {
            fileDirectory = createRemoteConfigFolder(context, appKey)
        }
    }

    /**
     * Swaps the in-memory map on the caller thread at once and queues the file rename. If no new
     * map is loaded, the active map keeps its value. After a swap both fields refer to the same
     * map.
     */
    override fun activateNewConfig() {
        localNewConfig?.let {
            localActiveConfig = it
        }
        QueueManager.remoteConfigStorageQueue {
            try {
                val folder = activeUserFolder

                if (folder != null) {
                    val newConfigFile = File(folder, NEW_CONFIG_NAME)
                    val activeConfigFile = File(folder, ACTIVE_CONFIG_NAME)
                    if (newConfigFile.exists()) {
                        // Deletes the old ActiveConfig first so that only the promoted file
                        // remains under that name.
                        if (activeConfigFile.exists()) {
                            activeConfigFile.delete()
                        }
                        newConfigFile.renameTo(File(folder, ACTIVE_CONFIG_NAME))
                    }

                    // The test pair is promoted separately. When there is no NewTestConfig, an
                    // older ActiveTestConfig stays in place.
                    val newTestConfigFile = File(folder, NEW_TEST_CONFIG)
                    val activeTestConfigFile = File(folder, ACTIVE_TEST_CONFIG)
                    if (newTestConfigFile.exists()) {
                        if (activeTestConfigFile.exists()) {
                            activeTestConfigFile.delete()
                        }
                        newTestConfigFile.renameTo(File(folder, ACTIVE_TEST_CONFIG))
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Keeps the caller's map reference as it is and writes nothing to disk; writeConfig handles
     * persistence.
     */
    override fun updateNewConfig(newConfig: MutableMap<String, ConfigValue>) {
        localNewConfig = newConfig
    }

    override var currentConfigIsUsed: Boolean = false

    override fun resetIsReady() {
        isRead = false
    }

    /**
     * Blocks the caller until a readConfig task invokes the callback, or for at most 5 seconds. On
     * timeout it returns with no signal about whether the read finished.
     */
    override fun awaitIfRead() {
        if (isRead) return

        val latch = CountDownLatch(1)
        // Registration also queues a check of isRead. This releases the latch if a read completed
        // after the check above but before the callback was stored.
        setOnCompleteCallback {
            latch.countDown()
        }
        latch.await(5, TimeUnit.SECONDS)
    }

    /**
     * True only when DeviceCounting is absent, the ids differ, some folder strips to fromUserId,
     * and the first DTD_Active_ folder minus DTD_Active_ equals toUserId. Example: folders
     * "DTD_Active_42" and "DTD_Default_7" with from "7" and to "42" give true.
     */
    override fun isUserCanBeReplaced(fromUserId: String, toUserId: String): Boolean {
        val fileDirectory = fileDirectory
        return if (fileDirectory != null && !File(fileDirectory, DEVICE_COUNTING).exists()) {
            val defaultUserPrefix = DEFAULT_FOLDER_PREFIX
            if (fromUserId == toUserId) {
                false
            } else {
                fileDirectory.listFiles()?.let { files ->
                    files.firstOrNull {
                        val folderName = it.name.let {
                            if (it.startsWith(ACTIVE_FOLDER_PREFIX)) it.removePrefix(ACTIVE_FOLDER_PREFIX) else it
                        }.let {
                            if (it.startsWith(defaultUserPrefix)) it.removePrefix(defaultUserPrefix) else it
                        }
                        folderName == fromUserId
                    }?.let {
                        files.firstOrNull { it.name.contains(ACTIVE_FOLDER_PREFIX) }?.let {
                            val activeUserId = it.name.removePrefix(ACTIVE_FOLDER_PREFIX)
                            // prevUserId is updated only when both the source folder and an active
                            // folder were found.
                            prevUserId = if (toUserId.isNotEmpty()) toUserId else null
                            activeUserId == toUserId
                        }
                    } ?: false
                } ?: false
            }
        } else false
    }

    override fun readConfig(userId: String?) {

        // Read on the caller thread before queuing, so the task uses the flag as it was at call
        // time.
        val cacheTestExperiment = Core.instance.abTestInitialData.cacheTestExperiment

        QueueManager.remoteConfigStorageQueue {
            try {
                val fileDirectory = fileDirectory ?: return@remoteConfigStorageQueue
                val files = fileDirectory.listFiles() ?: return@remoteConfigStorageQueue

                val folders = LinkedHashMap<String, File>() // Мапа папок с конфигами

                var isDeviceCounting = false

                // Keys the map by prefix, so only the last listed folder of each prefixed kind is
                // kept. Unprefixed folders are keyed by their own name, and the DeviceCounting
                // file only sets the flag.
                files.forEach {
                    val name = it.name
                    when {
                        name.startsWith(DEVICE_COUNTING) -> isDeviceCounting = true

                        name.startsWith("$ACTIVE_FOLDER_PREFIX${DEFAULT_FOLDER_PREFIX}") ->
                            folders["${ACTIVE_FOLDER_PREFIX}${DEFAULT_FOLDER_PREFIX}"] = it

                        name.startsWith(ACTIVE_FOLDER_PREFIX) ->
                            folders[ACTIVE_FOLDER_PREFIX] = it

                        name.startsWith(DEFAULT_FOLDER_PREFIX) ->
                            folders[DEFAULT_FOLDER_PREFIX] = it

                        else -> folders[name] = it
                    }
                }

                var passiveFolder: File? = null
                var activeFolder: File? = null

                // A null id keeps the current folder with no renames, and an empty id means the
                // default user. Any other id is a game user: under device counting the first
                // listed folder is renamed to DTD_Active_<userId>, otherwise folders are swapped
                // as shown below.
                when {
                    userId == null -> {
                        // Если есть уже прошлый дефолтный юзер, то остаемся на нем. Если нет, то на последнем актуальном конфиге.
                        activeFolder =
                            folders["${ACTIVE_FOLDER_PREFIX}${DEFAULT_FOLDER_PREFIX}"] ?: folders[ACTIVE_FOLDER_PREFIX]
                    }

                    userId.isEmpty() -> {
                        // дефолтный юзер
                        activeFolder = folders["${ACTIVE_FOLDER_PREFIX}${DEFAULT_FOLDER_PREFIX}"]
                        if (activeFolder == null) {
                            // нет актуальной дефолтной папки
                            if (isDeviceCounting) {
                                // Takes the first entry in insertion order and gives it the
                                // default prefix while keeping its id. Example: "DTD_Active_42"
                                // becomes "DTD_Active_DTD_Default_42".
                                val dir = folders.values.firstOrNull()
                                activeFolder = File(fileDirectory, "${ACTIVE_FOLDER_PREFIX}${DEFAULT_FOLDER_PREFIX}${dir?.name?.removePrefix(ACTIVE_FOLDER_PREFIX)}")

                                dir?.renameTo(activeFolder)
                            } else {
                                // Берем последнего пользователя
                                passiveFolder = folders["${DEFAULT_FOLDER_PREFIX}"]

                                // Under per-user counting, a DTD_Default_ folder gains DTD_Active_
                                // in front of its full name. Example: "DTD_Default_7" becomes
                                // "DTD_Active_DTD_Default_7".
                                activeFolder = passiveFolder?.let {
                                    renameFolderWithPrefix(
                                        it,
                                        ACTIVE_FOLDER_PREFIX,
                                        it.name
                                    )
                                }

                                // Снимаем префикс с прошлой активной папки
                                deleteFolderPrefix(folders[ACTIVE_FOLDER_PREFIX], ACTIVE_FOLDER_PREFIX)
                            }
                        }
                    }

                    else -> {
                        // Игровой юзер
                        if (isDeviceCounting) {
                            // Если счетчик "на устройство"
                            activeFolder = renameFolderWithPrefix(
                                folders.values.firstOrNull(),
                                ACTIVE_FOLDER_PREFIX,
                                userId
                            )
                        } else {
                            // Если счетчик "на игрока"

                            // прошлый юзер
                            activeFolder = folders["${ACTIVE_FOLDER_PREFIX}${DEFAULT_FOLDER_PREFIX}"] ?: folders[ACTIVE_FOLDER_PREFIX]
                            // Only DTD_Active_ is stripped here, so a default folder yields
                            // "DTD_Default_<id>". That value never equals a plain user id, so a
                            // switch away from the default folder always goes through the rename
                            // path.
                            val prevUser = activeFolder?.name?.removePrefix(ACTIVE_FOLDER_PREFIX)
                            // When the active folder already belongs to this user, nothing is
                            // renamed.
                            if (prevUser != userId) {
                                passiveFolder = folders["${ACTIVE_FOLDER_PREFIX}${DEFAULT_FOLDER_PREFIX}"] // Исходный дефолтный юзер
                                val deletePassiveFolder = folders[ACTIVE_FOLDER_PREFIX] // Либо последний полученный конфиг, либо исходный юзер До пользователя

                                // Находим папку, нужно переименовать, либо будем переносить конфиг
                                activeFolder = folders[userId]

                                // перенос конфига юзер или переименовываем папку
                                activeFolder = if (activeFolder == null) {
                                    // With no folder named exactly userId, the default user's
                                    // folder is taken over. Example: "DTD_Active_DTD_Default_7"
                                    // becomes "DTD_Active_42" for userId "42". Without a default
                                    // folder the result is null.
                                    renameFolderWithPrefix(
                                        passiveFolder,
                                        ACTIVE_FOLDER_PREFIX,
                                        userId
                                    )
                                } else {
                                    // A plain folder left over from this user regains the prefix.
                                    // Example: "42" becomes "DTD_Active_42".
                                    renameFolderWithPrefix(
                                        activeFolder,
                                        ACTIVE_FOLDER_PREFIX,
                                        userId
                                    )
                                }

                                // Снимаем префикс с исходной папки
                                deleteFolderPrefix(passiveFolder, ACTIVE_FOLDER_PREFIX)
                                // Снимаем префикс со второй папки, только если она есть
                                if (deletePassiveFolder != null) deleteFolderPrefix(deletePassiveFolder, ACTIVE_FOLDER_PREFIX)
                            }
                        }
                    }
                }

                // Test-experiment files are removed from the chosen folder before loading unless
                // caching is enabled, so the maps below then hold only the main config.
                if (activeFolder != null && !cacheTestExperiment) {
                    deleteTestExperimentFiles(activeFolder)
                }

                val newConfigFile = File(activeFolder, NEW_CONFIG_NAME)
                val activeConfigFile = File(activeFolder, ACTIVE_CONFIG_NAME)
                val testNewConfigFile = File(activeFolder, NEW_TEST_CONFIG)
                val testActiveConfigFile = File(activeFolder, ACTIVE_TEST_CONFIG)

                // A missing main file gives a null map, not an empty one. Test entries are merged
                // after the main ones, so a test value replaces a main value under the same key.
                localNewConfig = if (newConfigFile.exists()) {
                    val result = fromJson(JSONObject(newConfigFile.readText())).toMutableMap()

                    if (testNewConfigFile.exists()) {
                        result.putAll(fromJson(JSONObject(testNewConfigFile.readText())).toMutableMap())
                    }

                    result
                } else null

                localActiveConfig = if (activeConfigFile.exists()) {
                    val result = fromJson(JSONObject(activeConfigFile.readText())).toMutableMap()

                    if (testActiveConfigFile.exists()) {
                        result.putAll(fromJson(JSONObject(testActiveConfigFile.readText())).toMutableMap())
                    }

                    result
                } else null

                // Set only after both maps loaded. An exception leaves the previous folder in
                // place and isRead false.
                activeUserFolder = activeFolder

                isRead = true
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }

            // Invoked outside the try block, so a waiting caller is released even when reading
            // failed.
            onComplete?.invoke()
        }
    }

    /**
     * Returns the live map, not a copy. It is null before any successful read and after
     * clearLocalConfigs.
     */
    override fun getActiveConfig(): Map<String, ConfigValue>? = localActiveConfig

    override fun writeConfig(
        userId: String,
        isDefault: Boolean,
        config: MutableMap<String, ConfigValue>,
        testConfig: MutableMap<String, ConfigValue>
    ) {
        QueueManager.remoteConfigStorageQueue {
            val fileDirectory = fileDirectory ?: return@remoteConfigStorageQueue
            try {
                var activeFolder: File? = fileDirectory.listFiles()?.let {
                    it.firstOrNull { file ->
                        file.name.startsWith(ACTIVE_FOLDER_PREFIX)
                    }.let { folder ->
                        if (folder != null) {
                            val folderName = folder.name.removePrefix(ACTIVE_FOLDER_PREFIX)

                            if (folderName != userId) {
                                try {
                                    folder.renameTo(File(folder, folderName))
                                } catch (ex: Throwable) {
                                    ex.printStackTrace()
                                }
                            }
                        }
                        folder
                    }
                }

                // Example for userId "42": isDefault true gives "DTD_Active_DTD_Default_42", and
                // false gives "DTD_Active_42". The folder is created only when it does not exist.
                val newFolderName =
                    ACTIVE_FOLDER_PREFIX + if (isDefault) "${DEFAULT_FOLDER_PREFIX}${userId}" else userId
                activeFolder = File(fileDirectory, newFolderName)
                if (!activeFolder.exists()) {
                    activeFolder.mkdirs()
                }

                // Set before the writes, so a failed write still leaves this folder as the active
                // one.
                activeUserFolder = activeFolder

                // NewConfig is always overwritten, but NewTestConfig is written only for a
                // non-empty test map, so an older one stays otherwise. The in-memory maps are not
                // touched here.
                File(activeFolder, NEW_CONFIG_NAME).writeText(toJson(config).toString())
                if (testConfig.isNotEmpty()) {
                    File(activeFolder, NEW_TEST_CONFIG).writeText(toJson(testConfig).toString())
                }

            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    override fun renameActiveConfigFolder(userId: String?, isDefaultUser: Boolean) {
        QueueManager.remoteConfigStorageQueue {
            // A null id does nothing; otherwise the first DTD_Active_ folder is renamed to the
            // default or plain active name.
            if (userId != null) {
                val fileDirectory = fileDirectory ?: return@remoteConfigStorageQueue
                try {
                    val folder = fileDirectory.listFiles()?.firstOrNull { it.name.startsWith(ACTIVE_FOLDER_PREFIX) }
                    folder?.let {
                        it.renameTo(
                            if (isDefaultUser) File(fileDirectory, "${ACTIVE_FOLDER_PREFIX}${DEFAULT_FOLDER_PREFIX}${userId}")
                            else File(fileDirectory, "${ACTIVE_FOLDER_PREFIX}${userId}")
                        )

                        activeUserFolder = it
                    }
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Stores the callback, then queues a check that invokes it at once if a read has already
     * completed.
     */
    private fun setOnCompleteCallback(function: () -> Unit) {
        onComplete = function
        QueueManager.remoteConfigStorageQueue {
            if (isRead) {
                onComplete?.invoke()
            }
        }
    }

    /**
     * Builds filesDir/eltenix_remotes/<appKey>. Any exception while creating it gives null, which
     * leaves the storage without a folder.
     */
    private fun createRemoteConfigFolder(context: Context, projectFolderName: String): File? {
        try {
            var remotesFolder = File(
                context.filesDir,
                ELTENIX_REMOTES
            )
            if (!remotesFolder.exists()) {
                remotesFolder.mkdirs()
            }
            val projectFolder = File(remotesFolder, projectFolderName)
            if (!projectFolder.exists()) {
                projectFolder.mkdirs()
            }
            return projectFolder
        } catch (ex: Throwable) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * Each entry has the form {"name": {"<value>": <source int>}}. Example: {"level":{"5":1}}
     * becomes ConfigValue("5", the source whose value is 1). An entry whose int matches no
     * DTDRemoteConfigSource value is dropped. A non-object entry throws and fails the whole read.
     */
    private fun fromJson(json: JSONObject): MutableMap<String, ConfigValue> {
        val result = mutableMapOf<String, ConfigValue>()

        json.keys().forEach {
            val item = json.getJSONObject(it)

            val newItem = JSONObject(item.toString())
            val itemKeys = newItem.keys()
            val key: String
            val sourceValue: Int
            if (itemKeys.hasNext()) {
                key = itemKeys.next()
                sourceValue = newItem.getInt(key)
            } else {
                key = ""
                sourceValue = 0
            }
            val source = DTDRemoteConfigSource.values().firstOrNull {
                it.value == sourceValue
            }

            if (source != null) {
                result[it] = (ConfigValue(key, source))
            }
        }

        return result
    }

    /**
     * Inverse of fromJson: the value is stored as its toString text and the source as its int.
     * Example: "level" with value 5 and source 1 gives {"level":{"5":1}}.
     */
    private fun toJson(config: MutableMap<String, ConfigValue>): JSONObject {
        // Starts from the map's own keys, and each key is then overwritten below with its {value:
        // source} object.
        val result = JSONObject(config)

        config.forEach {
            val item = JSONObject()
            item.put(it.value.value.toString(), it.value.source.value)

            result.put(it.key, item)
        }

        return result
    }

    /**
     * Strips the prefix and keeps the folder in fileDirectory; for example, "DTD_Active_42"
     * becomes "42". It returns the target path even if the rename failed.
     */
    private fun deleteFolderPrefix(folder: File?, prefix: String): File? {
        if (folder != null) {
            val prevUserFolderName = folder.name.removePrefix(prefix)
            val prevUserFolder = File(fileDirectory, prevUserFolderName)
            folder.renameTo(prevUserFolder)
            return prevUserFolder
        }
        return null
    }

    /**
     * The target is always fileDirectory/prefix+newFolderName, whatever the source's parent is.
     * The target path is returned regardless of the rename result, and a null source gives null.
     */
    private fun renameFolderWithPrefix(
        fromFolder: File?, // Folder to from which it will be moved
        prefix: String, // Prefix that will be added to the new folder name
        newFolderName: String,
    ): File? {
        if (fromFolder != null) {
            val folder = File(fileDirectory, prefix + newFolderName)
            fromFolder.renameTo(folder)
            return folder
        }
        return null
    }

    /**
     * Runs on the caller thread, not on the queue. A map is reset to empty only when its main file
     * existed, and the test entries already merged into memory are not removed separately.
     */
    override fun deleteActiveConfigFiles() {
        activeUserFolder?.let {
            try {

                val newConfigFile = File(it, NEW_CONFIG_NAME)
                val activeConfigFile = File(it, ACTIVE_CONFIG_NAME)

                val testNewConfigFile = File(it, NEW_TEST_CONFIG)
                val testActiveConfigFile = File(it, ACTIVE_TEST_CONFIG)

                if (newConfigFile.exists()) {
                    localNewConfig = mutableMapOf()
                    newConfigFile.delete()
                }
                if (activeConfigFile.exists()) {
                    localActiveConfig = mutableMapOf()
                    activeConfigFile.delete()
                }

                if (testNewConfigFile.exists()) testNewConfigFile.delete()
                if (testActiveConfigFile.exists()) testActiveConfigFile.delete()
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    override fun deleteTestExperimentFiles() {
        QueueManager.remoteConfigStorageQueue {
            activeUserFolder?.let { folder ->
                deleteTestExperimentFiles(folder)
            }
        }
    }

    /**
     * Called inline by readConfig, which already runs on the queue, and through the queued public
     * method.
     */
    private fun deleteTestExperimentFiles(folder: File) {
        try {
            val testNewConfigFile = File(folder, NEW_TEST_CONFIG)
            val testActiveConfigFile = File(folder, ACTIVE_TEST_CONFIG)

            if (testNewConfigFile.exists()) testNewConfigFile.delete()
            if (testActiveConfigFile.exists()) testActiveConfigFile.delete()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes every folder whose name, after stripping a leading DTD_Default_, equals a listed id.
     * Example: "DTD_Default_7" and "7" are both deleted for ["7"]. DTD_Active_ folders match only
     * if the id itself starts with that prefix.
     */
    override fun removeInactiveConfigFolders(usersIds: List<String>) {
        QueueManager.remoteConfigStorageQueue {
            try {
                val fileDirectory = fileDirectory
                val folders = fileDirectory?.listFiles()

                if (folders != null) {
                    for (folder in folders) {
                        var folderName = folder.name
                        if (folderName.startsWith(DEFAULT_FOLDER_PREFIX))
                            folderName = folderName.removePrefix(DEFAULT_FOLDER_PREFIX)

                        for (userId in usersIds) {
                            if (folderName == userId) {
                                folder.deleteRecursively()
                            }
                        }
                    }
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Per-user counting deletes the marker file and device counting creates it. The change affects
     * later readConfig calls and user checks.
     */
    override fun setCountingType(isUserCounting: Boolean) {
        QueueManager.remoteConfigStorageQueue {
            fileDirectory?.let {
                try {
                    val file = File(it, DEVICE_COUNTING)

                    if (isUserCounting) {
                        if (file.exists())
                            file.delete()
                    } else {
                        if (!file.exists())
                            file.createNewFile()
                    }
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
