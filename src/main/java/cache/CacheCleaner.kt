package cache

import filter.CompressFilter
import filter.MediaFilter

/**
 * Keeps the picker's filters while the picker is open, so that a selection spec can carry them
 * as string keys; [clear] drops them when the picker closes.
 */
object CacheCleaner {
    private val mediaFilters = mutableMapOf<String, Set<MediaFilter>>()
    private val compressFilters = mutableMapOf<String, CompressFilter>()

    @Synchronized
    fun mediaFiltersKey(filters: Set<MediaFilter>): String =
        "media_filters_${filters.hashCode()}".also { mediaFilters[it] = filters.toSet() }

    @Synchronized
    fun compressFilterKey(filter: CompressFilter): String =
        "compress_filter_${filter.hashCode()}".also { compressFilters[it] = filter }

    @Synchronized
    fun mediaFilters(key: String): Set<MediaFilter>? = mediaFilters[key]

    @Synchronized
    fun compressFilter(key: String): CompressFilter? = compressFilters[key]

    @Synchronized
    fun clear() {
        mediaFilters.clear()
        compressFilters.clear()
    }
}
