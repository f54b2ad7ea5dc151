package zone.bi.mobile.fingerprint.api.serialize.model;

/** A map value of the fingerprint (a_2), by the name the value collectors give it. */
public class ValueMap extends a_2 {
}
