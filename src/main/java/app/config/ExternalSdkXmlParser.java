/*
 * Turns the children of an ExternalSDK element into a map from child tag name to a JSON object of
 * that child's attributes.
 */
package app.config;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ExternalSdkXmlParser {
    public static HashMap<String, JSONObject> parseExternalSdks(XmlPullParser xmlPullParser) throws IOException, JSONException, XmlPullParserException {
        final HashMap<String, JSONObject> sdkElements = new HashMap<>();
        final String rootTag = "ExternalSDK";
        // Event codes follow XmlPullParser: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG. The parser
        // must be positioned on the opening ExternalSDK tag.
        xmlPullParser.require(2, null, rootTag);
        // Stops at the first end tag reached between children, which must be the root's close.
        // Whitespace text between children is skipped by the check below.
        while (xmlPullParser.next() != 3 && !rootTag.equals(xmlPullParser.getName()) && xmlPullParser.getEventType() != 1) {
            if (xmlPullParser.getEventType() != 2) {
                continue;
            }
            String key = xmlPullParser.getName();
            String name = xmlPullParser.getName();
            JSONObject innerObject = new JSONObject();
            xmlPullParser.require(2, null, name);
            int attributeCount = xmlPullParser.getAttributeCount();
            // Every attribute of the element becomes a JSON property
            for (int i = 0; i < attributeCount; i++) {
                String attributeName = xmlPullParser.getAttributeName(i);
                String attributeValue = xmlPullParser.getAttributeValue(i);
                // Names and values are trimmed, so size=" 2 " is stored as "size":"2".
                innerObject.putOpt(attributeName.trim(), attributeValue.trim());
            }
            // Each child must be empty apart from whitespace; nested elements or text make the
            // require below throw. A repeated tag name replaces the earlier entry.
            xmlPullParser.nextTag();
            xmlPullParser.require(3, null, name);
            sdkElements.put(key, innerObject);
        }
        xmlPullParser.require(3, null, rootTag);
        return sdkElements;
    }
}
