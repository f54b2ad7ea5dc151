/*
 * Wraps an XML parser while attributes are read from TypedArrays. config collects the
 * changing-configuration bits of every array that readFloat touches. equals, hashCode and toString
 * use only parser and config.
 */
package vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.core.MultiHandler
import org.xmlpull.v1.XmlPullParser
import res.AttributeUtils

class AndroidVectorParser(parser: XmlResourceParser) {
    val parser: XmlPullParser = parser

    var config = 0

    /**
     * A MultiHandler with a 64-float payload. equals and hashCode ignore it.
     */
    val buffer = MultiHandler(3, false).apply {
        payload = FloatArray(64)
    }

    fun readFloat(t: TypedArray, featureSetName: String, id: Int, defaultValue: Float): Float {
        var v = defaultValue
        // When the parser has no attribute with that name, the default is returned. The array's
        // configuration bits are added either way.
        if (AttributeUtils.hasAttribute(this.parser, featureSetName))
            v = t.getFloat(id, defaultValue)
        addConfigurations(t.changingConfigurations)
        return v
    }

    fun addConfigurations(n: Int) {
        // Bits only build up and are never cleared. For example, 0x1 then 0x4 leaves 0x5.
        this.config = this.config or n
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (this.parser != other.parser) return false
        if (this.config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.parser.hashCode()
        result = result * 31 + this.config.hashCode()
        return result
    }

    override fun toString(): String =
        "AndroidVectorParser(" +
                "xmlParser=$parser, " +
                "config=$config" +
                ")"


}
