/*
 * Each time owner reaches at least minState, repeatOnLifecycle runs a CollectAndEmitJob that pairs
 * collectBlock with flow and flowOwner, and restarts it after each stop.
 */
package app.spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleCollector3(
    val owner: SpayLifecycleOwner,
    val minState: Lifecycle.State,
    val collectBlock: AdvertisingIdSuccessRunnable,
    val flowOwner: SpayLifecycleOwner,
    val flow: BnplBinding
) {
    suspend fun collect() {
        owner.repeatOnLifecycle(minState, CollectAndEmitJob(collectBlock, null, flowOwner, flow))
    }
}
