package filter

import cache.CacheCleaner

/**
 * Turns the key that a selection spec carries back into its filter.
 */
object FilterParser {
    fun parse(key: String): CompressFilter? = CacheCleaner.compressFilter(key)
}
