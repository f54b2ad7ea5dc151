/*
 * Builds a new SecretStore on each invoke from the pipeline's scope payload, the holder's store
 * and the wired binding. The casts throw if those values are not a StateSnapshot and a
 * LazyBinding.
 */
package ru.fp.sdk.corext

class SecretStoreFactory(val pipeline: Pipeline2, val holder: ServiceHolder) : Function0<Any> {
    override fun invoke(): Any = SecretStore(
        (pipeline.scope.value as StateSnapshot).payload,
        holder.store,
        (pipeline.lazyWiring.value as LazyBinding).binding
    )
}
