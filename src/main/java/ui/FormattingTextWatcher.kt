/*
 * Holds one TextWatcher whose behaviour is chosen by type. v holds the target object, or, for the
 * default branch, the last text it processed. onTextChanged acts for types 0, 2 and 4, and
 * afterTextChanged acts for 1, 3, 5 and 6. Any other type, including the 7 set by the no-argument
 * constructor, reformats the input as an MM/YY expiry. beforeTextChanged does nothing.
 */
package ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.google.android.material.search.SearchView
import com.google.android.material.textfield.TextInputLayout
import com.jalrorel.game.free.superfarmers.R
import app.spay.e10
import app.spay.el_2
import app.spay.pk_2
import app.spay.r60
import app.spay.t90
import ru.evtatia.sdk.gui.widget.AutofitEditText
import ru.evtatia.sdk.gui.widget.TextInputView
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView
import ru.evtatia.sdk.kassa.payments.contract.x_2
import spay.sdk.view.PhoneNumberCompositeView
import spay.sdk.view.otpTextView.SpayOtpTextView

class FormattingTextWatcher(
    var v: Any?, 
    val type: Int) : TextWatcher {
    
    /**
     * v starts as null, so the first edit in the expiry branch always differs from it and is
     * processed.
     */
    constructor() : this(null, 7)

    private fun ignoreChange1(i1: Int, i2: Int, i3: Int, q: CharSequence) = Unit
    private fun ignoreChange2(i1: Int, i2: Int, i3: Int, q: CharSequence) = Unit
    private fun ignoreChange3(i1: Int, i2: Int, i3: Int, q: CharSequence) = Unit
    private fun ignoreChange4(i1: Int, i2: Int, i3: Int, q: CharSequence) = Unit
    private fun ignoreChange5(i1: Int, i2: Int, i3: Int, q: CharSequence) = Unit
    private fun ignoreChange6(i1: Int, i2: Int, i3: Int, q: CharSequence) = Unit
    private fun ignoreChange7(i1: Int, i2: Int, i3: Int, q: CharSequence) = Unit

    private fun ignoreAfterEdit(g: Editable) = Unit

    override fun beforeTextChanged(q: CharSequence, i1: Int, i2: Int, i3: Int) = Unit

    override fun onTextChanged(s: CharSequence, i1: Int, i2: Int, i3: Int) {
        when (type) {
            // The visibility of m is VISIBLE for non-empty text and GONE when the text is empty.
            0 -> (this.v as SearchView).m.visibility = if (s.length > 0) View.VISIBLE else View.GONE

            1 -> null

            2 -> {
                val view: SpayOtpTextView = this.v as SpayOtpTextView
                // i2 is the count of characters replaced and i3 the count inserted, so i2 > i3
                // means the edit removed characters. Then b is set to the empty-string resource.
                // Otherwise the OTP is set from the full text.
                if (i2 > i3) {
                    val textView6: TextView? = view.b
                    if (textView6 != null) {
                        textView6.setText(R.string.spay_empty_string)
                    }
                } else {
                    view.setOTP(s)
                    SpayOtpTextView.a(view, s.length)
                }
                val listener: r60? = view.spayOtpListener
                if (listener != null) {
                    val text: String = s.toString()
                    val fragment: pk_2 = (listener as t90).a
                    (fragment.c() as e10).g(el_2(text))
                    
                    // Every change sends the text through g once. When the length equals view.f,
                    // the same text is sent a second time.
                    val i: Int = s.length
                    if (i == view.f) {
                        val comparator3: String = s.toString()
                        (fragment.c() as e10).g(el_2(comparator3))
                    }
                }
            }

            4 -> AutofitEditText.a(this.v as AutofitEditText)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        val type2: Int = type
        when (type2) {
            0 -> null
            1 -> {
                val phoneView: PhoneNumberCompositeView = this.v as PhoneNumberCompositeView
                // a works as a re-entry guard. setText fires this watcher again, and with a
                // already true that nested call does nothing.
                if (!phoneView.a && editable != null) {
                    phoneView.a = true
                    val string: String = PhoneNumberCompositeView.a(editable.toString())
                    phoneView.setText(string)
                    phoneView.setSelection(string.length)
                    phoneView.a = false
                }
            }
            2, 4 -> null
            3 -> {
                val view: TextInputLayout = this.v as TextInputLayout
                view.t(!view.z0, false)
                if (view.m) {
                    view.n(editable)
                }
                if (view.u) {
                    view.u(editable)
                }
            }
            5 -> (this.v as TextInputView).displayAppropriateAction()
            6 -> {
                val screen: x_2 = this.v as x_2
                // Error and hint are cleared on every edit. The button is enabled only when the
                // text passes the check in b_2. A null editable throws here.
                screen.b().l.setError("")
                screen.b().l.setHint("")
                val button: PrimaryButtonView = screen.b().k
                val text: String = editable!!.toString()
                button.setEnabled(ru.evtatia.sdk.kassa.payments.extensions.b_2.a.i(text))
            }
            else -> {
                // Keeps only the digits and formats them as an MM/YY expiry date.
                val text: String = editable!!.toString()
                // v records the raw text this branch last saw. The replace below fires the watcher
                // again with the formatted text. Once a pass returns text equal to v, the cycle
                // stops.
                if (text != this.v as String?) {
                    this.v = text
                    val builder = StringBuilder()
                    for (ch in text) {
                        if (Character.isDigit(ch)) {
                            builder.append(ch)
                        }
                    }
                    val digits: String = builder.toString()
                    val length = digits.length
                    var result = ""
                    if (length > 0) {
                        val first = digits[0]
                        // A leading 0 keeps the digits and adds a slash after the month, so "0525"
                        // becomes "05/25". "00" is cut back to "0".
                        if (first == '0') {
                            result = formatExpiry(if (length > 1 && digits[1] == '0') digits.substring(0, 1) else digits)
                        } else if (first != '1') {
                            // A single digit from 2 to 9 becomes a padded month, so "5" becomes
                            // "05". Longer digit runs starting with 2 to 9 leave the result empty.
                            if (length == 1) {
                                result = "0" + digits
                            }
                        } else if (length > 1) {
                            // A leading 1 keeps the rest only when the month is 10 to 12, so
                            // "1225" becomes "12/25". "13" is cut back to "1".
                            result = when (digits[1]) {
                                '0', '1', '2' -> formatExpiry(digits)
                                else -> digits.substring(0, 1)
                            }
                        } else {
                            result = digits
                        }
                    } else {
                        result = digits
                    }
                    // The whole content is replaced, which fires this watcher again with the
                    // result.
                    editable.replace(0, editable.length, result)
                }
            }
        }
    }

    companion object {
        /**
         * Inserts "/" after the first two characters only when there are more than two, so "12"
         * stays "12". Nothing is cut off, so "052512" becomes "05/2512".
         */
        fun formatExpiry(string: String): String {
            val length = string.length
            if (length > 2) {
                var substring = string.substring(0, 2)
                substring += "/"
                var substring2 = string.substring(2, length)
                return substring + substring2
            }
            return string
        }
    }
}
