/*
 * Holds the SDK's process-wide state as a lazily created singleton and turns stored consent
 * signals and server configuration into runtime settings. createDataRestrictions reads privacy
 * values from consentStorage and IAB keys from its SharedPreferences, maps each configured
 * regulation rule to a Regulation, and merges per-regulation permission sets into one
 * PrivacyRestrictions; getDataRestrictions supplies the restriction level saved in preferences.
 * handleInitResponse copies an InitResponse into shared settings objects before handing off to
 * SdkInitTask, and notifyInitializationFinished flips the init flags and delivers queued callbacks
 * on the main thread. Boot time, boot history and the bmifv value are each computed once and
 * memoized in fields.
 */
package io.bidmachine

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.text.TextUtils
import common.SdkHelper
import app.delegate.TaggedDelegate
import events.EventConfigurationStore
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.core.BidLogger
import io.bidmachine.core.CoreUtils
import io.bidmachine.iab.mraid.MraidSettings
import io.bidmachine.iab.vast.VastSettings
import io.bidmachine.internal.BmifvState
import io.bidmachine.internal.ConsentStorage
import io.bidmachine.internal.IabParams
import io.bidmachine.internal.PermissionSet
import io.bidmachine.internal.PrivacyData
import io.bidmachine.internal.PrivacyRestrictions
import io.bidmachine.internal.Regulation
import io.bidmachine.internal.RegulationRule
import io.bidmachine.internal.RestrictionLevel
import io.bidmachine.internal.Restrictions.Permission
import io.bidmachine.internal.SessionScope
import io.bidmachine.protobuf.AdExtension
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.protobuf.sdk.RestrictionMode
import io.bidmachine.util.SdkUtils
import java.util.ArrayList
import java.util.EnumMap
import java.util.LinkedHashSet
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import fingerprint.collect.ActivityLifecycleHandler
import network.InternetPolicy
import org.json.JSONArray

class BidMachineSdk {

    @JvmField
    var context: Context? = null
    @JvmField
    var appKey: String? = null
    @JvmField
    var publisher: Publisher? = null
    @JvmField
    var debugEnabled: Boolean = false

    /**
     * Callbacks waiting for initialization to finish; notifyInitializationFinished posts each
     * non-null entry to the main thread and then empties the set, so a callback is delivered once
     * per registration.
     */
    @JvmField
    val initCallbacks: CopyOnWriteArraySet<InitializationCallback?> = CopyOnWriteArraySet()
    /**
     * Set to false and initialized set to true together in notifyInitializationFinished.
     */
    @JvmField
    val initializing: AtomicBoolean = AtomicBoolean(false)
    @JvmField
    val initialized: AtomicBoolean = AtomicBoolean(false)

    /**
     * Starts with no event configuration; handleInitResponse replaces the delegate, and
     * eventConfigStore reads through this same holder, so both see the update.
     */
    @JvmField
    val eventConfigHolder: TaggedDelegate = TaggedDelegate(null as AdExtension.EventConfiguration?)
    @JvmField
    val eventConfigStore: EventConfigurationStore = EventConfigurationStore(eventConfigHolder)
    /**
     * Starts with a PrivacyData whose fields are all null, so until real values are stored,
     * createDataRestrictions falls back to IAB preferences for every signal that has one.
     */
    @JvmField
    val consentStorage: ConsentStorage = ConsentStorage()
        .apply { privacyData = PrivacyData(null, null, null, null, null, null, null, null) }
    /**
     * Begins with a single floor of 0.01 registered under a freshly generated random UUID id.
     */
    @JvmField
    val priceFloorParams: PriceFloorParams =
        PriceFloorParams().addPriceFloor(UUID.randomUUID().toString(), 0.01)
    @JvmField
    val appParams: AppParams = AppParams(AppDataProvider())
    @JvmField
    val deviceParams: DeviceParams = DeviceParams(DeviceConnectionParams())
    @JvmField
    val sessionParams: SessionParams = SessionParams()
    @JvmField
    val adCacheLimits: Any? = null
    /**
     * Emptied and refilled from the event list each time handleInitResponse runs.
     */
    @JvmField
    val trackEventMap: EnumMap<TrackEventType, Array<Long>> =
        EnumMap<TrackEventType, Array<Long>>(TrackEventType::class.java)
    @JvmField
    val listeners: CopyOnWriteArrayList<Any> = CopyOnWriteArrayList()

    @JvmField
    val bidHelper: TrackingState = TrackingState()
    @JvmField
    val bmifvHolder: BmifvState = BmifvState()
    @JvmField
    val displayMapper: Any? = null
    @JvmField
    val assetCacheInitializer: BidMachineAssetCacheInitializer = BidMachineAssetCacheInitializer()
    @JvmField
    val installInfoProvider: InstallInfoProvider = InstallInfoProvider()
    @JvmField
    var targetingParams: TargetingParams? = TargetingParams()

    init {
        CustomParams()
    }

    /**
     * Stays 0 until handleInitResponse copies the values from the server response.
     */
    @JvmField
    var adRequestTmax: Int = 0
    @JvmField
    var adNetworksLoadingTimeout: Int = 0
    @JvmField
    var bootupTimeValue: Long = 0L
    /**
     * 0 means boot time has not been computed yet; getBootupTime returns any non-zero value
     * directly.
     */
    @JvmField
    var cachedBootupTime: Long = 0L
    /**
     * null means the history has not been loaded yet; getBootupHistory fills it on the first call
     * and returns the same list afterwards.
     */
    @JvmField
    var bootupHistory: ArrayList<Long>? = null

    @JvmField
    var privacyState: Any? = null
    /**
     * Receives this instance at construction.
     */
    @JvmField
    val postInitTask = InstallReferrerListener(this)

    companion object {

        // Volatile so a thread reading it outside the lock in getInstance sees a fully published
        // instance.
        @Volatile
        @JvmField
        var instance: BidMachineSdk? = null

        // Guards initialize so only the first call does any work; later calls return at once, even
        // if that first call failed.
        @JvmField
        val initStarted: AtomicBoolean = AtomicBoolean(false)

        init {
            // The listener is assigned before configure runs; this block runs once, when the
            // companion is first loaded.
            BidLogger.listener = SdkLoggerListener()
            BidLogger.configure(BidLogger.defaultConfig)
        }

        @JvmStatic
        fun getInstance(): BidMachineSdk {
            val current = instance
            if (current == null) {
                synchronized(BidMachineSdk::class.java) {
                    var created = instance
                    if (created == null) {
                        created = BidMachineSdk()
                        instance = created
                    }
                    return created
                }
            }
            return current
        }

        @JvmStatic
        fun initialize(context: Context) {
            // compareAndSet lets exactly one caller move the flag from false to true; every other
            // caller leaves here.
            if (!initStarted.compareAndSet(false, true)) {
                return
            }
            kotlin.runCatching {
                // A second, separate flag on InitState ensures the lifecycle handler is registered
                // at most once, even if other code also uses that flag.
                if (InitState.initialized.compareAndSet(false, true)) {
                    kotlin.runCatching {
                        val applicationContext = context.applicationContext
                        // Only an Application can register activity lifecycle callbacks; any other
                        // application context skips registration silently.
                        if (applicationContext is Application) {
                            applicationContext.registerActivityLifecycleCallbacks(
                                ActivityLifecycleHandler(1)
                            )
                        }
                    }.onFailure { throwable: Throwable ->
                        BidLogger.logErrorThrowable(throwable)
                    }
                }
            }
            // Runs whether or not the lifecycle registration succeeded; any exception from
            // analytics setup is caught and dropped.
            kotlin.runCatching {
                BidMachineAnalytics.initialize(context)
            }
        }
    }

    /**
     * Builds the privacy snapshot for the current session. A null restrictionLevel is treated as
     * STRICT, and any regulation value left unset in privacyData falls back to the matching IAB
     * preference value.
     */
    fun createDataRestrictions(restrictionLevel: RestrictionLevel?): PrivacyRestrictions {
        val sessionId = SessionManager.get().getSessionId()
        val privacyData = consentStorage.privacyData
        val iabStorage = consentStorage.iabStorage
        // When IAB storage is not set up, every IAB field is null, so only explicitly stored
        // privacyData values can trigger a regulation.
        val iabParams = if (iabStorage == null) {
            BidLogger.debugLogger.log("PrivacyManager") { "IAB parameters are not ready yet" }
            IabParams(null, null, null, null, null, null, null)
        } else {
            // Accepts a stored Int or Long and returns null for a missing key, another type, or a
            // read that throws, so a bad value never stops the snapshot.
            fun SharedPreferences.getIntOrNull(key: String): Int? {
                fun Any?.toIntOrNull(): Int? {
                    return when (this) {
                        is Int -> this
                        is Long -> this.toInt()
                        else -> null
                    }
                }

                return runCatching {
                    if (contains(key)) all[key].toIntOrNull() else null
                }.getOrNull()
            }

            val iabPreferences = iabStorage.preferences as SharedPreferences
            val consentString = SdkUtils.getStringOrNull(iabPreferences, "IABConsent_ConsentString")
            val subjectToGdprString = SdkUtils.getStringOrNull(iabPreferences, "IABConsent_SubjectToGDPR")
            // "1" gives true, any other stored string gives false, and a missing key stays null so
            // the TCF value can still be used later.
            val gdprValue = if (subjectToGdprString != null) subjectToGdprString == "1" else null
            val tcString = SdkUtils.getStringOrNull(iabPreferences, "IABTCF_TCString")
            val gdprAppliesTC = iabPreferences.getIntOrNull("IABTCF_gdprApplies")
            // Only 0 or 1 count; for example 1 gives true, 0 gives false, and 2 or a missing key
            // gives null.
            val isSubjectToGdprTC = when (gdprAppliesTC) {
                0, 1 -> gdprAppliesTC == 1
                else -> null
            }
            val uspString = SdkUtils.getStringOrNull(iabPreferences, "IABUSPrivacy_String")
            val gppString = SdkUtils.getStringOrNull(iabPreferences, "IABGPP_HDR_GppString")
            // Underscore-separated ids become ints and non-numeric parts are dropped; for example
            // "2_x_6" becomes [2, 6].
            val sections = SdkUtils.getStringOrNull(iabPreferences, "IABGPP_GppSID")
                ?.split("_")
                ?.mapNotNull { it.toIntOrNull() }
            IabParams(
                consentString,
                gdprValue,
                tcString,
                isSubjectToGdprTC,
                uspString,
                gppString,
                sections
            )
        }

        // Each configured rule adds one Regulation to the list, NONE included; the later steps
        // sort out duplicates and NONE.
        val enumSet = ConsentStorage.regulationRules
        val regulations = mutableListOf<Regulation>()
        val regulationsIterator = enumSet.iterator()
        while (regulationsIterator.hasNext()) {
            val regulation = regulationsIterator.next()
            val regulationObj = when ((regulation as RegulationRule).type) {
                0 -> {
                    var regulation: Regulation = Regulation.NONE
                    val consentString = privacyData.usPrivacy ?: iabParams.usPrivacyString
                    // Needs exactly four characters with 'y' or 'Y' at index 2; for example "1YYN"
                    // gives CCPA_OPT_OUT, while "1YNN" or "1YY" gives NONE. A stored usPrivacy
                    // value overrides the IAB string entirely.
                    if (consentString != null && consentString.length == 4 && consentString[2].lowercaseChar() == 'y') {
                        regulation = Regulation.CCPA_OPT_OUT
                    }
                    regulation
                }

                1 -> {
                    var regulation: Regulation = Regulation.NONE
                    if (privacyData.coppa == true) {
                        regulation = Regulation.COPPA
                    }
                    regulation
                }

                2 -> {
                    // Starts from no consent, so a user subject to GDPR with no consent signal at
                    // all stays restricted.
                    var regulation: Regulation = Regulation.GDPR_NO_CONSENT
                    val subjectToGdpr = privacyData.subjectToGdpr ?: iabParams.gdprApplies
                    if (subjectToGdpr != true) {
                        regulation = Regulation.NONE
                    } else {
                        // An explicit consent value wins over the TCF state: true clears the
                        // regulation and false keeps GDPR_NO_CONSENT without checking the TCF
                        // state; the TCF state is used only when gdprConsent is null.
                        privacyData.gdprConsent?.let {
                            if (it) {
                                regulation = Regulation.NONE
                            }
                        } ?: run {
                            val gdpr = iabParams.tcfConsentState.value
                            if (gdpr?.consentGiven == true) {
                                regulation = Regulation.NONE
                            }
                        }
                    }
                    regulation
                }

                else -> {
                    var regulation: Regulation = Regulation.NONE
                    if (privacyData.nonPersonalized == true) {
                        regulation = Regulation.NON_PERSONALIZED
                    }
                    regulation
                }
            }
            regulations.add(regulationObj)
        }
        // Removes NONE whenever a real regulation is present; for example [NONE, COPPA, NONE]
        // becomes [COPPA], while [NONE, NONE] stays [NONE].
        val distinctRegulations = regulations.distinct()
        val validRegulations = distinctRegulations.minus(Regulation.NONE).ifEmpty { distinctRegulations }
        val currentRestrictionLevel = restrictionLevel ?: RestrictionLevel.STRICT
        val overallPermissions =
            PermissionSet(Permission.PASS, Permission.PASS, Permission.PASS, Permission.PASS, Permission.PASS)
        // With no rules configured, validRegulations is empty; this falls back to [NONE] so the
        // permission lookup still gets one entry.
        val onPermissions = validRegulations.ifEmpty { listOf(Regulation.NONE) }
            .map { regulation: Regulation ->
                // Permissions are chosen by the regulation's ordinal and the current restriction level
                when (regulation.ordinal) {
                    0 -> {
                        when (currentRestrictionLevel) {
                            RestrictionLevel.STRICT -> {
                                PermissionSet(31)
                            }

                            RestrictionLevel.MODERATE -> {
                                PermissionSet(
                                    Permission.MASK,
                                    Permission.MASK,
                                    Permission.MASK,
                                    Permission.MASK,
                                    Permission.MASK
                                )
                            }

                            RestrictionLevel.OPEN -> {
                                PermissionSet(
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS
                                )
                            }
                        }
                    }

                    1 -> {
                        when (currentRestrictionLevel) {
                            RestrictionLevel.STRICT -> {
                                PermissionSet(17)
                            }

                            RestrictionLevel.MODERATE -> {
                                PermissionSet(
                                    Permission.MASK,
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.MASK
                                )
                            }

                            RestrictionLevel.OPEN -> {
                                PermissionSet(
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS
                                )
                            }
                        }
                    }

                    2 -> {
                        when (currentRestrictionLevel) {
                            RestrictionLevel.STRICT -> {
                                PermissionSet(17)
                            }

                            RestrictionLevel.MODERATE -> {
                                PermissionSet(
                                    Permission.MASK,
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.MASK
                                )
                            }

                            RestrictionLevel.OPEN -> {
                                PermissionSet(
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS
                                )
                            }
                        }
                    }

                    3 -> {
                        when (currentRestrictionLevel) {
                            RestrictionLevel.STRICT -> {
                                PermissionSet(
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS
                                )
                            }

                            RestrictionLevel.MODERATE -> {
                                PermissionSet(
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS
                                )
                            }

                            RestrictionLevel.OPEN -> {
                                PermissionSet(
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS,
                                    Permission.PASS
                                )
                            }
                        }
                    }

                    4 -> PermissionSet(
                        Permission.PASS,
                        Permission.PASS,
                        Permission.PASS,
                        Permission.PASS,
                        Permission.PASS
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
            }.fold(overallPermissions) { current, candidate ->
                PermissionSet(
                    maxOf(current.firstCategory, candidate.firstCategory),
                    maxOf(current.secondCategory, candidate.secondCategory),
                    maxOf(current.thirdCategory, candidate.thirdCategory),
                    maxOf(current.fourthCategory, candidate.fourthCategory),
                    maxOf(current.fifthCategory, candidate.fifthCategory),
                )
            }

        // The permission set merged from all active regulations is passed both to the result and
        // to the DataRestrictionsImpl it contains.
        return PrivacyRestrictions(
            sessionId,
            currentRestrictionLevel,
            privacyData,
            iabParams,
            validRegulations,
            onPermissions,
            DataRestrictionsImpl(
                onPermissions,
                privacyData,
                iabParams,
            ),
            SessionScope(
                sessionId,
            ),
        )
    }

    /**
     * A missing "restriction_mode" reads as -1; if no RestrictionLevel code matches the stored
     * value, the level is null and createDataRestrictions uses STRICT.
     */
    fun getDataRestrictions(context: Context): PrivacyRestrictions {
        val prefs = SdkHelper.getPreferences(context)
        val restrictionModeInt = SdkUtils.getIntOrDefault(prefs, "restriction_mode", -1)
        val restrictionLevel = RestrictionLevel.values().firstOrNull {
            it.code() == restrictionModeInt
        }
        return createDataRestrictions(restrictionLevel)
    }

    fun getBootupTime(context: Context): Long {
        if (cachedBootupTime != 0L) {
            return cachedBootupTime
        }
        val prefs = SdkHelper.getPreferences(context)
        var bootupTime = SdkUtils.getLongOrDefault(prefs, "last_bootup_time", 0L)
        // Boot time is wall-clock now minus time since boot, which moves slightly from call to
        // call as the two clocks are read.
        val newBootupTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        // The stored value is kept unless it is more than 3 seconds off. For example, stored
        // 1,000,000 ms and computed 1,002,000 keeps 1,000,000, while computed 1,004,000 replaces
        // and saves it. This keeps the value steady within one boot.
        if (Math.abs(bootupTime - newBootupTime) > 3000L) {
            SdkUtils.putLong(prefs, "last_bootup_time", newBootupTime)
            bootupTime = newBootupTime
        }
        cachedBootupTime = bootupTime
        return bootupTime
    }

    fun getBootupHistory(context: Context): List<Long> {
        if (bootupHistory != null) {
            return bootupHistory!!
        }
        val bootupTime = getBootupTime(context)
        var history = ArrayList<Long>()
        val prefs = SdkHelper.getPreferences(context)
        val cacheHistory = SdkUtils.getStringOrNull(prefs, "last_bootup_history")
        // Entries that do not convert to Long are skipped, and a history that cannot be parsed is
        // thrown away and rebuilt from the current boot time alone.
        if (!TextUtils.isEmpty(cacheHistory)) {
            try {
                val oldHistory = SdkUtils.jsonArrayToList(JSONArray(cacheHistory))
                for (item in oldHistory) {
                    (SdkUtils.converter.convert(item, null) as Long?)?.let { history.add(it) }
                }
            } catch (e: Throwable) {
                history = ArrayList()
            }
        }
        // The newest boot is kept first; the history is rewritten only when its first entry is not
        // the current boot time.
        if (history.isEmpty() || history[0] != bootupTime) {
            // The LinkedHashSet keeps insertion order and drops duplicates, so a current boot time
            // found further down is moved to the front, not repeated.
            val newHistory = LinkedHashSet<Long>()
            newHistory.add(bootupTime)
            for (pastBootupTime in history) {
                // Copying stops once the set holds 100 entries, so the saved history never exceeds
                // 100 boots.
                if (newHistory.size >= 100) {
                    break
                }
                newHistory.add(pastBootupTime)
            }
            history = ArrayList(newHistory)
            SdkUtils.putString(prefs, "last_bootup_history", SdkUtils.listToJsonArray(history).toString())
        }
        bootupHistory = history
        return bootupHistory!!
    }

    fun getBmifv(context: Context): String? {
        val bmifvStateHolder = bmifvHolder
        val initialBmifv = bmifvStateHolder.bmifv
        // An empty stored value counts as missing, just like null.
        val bmifv = if (initialBmifv.isNullOrEmpty()) {
            null
        } else {
            initialBmifv
        }
        // Falls back to reading or creating the value from the holder's storage; the result is
        // saved back into the holder, so later calls skip storage unless it came back null or
        // empty.
        val finalBmifv = bmifv ?: BidMachineSharedPreferenceKt.obtainBMIFV(context, bmifvStateHolder.storage)
        bmifvStateHolder.bmifv = finalBmifv
        return finalBmifv
    }

    fun handleInitResponse(appKey: kotlin.String?, data: InitResponse, initPayload: kotlin.String?) {
        UrlProvider.setAuctionUrlFromInit(data.endpoint)
        // Cleared before filling so event types missing from this response do not keep URLs from
        // an earlier one.
        trackEventMap.clear()
        SdkHelper.fillTrackEvents(trackEventMap, data.eventList)
        val eventConfiguration = data.eventConfiguration
        // An identity check against the protobuf default instance treats an absent configuration
        // as none, storing null rather than an empty configuration.
        eventConfigHolder.delegate =
            if (eventConfiguration === AdExtension.EventConfiguration.getDefaultInstance()) null else eventConfiguration
        val sessionResetAfter = data.sessionResetAfter
        SessionManager.get().setSessionResetAfter(sessionResetAfter)
        adRequestTmax = data.adRequestTmax
        adNetworksLoadingTimeout = data.adNetworksLoadingTimeout
        InternetPolicy.showWithoutInternet = data.showWithoutInternet
        val tokenConfigurations = data.tokenConfigurationsList
        val cache = TokenConfigCache.tokenConfigMap
        // The token cache is rebuilt from scratch; configurations whose type has no matching
        // AdFormat are skipped.
        cache.clear()
        if (tokenConfigurations != null) {
            for (tokenConfiguration in tokenConfigurations) {
                val adFormat = AdFormat.byRemoteName(tokenConfiguration.type) ?: continue
                cache.put(adFormat, tokenConfiguration)
            }
        }
        // Placement controls are replaced wholesale, and the VAST cache limit is the sum of the
        // interstitial and rewarded maxCacheSize values. For example, 3 + 4 = 7 sets the limit to
        // 7, while 2 + 2 = 4 leaves the current limit unchanged.
        data.getAdCachePlacementControlMap()?.let {
            val placementControls = AdCachePlacementControls.placementControls
            placementControls.clear()
            placementControls.putAll(it)
            var cacheWidthRatio = 0
            cacheWidthRatio += it[AdsType.Interstitial.getName()]?.maxCacheSize ?: 0
            cacheWidthRatio += it[AdsType.Rewarded.getName()]?.maxCacheSize ?: 0
            if (cacheWidthRatio > 5 && cacheWidthRatio > 0) {
                VastSettings.cacheSizeLimit = cacheWidthRatio
            }
        }
        // Set to null when the key is missing or holds no string value, so a value from an earlier
        // response is not kept.
        MraidSettings.mraidJs = data.extras.internal.fieldsMap["mraid_js"]?.let {
            if (it.hasStringValue()) {
                return@let it.stringValue
            }
            return@let null
        }
        // Server modes outside the three known ones give null, and createDataRestrictions later
        // treats null as STRICT.
        val restrictionLevel = when (data.restrictionMode) {
            RestrictionMode.RESTRICTION_MODE_STRICT -> {
                RestrictionLevel.STRICT
            }
            RestrictionMode.RESTRICTION_MODE_MODERATE -> {
                RestrictionLevel.MODERATE
            }
            RestrictionMode.RESTRICTION_MODE_OPEN -> {
                RestrictionLevel.OPEN
            }
            else -> null
        }
        // Runs last, after all shared settings above are updated, so SdkInitTask sees the new
        // endpoint, timeouts and caches. It uses the context field, not a parameter.
        CoreUtils.runWithContext(context, SdkInitTask(this, appKey, data, initPayload, restrictionLevel))
    }

    fun notifyInitializationFinished() {
        BidLogger.d("Notify initialization finished")
        // initialized is set before callbacks are posted, so code run by a callback already sees
        // the SDK as initialized.
        initialized.set(true)
        initializing.set(false)
        for (it in initCallbacks) {
            if (it == null) continue
            CoreUtils.runOnMain(InitCallbackRunnable(it))
        }
        // Clearing after posting stops the same callbacks from being delivered again on a later
        // call.
        initCallbacks.clear()
    }
}
