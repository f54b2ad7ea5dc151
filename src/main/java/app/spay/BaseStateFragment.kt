/*
 * Forwards start and stop to the view model as lifecycle events; both overrides are final, so
 * subclasses cannot skip them.
 */
package app.spay

import androidx.viewbinding.ViewBinding

abstract class BaseStateFragment<VM : SpayViewModel, B : ViewBinding> : BaseBindingFragment<VM, B>() {
    final override fun onStart() {
        super.onStart()

        viewModel.handleLifecycleEvent(NoOpHandler.instance)
    }

    final override fun onStop() {
        viewModel.handleLifecycleEvent(ScreenStopEvent.instance)

        super.onStop()
    }
}
