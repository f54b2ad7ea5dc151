/*
 * Holds the texts and validity flag for a screen with a login button, with a hand-written hashCode
 * and toString.
 */
package app.spay

data class DivaricationFragmentData(
    val title: String,
    val subtitle : String,
    val loginButtonText: String,
    val isDataValid: Boolean,
) {
    override fun hashCode(): Int {
        // Starts from isDataValid as 1 or 0, then folds in each string with multiplier 31.
        var result = if (isDataValid) 1 else 0
        result = result * 31 + title.hashCode()
        result = result * 31 + subtitle.hashCode()
        return result * 31 + loginButtonText.hashCode()
    }

    override fun toString(): String =
        "DivaricationFragmentData(isDataValid=$isDataValid, title=$title, subtitle=$subtitle, loginButtonText=$loginButtonText)"
}
