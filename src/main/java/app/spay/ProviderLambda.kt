package app.spay

/** Creates an [AppInitializer] from the holder's source. */
class ProviderLambda(private val holder: FlowHolder) : () -> AppInitializer {
    /**
     * Each call builds a new AppInitializer from holder.source as it is at that moment.
     */
    override fun invoke(): AppInitializer = AppInitializer(holder.source)
}
