package io.bidmachine.rendering.internal.meanbackground

/**
 * Supplies a new AdViewFinder each time it is invoked.
 */
internal object DefaultStoreFactory : () -> AdViewFinder {

    override fun invoke() = AdViewFinder()

}
