/*
 * Lookup over a class's members: name sets plus by-name queries for methods, fields and nested
 * classes, each keyed by Name.
 */
package reflect.members;

import java.util.Collection;
import java.util.Set;

import javamodel.JavaField;
import javamodel.JavaProperty;

import names.Name;

public interface ClassMemberIndex {
    Set getMethodNames();

    JavaProperty findFieldByName(Name name);

    Set getFieldNames();

    Collection findMethodsByName(Name name);

    Set getNestedClassNames();

    JavaField findNestedClass(Name name);
}
