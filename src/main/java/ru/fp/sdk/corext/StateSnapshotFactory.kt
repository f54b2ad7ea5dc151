package ru.fp.sdk.corext

/**
 * Each call builds a new StateSyncer2 from the pipeline's shared parts and the holder's items.
 */
internal class StateSnapshotFactory(private val source: Pipeline2, private val holder: ServiceHolder) :
  () -> Any {

  override fun invoke(): Any {
    // The cast throws ClassCastException when holder.settings.value is not an ItemsHolder.
    return StateSyncer2(
      remote = source.state,
      executor = source.pool,
      notifier = source.eventBus,
      db = source.lazyStorage,
      timeProvider = source.lazyClock,
      config = source.settings,
      itemsHolder = holder.settings.value as ItemsHolder,
    )
  }
}
