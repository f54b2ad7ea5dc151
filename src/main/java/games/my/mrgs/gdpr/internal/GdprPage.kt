/*
 * Fills an HTML consent page template with localized strings, adds the app id to the policy links,
 * and can point the default domain at another host. buildHtml runs these three passes in this
 * order, so links inside localized text also get the app id. Each later pass is skipped when its
 * input is empty.
 */
package games.my.mrgs.gdpr.internal

internal class GdprPage(
    private val appId: String,
    private val publisherId: String,
    private val htmlTemplate: String,
    private val hostOverride: String?,
    private val localization: Localization?
) {

    // Policy pages that get the appId query parameter
    private val policyLinks = listOf(
        "https://mrgs.my.games/pub/terms.php",
        "https://mrgs.my.games/pub/privacy.php"
    )

    fun buildHtml(): String {
        var html = htmlTemplate

        if (localization != null) {
            for (placeholder in HtmlPageBuilder.PlaceHolder.values()) {
                // Keys are matched case-sensitively. Placeholders missing from the template are
                // skipped, and every occurrence of one that is present is replaced.
                if (!html.contains(placeholder.key, false)) continue

                val text = when (placeholder) {
                    HtmlPageBuilder.PlaceHolder.Header -> localization.gdprHeader
                    HtmlPageBuilder.PlaceHolder.UpdateHeader -> localization.gdprUpdateHeader
                    HtmlPageBuilder.PlaceHolder.Text -> localization.gdprText
                    HtmlPageBuilder.PlaceHolder.UpdateText -> localization.gdprUpdateText
                    HtmlPageBuilder.PlaceHolder.UpdateCheckBox -> localization.gdprUpdateCheckBox
                    HtmlPageBuilder.PlaceHolder.AdText -> localization.gdprAdvertisingText
                    HtmlPageBuilder.PlaceHolder.AdCheckBox -> localization.gdprAdvertisingCheckBox
                    HtmlPageBuilder.PlaceHolder.SubmitBtn -> localization.gdprSubmitButton
                    HtmlPageBuilder.PlaceHolder.ContinueBtn -> localization.gdprContinueButton
                    // The publisher text has its own token replaced with the trimmed publisherId.
                    HtmlPageBuilder.PlaceHolder.UpdatePublisherText -> localization.gdprPublisherUpdateText.replace("\$GDPR_PUBLISHER\$", publisherId.trim())
                }

                // For Korean, the text is wrapped in a zero-margin paragraph that keeps words from
                // breaking.
                html = html.replace(
                    placeholder.key, if (localization.language == "ko") "<p style=\"word-break: keep-all; margin: 0; padding: 0;\">$text</p>" else text
                )
            }
        }

        if (appId.isEmpty() || html.isEmpty()) {
            return html
        }

        policyLinks.forEach {
            val append = "appId=$appId"
            when {
                // With an existing query, appId goes first: appId 7 turns terms.php?lang=en into
                // terms.php?appId=7&lang=en. Only one branch runs per link, so quoted bare
                // occurrences stay unchanged when a ?-form exists.
                html.contains("$it?", ignoreCase = false) -> html = html.replace("$it?", "$it?$append&")
                html.contains("\"$it\"", ignoreCase = false) -> html = html.replace("\"$it\"", "\"$it?$append\"")
            }
        }

        val host = hostOverride
        if (host.isNullOrEmpty() || html.isEmpty()) {
            return html
        }

        val firstDotPos = host.indexOf('.')
        val lastDotPos = host.lastIndexOf('.')
        // With zero or one dot, as in example.com, both the base form and the -api form of the
        // default domain are replaced; with more dots, only the base form is. The matched trailing
        // slash is dropped.
        return when {
            firstDotPos == lastDotPos -> html.replace("(?:mrgs|mrgs-api)\\.my\\.games/".toRegex(), host)
            else -> html.replace("mrgs\\.my\\.games/".toRegex(), host)
        }
    }
}
