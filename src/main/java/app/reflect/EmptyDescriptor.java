/*
 * Type constructor for the given name that reports no supertypes.
 */
package app.reflect;

import java.util.List;

import core.TypeConstructorBase;
import descriptors.LazyFqName;
import kotlin.collections.CollectionsKt;
import storage.StorageManager;

public final class EmptyDescriptor extends TypeConstructorBase {
  public EmptyDescriptor(StorageManager storageManager, LazyFqName fqName) {
    super(storageManager, fqName);
  }

  @Override
  public final List getSupertypes() {
    return CollectionsKt.emptyList();
  }
}
