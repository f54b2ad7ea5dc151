/*
 * Single-method source of a HashSet, for callers that need a set supplied on demand.
 */
package fingerprint.collect;

import java.util.HashSet;

public interface SetSupplier {

    HashSet getSet();
}
