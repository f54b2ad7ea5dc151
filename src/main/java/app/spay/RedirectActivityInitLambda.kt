/*
 * Sets up a RedirectActivity. After prepare, it injects the router, view model factory, analytics
 * tracker, component state and feature config from the registry held by SpayDigestHelper, if that
 * registry exists. It then initializes the activity and restores it from the bundle. Only if the
 * view model has been set does it set up views and launch three lifecycle-scope coroutines, one
 * each for screen state, events and action state, all given the STARTED state. finishSetup is then
 * called whether or not injection or observers took place.
 */
package app.spay

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import spay.sdk.RedirectActivity
import util.ConfigValue

suspend fun RedirectActivityInitLambda(
  activity: RedirectActivity,
  bundle: Bundle?,
) {
    activity.prepare()
    val impl = SpayDigestHelper.composeRuntimeRegistry
    // With a null registry, all injection is skipped and setup continues with initialize.
    if (impl != null) {
        val parent = impl.b as SPayAppComponent

        activity.router = impl.i.get() as RedirectRouter

        val analyticsTrackerObj = parent.analyticsTrackerProvider.get() as AnalyticsTracker
        val repo = parent.repository()
        val uc = impl.g.get() as RedirectUseCase
        val cache = parent.sessionCacheProvider.get() as SessionCache
        val coroutineContext = impl.e.get() as DispatchersProvider
        val requestQueue = impl.f.get() as RequestQueue

        val factory = RedirectViewModelFactory(
            analyticsTrackerObj, repo, uc, cache, coroutineContext, requestQueue, ConfigValue(5)
        )

        activity.viewModelFactory = factory
        activity.analyticsTracker = parent.analyticsTrackerProvider.get() as AnalyticsTracker
        activity.componentState = impl.a()
        // The initializer is resolved from its provider, but the returned value is discarded.
        parent.initializerProvider.get()
        activity.featureConfig = parent.featureConfigProvider.get() as FeatureConfig
    }


    activity.initialize()
    activity.restoreState(bundle)
    // viewModel is lateinit; observers are only wired once it has been set
    val viewModelInitialized = try {
        // Reading the property throws when it is unset; the value itself is not used.
        activity.viewModel
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }
    if (viewModelInitialized) {
        activity.setupViews()
        val state = Lifecycle.State.STARTED
        val observer = kotlinx.coroutines.flow.i0_2(activity.viewModel.screenState)
        activity.lifecycleScope.launch(block = Coordinator(activity, state, observer, null, activity))
        // Events are wrapped with a different helper and the argument 3, unlike the two state
        // flows.
        val observer2 = coil.compose.j_2(activity.viewModel.events, 3)
        activity.lifecycleScope.launch(block = EventsRepeatLambda(activity, state, observer2, null, activity))
        val observer3 = kotlinx.coroutines.flow.i0_2(activity.viewModel.actionState)
        activity.lifecycleScope.launch(block = StateRepeatLambda(activity, state, observer3, null, activity))
    }
    activity.finishSetup()
}
