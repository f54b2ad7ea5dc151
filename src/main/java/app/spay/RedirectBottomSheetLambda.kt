/*
 * Shows or dismisses the SDK flow bottom sheet on the activity. It holds the activity's monitor,
 * so concurrent calls on the same activity run one after another.
 */
package app.spay

import spay.sdk.RedirectActivity

fun RedirectBottomSheetLambda(activity: RedirectActivity, visible: Boolean) {
    synchronized(activity) {
        if (visible) {
            // A sheet is added only when none is present. commitNow applies the transaction at
            // once, so the next call sees the new fragment.
            if (activity.supportFragmentManager.fragments.none { it is SdkFlowBottomSheetDialogFragment }) {
                activity.supportFragmentManager.beginTransaction()
                    .add(SdkFlowBottomSheetDialogFragment(), "SdkFlowBottomSheetDialogFragment")
                    .commitNow()
            }
        } else {
            // Dismissal checks only the first fragment in the manager's list.
            val fragment = activity.supportFragmentManager.fragments.getOrNull(0)
            if (fragment is SdkFlowBottomSheetDialogFragment) {
                fragment.dismiss()
            }
        }
    }
}
