/*
 * Abstract supplier of a Resource through one method.
 */
package app.spay;

public abstract class ResourceSource {
   public abstract Resource resource();
}
