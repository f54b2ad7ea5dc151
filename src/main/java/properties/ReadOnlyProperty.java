/*
 * Read side of a property delegate, given the owner and PropertyRef.
 */
package properties;

import reflection.PropertyRef;

public interface ReadOnlyProperty {
    Object getValue(Object thisRef, PropertyRef property);
}
