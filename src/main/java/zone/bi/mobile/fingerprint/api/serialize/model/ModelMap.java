package zone.bi.mobile.fingerprint.api.serialize.model;

/** A map value of the fingerprint (a_2), by the name the property collectors give it. */
public class ModelMap extends a_2 {
}
