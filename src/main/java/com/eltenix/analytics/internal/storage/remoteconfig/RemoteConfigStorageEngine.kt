/*
 * Meets the remote config storage contract without keeping any data. Every write, rename, delete
 * and reset method returns at once, activeConfig is always empty, and both user checks return
 * false. readConfig reads nothing and only invokes the private onComplete callback when one is
 * held. currentConfigIsUsed is a plain stored flag that callers can set and read back.
 */
package com.eltenix.analytics.internal.storage.remoteconfig

import android.content.Context

import com.eltenix.analytics.internal.domain.events.abTests.ConfigValue

internal class RemoteConfigStorageEngine : IRemoteConfigStorage {
    override fun initialize(appKey: String, context: Context) {
    }

    override fun writeConfig(
        userId: String,
        isDefault: Boolean,
        config: MutableMap<String, ConfigValue>,
        testConfig: MutableMap<String, ConfigValue>
    ) {
    }

    override var currentConfigIsUsed: Boolean = false

    private var onComplete: (() -> Unit)? = null

    override fun setCountingType(isUserCounting: Boolean) {
    }

    override fun updateNewConfig(newConfig: MutableMap<String, ConfigValue>) {
    }

    override fun renameConfig(fromUserId: String, toUserId: String) {

    }

    override fun clearLocalConfigs() {
    }

    override fun readConfig(userId: String?) {
        onComplete?.invoke()
    }

    override fun activateNewConfig() {

    }

    override fun deleteActiveConfigFiles() {
    }

    override fun renameActiveConfigFolder(userId: String?, isDefaultUser: Boolean) {

    }

    override fun deleteTestExperimentFiles() {
    }

    override fun resetIsReady() {
    }

    /**
     * Returns false for any pair of ids, so no replacement is ever reported as allowed.
     */
    override fun isUserCanBeReplaced(fromUserId: String, toUserId: String): Boolean {
        return false
    }

    override fun isUserCanBeChanged(userId: String): Boolean {
        return false
    }

    override fun awaitIfRead() {
    }


    /**
     * A new empty map is built on each access, so no config values appear even after writeConfig
     * or updateNewConfig.
     */
    override val activeConfig: Map<String, ConfigValue>
        get() = mapOf()

    override fun removeInactiveConfigFolders(usersIds: List<String>) {

    }
}
