package zone.bi.mobile.fingerprint.api.serialize.model;

import java.io.Serializable;
import java.util.ArrayList;

/** A list value of the fingerprint. */
public class ValueList extends ArrayList<Serializable> {
}
