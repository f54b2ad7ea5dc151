/*
 * Looks up a single id through DataMapper.mapPairs and returns the first mapped element, or null
 * when the resulting list is empty.
 */
package ru.fp.sdk.corext

class FirstResultFetcher(val source: StoreHolder, val fetcher: Store) {
    suspend fun fetchFirst(id: String): Any? {
        val ids = listOf(id)
        val result = DataMapper.mapPairs(source, fetcher, ids)
        val list = result as List<*>
        return list.firstOrNull()
    }
}
