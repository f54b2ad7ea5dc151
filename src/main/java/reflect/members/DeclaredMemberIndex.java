/*
 * Indexes a class's declared members by Name once, at construction, so later lookups are map
 * reads. Items of structure.e(), cast to JavaMethod, that pass memberFilter are grouped into a
 * list per name; items of structure.c() and structure.g() that pass nestedClassFilter are mapped
 * one per name. getMethodNames and getNestedClassNames rebuild their sets by re-filtering the
 * structure on each call, while getFieldNames returns the stored map's key set. All maps are
 * LinkedHashMaps, so iteration follows the structure's order.
 */
package reflect.members;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javamodel.JavaField;
import javamodel.JavaMethod;
import javamodel.JavaProperty;

import kotlin.collections.CollectionsKt;
import kotlin.collections.r0_2;
import kotlin.jvm.functions.Function1;

import names.Name;

public final class DeclaredMemberIndex implements ClassMemberIndex {
    public final kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2 structure;
    public final Function1 nestedClassFilter;
    public final androidx.compose.ui.input.pointer.u_2 memberFilter;
    public final LinkedHashMap methodsByName;
    public final LinkedHashMap nestedClassesByName;
    public final LinkedHashMap fieldsByName;

    public DeclaredMemberIndex(kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2 structure, Function1 nestedClassFilter) {
        structure.getClass();
        this.structure = structure;
        this.nestedClassFilter = nestedClassFilter;
        // memberFilter must be assigned before the method grouping below, which filters through
        // it.
        this.memberFilter = new androidx.compose.ui.input.pointer.u_2(this, 21);

        // Group the accepted methods by name.
        kotlin.sequences.f_2 methods = kotlin.sequences.o_2.i(CollectionsKt.asSequence((Iterable) structure.e()), this.memberFilter);
        LinkedHashMap methodMap = new LinkedHashMap<>();
        kotlin.sequences.e_2 methodIterator = new kotlin.sequences.e_2(methods);
        while (methodIterator.hasNext()) {
            Object method = methodIterator.next();
            Name key = ((JavaMethod) method).getName();
            // Methods sharing a name, such as overloads, share one list appended in sequence
            // order; e.g. two methods named foo give foo mapped to a list of both.
            Object group = methodMap.get(key);
            if (group == null) {
                group = new ArrayList<>();
                methodMap.put(key, group);
            }
            ((List) group).add(method);
        }
        this.methodsByName = methodMap;

        kotlin.sequences.f_2 nestedClasses = kotlin.sequences.o_2.i(CollectionsKt.asSequence((Iterable) this.structure.c()), this.nestedClassFilter);
        LinkedHashMap nestedClassMap = new LinkedHashMap<>();
        kotlin.sequences.e_2 nestedClassIterator = new kotlin.sequences.e_2(nestedClasses);
        while (nestedClassIterator.hasNext()) {
            Object nestedClass = nestedClassIterator.next();
            // Nested classes are kept one per name; a later item with the same name replaces the
            // earlier one.
            nestedClassMap.put(((JavaField) nestedClass).getName(), nestedClass);
        }
        this.nestedClassesByName = nestedClassMap;

        // Fields pass through the same nestedClassFilter used for nested classes.
        ArrayList properties = this.structure.g();
        Function1 filter = this.nestedClassFilter;
        ArrayList accepted = new ArrayList<>();
        for (Object property : properties) {
            if ((Boolean) filter.invoke(property)) {
                accepted.add(property);
            }
        }

        // Capacity comes from mapCapacity on the accepted count and is raised to at least 16; e.g.
        // with 2 accepted fields any smaller result becomes 16.
        int mapCapacity = r0_2.mapCapacity(kotlin.collections.c0_2.collectionSizeOrDefault(accepted, 10));
        int capacity = mapCapacity < 16 ? 16 : mapCapacity;
        LinkedHashMap fieldMap = new LinkedHashMap<>(capacity);
        for (Object property : accepted) {
            // put overwrites, so the last field with a given name wins.
            fieldMap.put(((JavaProperty) property).getName(), property);
        }
        this.fieldsByName = fieldMap;
    }

    @Override
    public final Set getMethodNames() {
        // Recomputed from the structure on every call rather than read from methodsByName, so each
        // call returns a new set.
        kotlin.sequences.f_2 methods = kotlin.sequences.o_2.i(CollectionsKt.asSequence((Iterable) this.structure.e()), this.memberFilter);
        LinkedHashSet names = new LinkedHashSet<>();
        kotlin.sequences.e_2 iterator = new kotlin.sequences.e_2(methods);
        while (iterator.hasNext()) {
            names.add(((JavaMethod) iterator.next()).getName());
        }
        return names;
    }

    @Override
    public final JavaProperty findFieldByName(Name name) {
        name.getClass();
        // Returns null when no accepted field has that name.
        return (JavaProperty) this.fieldsByName.get(name);
    }

    @Override
    public final Set getFieldNames() {
        // This is the live key-set view of fieldsByName, not a copy.
        return this.fieldsByName.keySet();
    }

    @Override
    public final Collection findMethodsByName(Name name) {
        name.getClass();
        List methods = (List) this.methodsByName.get(name);
        // Unknown names get an empty list instead of null, so callers can iterate without a check.
        if (methods != null) {
            return (Collection) methods;
        }
        return (Collection) kotlin.collections.b0_2.emptyList();
    }

    @Override
    public final Set getNestedClassNames() {
        kotlin.sequences.f_2 nestedClasses = kotlin.sequences.o_2.i(CollectionsKt.asSequence((Iterable) this.structure.c()), this.nestedClassFilter);
        LinkedHashSet names = new LinkedHashSet<>();
        kotlin.sequences.e_2 iterator = new kotlin.sequences.e_2(nestedClasses);
        while (iterator.hasNext()) {
            names.add(((JavaField) iterator.next()).getName());
        }
        return names;
    }

    @Override
    public final JavaField findNestedClass(Name name) {
        name.getClass();
        // Returns null when no nested class has that name.
        return (JavaField) this.nestedClassesByName.get(name);
    }
}
