/*
 * Carries a list of links, printed with a request-parameters label.
 */
package app.spay

data class AgreementLinksParams(
    val links: List<*>,
) {
    override fun toString(): String =
        "GetAgreementLinksTitlesUseCaseRequestParams(links=$links)"
}
