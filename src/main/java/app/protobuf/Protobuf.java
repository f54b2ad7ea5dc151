package app.protobuf;

import com.google.firebase.encoders.proto.Protobuf$IntEncoding;

/**
 * Configuration annotation to set the tag associated with the annotated object field, and optionally
 * to set the integer encoding.
 */
public @interface Protobuf {
    /**
     * The tag associated with the field of the propery being annotated.
     */
    int tag();

    /**
     * Defines the encoding used to encode an integral type. If the not an integral type the property
     * is ignored.
     */
    Protobuf$IntEncoding intEncoding() default Protobuf$IntEncoding.DEFAULT;
}
