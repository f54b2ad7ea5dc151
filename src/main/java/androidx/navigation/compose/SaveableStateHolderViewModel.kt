/*
 * Gives each back stack entry a stable key stored in its SavedStateHandle and, when cleared,
 * removes that key's state from the referenced SaveableStateHolder.
 */
package androidx.navigation.compose

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.util.UUID

class SaveableStateHolderViewModel : ViewModel {
    @JvmField
    val backStackEntryKey: String
    /**
     * lateinit, so onCleared throws UninitializedPropertyAccessException if this field was never
     * assigned.
     */
    lateinit var saveableStateHolderRef: io.bidmachine.rendering.ad.view.f_2

    constructor(handle: SavedStateHandle) {
        var key = handle.a("SaveableStateHolder_BackStackEntryKey") as String?
        if (key == null) {
            key = UUID.randomUUID().toString()
            handle.b("SaveableStateHolder_BackStackEntryKey", key)
        }
        this.backStackEntryKey = key
    }

    public override fun onCleared() {
        val saveableStateHolder = this.saveableStateHolderRef.a.get() as SaveableStateHolder?
        saveableStateHolder?.removeState(this.backStackEntryKey)
        this.saveableStateHolderRef.a.clear()
    }
}
