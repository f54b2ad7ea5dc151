/*
 * ClassMemberIndex with no members, shared through INSTANCE: every name set is EmptySet.c, and
 * every by-name lookup returns null or an empty list.
 */
package reflect.members;

import java.util.Collection;
import java.util.Set;

import javamodel.JavaField;
import javamodel.JavaProperty;

import kotlin.collections.EmptySet;

import names.Name;

public final class EmptyDeclaredMemberIndex implements ClassMemberIndex {
    public static final EmptyDeclaredMemberIndex INSTANCE = new EmptyDeclaredMemberIndex();

    public EmptyDeclaredMemberIndex() {
    }

    @Override
    public final Set getMethodNames() {
        return EmptySet.c;
    }

    @Override
    public final JavaProperty findFieldByName(Name name) {
        // The name is still null-checked, so a null name throws NullPointerException here just as
        // it does in DeclaredMemberIndex.
        name.getClass();
        return null;
    }

    @Override
    public final Set getFieldNames() {
        return EmptySet.c;
    }

    @Override
    public final Collection findMethodsByName(Name name) {
        name.getClass();
        // An empty list rather than null, matching what DeclaredMemberIndex gives for an unknown
        // name.
        return (Collection) kotlin.collections.b0_2.emptyList();
    }

    @Override
    public final Set getNestedClassNames() {
        return EmptySet.c;
    }

    @Override
    public final JavaField findNestedClass(Name name) {
        name.getClass();
        return null;
    }
}
