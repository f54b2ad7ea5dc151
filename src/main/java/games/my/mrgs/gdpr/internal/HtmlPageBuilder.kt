package games.my.mrgs.gdpr.internal

/**
 * The agreement page template's tokens: GdprPage puts each localized text in the place of its key.
 */
internal object HtmlPageBuilder {
    enum class PlaceHolder(val key: String) {
        Header("\$GDPR_HEADER\$"),
        UpdateHeader("\$GDPR_UPDATE_HEADER\$"),
        Text("\$GDPR_TEXT\$"),
        UpdateText("\$GDPR_UPDATE_TEXT\$"),
        UpdateCheckBox("\$GDPR_UPDATE_CHECKBOX\$"),
        AdText("\$GDPR_AD_TEXT\$"),
        AdCheckBox("\$GDPR_AD_CHECKBOX\$"),
        SubmitBtn("\$GDPR_SUBMIT_BUTTON\$"),
        ContinueBtn("\$GDPR_CONTINUE_BUTTON\$"),
        UpdatePublisherText("\$GDPR_UPDATE_PUBLISHER_TEXT\$")
    }
}
