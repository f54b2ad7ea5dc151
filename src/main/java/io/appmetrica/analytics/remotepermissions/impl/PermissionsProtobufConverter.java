/*
 * Converts a permissions model, a collection of permission names, to and from a protobuf form that
 * carries each name as a UTF-8 byte array. The generic fromModel and toModel entry points cast
 * their argument and delegate to the typed toProtobuf and fromProtobuf methods.
 */
package io.appmetrica.analytics.remotepermissions.impl;

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;

public final class PermissionsProtobufConverter implements ProtobufConverter {

    @NotNull
    public d_2 toProtobuf(@NotNull e_2 model) {
        d_2 protobuf = new d_2();
        Iterable<String> permissions = model.a;
        // The list is presized to the source size when the source is a collection, otherwise to
        // 10.
        ArrayList<byte[]> encoded = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(permissions, 10));
        for (String permission : permissions) {
            encoded.add(permission.getBytes(Charsets.UTF_8));
        }
        protobuf.a = encoded.toArray(new byte[0][]);
        return protobuf;
    }

    @Override
    public Object fromModel(Object model) {
        return toProtobuf((e_2) model);
    }

    @Override
    public Object toModel(Object protobuf) {
        return fromProtobuf((d_2) protobuf);
    }

    @NotNull
    public e_2 fromProtobuf(@NotNull d_2 protobuf) {
        byte[][] encoded = protobuf.a;
        Set<String> permissions;
        // A null array decodes to an empty set, and duplicate names collapse, so ["a", "a", "b"]
        // yields {"a", "b"}.
        if (encoded != null) {
            ArrayList<String> decoded = new ArrayList<>(encoded.length);
            for (byte[] bytes : encoded) {
                decoded.add(new String(bytes, Charsets.UTF_8));
            }
            permissions = CollectionsKt.toSet(decoded);
            if (permissions == null) {
                permissions = EmptySet.INSTANCE;
            }
        } else {
            permissions = EmptySet.INSTANCE;
        }
        return new e_2(permissions);
    }
}
