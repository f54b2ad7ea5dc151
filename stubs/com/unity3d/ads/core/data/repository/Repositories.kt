// Stand-in for the Unity Ads SDK's focus and orientation repositories (an ad network core).
package com.unity3d.ads.core.data.repository

import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

sealed class FocusState {
    class Focused(val activity: WeakReference<Activity>) : FocusState()
    object Unfocused : FocusState()
}

interface FocusRepository {
    val focusState: Flow<FocusState>
}

interface OrientationRepository {
    val resumedActivityOrientation: StateFlow<Int>
}
