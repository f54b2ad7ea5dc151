/*
 * A declaration source that exposes its type parameters as a raw ArrayList.
 */
package declarations;

import java.util.ArrayList;

public interface TypeParameterOwner extends ClassDescriptorSource {
    ArrayList getTypeParameters();
}
