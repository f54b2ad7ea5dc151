package ru.fp.sdk.corext

/**
 * Each call builds a new RemoteSyncClient. Storage comes from the holder, and everything else
 * comes from the pipeline.
 */
internal class ConfigFactory(private val source: Pipeline2, private val holder: ServiceHolder) :
  () -> Any {

  override fun invoke(): Any {
    return RemoteSyncClient(
      remote = source.state,
      snapshot = source.lazyDefaults,
      storage = holder.store,
      cursor = source.lazyEnv,
      handles = source.lazyFlags,
      catalog = source.lazyCache,
      executor = source.pool,
      timeProvider = source.lazyClock,
      notifier = source.eventBus,
      relayHandle = source.lazyAuth,
      sub = source.lazyCards
    )
  }
}
