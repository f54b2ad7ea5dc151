package games.my.mrgs.internal.store;

import android.content.Context;

import games.my.mrgs.internal.store.google.GoogleStore;

import kotlin.Unit;
import kotlin.coroutines.e_2;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.k0_2;
import kotlinx.coroutines.l1_2;
import kotlinx.coroutines.u1;
import kotlinx.coroutines.z_2;

import scopes.ScopeHandle;

public final class StoreManager {
   public final ScopeHandle scope;
   public u1 startJob;
   public GoogleStore connector;

   public StoreManager(Context context) {
      // Throws NullPointerException on a null context before any scope or connector is built.
      context.getClass();
      this.scope = b0_2.b(e_2.d(b0_2.e(), k0_2.a).plus(new z_2("MRGServiceStoreManager")));
      this.connector = new GoogleStore(context);
   }

   /**
    * Starts at most one job at a time; a finished or cancelled job is replaced on the next call.
    */
   public final void onAppStarted() {
      l1_2 startJob = this.startJob;
      if ((startJob == null || !startJob.isActive()) && this.connector != null) {
         synchronized(this) {
            l1_2 currentJob = this.startJob;
            // Re-checked under the lock so two threads that both passed the outer check cannot
            // both launch a job.
            if (currentJob == null || !currentJob.isActive()) {
               GoogleStore connector = this.connector;
               if (connector != null) {
                  this.startJob = b0_2.B(this.scope, null, null, new StoreManager$onAppStarted$1$1(this, null), 3);
               }
            }

            Unit unit = Unit.INSTANCE;
         }
      }

   }
}
