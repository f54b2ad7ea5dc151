/*
 * Keeps the user's compliance and agreement state for the GDPR module, both in memory and in the
 * "mrgsgdpr" SharedPreferences file. update fetches compliance info in a coroutine and hands it to
 * onUpdated, which caches it, saves it, may auto-accept the new version, seeds the server time and
 * notifies listeners on the main thread. Read methods return the in-memory cachedCompliance once a
 * fetch has succeeded, and otherwise fall back to stored preferences. acceptAgreement and
 * setAgreedVersion record which version the user accepted, and the autoAcceptPending flag links
 * that write to the next onUpdated.
 */
package games.my.mrgs.gdpr.internal

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import games.my.mrgs.MRGService
import games.my.mrgs.internal.MRGServiceImpl
import games.my.mrgs.internal.ReflectionHelper
import games.my.mrgs.internal.ServerTimeOffset
import games.my.mrgs.internal.api.RequestIdGenerator
import games.my.mrgs.internal.api.RequestIdGeneratorSnapshot
import games.my.mrgs.internal.api.HttpInterceptor
import games.my.mrgs.internal.api.HttpUtils
import gdpr.GdprEventManager
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import settings.TimeoutPolicy
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class ComplianceCenter(
        private val settings: TimeoutPolicy,
        private val consentRecorder: GdprEventManager) {

    /**
     * Null until the first successful update. It is volatile because onUpdated writes it on a
     * coroutine thread while the getters may run on any thread. Once it is set, getServerTime,
     * getServerVersion and getLatestCompliance stop reading preferences.
     */
    @Volatile
    private var cachedCompliance: ComplianceInfo? = null

    /**
     * Makes concurrent update calls send their network requests one at a time.
     */
    private val mutex = Mutex()

    /**
     * Set by startUpdatePolling to prevent a second launch, then cancelled and cleared by
     * onUpdated.
     */
    private var updateJob: Job? = null
    /**
     * SupervisorJob lets one failing child coroutine end without cancelling the scope or its other
     * children.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineName("MRGSGDPR"))

    /**
     * Built during construction. The cast needs MRGService.getInstance() to be an MRGServiceImpl,
     * otherwise it throws ClassCastException.
     */
    private val complianceApi = (MRGService.getInstance() as MRGServiceImpl).hostConfig.let { hostConfig ->
            Api(hostConfig, createRequestSender())
        }
    /**
     * Set by setAgreedVersion on a first-ever acceptance of version 1. It is consumed once by the
     * next onUpdated.
     */
    private val autoAcceptPending = AtomicBoolean(false)
    /**
     * Each listener receives the cached compliance on the main thread at the end of onUpdated.
     */
    private val listeners = mutableListOf<(ComplianceInfo) -> Unit>()

    /**
     * Does nothing unless the server version is higher than the agreed one. A null publisher keeps
     * the stored publisher. With no known compliance, the country comes from the device's default
     * locale.
     */
    fun acceptAgreement(context: Context, didomiConsentStr: String, isOptedIn: Boolean) {
        if (!hasNewAgreementVersion(context)) {
            Log.d(TAG, "#acceptCurrentAgreement skipped, cause agreement already accepted")
            return
        }
        val serverVersion = getServerVersion(context)
        val latestCompliance = getLatestCompliance(context)

        val publisher = latestCompliance?.publisher
        val country = latestCompliance?.country ?: Locale.getDefault().country

        setAgreedVersion(context, serverVersion, publisher, isOptedIn)
        consentRecorder.sendUserAcceptedAgreement(serverVersion, didomiConsentStr, country, isOptedIn)
    }

    /**
     * A stored agreed version of -1 (the default) means nothing has been accepted yet, so null is
     * returned.
     */
    fun getAcceptedAgreement(context: Context): AcceptedAgreement? {
        val agreedVersion = getAgreedVersion(context)
        if (agreedVersion == -1) {
            return null
        } else {
            val serverTime = getServerTime(context)
            val isAdvertisingAccepted = isAdvertisingAccepted(context)

            val agreedPublisher = context.getSharedPreferences(PREFERENCE_NAME, 0).getString(PREF_PUBLISHER, "")
                    ?: ""
            val gdprHashValue: Any? = ReflectionHelper.getGdprHashValue().getOrElse(ReflectionHelper.getGdprHashKey())

            val hashedId = gdprHashValue as String

            return AcceptedAgreement(serverTime, agreedVersion, isAdvertisingAccepted, agreedPublisher, hashedId)
        }

    }

    /**
     * -1 is returned when the user has never accepted any version.
     */
    fun getAgreedVersion(context: Context): Int {
        return context.getSharedPreferences(PREFERENCE_NAME, 0).getInt(PREF_AGREED_VERSION, -1)
    }

    /**
     * Cached compliance wins. Otherwise the stored long is read, and if that throws (for example,
     * the key holds another type), an Int under the same key is tried. 0 is returned if both reads
     * fail.
     */
    fun getServerTime(context: Context): Long {
        cachedCompliance?.let { return it.agreementTime }

        return try {
            context.getSharedPreferences(PREFERENCE_NAME, 0).getLong(PREF_AGREED_TIME, 0)
        } catch (ex: Exception) {
            try {
                // Fall back to a value stored as Int under the same key
                context.getSharedPreferences(PREFERENCE_NAME, 0).getInt(PREF_AGREED_TIME, 0).toLong()
            } catch (ex: Exception) {
                0
            }
        }
    }

    /**
     * Defaults to 1 when nothing is stored. For a new user this makes hasNewAgreementVersion
     * compare 1 > -1, which gives true.
     */
    fun getServerVersion(context: Context): Int {
        cachedCompliance?.let { return it.agreementVersion }

        return context.getSharedPreferences(PREFERENCE_NAME, 0).getInt(PREF_SERVER_VERSION, 1)
    }

    /**
     * A parse failure is logged and returns null. A successful parse is not written back into
     * cachedCompliance.
     */
    fun getLatestCompliance(context: Context): ComplianceInfo? {
        cachedCompliance?.let { return it }

        return try {
            val latest = context.getSharedPreferences(PREFERENCE_NAME, 0).getString(PREF_LATEST_COMPLIANCE, null)
            if (!latest.isNullOrEmpty()) ComplianceInfo(JSONObject(latest)) else null
        } catch (e: JSONException) {
            Log.e(TAG, "Couldn't read latest compliance")
            null
        }
    }

    /**
     * Example: agreed 2 and server 3 gives true, while agreed 3 and server 3 gives false.
     */
    fun hasNewAgreementVersion(context: Context): Boolean {
        val agreedVersion = getAgreedVersion(context)
        val agreementVersion = getServerVersion(context)
        Log.w(TAG, "hasNewAgreementVersion - " +
                "agreedVersion: $agreedVersion, " +
                "agreementVersion: $agreementVersion")
        return agreementVersion > agreedVersion
    }

    /**
     * True only when all of these hold: some version of at least 1 was accepted, compliance is
     * known, the publisher agreement version is higher than the agreed version, the publisher
     * differs from the stored one, and the agreed version is not 1. Example: agreed 2,
     * publisherAgreementVersion 3, publisher "B" against stored "A" gives true. Agreed 1 always
     * gives false.
     */
    fun hasNewPublisher(context: Context): Boolean {
        val agreedVersion = getAgreedVersion(context)
        return if (agreedVersion >= 1) {
            val currentCompliance = getLatestCompliance(context)
            if (currentCompliance == null) {
                Log.d(TAG, "#hasNewPublisher return false, cause: compliance is null.")
                false
            } else {
                Log.d(TAG, "#hasNewPublisher current compliance: $currentCompliance")
                val agreedVersionCount = getAgreedVersion(context)
                Log.d(TAG, "#hasNewPublisher agreedVersion: $agreedVersionCount")
                val agreedPublisher = context
                        .getSharedPreferences(PREFERENCE_NAME, 0)
                        .getString(PREF_PUBLISHER, "") ?: ""
                Log.d(TAG, "#hasNewPublisher agreedPublisher: $agreedPublisher")
                val result = currentCompliance.publisherAgreementVersion > agreedVersionCount &&
                        currentCompliance.publisher != agreedPublisher &&
                        agreedVersionCount != 1
                Log.d(TAG, "#hasNewPublisher return: $result")
                result
            }
        } else {
            Log.d(TAG, "#hasNewPublisher return false, cause: user has never accepted agreements")
            false
        }
    }

    fun isAdvertisingAccepted(context: Context): Boolean {
        return context
                .getSharedPreferences(PREFERENCE_NAME, 0)
                .getBoolean(PREF_ADVERTISING, false)
    }

    /**
     * Runs on the Default dispatcher, so the callback runs on a background thread. Any exception
     * is passed to the callback with a null result, including a null API result (which throws
     * NullPointerException) or a failure inside onUpdated.
     */
    fun update(context: Context, projectId: String, callback: (ComplianceInfo?, Exception?) -> Unit) {
        scope.launch {
            try {
                // Only the request is under the lock. onUpdated and the callback run after the
                // lock is released.
                val compliance = mutex.withLock { complianceApi.complianceInfo(projectId, null, false)!! }
                onUpdated(context, projectId, compliance)
                callback(compliance, null)
            } catch (e: Exception) {
                callback(null, e)
            }
        }
    }

    /**
     * The connect and read timeouts both start at 30000 ms and are passed through
     * HttpUtils.checkDuration before being applied.
     */
    private fun createRequestSender(): RequestIdGeneratorSnapshot {
        val builder = RequestIdGenerator()
        val unit = TimeUnit.MILLISECONDS
        builder.start = HttpUtils.checkDuration("connectTimeout", 30000L, unit)
        builder.step = HttpUtils.checkDuration("readTimeout", 30000L, unit)
        builder.addInterceptor(HttpInterceptor(0.toByte(), 0))
        builder.addInterceptor(HttpInterceptor(0))
        return RequestIdGeneratorSnapshot(builder)
    }

    /**
     * Order matters here: cache first so the getters see the new data, then stop polling, save,
     * auto-accept, set server time, and finally notify.
     */
    private suspend fun onUpdated(context: Context, projectId: String, compliance: ComplianceInfo) {
        cachedCompliance = compliance

        Log.d(TAG, "#onUpdated received a new compliance: $cachedCompliance")

        updateJob?.cancel(null)
        updateJob = null

        if (compliance.agreementVersion >= getServerVersion(context)) {
            Log.d(TAG, "Cached a new agreement")
            val preferences = context.getSharedPreferences(PREFERENCE_NAME, 0)
            // A stored 0 counts the same as absent. So a "not under GDPR" value is rewritten on
            // every update, but once 1 is stored it stays 1.
            val firstTime = preferences.getInt(PREF_GDPR_APPLIES, 0) == 0
            preferences.edit {
                putInt(PREF_SERVER_VERSION, compliance.agreementVersion)
                putLong(PREF_AGREED_TIME, compliance.agreementTime)
                putString(PREF_LATEST_COMPLIANCE, compliance.json.toString())
                if (firstTime) {
                    putInt(PREF_GDPR_APPLIES, if (compliance.isUnderGDPR) 1 else 0)
                }
            }
        }

        // The flag is cleared before the acceptance, so the auto-accept runs once. The fetched
        // version is accepted again with the user's stored advertising choice.
        if (autoAcceptPending.get() && getAgreedVersion(context) >= 1) {
            autoAcceptPending.set(false)
            Log.d(TAG, "First run, auto accept new version: $compliance")
            val agreementVersion = compliance.agreementVersion
            val publisher = compliance.publisher
            val country = compliance.country
            val advertising = isAdvertisingAccepted(context)
            setAgreedVersion(context, agreementVersion, publisher, advertising)
            consentRecorder.sendUserAcceptedAgreement(agreementVersion, projectId, country, advertising)
        }

        // Server time is seeded only when the offset has no time yet (0 or less) and the
        // compliance carries a positive timestamp.
        ServerTimeOffset
                .getInstance(context)
                .let { stm ->
                    if (stm.getServerTime() <= 0 && compliance.serverTimeUnix > 0) {
                        stm.updateServerTime(compliance.serverTimeUnix)
                    }
                }
        // Listeners run on the main thread. They read cachedCompliance again at that point rather
        // than using the parameter.
        withContext(Dispatchers.Main) {
            cachedCompliance?.let { latest -> listeners.forEach { it(latest) } }
        }
    }

    /**
     * Double-checked: a cheap check outside the lock, then a re-check inside synchronized(this).
     * This way, concurrent callers start at most one job while nothing is cached. The callback
     * runs only on success and receives no data.
     */
    fun startUpdatePolling(context: Context, projectId: String, callback: () -> Unit) {
        val job = updateJob
        if (cachedCompliance == null && (job == null || !job.isActive)) {
            synchronized(this) {
                val job1 = updateJob
                if (cachedCompliance == null && (job1 == null || !job1.isActive)) {
                    updateJob = scope.launch(Dispatchers.IO) {
                        update(context, projectId) { _, exception ->
                            if (exception == null) {
                                callback()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The previous agreement is read before the write, so a first acceptance of version 1 arms
     * autoAcceptPending. The edit applies asynchronously to disk, but later reads see the values
     * at once. The final read is used only for logging.
     */
    fun setAgreedVersion(context: Context, version: Int, publisher: String?, advertising: Boolean) {
        val previousAcceptedAgreement = getAcceptedAgreement(context)
        Log.d(TAG, "#setAgreedVersion previous accepted agreement: $previousAcceptedAgreement")

        if (previousAcceptedAgreement == null && version == 1) {
            autoAcceptPending.set(true)
        }
        context.getSharedPreferences(PREFERENCE_NAME, 0).edit {
            putInt(PREF_AGREED_VERSION, version)
            putBoolean(PREF_ADVERTISING, advertising)
            publisher?.let { putString(PREF_PUBLISHER, it) }
        }

        val newAcceptedAgreement = getAcceptedAgreement(context)
        Log.d(TAG, "#setAgreedVersion new accepted agreement: $newAcceptedAgreement")

    }

    /**
     * Keys in the "mrgsgdpr" preferences file. Note that PREF_AGREED_TIME is stored under
     * "ServerTime".
     */
    private companion object {
        const val PREFERENCE_NAME = "mrgsgdpr"
        const val PREF_AGREED_VERSION = "version"
        const val PREF_PUBLISHER = "publisher"
        const val PREF_ADVERTISING = "advertising"
        const val PREF_SERVER_VERSION = "ServerVersion"
        const val PREF_AGREED_TIME = "ServerTime"
        const val PREF_LATEST_COMPLIANCE = "latest_compliance"
        const val PREF_GDPR_APPLIES = "MRGS_gdprApplies"
        const val TAG = "MRGSGDPR"
    }
}
