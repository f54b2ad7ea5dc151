/*
 * Keeps the active project's and user's A/B-test data and remote-config values in step with what
 * the backend sends, storing them in several repositories and mirroring versions and pending keys
 * in the A/B-test manager. An incoming config passes through applyAbTestConfig, which writes the
 * project record and experiments version, and applyExperiments, which writes experiment rows and
 * per-user states. It then reaches applyNewRemoteParameters or updateCurrentRemoteParameters,
 * which compare the stored maps with the new ones and return a diff of updated and deleted keys.
 * Most reads load a whole repository and filter it in memory by stateManager's active project and
 * user, so results follow whichever project and user are active at call time. A value equal to the
 * empty JSON array counts as a removal throughout.
 */
package com.eltenix.analytics.internal.services.abtests

import com.eltenix.analytics.external.abtest.DTDRemoteConfigSource
import com.eltenix.analytics.internal.backend.repository.RemoteConfig
import com.eltenix.analytics.internal.backend.repository.RemoteConfigDiff
import com.eltenix.analytics.internal.backend.repository.SummaryBackendData
import com.eltenix.analytics.internal.backend.repository.UserData
import com.eltenix.analytics.internal.backend.repository.UserProperties
import com.eltenix.analytics.internal.domain.SdkTools
import com.eltenix.analytics.internal.domain.events.abTests.AbTestsExperiment
import com.eltenix.analytics.internal.domain.events.abTests.AbTestsExperimentState
import com.eltenix.analytics.internal.domain.events.abTests.AbTestsProject
import com.eltenix.analytics.internal.domain.events.abTests.RemoteConfigParameters
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.managers.IAbTestManager
import com.eltenix.analytics.internal.managers.IStateManager
import com.eltenix.analytics.internal.storage.EventParam
import com.eltenix.analytics.internal.storage.IRepository
import com.eltenix.analytics.internal.storage.sqlite.RemoverPattern
import com.eltenix.analytics.internal.storage.sqlite.SqlValue
import org.json.JSONArray

/**
 * Each repository holds one record type, judging by the getAll casts below: abTestRepository holds
 * AbTestsProject, abTestExperimentsStorage holds AbTestsExperiment, abTestExperimentsStateStorage
 * holds AbTestsExperimentState, remoteConfigParametersStorage holds RemoteConfigParameters and
 * toolsRepository holds SdkTools.
 */
internal class RemoteConfigService(
    private val stateManager: IStateManager,
    private val abTestManager: IAbTestManager,
    private val abTestRepository: IRepository,
    private val abTestExperimentsStorage: IRepository,
    private val abTestExperimentsStateStorage: IRepository,
    private val remoteConfigParametersStorage: IRepository,
    private val toolsRepository: IRepository
) : IRemoteConfigService {

    // An empty array as a value marks a removed key
    private val emptyArray = JSONArray()

    /**
     * Seeds the manager's versions from storage at construction, so they reflect stored data
     * before any response arrives; each is null when no record exists for the active project (and
     * user).
     */
    init {
        abTestManager.experimentsVersion = getAbTestsProject()?.experimentsVersion
        abTestManager.remoteVersion = getSavedRemoteParameters()?.remoteVersion
    }

    /**
     * Keeps the row and its remoteVersion but empties both maps and sets isInvalidated. While the
     * flag is set, updateCurrentRemoteParameters returns an empty diff, and only
     * applyNewRemoteParameters clears it.
     */
    override fun invalidateActiveConfig() {
        getSavedRemoteParameters()?.let {
            it.isInvalidated = true
            it.defaults = mapOf()
            it.parameters = mapOf()
            remoteConfigParametersStorage.update(listOf(EventParam("_id", SqlValue.Long(it.idKey))), it)
        }
    }

    /**
     * The first SdkTools row maps the project key to comma-separated user ids. If the active user
     * is listed, it is removed and the row is saved, so this returns true at most once per user
     * and project. Example: "5,7" with user 5 becomes "7" and returns true; a second call for user
     * 5 returns false. If "5" was the only id, the whole key is removed. A missing tools row or
     * metadata yields false.
     */
    override fun needMigrateABTest(): Boolean {
        val needMigrate = (toolsRepository.getAll(SdkTools.getColumnsTypes())
            .firstOrNull() as SdkTools?)?.let { tools ->
                val projectId = stateManager.activeProject.idKey.toString()
                val userId = stateManager.activeUser.idKey.toString()
                val key = tools.getProjectKeyById(projectId)
                tools.getMetadataByKey(key)?.let { metadata ->
                    val projectUsers = metadata.toString().split(",").toMutableList()
                    if (projectUsers.contains(userId)) {
                        projectUsers.remove(userId)
                        if (projectUsers.isEmpty()) {
                            tools.removeMetadataByKey(key)
                        } else {
                            tools.setMetadataByKey(key, projectUsers.joinToString(","))
                        }
                        toolsRepository.update(listOf(EventParam("_id", SqlValue.Long(tools.idKey))), tools)
                        // Non-local return from needMigrateABTest itself, allowed because let is
                        // inline.
                        return true
                    }
                }
                // Labeled return that ends only the let block; the trailing ?: false covers a
                // missing tools row.
                return@let false
            } ?: false
        return needMigrate
    }

    override fun getUserProperties(): UserProperties? {
        return getAbTestsProject()?.userProperties
    }

    /**
     * Sets runAbility to false on the active user's state rows for the given ids, then drops the
     * same ids from the manager's suitableExperiments. Ids found in neither place are ignored.
     */
    override fun markAsRefused(experimentIds: List<Long>) {
        getExperimentStatesForActiveUser()
            .filter { experimentIds.contains(it.experimentId) }
            .forEach {
                it.runAbility = false
                abTestExperimentsStateStorage.update(listOf(EventParam("_id", SqlValue.Long(it.idKey))), it)
            }

        // Copied into a mutable list because the manager's property is reassigned as a whole.
        // removeAll drops every occurrence of each id.
        val suitableExperiments = abTestManager.suitableExperiments.toMutableList()
        suitableExperiments.removeAll(experimentIds)

        abTestManager.suitableExperiments = suitableExperiments
    }

    /**
     * True only when a marker exists and its idKey no longer matches the experimentId of any
     * stored experiment in the active project; with no marker, this is false.
     */
    override fun activeExperimentIsExpired(): Boolean {
        val marker = abTestManager.activeExperimentMarker ?: return false
        val experimentIds = getAllExperiments().map { it.experimentId }
        return !experimentIds.contains(marker.idKey)
    }

    override fun getResetConfigState(): Boolean {
        return abTestManager.isConfigResets
    }

    override fun setResetConfigState(flag: Boolean) {
        abTestManager.isConfigResets = flag
    }

    /**
     * Acts only when a saved row exists, is not invalidated and its parameters differ from the
     * incoming ones; every other case returns an empty diff. Only the parameters map is replaced,
     * while defaults and remoteVersion stay as stored.
     */
    override fun updateCurrentRemoteParameters(remoteConfig: RemoteConfig): RemoteConfigDiff {
        getSavedRemoteParameters()?.let { savedRemoteParameters ->
            if (!savedRemoteParameters.isInvalidated) {
                if (savedRemoteParameters.parameters != remoteConfig.remoteParameters.parameters) {
                    val diff = RemoteConfigDiff()

                    // Keys that are saved but absent from the incoming parameters start out as
                    // deleted.
                    diff.deletedKeys =
                        savedRemoteParameters.parameters.keys.subtract(remoteConfig.remoteParameters.parameters.keys)
                            .toMutableList()

                    val savedDefaultKeysSet = savedRemoteParameters.defaults.keys
                    // Despite its name, this set holds the incoming parameter keys.
                    val savedRemoteKeysSet = remoteConfig.remoteParameters.parameters.keys

                    // For a saved key that the server dropped, the value falls back to its saved
                    // default. It is reported through enrichDiff when the old value differs from
                    // that default, as updated, or as deleted if the default is the empty array.
                    // Without a default, it is added to deletedKeys.
                    for (parameter in savedRemoteParameters.parameters) {
                        val key = parameter.key
                        if (!savedRemoteKeysSet.contains(key)) {
                            if (savedDefaultKeysSet.contains(key)) {
                                val savedRealValue: Any? = savedRemoteParameters.defaults[key]
                                if (parameter.value != savedRealValue) {
                                    enrichDiff(key, savedRealValue, diff)
                                }
                            } else {
                                diff.deletedKeys.add(key)
                            }
                        }
                    }

                    // Incoming keys: if a saved value exists and differs, report it. A brand-new
                    // key with a real value is updated. A brand-new empty-array key is deleted
                    // unless its default is also the empty array. Example: saved {a:1}, incoming
                    // {a:2, b:[]}, default b=5 gives updated [a] and deleted [b].
                    for (parameter in remoteConfig.remoteParameters.parameters) {
                        val key = parameter.key
                        val savedRealValue: Any? = savedRemoteParameters.parameters[key]
                        if (savedRealValue != null) {
                            if (savedRealValue != parameter.value) {
                                enrichDiff(key, parameter.value, diff)
                            }
                        } else {
                            if (parameter.value != emptyArray) {
                                diff.updatedKeys.add(key)
                            } else {
                                if (savedRemoteParameters.defaults[key] != emptyArray) {
                                    diff.deletedKeys.add(key)
                                }
                            }
                        }
                    }

                    savedRemoteParameters.parameters = remoteConfig.remoteParameters.parameters
                    remoteConfigParametersStorage.update(
                        listOf(EventParam("_id", SqlValue.Long(savedRemoteParameters.idKey))),
                        savedRemoteParameters
                    )
                    return diff
                }
            }
        }

        return RemoteConfigDiff()
    }

    /**
     * Pending keys stay in the manager from saveUpdatedKeys until clearUpdatedKeys runs.
     */
    override fun hasNotAppliedRemoteParameters(): Boolean {
        return abTestManager.updatedKeys.isNotEmpty()
    }

    /**
     * Parameter keys of the experiment whose experimentId equals the marker's idKey; the list is
     * empty when there is no marker or no match.
     */
    override fun getActiveExperimentParameterKeys(): List<String> {
        val marker = abTestManager.activeExperimentMarker
        val selectedExperiment = getAllExperiments().firstOrNull { marker != null && it.experimentId == marker.idKey }

        return selectedExperiment?.parameters?.map { it.key } ?: emptyList()
    }

    override fun getLastSavedRemoteVersion(): Long? {
        return abTestManager.remoteVersion
    }

    override fun getRemoteParametersProjectVersion(): Long? {
        return getSavedRemoteParameters()?.remoteVersion
    }

    override fun getAbTestsProjectVersion(): Long? {
        return getAbTestsProject()?.experimentsVersion
    }

    /**
     * Restores the manager's remoteVersion from the stored row after clearVersion set it to 0; it
     * becomes null when no row exists.
     */
    override fun resetParametersVersion() {
        abTestManager.remoteVersion = getSavedRemoteParameters()?.remoteVersion
    }

    override fun getActualRemoteDefaultKeys(): List<String> {
        return getSavedRemoteParameters()?.defaults?.keys?.toList() ?: listOf()
    }

    /**
     * A completionDate of 0 means no end date. Other values are compared with the wall clock in
     * epoch milliseconds. Experiments are limited to the active project, but their states are
     * removed for every user.
     */
    override fun deleteExpiredExperiments() {
        val reachEndExperiments = getAllExperiments()
            .filter { System.currentTimeMillis() >= it.completionDate && it.completionDate != 0L }
        val deletedExperimentsIds = reachEndExperiments.map { it.experimentId }

        deleteExperiments(reachEndExperiments)
        deleteExperimentsState(
            (abTestExperimentsStateStorage.getAll(AbTestsExperimentState.getColumnsTypes()) as List<AbTestsExperimentState>)
                .filter { deletedExperimentsIds.contains(it.experimentId) }
        )
    }

    /**
     * On first use for this project and user, the row is inserted and every key with a non-empty
     * value in either map is reported as updated, with no deleted keys. Afterwards, each new
     * default key is classified by comparing the stored maps with the new ones, and the row is
     * then overwritten.
     */
    override fun applyNewRemoteParameters(remoteConfig: RemoteConfig): RemoteConfigDiff {
        val defaults = remoteConfig.defaultParameters.defaults
        val parameters = remoteConfig.remoteParameters.parameters

        val remoteParametersModel = getSavedRemoteParameters()
        if (remoteParametersModel == null) {
            val activeProject = stateManager.activeProject
            val activeUser = stateManager.activeUser
            val remoteParameter = RemoteConfigParameters(
                projectId = activeProject.idKey,
                userId = activeUser.idKey,
                remoteVersion = remoteConfig.remoteVersion,
                defaults = defaults,
                parameters = parameters,
                isInvalidated = false
            )

            remoteConfigParametersStorage.insert(remoteParameter)

            val diff = RemoteConfigDiff()
            diff.updatedKeys = defaults.filter { it.value != emptyArray }.keys.union(parameters.filter { it.value != emptyArray }.keys).toMutableList()
            return diff
        }

        val diff = RemoteConfigDiff()

        // Default keys that no longer appear in the new defaults are deleted.
        diff.deletedKeys = remoteParametersModel.defaults.keys.subtract(defaults.keys).toMutableList()

        // Only keys present in the new defaults are visited, so a server key without a default is
        // not classified in this loop.
        for (entry in defaults) {
            val key = entry.key
            val savedRealValue = remoteParametersModel.parameters[key]
            val lastValueFromServer = parameters[key]
            val savedDefaultValue = remoteParametersModel.defaults[key]
            // Branches are tried in order and the first match wins. The effective value is the
            // server value when present, otherwise the default. Example: saved real 1, no server
            // value, new default 2 takes the second branch and reports the key as updated.
            when {
                savedRealValue != null && lastValueFromServer != null -> {
                    if (savedRealValue != lastValueFromServer) {
                        enrichDiff(key, lastValueFromServer, diff)
                    }
                }

                savedRealValue != null && lastValueFromServer == null -> {
                    if (savedRealValue != entry.value) {
                        enrichDiff(key, entry.value, diff)
                    }
                }

                // Reached only when no real value was saved, so the old effective value was the
                // saved default.
                lastValueFromServer != null && savedDefaultValue != null -> {
                    if (lastValueFromServer != savedDefaultValue) {
                        enrichDiff(key, lastValueFromServer, diff)
                    }
                }

                lastValueFromServer == null && savedDefaultValue != null -> {
                    if (entry.value != savedDefaultValue) {
                        enrichDiff(key, entry.value, diff)
                    }
                }

                // A key new on both sides is skipped only when both server value and default are
                // empty arrays. Otherwise the server value decides between updated and deleted.
                savedRealValue == null && lastValueFromServer != null && savedDefaultValue == null -> {
                    if(lastValueFromServer == emptyArray && entry.value == emptyArray) continue
                    enrichDiff(key, lastValueFromServer, diff)
                }

                // A key whose only value is its new default is always reported as updated, without
                // an enrichDiff check.
                lastValueFromServer == null && savedDefaultValue == null -> {
                    diff.updatedKeys.add(key)
                }
            }
        }

        // Overwrites the whole row and clears isInvalidated, which lets
        // updateCurrentRemoteParameters compare again.
        remoteParametersModel.remoteVersion = remoteConfig.remoteVersion
        remoteParametersModel.defaults = defaults
        remoteParametersModel.parameters = parameters
        remoteParametersModel.isInvalidated = false

        remoteConfigParametersStorage.update(listOf(EventParam("_id", SqlValue.Long(remoteParametersModel.idKey))), remoteParametersModel)
        return diff
    }

    /**
     * putAll lets a later source for the same key overwrite an earlier one.
     */
    override fun saveUpdatedKeys(keys: Map<String, DTDRemoteConfigSource>) {
        abTestManager.updatedKeys.putAll(keys)
    }

    override fun clearUpdatedKeys() {
        // Assigns a fresh empty map instead of clearing the existing one.
        abTestManager.updatedKeys = mutableMapOf()
    }

    /**
     * Fills firstVersion from the current app version only when the backend left it null. It
     * mutates and returns the same UserData held by summaryBackendData.
     */
    override fun enrichUserData(summaryBackendData: SummaryBackendData): UserData {
        val newParameters = summaryBackendData.userData
        if (newParameters.firstVersion == null) {
            newParameters.firstVersion = stateManager.appData.appVersion
        }
        return newParameters
    }

    /**
     * Adds a state row for the active user for each experiment of the active project that the user
     * has no state for. Existing states are left unchanged.
     */
    override fun createExperimentState() {
        val activeUser = stateManager.activeUser
        val experimentIds = mutableListOf<Long>()

        getExperimentStatesForActiveUser().iterator().forEach {
            experimentIds.add(it.experimentId)
        }
        getAllExperiments().iterator().forEach {
            if (!experimentIds.contains(it.experimentId)) {
                saveExperimentState(activeUser.idKey, it.experimentId)
            }
        }
    }

    /**
     * Sets both manager versions to 0, not null. Stored rows keep their versions; see
     * resetParametersVersion.
     */
    override fun clearVersion() {
        abTestManager.remoteVersion = 0
        abTestManager.experimentsVersion = 0
    }

    /**
     * Removes only the active user's row for the active project.
     */
    override fun deleteActiveConfig() {
        getSavedRemoteParameters()?.let { remoteParameters ->
            remoteConfigParametersStorage.delete(
                listOf(remoteParameters),
                listOf(EventParam("_id", SqlValue.Long(remoteParameters.idKey))),
                RemoverPattern.JEST_ONE
            )
        }
    }

    /**
     * Removes the listed users' experiment states and remote-parameter rows across all projects.
     * The experiments themselves are kept.
     */
    override fun deleteRemoteDataForUsers(userIds: List<Long>) {
        if(userIds.isEmpty()) return
        (abTestExperimentsStateStorage.getAll(AbTestsExperimentState.getColumnsTypes()) as List<AbTestsExperimentState>)
            .filter { userIds.contains(it.userId) }.let {
                deleteExperimentsState(it)
            }
        (remoteConfigParametersStorage.getAll(RemoteConfigParameters.getColumnsTypes()) as List<RemoteConfigParameters>)
            .filter { userIds.contains(it.userId) }.let {
                deleteRemoteParameters(it)
            }
    }

    /**
     * dbIds begins with every stored id and loses each id the server sends, so the ids left over
     * are experiments the server dropped. Known experiments are updated, and if updateExperiment
     * returns an id, the active user's state is re-enabled. New experiments are inserted with a
     * state for the active user only.
     */
    override fun applyExperiments(remoteExperiments: List<AbTestsExperiment>) {
        val activeProject = stateManager.activeProject
        val activeUser = stateManager.activeUser
        val dbExperiments = getAllExperiments()
        val dbIds = dbExperiments.map { it.experimentId }.toMutableList()

        remoteExperiments.forEach { currentRemoteExperiment ->
            dbIds.remove(currentRemoteExperiment.experimentId)
            val currentDbExperiment =
                dbExperiments.firstOrNull { it.experimentId == currentRemoteExperiment.experimentId }

            if (currentDbExperiment != null) {
                val expId = updateExperiment(currentDbExperiment, currentRemoteExperiment)
                expId?.let { updateExperimentState(it) }
            } else {
                saveExperiment(activeProject.idKey, currentRemoteExperiment)
                saveExperimentState(activeUser.idKey, currentRemoteExperiment.experimentId)
            }
        }
        val experimentsForDelete = dbExperiments.filter { dbIds.contains(it.experimentId) }
        deleteExperiments(experimentsForDelete)

        // Not filtered by user, so states for the dropped experiments are removed for everyone.
        val expStatesForDelete =
            (abTestExperimentsStateStorage.getAll(AbTestsExperimentState.getColumnsTypes()) as List<AbTestsExperimentState>)
                .filter { dbIds.contains(it.experimentId) }

        deleteExperimentsState(expStatesForDelete)
    }

    /**
     * Upserts the project's A/B record and mirrors the experiments version into the manager. The
     * update locates the row by _id equal to the active project's idKey. The rest only builds
     * debug text.
     */
    override fun applyAbTestConfig(remoteConfig: RemoteConfig) {
        val activeProject = stateManager.activeProject
        val abTestsProject = getAbTestsProject()

        if (abTestsProject != null) {
            abTestsProject.userProperties = remoteConfig.userProperties
            abTestsProject.experimentsVersion = remoteConfig.experimentsVersion
            abTestRepository.update(listOf(EventParam("_id", SqlValue.Long(activeProject.idKey))), abTestsProject)
        } else {
            val newAbTestsProject = AbTestsProject(
                projectId = activeProject.idKey,
                experimentsVersion = remoteConfig.experimentsVersion,
                userProperties = remoteConfig.userProperties)
            abTestRepository.insert(newAbTestsProject)
        }
        abTestManager.experimentsVersion = remoteConfig.experimentsVersion
        // Builds a readable summary of each experiment and its conditions for the log below; it
        // does not affect stored state.
        var experiments = ""
        remoteConfig.abExperiments.map { experiment ->
            var conditions = ""
            experiment.conditions.forEach {
                val event = it.eventCode
                // Only the last element of searchPath is shown, or "" when the path is empty.
                val searchPath = it.searchPath.lastOrNull() ?: ""
                val operator = it.comparison.key
                val value = it.comparison.value
                conditions += "\n\t\t\t[eventCode: $event\n\t\t\tcondition: $searchPath $operator $value]"
            }
            experiments += "\t\t [experimentId: ${experiment.experimentId}\n\t\t updateDate: ${experiment.updateDate}\n\t\t creationDate: ${experiment.creationDate}\n\t\t completionDate: ${experiment.completionDate}\n\t\t conditions:$conditions]\n"
        }
        val defaultParameters = remoteConfig.defaultParameters.defaults.keys.joinToString(", ")
        val remoteParameters = remoteConfig.remoteParameters.parameters.keys.joinToString(", ")

        // Logs the active user's userId field, not the idKey used for storage.
        Logger.debug("[A/B-Test Module] For user [${stateManager.activeUser.userId}] the remote configuration has been received:\n\tcurrent experiment version: ${remoteConfig.experimentsVersion}\n\texperiments:\n$experiments\tcurrent remote version: ${remoteConfig.remoteVersion}\n\tdefault parameters: $defaultParameters\n\tremote parameters: $remoteParameters")
    }

    /**
     * A value equal to emptyArray marks the key as deleted; any other value, including null, marks
     * it as updated.
     */
    private fun enrichDiff(key: String, lastValueFromServer: Any?, diff: RemoteConfigDiff) {
        if (lastValueFromServer == emptyArray) {
            diff.deletedKeys.add(key)
        } else {
            diff.updatedKeys.add(key)
        }
    }

    /**
     * An empty list is skipped. Otherwise, one _id condition is built for each experiment, in the
     * same order as the list.
     */
    private fun deleteExperiments(expForDelete: List<AbTestsExperiment>) {
        if (expForDelete.isEmpty()) return
        abTestExperimentsStorage.delete(
            expForDelete,
            expForDelete.map { experiment ->
                EventParam(
                    "_id",
                    SqlValue.Long(experiment.idKey)
                )
            },
            RemoverPattern.JEST_ONE
        )
    }

    private fun deleteExperimentsState(expStateForDelete: List<AbTestsExperimentState>) {
        if (expStateForDelete.isEmpty()) return
        abTestExperimentsStateStorage.delete(
            expStateForDelete,
            expStateForDelete.map { state ->
                EventParam(
                    "_id",
                    SqlValue.Long(state.idKey)
                )
            },
            RemoverPattern.JEST_ONE
        )
    }

    private fun deleteRemoteParameters(paramsForeDelete: List<RemoteConfigParameters>) {
        if (paramsForeDelete.isEmpty()) return
        remoteConfigParametersStorage.delete(
            paramsForeDelete,
            paramsForeDelete.map { param ->
                EventParam(
                    "_id",
                    SqlValue.Long(param.idKey)
                )
            },
            RemoverPattern.JEST_ONE
        )
    }

    /**
     * Loads every experiment and keeps those whose projectId equals the active project's idKey.
     */
    private fun getAllExperiments(): List<AbTestsExperiment> {
        val activeProject = stateManager.activeProject
        return (abTestExperimentsStorage.getAll(AbTestsExperiment.getColumnsTypes()) as List<AbTestsExperiment>)
            .filter {
                it.projectId == activeProject.idKey
            }
    }

    /**
     * Returns null and writes nothing when both dates match and neither side is testing. Otherwise
     * it copies the remote fields into the local row and saves it. It returns the experimentId
     * when updateDate or the testing flag changed, or when the local row is testing; it returns
     * null when only completionDate differed. Example: equal dates with local isTesting true are
     * rewritten and return the id on every call.
     */
    private fun updateExperiment(
        localExp: AbTestsExperiment,
        remoteExp: AbTestsExperiment
    ): Long? {
        val isTestingChanged = localExp.isTesting != remoteExp.isTesting || localExp.isTesting
        // True when both completionDate and updateDate are equal.
        val isTimeChanged =
            localExp.completionDate == remoteExp.completionDate && localExp.updateDate == remoteExp.updateDate
        if (isTimeChanged && !isTestingChanged) {
            return null
        }

        val hasUpdates = localExp.updateDate != remoteExp.updateDate || isTestingChanged
        val resultId = if (hasUpdates) localExp.experimentId else null

        localExp.completionDate = remoteExp.completionDate
        localExp.updateDate = remoteExp.updateDate
        localExp.conditions = remoteExp.conditions
        localExp.parameters = remoteExp.parameters
        localExp.isTesting = remoteExp.isTesting
        abTestExperimentsStorage.update(listOf(EventParam("_id", SqlValue.Long(localExp.idKey))), localExp)

        return resultId
    }

    /**
     * Sets projectId on the passed object itself before inserting it.
     */
    private fun saveExperiment(projectId: Long, experiment: AbTestsExperiment) {
        experiment.projectId = projectId
        abTestExperimentsStorage.insert(experiment)
    }

    /**
     * Every field other than the user and experiment ids takes the AbTestsExperimentState
     * defaults.
     */
    private fun saveExperimentState(userId: Long, experimentId: Long) {
        val experimentsState = AbTestsExperimentState(
            userId = userId,
            experimentId = experimentId
        )
        abTestExperimentsStateStorage.insert(experimentsState)
    }

    /**
     * Only the active user's state is re-enabled. Other users' states keep their runAbility, and
     * nothing happens when no state exists.
     */
    private fun updateExperimentState(experimentId: Long) {
        val state = getExperimentStatesForActiveUser().firstOrNull { it.experimentId == experimentId }
        state?.let {
            state.runAbility = true
            abTestExperimentsStateStorage.update(listOf(EventParam("_id", SqlValue.Long(state.idKey))), state)
        }
    }

    private fun getExperimentStatesForActiveUser(): List<AbTestsExperimentState> {
        val activeUser = stateManager.activeUser
        return (abTestExperimentsStateStorage.getAll(AbTestsExperimentState.getColumnsTypes()) as List<AbTestsExperimentState>)
            .filter { it.userId == activeUser.idKey }
    }

    /**
     * Takes the first row for the active project if several exist.
     */
    private fun getAbTestsProject(): AbTestsProject? {
        val activeProject = stateManager.activeProject
        return (abTestRepository.getAll(AbTestsProject.getColumnsTypes()) as List<AbTestsProject>)
            .firstOrNull { it.projectId == activeProject.idKey }
    }

    /**
     * Matches on both project and user, so each user keeps separate parameters per project. Only
     * the first matching row is used.
     */
    private fun getSavedRemoteParameters(): RemoteConfigParameters? {
        val activeProject = stateManager.activeProject
        val activeUser = stateManager.activeUser
        return (remoteConfigParametersStorage.getAll(RemoteConfigParameters.getColumnsTypes()) as List<RemoteConfigParameters>)
            .firstOrNull {
                it.projectId == activeProject.idKey && it.userId == activeUser.idKey
            }
    }
}
