/*
 * Writes flow values into the BNPL screen's views, with one collector instance per value type
 * fixed by kind at construction.
 */
package app.spay

import androidx.appcompat.widget.AppCompatImageView
import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.bnpl.ButtonBnpl

// Applies collected values to the BNPL views; kind selects which value type is handled:
// 0: BNPL button state, 1: Spasibo button state, 2: clickability, 3: icon visibility, other: bonus count
internal class BnplUiCollector(
    val binding: BnplBinding,
    val kind: Int
) : FlowCollector<Any?> {
    /**
     * Each branch casts value to the type its kind expects, so a value of the wrong type throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as BnplStatus
                val buttonType: ButtonBnpl? = value.button
                val compositeState: Boolean? = value.checked
                val amount: String? = value.amount
                // Button data is applied whenever a button is present, before the checked state.
                if (buttonType != null) {
                    binding.buttonComposite.setButtonData(buttonType)
                }
                // checked is a three-way value. true calls setChecked with the amount, or an empty
                // string if the amount is null, and false calls setUnchecked; both need a button.
                // null clears the composite and hides the hint (8 is GONE), but only when not
                // loading; while loading, nothing changes.
                if (compositeState == true) {
                    if (buttonType != null) {
                        binding.buttonComposite.setChecked(amount ?: "", buttonType)
                    }
                } else if (compositeState == false) {
                    if (buttonType != null) {
                        binding.buttonComposite.setUnchecked(buttonType)
                    }
                } else if (!value.isLoading) {
                    binding.buttonComposite.clear()
                    binding.hintView.setVisibility(8)
                }
            }
            1 -> {
                // A null state hides the Spasibo view. Otherwise the state is applied first and
                // then the view is shown.
                value as SpasiboState?
                if (value != null) {
                    binding.spasiboView.setSpasiboButtonState(value)
                    binding.spasiboView.show()
                } else {
                    binding.spasiboView.hide()
                }
            }
            2 -> {
                // Ordinal 0 turns clicks and focus off and ordinal 1 turns both on. Any other
                // ordinal leaves the view unchanged.
                val ordinal = (value as ButtonClickState).ordinal
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        binding.clickableView.setClickable(true)
                        binding.clickableView.setFocusable(true)
                    }
                } else {
                    binding.clickableView.setClickable(false)
                    binding.clickableView.setFocusable(false)
                }
            }
            3 -> {
                // true makes both icons visible (0) and false hides both (8, GONE).
                value as Boolean
                (binding.rightIcon.imageView as AppCompatImageView)
                    .setVisibility(if (value) 0 else 8)
                (binding.leftIcon.imageView as AppCompatImageView)
                    .setVisibility(if (value) 0 else 8)
            }
            else -> {
                // Any Number is accepted and toInt truncates it, so 12.7 becomes 12.
                binding.bonusView.setBonusCount((value as Number).toInt())
            }
        }
    }
}
