/*
 * Creates Kotlin metadata protobuf messages from an input stream. One factory instance serves one
 * message type, chosen by the int given to the constructor. c switches on that int and calls the
 * matching type's stream constructor, so callers hold a separate instance per type. Kinds 0 to 22
 * map in the order of the cases below, and any other value falls to the last type.
 */
package metadata.parsers;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Constructor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Contract;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Effect;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EnumEntry;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Expression;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Function;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Package;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$PackageFragment;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$QualifiedNameTable;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$StringTable;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeAlias;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeTable;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ValueParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$VersionRequirement;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$VersionRequirementTable;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf$JvmFieldSignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf$JvmMethodSignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf$JvmPropertySignature;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf$StringTableTypes;

public final class ProtoParserFactory extends kotlin.reflect.jvm.internal.impl.protobuf.b_2 {
    /**
     * Fixed for the life of the instance; for example, a factory built with 7 returns a new
     * ProtoBuf$Function from every c call.
     */
    public final int parserKind;

    public ProtoParserFactory(int kind) {
        this.parserKind = kind;
    }

    /**
     * Reads one message from the stream and passes the registry to the message constructor for
     * most kinds; exceptions from those constructors are not caught here and reach the caller.
     */
    @Override 
    public Object c(kotlin.reflect.jvm.internal.impl.protobuf.e_2 stream,
            kotlin.reflect.jvm.internal.impl.protobuf.g_2 registry) {
        // The field is read on each call, but since it is final, one instance always yields the
        // same message type.
        switch (this.parserKind) {
            case 0:
                return new ProtoBuf$Annotation(stream, registry);
            case 1:
                return new ProtoBuf$Class(stream, registry);
            case 2:
                return new ProtoBuf$Constructor(stream, registry);
            case 3:
                return new ProtoBuf$Contract(stream, registry);
            case 4:
                return new ProtoBuf$Effect(stream, registry);
            case 5:
                return new ProtoBuf$EnumEntry(stream, registry);
            case 6:
                return new ProtoBuf$Expression(stream, registry);
            case 7:
                return new ProtoBuf$Function(stream, registry);
            case 8:
                return new ProtoBuf$Package(stream, registry);
            case 9:
                return new ProtoBuf$PackageFragment(stream, registry);
            case 10:
                return new ProtoBuf$Property(stream, registry);
            case 11:
                return new ProtoBuf$QualifiedNameTable(stream, registry);
            // StringTable takes only the stream, so the registry goes unused for kind 12; the same
            // holds for kinds 18, 20 and 21.
            case 12:
                return new ProtoBuf$StringTable(stream);
            case 13:
                return new ProtoBuf$Type(stream, registry);
            case 14:
                return new ProtoBuf$TypeAlias(stream, registry);
            case 15:
                return new ProtoBuf$TypeParameter(stream, registry);
            case 16:
                return new ProtoBuf$TypeTable(stream, registry);
            case 17:
                return new ProtoBuf$ValueParameter(stream, registry);
            case 18:
                return new ProtoBuf$VersionRequirement(stream);
            case 19:
                return new ProtoBuf$VersionRequirementTable(stream, registry);
            // Kinds 20 to 22 and the default build JVM signature and string-table messages rather
            // than the core ProtoBuf ones.
            case 20:
                return new JvmProtoBuf$JvmFieldSignature(stream);
            case 21:
                return new JvmProtoBuf$JvmMethodSignature(stream);
            case 22:
                return new JvmProtoBuf$JvmPropertySignature(stream, registry);
            // Reached for 23 and for any value outside 0 to 22, negatives included, so an
            // out-of-range kind still yields a StringTableTypes instead of failing.
            default:
                return new JvmProtoBuf$StringTableTypes(stream, registry);
        }
    }
}
