/*
 * BaseCollector subclass with no members of its own, exposed as eight separate shared instances,
 * INSTANCE_A through INSTANCE_H. The class adds no state, so these instances differ only by
 * reference.
 */
package app.spay;

public final class SyncBatchContinuation extends BaseCollector {
   public static final SyncBatchContinuation INSTANCE_A = new SyncBatchContinuation();
   public static final SyncBatchContinuation INSTANCE_B = new SyncBatchContinuation();
   public static final SyncBatchContinuation INSTANCE_C = new SyncBatchContinuation();
   public static final SyncBatchContinuation INSTANCE_D = new SyncBatchContinuation();
   public static final SyncBatchContinuation INSTANCE_E = new SyncBatchContinuation();
   public static final SyncBatchContinuation INSTANCE_F = new SyncBatchContinuation();
   public static final SyncBatchContinuation INSTANCE_G = new SyncBatchContinuation();
   public static final SyncBatchContinuation INSTANCE_H = new SyncBatchContinuation();
}
