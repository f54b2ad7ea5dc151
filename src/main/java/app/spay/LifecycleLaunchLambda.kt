/*
 * Runs ProfileBinding with the flow, collector and context whenever the lifecycle reaches the
 * given state, and cancels it below.
 */
package app.spay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.h_2

internal suspend fun UserProfileFragment.lifecycleLaunch(
	lifecycle: Lifecycle.State,
	flow: h_2,
	collector: ProfileStateConsumer,
	context: Context
) {
	repeatOnLifecycle(lifecycle, ProfileBinding(flow, null, collector, context))
}
