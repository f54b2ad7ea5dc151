/*
 * Drives the A/B-test flow for the active user. On start or user change it restores a saved
 * experiment marker, or else searches local experiments; if neither works it installs an event
 * hook that repeats the search on tracked events. A match pauses reporting, requests backend
 * offers and starts an activation timeout. The offer callback then activates the offered
 * experiment, or marks the candidates refused and restarts the search. Backend config callbacks
 * merge remote parameters, drop expired experiments and record which keys changed and from which
 * source; updateConfig writes the merged config and notifies the listener. prepareCallbacks must
 * run before any of these handlers can react.
 */
package com.eltenix.analytics.internal.modues.abtest

import com.eltenix.analytics.external.abtest.DTDRemoteConfigChangeKey
import com.eltenix.analytics.external.abtest.DTDRemoteConfigListener
import com.eltenix.analytics.external.abtest.DTDRemoteConfigSource
import com.eltenix.analytics.external.abtest.DTDRemoteConfigUpdate
import com.eltenix.analytics.external.analytics.DTDAnalyticsConfiguration
import com.eltenix.analytics.internal.backend.repository.RemoteConfigDiff
import com.eltenix.analytics.internal.backend.repository.UserData
import com.eltenix.analytics.internal.core.Core
import com.eltenix.analytics.internal.core.IServicesFactory
import com.eltenix.analytics.internal.domain.EventObject
import com.eltenix.analytics.internal.domain.events.abTests.AudienceLocalData
import com.eltenix.analytics.internal.domain.events.abTests.ExperimentMarker
import com.eltenix.analytics.internal.domain.events.people.People
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.managers.IEventController
import com.eltenix.analytics.internal.queue.QueueManager
import com.eltenix.analytics.internal.services.IAbTestConfigService
import com.eltenix.analytics.internal.services.IPeopleService
import com.eltenix.analytics.internal.services.IProjectService
import com.eltenix.analytics.internal.services.IReportService
import com.eltenix.analytics.internal.services.IUserService
import com.eltenix.analytics.internal.services.abtests.IInvolvedExperimentsService
import com.eltenix.analytics.internal.services.abtests.IRemoteConfigService
import com.eltenix.analytics.internal.services.abtests.ISuitableExperimentsService
import com.eltenix.analytics.internal.services.abtests.ITaskService
import com.eltenix.analytics.internal.services.abtests.IUserConfigService

/**
 * Coordinates the A/B-test module: receives remote configs and offers, searches for
 * suitable experiments, activates experiment markers and writes the resulting user config.
 */
internal class AbTestLogic(
    servicesFactory: IServicesFactory,
    private val eventController: IEventController,
    remoteConfigLsn: DTDRemoteConfigListener? = null,
    private val abTestConfigListener: RemoteTestConfigListener? = null
) : IAbTestLogic {

    /**
     * Each service is taken from the factory once, at construction; servicesFactory itself is not
     * kept as a property.
     */
    private val abTestConfigService: IAbTestConfigService = servicesFactory.abTestConfigService
    private val remoteConfigService: IRemoteConfigService = servicesFactory.remoteConfigService
    private val involvedExpService: IInvolvedExperimentsService =
        servicesFactory.involvedExperimentsService
    private val suitableExpService: ISuitableExperimentsService =
        servicesFactory.suitableExperimentsService
    private val userConfigService: IUserConfigService = servicesFactory.userConfigService
    private val taskService: ITaskService = servicesFactory.taskService
    private val reportService: IReportService = servicesFactory.reportService
    private val userService: IUserService = servicesFactory.userService
    private val projectService: IProjectService = servicesFactory.projectService
    private val peopleService: IPeopleService = servicesFactory.peopleService
    /**
     * When non-null, this listener receives a DTDRemoteConfigUpdate from updateConfig, and it also
     * changes how userIsChanged reacts.
     */
    private var remoteConfigListener: DTDRemoteConfigListener? = remoteConfigLsn
    /**
     * Toggled by startActivity and stopActivity; offerNoConnection retries offers only while this
     * is true. It starts as true, so a retry can happen before the first startActivity.
     */
    private var isApplicationForeground = true
    
    /**
     * Clears all per-user experiment state, then reruns configActualization for the new user. The
     * activation task is stopped first, so a pending timeout callback is not left running against
     * the new user's state.
     */
    private fun changeUser() {
        Logger.debug("[A/B-Test Module] changeUser called")
        taskService.activationTask.stopTask()
        remoteConfigService.clearUpdatedKeys()
        eventController.experimentMarker = null
        eventController.eventProvider = null
        involvedExpService.stopActiveExperiment()
        suitableExpService.removeAudienceCheckMarks()
        suitableExpService.clearTemporaryProcessedExperiments()
        suitableExpService.suitableExperiments = null
        remoteConfigService.resetParametersVersion()
        remoteConfigService.createExperimentState()
        userConfigService.currentUserLevel = null
        suitableExpService.resetAudienceState()
        // Cleared here so that the next configUpdate applies the incoming config instead of only
        // clearing the saved version.
        remoteConfigService.resetConfigState = false
        configActualization()
    }

    /**
     * Requests the AB config, then chooses a path. needMigrateABTest matters only when a marker
     * exists, and in that case it forces updateConfig so the migrated experiment's parameters are
     * written. Without a marker, local experiments are searched first. Only if none match are the
     * parameters rebuilt without a marker and the event-driven search started.
     */
    private fun configActualization() {
        abTestConfigService.receiveABConfig();
        val needMigrateABTest = remoteConfigService.needMigrateABTest()
        val experimentMarker = involvedExpService.tryLoadExperimentMarker()
        if (experimentMarker != null) {
            eventController.experimentMarker = experimentMarker
            involvedExpService.activateExperimentMarker(experimentMarker)
            userConfigService.toRemoteConfigParameters(experimentMarker)
            if (needMigrateABTest) {
                updateConfig()
            }
        } else {
            if (!trySearchLocalExperiment()) {
                userConfigService.toRemoteConfigParameters(null)
                startSearchExperiment()
            }
        }
    }

    /**
     * True only when a stored marker exists and its id is reported as testing. The marker is
     * reloaded from the service on each call rather than read from eventController.
     */
    private fun isTestingExperiment(): Boolean {
        val marker = involvedExpService.tryLoadExperimentMarker()
        return if (marker != null) {
            involvedExpService.isExperimentTesting(marker.idKey)
        } else {
            false
        }
    }

    /**
     * isTimeoutValid is read before stopTask, so the branch taken reflects whether the offer
     * arrived while the activation timeout was still valid.
     */
    private fun offerCallBacks() {
        abTestConfigService.offerUpdate = { offers, dataHolder ->
            QueueManager.runIncoming {
                val timeoutIsValid = taskService.activationTask.isTimeoutValid
                taskService.activationTask.stopTask()
                // Late answer: an empty offer list only marks the candidates refused. Nothing is
                // activated or restarted on this path.
                if (!timeoutIsValid) {
                    if (offers.isEmpty()) {
                        remoteConfigService.markAsRefused(dataHolder.suitableExperiments)
                    }
                } else if (offers.isEmpty()) {
                    remoteConfigService.markAsRefused(dataHolder.suitableExperiments)
                    val removedExperiments = dataHolder.suitableExperiments.joinToString()
                    Logger.info("[A/B-Test Module] Suitable experiments [$removedExperiments] marked as refused")
                    if (remoteConfigService.hasNotAppliedRemoteParameters()) {
                        updateConfig()
                    }
                    restartSearchExperiment()
                } else {
                    // Only the first offer is used; any further offers in the list are ignored.
                    val offer = offers.firstOrNull()
                    if (offer != null) {
                        val marker = ExperimentMarker(offer.id, offer.group)
                        Logger.info("[A/B-Test Module] Offer accept experiment id:[${marker.idKey}] group:[${marker.group}]")
                        involvedExpService.activateExperimentMarker(marker)
                        // Every parameter key of the newly active experiment is reported with
                        // source AbTest. For example, keys [a, b] give {a=AbTest, b=AbTest}.
                        val keys = remoteConfigService.activeExperimentParameterKeys.associateWith {
                            DTDRemoteConfigSource.AbTest
                        }
                        remoteConfigService.saveUpdatedKeys(keys)
                        eventController.experimentMarker = marker
                        // The event hook is removed because an experiment is now active, so
                        // tracked events no longer trigger searches. Reporting then resumes and
                        // the config is written.
                        eventController.eventProvider = null
                        startReportSending()
                        updateConfig()
                    }
                }
            }
        }
        // Offers are re-requested only while the app is in the foreground and the activation
        // timeout is still valid; otherwise nothing is retried.
        abTestConfigService.offerNoConnection = {
            QueueManager.runIncoming {
                if (isApplicationForeground && taskService.activationTask.isTimeoutValid) {
                    abTestConfigService.receiveAbBackendOffers()
                }
            }
        }
        abTestConfigService.offerUserChanged = { exception ->
            Logger.warning("", exception)
        }
    }

    /**
     * If a saved version exists and resetActiveConfigData has set resetConfigState, this update
     * only clears the version and resets the flag. Otherwise the remote parameters are applied or
     * updated, experiments are refreshed, and the expiry of the active experiment is checked.
     */
    private fun prepareBackendCallBacks() {
        abTestConfigService.configUpdate = { config ->
            QueueManager.runIncoming {
                val remoteConfigDiff = RemoteConfigDiff()
                val currentVersion = remoteConfigService.remoteParametersProjectVersion
                val lastSavedVersion = remoteConfigService.lastSavedRemoteVersion
                if (lastSavedVersion != null && remoteConfigService.resetConfigState) {
                    remoteConfigService.clearVersion()
                    remoteConfigService.resetConfigState = false
                } else {
                    val configVersion = config.remoteVersion
                    // Example: stored version null or 3 with config version 4 calls
                    // applyNewRemoteParameters; stored 4 with config 4 calls
                    // updateCurrentRemoteParameters. Either result is added to the diff.
                    if (currentVersion == null || currentVersion != configVersion) {
                        remoteConfigDiff.add(remoteConfigService.applyNewRemoteParameters(config))
                    } else {
                        remoteConfigDiff.add(remoteConfigService.updateCurrentRemoteParameters(config))
                    }
                    // The active experiment's keys are captured before experiments are reapplied.
                    // This way, if the experiment turns out to be expired below, its keys can
                    // still be mapped to Remote or Defaults.
                    val remoteParameters = remoteConfigService.activeExperimentParameterKeys
                    val currentTestingVersion = remoteConfigService.abTestsProjectVersion
                    val hasTestingExperiment = config.abExperiments.find { it.isTesting } != null
                    // With the same experiments version and no testing experiment, only expired
                    // experiments are deleted. A testing experiment forces a full reapply even
                    // when the version is unchanged.
                    if (currentTestingVersion != null && currentTestingVersion == config.experimentsVersion && !hasTestingExperiment) {
                        remoteConfigService.deleteExpiredExperiments()
                    } else {
                        remoteConfigService.applyAbTestConfig(config)
                        remoteConfigService.applyExperiments(config.abExperiments)
                    }
                    remoteConfigService.createExperimentState()
                    val activeExperimentExpired = remoteConfigService.activeExperimentIsExpired()
                    // An expired active experiment is stopped and detached from events, its test
                    // files are deleted, and the test-config listener is informed.
                    if (activeExperimentExpired) {
                        involvedExpService.stopActiveExperiment()
                        eventController.experimentMarker = null
                        Core.instance.remoteConfigStorage.deleteTestExperimentFiles()
                        abTestConfigListener?.onDeleteExperimentConfig()
                    }
                    val keys = updateKeysWithActiveExperiment(
                        remoteParameters,
                        remoteConfigDiff,
                        activeExperimentExpired
                    )
                    remoteConfigService.saveUpdatedKeys(keys)
                    val backendUserData = remoteConfigService.enrichUserData(config.summaryBackendData)
                    updateAudienceState(backendUserData)
                    // Early exits, in order: candidates are still waiting for an offer; an
                    // experiment is already active (pending parameters are written first); a local
                    // experiment matches. Only when none of these applies are pending parameters
                    // written and the event-driven search started.
                    if (!suitableExpService.suitableExperiments.isNullOrEmpty()) {
                        return@runIncoming
                    }
                    if (tryUpdateParametersOnActiveExperiment()) {
                        return@runIncoming
                    }

                    if (trySearchLocalExperiment()) {
                        return@runIncoming
                    }
                    if (remoteConfigService.hasNotAppliedRemoteParameters()) {
                        updateConfig()
                    }
                    startSearchExperiment()
                }
            }
            abTestConfigService.configUpdateNoConnection = {
                QueueManager.runIncoming {
                    // This no-connection handler is assigned inside the configUpdate callback, so
                    // it is in place only after a config update has run. Expired experiments are
                    // pruned, and only when the active one expired are its keys remapped from an
                    // empty diff and the search restarted as in configUpdate.
                    val remoteParameters = remoteConfigService.activeExperimentParameterKeys
                    remoteConfigService.deleteExpiredExperiments()
                    val activeExperimentExpired = remoteConfigService.activeExperimentIsExpired()
                    if (activeExperimentExpired) {
                        involvedExpService.stopActiveExperiment()
                        eventController.experimentMarker = null
                        val keys = updateKeysWithActiveExperiment(
                            remoteParameters,
                            RemoteConfigDiff(),
                            activeExperimentExpired
                        )
                        remoteConfigService.saveUpdatedKeys(keys)
                        if (trySearchLocalExperiment()) {
                            return@runIncoming
                        }
                        if (remoteConfigService.hasNotAppliedRemoteParameters()) {
                            updateConfig()
                        }
                        startSearchExperiment()
                    }
                }
            }
        }
    }

    /**
     * Buffered events are flushed before sending stops, and the event hook is removed so no
     * further search runs while an offer is awaited. The candidates are stored for offerUpdate and
     * for the timeout. If the activation task fires, the candidates are marked processed and the
     * search restarts.
     */
    private fun processFoundExperiments(suitableExperiments: List<Long>) {
        Logger.info("[A/B-Test Module] Suitable experiment is found!")
        reportService.sendBufferedEvents()
        eventController.stopReportSending()
        eventController.eventProvider = null
        suitableExpService.suitableExperiments = suitableExperiments
        abTestConfigService.receiveAbBackendOffers()
        taskService.activationTask.launchTask {
            timesUpOnActivatingFoundExperiment()
            restartSearchExperiment()
        }
    }

    /**
     * toDefaults picks the parameter baseline: true (used by resetConfig) resets to defaults,
     * false resets to local values. The marker is then cleared in the service and on the event
     * controller, the event hook is reinstalled, and reporting resumes.
     */
    private fun restartSearchExperiment(toDefaults: Boolean = false) {
        if (toDefaults) {
            userConfigService.resetParametersToDefaults()
        } else {
            userConfigService.resetParametersToLocal()
        }
        involvedExpService.clearExperimentMarker()
        eventController.experimentMarker = null
        eventController.eventProvider = { searchSuitableExperiment(it) }
        startReportSending()
    }

    /**
     * The search is skipped once a marked experiment is found. A match is acted on only while
     * report sending is enabled, and the triggering event, if there is one, is frozen before the
     * candidates are processed.
     */
    private fun searchSuitableExperiment(event: EventObject?) {
        if (!involvedExpService.isMarkedExperimentFound) {
            val suitableExperiments = suitableExpService.searchSuitableExperiments(event)
            if (eventController.isReportSendingEnable && suitableExperiments.isNotEmpty()) {
                event?.let(eventController::freezeEvent)
                processFoundExperiments(suitableExperiments)
            }
        }
    }

    private fun servicesCallBacks() {
        // The audience is re-evaluated only when the new level differs from the audience's level,
        // or when that level is null. Example: audience level 5 and new value 5 is ignored; new
        // value 6 is stored, the audience is rebuilt and a search runs without an event.
        userService.levelIsChanged = { value ->
            val audienceUserLevel = suitableExpService.audienceStateLevel
            if (audienceUserLevel == null || value != audienceUserLevel) {
                userConfigService.currentUserLevel = value
                updateAudienceState()
                searchSuitableExperiment(null)
            }
        }
        userService.usersIdsForDelete = { usersIds ->
            remoteConfigService.deleteRemoteDataForUsers(usersIds)
        }
        peopleService.peopleCardIsChanged = {
            updateAudienceState()
            searchSuitableExperiment(null)
        }
        // With a listener set and an initialised user, only the active config folder is renamed
        // for the current user id. Every other case runs the full changeUser reset.
        userService.userIsChanged = { userIsInit ->
            if (remoteConfigListener != null && userIsInit) {
                val userId = userService.activeUserId
                val isDefaultUser = userService.isDefaultUser
                Core.instance.remoteConfigStorage.renameActiveConfigFolder(userId, isDefaultUser)
            } else {
                changeUser()
            }
        }
    }

    /**
     * Any frozen event is cleared before sending restarts, and buffered events are flushed
     * afterwards.
     */
    private fun startReportSending() {
        eventController.clearFreezedEvent()
        eventController.startReportSending()
        reportService.sendBufferedEvents()
    }

    /**
     * Runs one search immediately without an event, then installs the hook so that later tracked
     * events trigger the search as well.
     */
    private fun startSearchExperiment() {
        updateAudienceState()
        searchSuitableExperiment(null)
        eventController.eventProvider = {
            searchSuitableExperiment(it)
        }
    }

    /**
     * Runs when the activation timeout fires: the waiting candidates are marked processed, and any
     * pending remote parameters are written.
     */
    private fun timesUpOnActivatingFoundExperiment() {
        val suitableExperiments = suitableExpService.suitableExperiments
        if (suitableExperiments.isNotEmpty()) {
            Logger.warning(
                "[A/B-Test Module] " +
                    "Involved experiments [${suitableExperiments.joinToString(", ")}] was cancelled.\n\t" +
                    "Reason: time is over"
            )
            suitableExpService.markAsProcessed(suitableExperiments)
        }
        if (remoteConfigService.hasNotAppliedRemoteParameters()) {
            updateConfig()
        }
    }

    /**
     * Unless testing experiments are to be cached, a stored testing-experiment marker is refused
     * and cleared. startAbTestLogic runs this before configActualization, so that marker is not
     * reloaded and activated.
     */
    private fun tryClearTestExperiment() {

        if (!involvedExpService.isNeedCacheTestingExperiment) {
            involvedExpService.tryLoadExperimentMarker()?.let {
                if (involvedExpService.isExperimentTesting(it.idKey)) {
                    remoteConfigService.markAsRefused(listOf(it.idKey))
                    involvedExpService.clearExperimentMarker()
                }
            }
        }
    }

    /**
     * Runs only when local experiments exist. Returns true when a match was handed to
     * processFoundExperiments, which tells callers to skip starting their own search.
     */
    private fun trySearchLocalExperiment(): Boolean {
        if (suitableExpService.hasLocalExperiments()) {
            updateAudienceState()
            val suitableExperiments = suitableExpService.searchSuitableExperiments(null)
            if (suitableExperiments.isNotEmpty()) {
                processFoundExperiments(suitableExperiments)
                return true
            }
        }
        return false
    }

    /**
     * Returns true whenever an active experiment has started, even when no parameters needed
     * writing; callers treat true as the end of processing.
     */
    private fun tryUpdateParametersOnActiveExperiment(): Boolean {
        if (involvedExpService.isActiveExperimentStarted) {
            if (remoteConfigService.hasNotAppliedRemoteParameters()) {
                updateConfig()
            }
            return true
        }
        return false
    }

    /**
     * Builds the audience inputs: user level, people parameters, screen size, device language, and
     * country from user properties (null when there are no properties). Old check marks are
     * removed before the new state is set. backendUserData is supplied only by configUpdate.
     */
    private fun updateAudienceState(backendUserData: UserData? = null) {
        val level = userConfigService.currentUserLevel
        val people = People(level, 0L, peopleService.getParameters(true), null)
        val tabletScreenSize = projectService.deviceResolution.screenInches
        val deviceLanguage = projectService.deviceConstants.language
        val client = remoteConfigService.userProperties?.country
        val localData = AudienceLocalData(
            tabletScreenSize = tabletScreenSize,
            country = client,
            language = deviceLanguage,
            level = level
        )
        suitableExpService.removeAudienceCheckMarks()
        suitableExpService.updateActiveAudienceState(localData, people, backendUserData)
    }

    /**
     * Does nothing when there is no active user id. Changed keys are read before clearUpdatedKeys
     * runs. For a testing experiment the config is split into regular and test parts; otherwise
     * the full config is written with an empty test map. The listener receives one change entry
     * per changed key.
     */
    private fun updateConfig() {
        val userId = userService.activeUserId
        if (userId != null) {
            userConfigService.toRemoteConfigParameters(null)
            val savedConfig = userConfigService.userConfig
            val changedKeys = userConfigService.changedConfigParams
            val isTestingExperiment = isTestingExperiment()
            remoteConfigService.clearUpdatedKeys()
            Core.instance.remoteConfigStorage.updateNewConfig(savedConfig)
            if (isTestingExperiment) {
                val config = userConfigService.configWithoutTestingExperiment
                val testingConfig = userConfigService.testExperimentConfig
                Core.instance.remoteConfigStorage.writeConfig(
                    userId,
                    userService.isDefaultUser,
                    config,
                    testingConfig
                )
            } else {
                Core.instance.remoteConfigStorage.writeConfig(
                    userId,
                    userService.isDefaultUser,
                    savedConfig,
                    emptyMap()
                )
            }
            remoteConfigListener?.onChanged(DTDRemoteConfigUpdate(changedKeys.map {
                DTDRemoteConfigChangeKey(
                    it.key, it.value
                )
            }))
        }
    }

    /**
     * Maps changed keys to their source. When the active experiment has expired, its keys fall back
     * to remote or default values; otherwise they are excluded from the diff.
     */
    private fun updateKeysWithActiveExperiment(
        experimentKeys: List<String>,
        remoteConfigDiff: RemoteConfigDiff,
        experimentIsExpired: Boolean
    ): Map<String, DTDRemoteConfigSource> {
        val result = mutableMapOf<String, DTDRemoteConfigSource>()
        val changedKeys = remoteConfigDiff.copy()
        // Example: expired experiment keys [a, b], a diff that updates a, and remote defaults
        // containing neither key give a -> Remote and b -> Defaults. When the experiment is not
        // expired, its keys are removed from both sets instead and receive no entry at all.
        if (experimentIsExpired) {
            val actualRemoteKeys = remoteConfigService.actualRemoteDefaultKeys
            experimentKeys.forEach {
                if (!changedKeys.updatedKeys.contains(it) && !actualRemoteKeys.contains(it)) {
                    result[it] = DTDRemoteConfigSource.Defaults
                } else {
                    result[it] = DTDRemoteConfigSource.Remote
                }
            }
        } else {
            experimentKeys.forEach {
                changedKeys.updatedKeys.remove(it)
                changedKeys.deletedKeys.remove(it)
            }
        }
        // Remaining updated keys map to Remote and deleted keys to Defaults, without replacing
        // entries already set. A key present in both sets ends up as Remote, because updated keys
        // are handled first.
        changedKeys.updatedKeys.forEach {
            if (!result.containsKey(it)) {
                result[it] = DTDRemoteConfigSource.Remote
            }
        }
        changedKeys.deletedKeys.forEach {
            if (!result.containsKey(it)) {
                result[it] = DTDRemoteConfigSource.Defaults
            }
        }
        return result

    }


    /**
     * Rebuilds the parameters without a marker, then returns either split regular and test
     * configs, or the full config with an empty test map. A missing user id falls back to a fixed
     * placeholder id.
     */
    override fun getConfig(): UserRemoteConfig {
        userConfigService.toRemoteConfigParameters(null)
        val isTestingExperiment = isTestingExperiment()
        return if (isTestingExperiment) {
            val config = userConfigService.configWithoutTestingExperiment
            val testingConfig = userConfigService.testExperimentConfig
            val userId = userService.activeUserId ?: "dtd_empty_user"
            UserRemoteConfig(
                config = config,
                config_test = testingConfig,
                id = userId,
                isDefault = userService.isDefaultUser
            )
        } else {
            val userId = userService.activeUserId ?: "dtd_empty_user"
            UserRemoteConfig(
                config = userConfigService.userConfig,
                config_test = emptyMap(),
                id = userId,
                isDefault = userService.isDefaultUser
            )
        }
    }

    override fun invalidateActiveConfig() {
        remoteConfigService.invalidateActiveConfig()
    }

    /**
     * Identifier requests are disabled before the backend, offer and service callbacks are
     * installed.
     */
    override fun prepareCallbacks() {
        userService.disableIdentifierRequests()
        prepareBackendCallBacks()
        offerCallBacks()
        servicesCallBacks()
    }

    override fun resetActiveConfigData() {
        // This flag makes the next configUpdate, when a saved version exists, only clear that
        // version instead of applying the config.
        remoteConfigService.resetConfigState = true
        remoteConfigService.deleteActiveConfig()
        remoteConfigService.clearUpdatedKeys()
    }

    /**
     * Cancels whichever item is pending. A stored marker takes priority over unanswered
     * candidates, and only one of the two is marked processed. The experiment is then stopped, the
     * timeout is cancelled, and the search restarts from default parameters.
     */
    override fun resetConfig() {
        val experiment = involvedExpService.tryLoadExperimentMarker()
        val suitableExperiments = suitableExpService.suitableExperiments
        when {
            experiment != null -> {
                suitableExpService.markAsProcessed(listOf(experiment.idKey))
                Logger.warning("[A/B-Test Module] Involved experiment [${experiment.idKey}] canceled!")
            }

            suitableExperiments.isNotEmpty() -> {
                suitableExpService.markAsProcessed(suitableExperiments)
                Logger.warning(
                    "[A/B-Test Module] Offer request aborted, " +
                            "suitable experiments [${suitableExperiments.joinToString { it.toString() }}] canceled!"
                )
            }
        }
        involvedExpService.stopActiveExperiment()
        taskService.activationTask.stopTask()
        restartSearchExperiment(true)
    }

    override fun startAbTestLogic(analyticsConfig: DTDAnalyticsConfiguration) {
        tryClearTestExperiment()
        // The configured level is set before configActualization, so the audience state built
        // during the search uses it.
        userConfigService.currentUserLevel = analyticsConfig.currentLevel
        configActualization()
    }

    override fun startActivity() {
        isApplicationForeground = true
        // The event hook is installed only when no marked experiment is found and no hook is
        // present, so an existing hook is left in place.
        if (!involvedExpService.isMarkedExperimentFound && eventController.eventProvider == null) {
            eventController.eventProvider = {
                searchSuitableExperiment(it)
            }
        }
    }

    override fun stopActivity() {
        isApplicationForeground = false
        // Leaving the foreground while the activation timeout is still valid abandons the pending
        // offer: reporting resumes, the candidates are marked processed and the marker is cleared.
        // The event hook is removed in every case.
        if (taskService.activationTask.isTimeoutValid) {
            taskService.activationTask.stopTask()
            startReportSending()
            suitableExpService.markAsProcessed(suitableExpService.suitableExperiments)
            involvedExpService.clearExperimentMarker()
        }
        eventController.eventProvider = null
    }
}
