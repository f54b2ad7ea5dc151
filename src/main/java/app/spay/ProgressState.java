/*
 * SpayUtils subtype exposed as two separate shared instances, INSTANCE_E and INSTANCE_F.
 */
package app.spay;

public final class ProgressState extends SpayUtils {
   public static final ProgressState INSTANCE_E = new ProgressState();
   public static final ProgressState INSTANCE_F = new ProgressState();
}
