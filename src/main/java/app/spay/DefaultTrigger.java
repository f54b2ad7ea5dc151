/*
 * Stateless Marker with a shared INSTANCE; ActionClickListener3 passes it inside
 * ShowOrderScreenEvent.
 */
package app.spay;

public final class DefaultTrigger implements Marker {
   public static final DefaultTrigger INSTANCE = new DefaultTrigger();
}
