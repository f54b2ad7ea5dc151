/*
 * Hand-built instance of the Protobuf annotation that carries only a tag, so field descriptors can
 * be given an annotation-shaped config in code. intEncoding always reports DEFAULT. equals accepts
 * any Protobuf implementation with the same tag and DEFAULT encoding, so an instance can be
 * compared with other implementations of the annotation.
 */
package app.protobuf;

import com.google.firebase.encoders.proto.Protobuf$IntEncoding;

import java.lang.annotation.Annotation;

/**
 * Encoding configuration for a protobuf field.
 */
public final class ProtobufConfig implements Protobuf {
    public final int tag;

    public ProtobufConfig(int tag) {
        this.tag = tag;
    }

    /**
     * @see Protobuf#tag()
     */
    @Override
    public int tag() {
        return tag;
    }

    /**
     * @see Protobuf#intEncoding()
     */
    @Override
    public Protobuf$IntEncoding intEncoding() {
        return Protobuf$IntEncoding.DEFAULT;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Protobuf)) return false;
        Protobuf protobuf = (Protobuf)o;
        return tag == protobuf.tag() && Protobuf$IntEncoding.DEFAULT.equals(protobuf.intEncoding());
    }

    @Override
    public int hashCode() {
        // Mixes the tag and the DEFAULT encoding's hash with two fixed constants; only the tag
        // varies, so configs that are equal get equal hashes.
        return (0xde0d66 ^ tag) + (Protobuf$IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("@com.google.firebase.encoders.proto.Protobuf(");
        sb.append("tag=");
        sb.append(tag);
        sb.append("intEncoding=");
        sb.append(Protobuf$IntEncoding.DEFAULT);
        sb.append(")");
        return sb.toString();
    }
}
