/*
 * Generic fragment base that runs dependency injection, view model creation, view binding and
 * listener setup in a fixed order for subclasses. onAttach calls injectDependencies, onCreate asks
 * the host RedirectActivity's viewModelFactory for the class from getViewModelClass, onCreateView
 * stores createBinding's result and then calls observeState, and onViewCreated installs an insets
 * listener before onViewReady and bindListeners. Create, start, resume, pause, stop and destroy
 * are reported to the view model as FragmentEvent values.
 */
package app.spay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import io.bidmachine.media3.extractor.ts.a_2
import kotlinx.coroutines.launch
import spay.sdk.RedirectActivity

abstract class BaseBindingFragment<VM : BaseErrorViewModel, B : ViewBinding> : Fragment() {

    lateinit var viewModel: VM
    var binding: B? = null
    var navigator: PaymentMarker2? = null
    abstract fun getViewModelClass(): Class<*>
    var resourceProvider: PageRepository? = null

    abstract fun injectDependencies()

    open fun createBinding(): B? = null

    open fun observeState() {}

    open fun onViewReady() {}

    open fun bindListeners() {}

    final override fun onAttach(context: Context) {
        // Runs before super.onAttach, so navigator is already set if onCreate passes it to
        // handlePaymentError.
        injectDependencies()
        super.onAttach(context)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be a RedirectActivity or the cast throws.
        if ((requireActivity() as RedirectActivity).viewModelFactory != null) {
            viewModel = ViewModelProvider(
                this,
                (requireActivity() as RedirectActivity).viewModelFactory!!
            )
                .get(getViewModelClass() as Class<VM>)
            viewModel.onLifecycleEvent(FragmentEvent.CREATED)
        } else {
            // With no factory, viewModel stays uninitialized and the payment error path runs
            // instead.
            lifecycleScope.launch { handlePaymentError(navigator) }
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = createBinding()
        // The default createBinding returns null, so a subclass that keeps it fails here with
        // BindingErrors.notInitialized; observeState runs after binding is assigned, so it may
        // read binding.
        return (binding ?: throw BindingErrors.notInitialized).root.also {
            observeState()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // True only after the no-factory branch in onCreate; the host activity is finished instead
        // of reporting DESTROYED.
        if (!::viewModel.isInitialized) {
            requireActivity().finish()
            return
        }
        viewModel.onLifecycleEvent(FragmentEvent.DESTROYED)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onLifecycleEvent(FragmentEvent.PAUSED)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onLifecycleEvent(FragmentEvent.RESUMED)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onLifecycleEvent(FragmentEvent.STARTED)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onLifecycleEvent(FragmentEvent.STOPPED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootView = (binding ?: throw BindingErrors.notInitialized).root
        ViewCompat.setOnApplyWindowInsetsListener(rootView, a_2(22))
        onViewReady()
        bindListeners()
    }
}
