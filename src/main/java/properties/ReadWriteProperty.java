/*
 * Adds setValue to ReadOnlyProperty, giving delegates that can also be written.
 */
package properties;

import reflection.PropertyRef;

public interface ReadWriteProperty extends ReadOnlyProperty {
    void setValue(Object thisRef, PropertyRef property, Object value);
}
