package encoding;

import java.io.IOException;

/**
 * A context that values of an object are added to while it is encoded.
 */
public interface ObjectEncoderContext {

  /**
   * Adds an Object to the context.
   *
   * @param field The field of the object.
   * @param value The value of the object.
   * @return A context that can be used to further write values to this object.
   * @throws IOException if the value cannot be added.
   */
  ObjectEncoderContext encodeObject(FieldDescriptor field, Object value) throws IOException;

  /**
   * Adds an int to the context.
   *
   * @param field The {@link FieldDescriptor} of the int.
   * @param value The int value.
   * @return A context that can be used to further write values to this object.
   * @throws IOException if the value cannot be added.
   */
  ObjectEncoderContext encodeInt(FieldDescriptor field, int value) throws IOException;

  /**
   * Adds a long to the context.
   *
   * @param field The {@link FieldDescriptor} of the long.
   * @param value The long value.
   * @return A context that can be used to further write values to this object.
   * @throws IOException if the value cannot be added.
   */
  ObjectEncoderContext encodeLong(FieldDescriptor field, long value) throws IOException;

}
