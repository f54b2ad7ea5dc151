package ru.fp.sdk.corext

class CollectItemsCoroutine(
    private val items: ArrayList<Any?>,
    private val source: StoreHolder,
) {

    suspend fun run() {
        val store = source.store

        // The whole list goes in one batch, even when empty.
        store.submit(
            ItemsBatch(
                items
            )
        )

    }
}
