/*
 * Wraps one content value, and its equality, hash and string form all come from that value.
 */
package app.spay

class HtmlPage(val content: org.jsoup.nodes.a_2) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HtmlPage) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int = content.hashCode()
    override fun toString(): String = "HtmlPage(content=$content)"
}
