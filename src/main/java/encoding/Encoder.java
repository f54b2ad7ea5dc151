package encoding;

import java.io.IOException;

/**
 * Encodes a value with the help of a context object.
 */
public interface Encoder {

  /**
   * Encodes {@code value}.
   *
   * @param value   The value to encode.
   * @param dataCtx The context used while encoding.
   * @throws IOException if encoding fails.
   */
  void encode(Object value, Object dataCtx) throws IOException;

}
