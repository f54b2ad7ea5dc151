/*
 * Lazy producer of class-level member data from a context, with kind choosing the result. Kind 0
 * turns getDeclaredClasses() on context.o.a into a set through ClassFilters.CLASS_FILTER and
 * CLASS_MAPPER; kind 1 maps enum constant fields by name; other kinds pass the scope's names and
 * additional names to c1.f.
 */
package reflect.members;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javamodel.ClassFilters;
import javamodel.JavaField;

import kotlin.collections.CollectionsKt;
import kotlin.collections.c1;
import kotlin.collections.r0_2;
import kotlin.jvm.functions.Function0;

public final class LazyMemberSupplier implements Function0 {
    public final int kind;
    public final kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a_2 context;

    public LazyMemberSupplier(kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a_2 context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Class[] declaredClasses = this.context.o.a.getDeclaredClasses();
                    // The getClass() call makes a null array fail at once with
                    // NullPointerException.
                    declaredClasses.getClass();
                    // The classes go through CLASS_FILTER and CLASS_MAPPER and are collected with
                    // toSet, so equal results appear once.
                    return CollectionsKt.toSet((Iterable) (Collection) kotlin.sequences.o_2.w(kotlin.sequences.o_2.r(kotlin.sequences.o_2.j(kotlin.collections.x_2.s(declaredClasses),
                            ClassFilters.CLASS_FILTER), ClassFilters.CLASS_MAPPER)));
                }
            case 1:
                {
                    // Enum constants of the class, keyed by name.
                    Iterable fields = (Iterable) this.context.o.c();
                    ArrayList enumConstants = new ArrayList<>();
                    for (Object field : fields) {
                        // Only fields whose reflected member reports isEnumConstant are kept;
                        // ordinary static fields are skipped.
                        if (((JavaField) field).member.isEnumConstant()) {
                            enumConstants.add(field);
                        }
                    }
                    // Capacity follows the same rule as DeclaredMemberIndex: mapCapacity of the
                    // constant count, but at least 16.
                    int mapCapacity = r0_2.mapCapacity(kotlin.collections.c0_2.collectionSizeOrDefault(enumConstants, 10));
                    int capacity = mapCapacity < 16 ? 16 : mapCapacity;
                    Map result = new LinkedHashMap<>(capacity);
                    for (Object field : enumConstants) {
                        // Keyed by name in field order; a repeated name keeps the last field.
                        result.put(((JavaField) field).getName(), field);
                    }
                    return result;
                }
            default:
                {
                    ConfirmContinuation scope = this.context;
                    // The context is used through its ConfirmContinuation type so both getNames
                    // and getAdditionalNames are reachable.
                    return c1.f(scope.getNames(), (Iterable) scope.getAdditionalNames());
                }
        }
    }
}
