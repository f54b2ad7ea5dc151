/*
 * Handles deep links in one of two modes fixed at construction: the no-argument form takes bmlink
 * URIs through a BmLinkProcessor, and the other form takes calendar URIs through a
 * TaggedDelegate's event parser. In bmlink mode the primaryUrl query parameter is normalized and
 * parsed, then dispatched by host: clickproxy fetches it over the network, inlineinstalls goes to
 * the install path, and any other host opens it directly. In calendar mode the eventJson parameter
 * becomes an insert-event chooser. Validation failures deliver FAILURE to the listener through
 * MainThread.
 */
package io.bidmachine.rendering.internal.deeplinkprocessor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import app.core.AdvertisingIdHolder
import app.delegate.TaggedDelegate
import install.MraidInstallExtractor
import io.bidmachine.iab.mraid.MraidEventParser
import io.bidmachine.iab.mraid.MraidLogger
import io.bidmachine.iab.utils.IabLogger
import io.bidmachine.iab.utils.Logger.LogLevel
import io.bidmachine.rendering.internal.DebugLog
import io.bidmachine.rendering.utils.LinkUtils
import io.bidmachine.util.ActivityTracker
import io.bidmachine.util.MainThread
import io.bidmachine.util.Result2
import io.bidmachine.util.ResultListener
import io.bidmachine.util.StringNormalizer
import io.bidmachine.util.network.Method
import io.bidmachine.util.network.NetworkRequest
import io.bidmachine.util.network.Redirect

/**
 * The constructor is private so that only the two public constructors can set these fields, and
 * they pair DEFAULT with a BmLinkProcessor and MRAID with a TaggedDelegate; process relies on that
 * pairing when it casts delegate.
 */
class BuiltInDeeplinkProcessor private constructor(
    val mode: Int,
    val delegate: Any,
) : DeepLinkProcessor {

    constructor() : this(DEFAULT, BmLinkProcessor())
    constructor(delegate: TaggedDelegate, advertisingIdHolder: AdvertisingIdHolder) : this(MRAID, delegate)

    override fun process(context: Context, uri: Uri, listener: ResultListener) {
        // Any mode other than DEFAULT takes the calendar path.
        when (mode) {
            DEFAULT -> processDefault(delegate as BmLinkProcessor, context, uri, listener)
            else -> processMraid(delegate as TaggedDelegate, context, uri, listener)
        }
    }

    /**
     * Matches on the scheme alone; the host and the query parameters are checked only later, in
     * process.
     */
    override fun canProcess(uri: Uri): Boolean = when (mode) {
        DEFAULT -> "bmlink" == uri.scheme
        else -> "calendar" == uri.scheme
    }

    private fun processDefault(bmLinkProcessor: BmLinkProcessor, context: Context, uri: Uri, listener: ResultListener) {
        // getQueryParameter returns the decoded value, or null when the parameter is absent; both
        // null and empty fail immediately.
        val primaryUrl = uri.getQueryParameter("primaryUrl")
        if (primaryUrl.isNullOrEmpty()) {
            IabLogger.logger.log(LogLevel.error, "BMDeeplinkProcessor", "processUrl (primaryUrl is null or empty)")
            MainThread.deliverResult(Result2.FAILURE, listener)
            return
        }

        // Errors from normalizing or parsing are turned into null, so they take the same failure
        // path as below.
        val primaryUri = try {
            Uri.parse(StringNormalizer.normalize(primaryUrl))
        } catch (e: Throwable) {
            null
        }
        if (primaryUri == null) {
            IabLogger.logger.log(LogLevel.error, "BMDeeplinkProcessor", "processUrl (primaryUri is null)")
            MainThread.deliverResult(Result2.FAILURE, listener)
            return
        }

        // clickproxy issues a GET with Redirect.None, empty header and body maps and a
        // RedirectFollower as callback on the default executor; every other host except
        // inlineinstalls opens primaryUri directly.
        when (uri.host) {
            "clickproxy" -> NetworkRequest(
                primaryUri.toString(),
                Method.Get,
                HashMap<String, String>(),
                HashMap<String, String>(),
                Redirect.None,
                null,
                null,
                null,
                null,
                RedirectFollower(context, uri, listener, 0)
            ).execute(NetworkRequest.defaultExecutor)

            "inlineinstalls" -> processAsInlineInstalls(
                bmLinkProcessor,
                context,
                uri,
                primaryUri,
                listener
            )

            else -> LinkUtils.openUri(context, primaryUri, RedirectFollower(context, uri, listener, 1))
        }
    }

    /**
     * If the BmLinkProcessor accepts primaryUri, it handles it at once; otherwise primaryUri is
     * fetched and the response goes to an install extractor. Both paths report through the same
     * RedirectFollower.
     */
    private fun processAsInlineInstalls(bmLinkProcessor: BmLinkProcessor, context: Context, uri: Uri,
                                        primaryUri: Uri, listener: ResultListener) {
        val inlineInstallListener = RedirectFollower(context, uri, listener, 1)
        if (bmLinkProcessor.canProcess(primaryUri)) {
            // Falls back to the given context when no activity is tracked or its reference has
            // been cleared.
            val activity = ActivityTracker.activityRef?.get() as Activity?
            bmLinkProcessor.process(activity ?: context, primaryUri, inlineInstallListener)
            return
        }
        // The extractor gets the same processor, the same listener and the application context,
        // and the request uses Redirect.Manual rather than Redirect.None.
        val installExtractor = MraidInstallExtractor()
        installExtractor.processor = bmLinkProcessor
        installExtractor.listener = inlineInstallListener
        installExtractor.context = context.applicationContext
        NetworkRequest(
            primaryUri.toString(),
            Method.Get,
            HashMap<String, String>(),
            HashMap<String, String>(),
            Redirect.Manual,
            null,
            null,
            null,
            null,
            installExtractor
        ).execute(NetworkRequest.defaultExecutor)
    }

    /**
     * eventJson is decoded again after the decoding done by getQueryParameter, then parsed by the
     * delegate's eventParser; any Exception, including a cast failure on the parser, is logged and
     * yields null.
     */
    private fun processMraid(delegate: TaggedDelegate, context: Context, uri: Uri, listener: ResultListener) {
        val calendarEvent = try {
            val eventJson = Uri.decode(uri.getQueryParameter("eventJson"))
            (delegate.eventParser as MraidEventParser).parse(eventJson)
        } catch (e: Exception) {
            MraidLogger.error("MraidNativeFeatureUrlParser", e)
            null
        }

        if (calendarEvent == null) {
            IabLogger.logger.log(LogLevel.error, "MraidCalendarDeeplinkProcessor", "processUrl (mraidCalendarEvent is null)")
            MainThread.deliverResult(Result2.FAILURE, listener)
            return
        }

        // Title and begin time are always set; each optional field below is added only when it is
        // non-null.
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, calendarEvent.title)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarEvent.begin.time)

        calendarEvent.end?.also { intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.time) }
        calendarEvent.description?.also { intent.putExtra(CalendarContract.Events.DESCRIPTION, it) }
        calendarEvent.location?.also { intent.putExtra(CalendarContract.Events.EVENT_LOCATION, it) }

        // confirmed and cancelled map to their constants; any other non-null string, such as
        // tentative or an unknown value, becomes STATUS_TENTATIVE.
        calendarEvent.status?.also {
            intent.putExtra(
                CalendarContract.Events.STATUS,
                when (it) {
                    "confirmed" -> CalendarContract.Events.STATUS_CONFIRMED
                    "cancelled" -> CalendarContract.Events.STATUS_CANCELED
                    else -> CalendarContract.Events.STATUS_TENTATIVE
                }
            )
        }

        // opaque maps to busy and transparent to free; any other non-null value becomes tentative
        // availability.
        calendarEvent.availability?.also {
            intent.putExtra(
                CalendarContract.Events.AVAILABILITY,
                when (it) {
                    "opaque" -> CalendarContract.Events.AVAILABILITY_BUSY
                    "transparent" -> CalendarContract.Events.AVAILABILITY_FREE
                    else -> CalendarContract.Events.AVAILABILITY_TENTATIVE
                }
            )
        }

        // The recurrence rule string is passed through unchanged.
        calendarEvent.rrule?.also { intent.putExtra(CalendarContract.Events.RRULE, it) }

        // The chooser has an empty title; FLAG_ACTIVITY_NEW_TASK is required because the activity
        // is started from the application context, not from an activity.
        val chooserIntent = Intent.createChooser(intent, "")
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context.applicationContext, chooserIntent)
            // SUCCESS only means the chooser was started, not that an event was saved; a start
            // failure such as a missing handler is logged and reported as FAILURE.
            MainThread.deliverResult(Result2.SUCCESS, listener)
        } catch (e: Exception) {
            DebugLog.logException(e)
            MainThread.deliverResult(Result2.FAILURE, listener)
        }

    }

    companion object {
        /**
         * process and canProcess test only for DEFAULT, so MRAID acts as the fallback branch.
         */
        private const val DEFAULT = 0
        private const val MRAID = 1

        // Starts the activity through SafeDK so the ad click is reported
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is dropped silently, after the call has already been logged.
            if (intent == null) {
                return
            }
            // The click is reported before startActivity, so it is recorded even if the start
            // throws.
            BrandSafetyUtils.detectAdClick(intent, "io.bidmachine")
            context.startActivity(intent)
        }
    }
}
