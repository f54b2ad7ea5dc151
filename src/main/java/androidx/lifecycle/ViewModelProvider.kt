/*
 * Looks up view models in a store through a ViewModelProviderImpl built from a store, a factory
 * and default creation extras. Every constructor ends in the three-argument one. Owners that
 * implement HasDefaultViewModelProviderFactory supply their own default extras, and all other
 * paths use EmptyCreationExtras. The get overloads turn a class or an explicit string into a key
 * and pass it to impl.getViewModel.
 */
package androidx.lifecycle

import androidx.fragment.app.FragmentActivity
import app.spay.SpayViewModelFactory
import errors.Errors
import extras.IndexedCreationExtrasKey
import ru.evtatia.sdk.march.MarchViewModel
import viewmodel.CreationExtrasKey
import viewmodel.EmptyCreationExtras
import viewmodel.ViewModelCreationExtras
import androidx.lifecycle.ViewModelProviderImpl
import kotlin.reflect.KClass

open class ViewModelProvider {
    private val impl: ViewModelProviderImpl

    constructor(owner: ViewModelStoreOwner, factory: SpayViewModelFactory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyCreationExtras
    )

    /**
     * The literal 0 selects the Int-flag constructor, so the extras become EmptyCreationExtras.
     */
    constructor(store: ViewModelStore, factory: r1) : this(store, factory, 0)

    constructor(store: ViewModelStore, factory: r1, defaultCreationExtras: ViewModelCreationExtras) {
        val jimpl = ViewModelProviderImpl(store, factory, defaultCreationExtras)
        this.impl = jimpl
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T : ViewModel> get(modelClass: KClass<T>): T {
        // qualifiedName is null for local and anonymous classes, so those classes cannot form a
        // default key.
        val canonicalName = modelClass.qualifiedName
        if (canonicalName != null) {
            // For a class com.example.Foo the key is
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:com.example.Foo", so the same class
            // always produces the same key.
            return impl.getViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass) as T
        }
        Errors.throwIllegalArgument("Local and anonymous classes can not be ViewModels")
        return null as T
    }

    open operator fun <T : ViewModel> get(modelClass: Class<T>): T {
        // The Java class is converted to a KClass, so the Java and Kotlin lookups build identical
        // keys.
        return get(modelClass.kotlin)
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T : ViewModel> get(key: String, modelClass: KClass<T>): T {
        // The caller's key is used exactly as given, with no default prefix.
        return impl.getViewModel(key, modelClass) as T
    }

    // The int argument is not used.
    constructor(store: ViewModelStore, factory: r1, flags: Int) : this(store, factory, EmptyCreationExtras)

    // Always resolves a MarchViewModel, whatever class is passed.
    open operator fun get(key: String, modelClass: Class<*>): ViewModel {
        return impl.getViewModel(key, MarchViewModel::class)
    }

    constructor(activity: FragmentActivity) : this(
        activity.viewModelStore,
        activity.defaultViewModelProviderFactory,
        activity.defaultViewModelCreationExtras
    )

    companion object {
        @JvmField
        val VIEW_MODEL_KEY: CreationExtrasKey = IndexedCreationExtrasKey(6)

        @JvmStatic
        fun create(owner: ViewModelStoreOwner, factory: r1, defaultCreationExtras: ViewModelCreationExtras): ViewModelProvider {
            // Takes only the owner's store; the owner's own default extras are ignored in favour
            // of the extras passed in.
            return ViewModelProvider(owner.viewModelStore, factory, defaultCreationExtras)
        }

        @JvmStatic
        fun create(store: ViewModelStore, factory: r1, defaultCreationExtras: ViewModelCreationExtras): ViewModelProvider {
            return ViewModelProvider(store, factory, defaultCreationExtras)
        }
    }
}
