/*
 * Owns a background coroutine scope and a Google store connector made from the context, and
 * launches a start job when the app starts, unless an earlier one is still active.
 */
package games.my.mrgs.internal.store;

import android.content.Context;

import games.my.mrgs.internal.store.google.GoogleStore;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

public final class StoreManager {
   public final CoroutineScope scope;
   public Job startJob;
   public GoogleStore connector;

   public StoreManager(Context context) {
      context.getClass();
      // The supervisor job keeps one failed child from cancelling the scope or its other children.
      this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()).plus(new CoroutineName("MRGServiceStoreManager")));
      this.connector = new GoogleStore(context);
   }

   public final void onAppStarted() {
      Job startJob = this.startJob;
      // Checked without the lock first, then again under it, so concurrent calls launch at most
      // one job.
      if ((startJob == null || !startJob.isActive()) && this.connector != null) {
         synchronized(this) {
            Job currentJob = this.startJob;
            if (currentJob == null || !currentJob.isActive()) {
               GoogleStore connector = this.connector;
               if (connector != null) {
                  this.startJob = OnAppStartedJobKt.launchOnAppStarted(this);
               }
            }

            Unit unit = Unit.INSTANCE;
         }
      }

   }
}
