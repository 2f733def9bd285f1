/*
 * Writes one described field holding an object, long or int value; each method returns an encoder,
 * so calls can be chained.
 */
package app.descriptor;

import java.io.IOException;

public interface FieldEncoder {
  FieldEncoder encode(FieldDescriptor field, Object value) throws IOException;
  FieldEncoder encodeLong(FieldDescriptor field, long value) throws IOException;
  FieldEncoder encodeInt(FieldDescriptor field, int value) throws IOException;
}
