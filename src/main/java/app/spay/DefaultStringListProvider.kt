/*
 * Provides a no-argument function that returns a newly built ArrayList of sixteen strings. Each
 * entry comes from its own SpayUtils.decodeXorBase64 call on a literal. Because every invocation
 * builds a new list, a caller may modify its copy without affecting other callers.
 */
package app.spay

object DefaultStringListProvider : () -> ArrayList<String> {

    override fun invoke(): ArrayList<String> {
        return arrayListOf(
            SpayUtils.decodeXorBase64(""),
            SpayUtils.decodeXorBase64(""),
            SpayUtils.decodeXorBase64(""),
            SpayUtils.decodeXorBase64(""),
            SpayUtils.decodeXorBase64(""),
            SpayUtils.decodeXorBase64(""),
            SpayUtils.decodeXorBase64(""),
            SpayUtils.decodeXorBase64(""),
            SpayUtils.decodeXorBase64(""),
            SpayUtils.decodeXorBase64(""),
            SpayUtils.decodeXorBase64(""),
            SpayUtils.decodeXorBase64(""),
            SpayUtils.decodeXorBase64(""),
            SpayUtils.decodeXorBase64(""),
            SpayUtils.decodeXorBase64(""),
            SpayUtils.decodeXorBase64("")
        )
    }
}
