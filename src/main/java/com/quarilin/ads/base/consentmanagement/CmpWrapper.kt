/*
 * Wraps a lazily created consent presenter behind three suspend calls. Requesting consent first
 * runs the cleaner on the IO dispatcher against the app's default preferences file, then switches
 * to Dispatchers.Main.immediate to find an Activity and ask the presenter to present if required.
 * Reset and debug parameters also run on the main dispatcher and share the same cached presenter.
 */
package com.quarilin.ads.base.consentmanagement

import android.app.Activity
import android.content.Context
import com.quarilin.ads.consentmanagement.base.CmpDebugParameters
import com.quarilin.ads.consentmanagement.base.CmpPresentationResult
import com.quarilin.ads.consentmanagement.base.CmpPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import yads.ActivityResolver
import yads.PreferencesFileResolver

class CmpWrapper(
    private val cmpPresenterFactory: CmpPresenterFactory = CmpPresenterFactory(),
    private val cmpCleaner: CmpCleanerImpl = CmpCleanerImpl()
) {
    /**
     * Created by the factory on first use by any public method, then reused; read and written only
     * inside Main.immediate blocks.
     */
    private var presenter: CmpPresenter? = null

    /**
     * A null from the factory becomes CmpDependencyNotFoundException, which propagates out of
     * whichever public call triggered creation.
     */
    private fun initializePresenter() =
        cmpPresenterFactory.makePresenter() ?: throw CmpDependencyNotFoundException()

    private fun resolveActivity(context: Context? = null): Activity? =
        context as? Activity ?: ActivityResolver.resolve()

    suspend fun requestCmpConsentIfRequired(context: Context): CmpPresentationResult {
        val applicationContext = context.applicationContext
        // Clean up stored consent data in the app's default shared preferences file
        withContext(Dispatchers.IO) {
            cmpCleaner.cleanUpIfNeeded(
                PreferencesFileResolver.resolve(
                    context = applicationContext,
                    preferencesFilename = applicationContext.packageName + DEFAULT_PREFERENCES_POSTFIX
                )
            )
        }

        return withContext(Dispatchers.Main.immediate) {
            // With no resolvable Activity the presenter is never created and NOT_REQUIRED is
            // returned.
            resolveActivity(context)?.let { activity ->
                val presenter = presenter ?: initializePresenter().also { presenter = it }
                presenter.presentIfRequired(activity)
            } ?: CmpPresentationResult.NOT_REQUIRED
        }
    }

    suspend fun reset(context: Context) {
        withContext(Dispatchers.Main.immediate) {
            val presenter = presenter ?: initializePresenter().also { presenter = it }
            presenter.reset(context.applicationContext)
        }
    }

    suspend fun setDebugParameters(parameters: CmpDebugParameters) {
        withContext(Dispatchers.Main.immediate) {
            val presenter = presenter ?: initializePresenter().also { presenter = it }
            presenter.setDebugParameters(parameters)
        }
    }

    private companion object {
        const val DEFAULT_PREFERENCES_POSTFIX = "_preferences"
    }
}
