/*
 * Gives typed access to the logger layout's views, with getRoot returning the layout's
 * ConstraintLayout root.
 */
package app.spay

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import spay.sdk.view.SPayEditText
import spay.sdk.view.SPayTextView

/** The views of the logger screen (spay_layout_logger). */
class LoggerBinding(
    private val root: ConstraintLayout,
    val downloadBtn: AppCompatImageButton,
    val scrollContainer: NestedScrollView,
    val searchBtn: AppCompatImageButton,
    val searchCountTv: SPayTextView,
    val searchEt: SPayEditText,
    val loggerTextView: SPayTextView,
) : ViewBinding {
    /**
     * The ConstraintLayout return type narrows ViewBinding's View, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = root
}
