/*
 * Suspending job collecting flow through an InputSourceCollector built from input and output.
 */
package app.spay

internal class CollectAndEmitJob(private val flow: AdvertisingIdSuccessRunnable, private val input: InputSource, private val output: BnplBinding) {
    suspend operator fun invoke() {
        flow.collect(InputSourceCollector(input, output, 0))
    }
}
