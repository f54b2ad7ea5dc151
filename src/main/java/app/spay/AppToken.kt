/*
 * Wraps a URL as a BaseItem whose equality depends only on that URL; toString also prints a fixed
 * return-address text that is not a field.
 */
package app.spay

class AppToken internal constructor(
    val url: String
) : BaseItem() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppToken) return false
        return url == other.url
    }

    /**
     * Tokens with equal URLs get equal hashes, as equals requires.
     */
    override fun hashCode(): Int = url.hashCode() * 31 - 1869215823

    override fun toString(): String = "AppToken(url=$url, returnUrl=spaysdk://payment)"
}
