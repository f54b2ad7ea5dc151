/*
 * Runs the host's prefetch as a suspend call and returns nothing.
 */
package app.spay

class PrefetchLambda(private val label: PrefetchHost) {
    suspend operator fun invoke() {
        label.prefetch()
    }
}
