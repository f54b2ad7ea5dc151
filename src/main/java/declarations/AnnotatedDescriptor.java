/*
 * Describes a declaration that carries annotations: one annotation can be looked up by fully
 * qualified name, or all of them fetched as a collection.
 */
package declarations;

import java.util.Collection;

import annotations.AnnotationDescriptor;
import names.classid.FqName;

public interface AnnotatedDescriptor extends ClassDescriptorSource{

    AnnotationDescriptor resolve(FqName fqName);

    Collection getAnnotations();
}
