package zone.bi.mobile.fingerprint.api.serialize.model;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * A fingerprint value made of named values.
 */
public class a_2 extends LinkedHashMap<String, Serializable> {
}
