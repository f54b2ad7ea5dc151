package encoding;

import java.util.Collections;
import java.util.Map;

/**
 * Describes a named field together with its properties.
 */
public final class FieldDescriptor {

  public final String name;
  public final Map properties;

  /**
   * Constructs a new descriptor.
   *
   * @param name       The name of the field.
   * @param properties A map of generic properties.
   */
  public FieldDescriptor(String name, Map properties) {
    this.name = name;
    this.properties = properties;
  }

  /**
   * Creates a descriptor with the given name and no properties.
   *
   * @param name The name of the field.
   * @return The new descriptor.
   */
  public static FieldDescriptor of(String name) {
    // Descriptors made here compare equal only to ones with the same name and an equally empty
    // properties map.
    return new FieldDescriptor(name, Collections.EMPTY_MAP);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o instanceof FieldDescriptor) {
      FieldDescriptor that = (FieldDescriptor) o;
      return this.name.equals(that.name)
              && this.properties.equals(that.properties);
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Uses the same two members as equals, so equal descriptors always share a hash code.
    return 31 * name.hashCode() + properties.hashCode();
  }

  @Override
  public final String toString() {
    // Prints only the property values, not their keys.
    return "FieldDescriptor{"
            + "name=" + name
            + ", properties=" + properties.values()
            + "}";
  }
}
