package io.bidmachine.rendering.internal.meanbackground

internal class LoggerFactory(
    private val owner: SnapshotFactory,
) : () -> BackgroundLogger {

    /**
     * Reading dimensionsLazy.value initializes that lazy value on first access.
     */
    override fun invoke() = BackgroundLogger(owner.dimensionsLazy.value)

}
