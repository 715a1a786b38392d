/*
 * Keeps bitmaps in memory through weak references, grouped by cache key, so one key can hold
 * several bitmaps of different generations. get returns the reachable bitmap with the highest
 * generation, and put inserts each new entry in generation order. Entries whose bitmaps were
 * collected stay in their lists until trim removes them. trim runs on low-memory signals and on
 * every eleventh get or put.
 */
package image.cache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import java.lang.ref.WeakReference

/**
 * BitmapCache Implementation
 */
public class MemoryBitmapCache : BitmapCache {

    // The map of list of bitmaps w/ same key.
    // Checking bitmapRef for bitmap's live status.
    // Each list is kept sorted by generation, highest first.
    private val entries = LinkedHashMap<HomeApiService.CacheKey, ArrayList<Entry>>()

    /**
     * Trims for TRIM_MEMORY_RUNNING_LOW and every level above it except TRIM_MEMORY_UI_HIDDEN.
     */
    @Synchronized override fun trimToSize(level: Int) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
            && level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            trim()
        }
    }

    @Synchronized override fun get(key: HomeApiService.CacheKey): HomeApiService.CacheValue? {
        // Lists run from highest generation down, so the first entry whose bitmap is still
        // reachable wins and cleared entries are skipped.
        val value = entries[key]?.firstNotNullOfOrNull { entry ->
            entry.bitmapRef.get()?.let { HomeApiService.CacheValue(it, entry.extras) }
        }

        maybeTrim()
        return value
    }

    @Synchronized override fun put(key: HomeApiService.CacheKey, value: Bitmap,
                                   extras: Map<String, Any>, generation: Int) {
        entries.getOrPut(key, { arrayListOf() }).apply {
            // identityHashCode gives a cheap first test before the weak reference is read.
            val newEntry = Entry(System.identityHashCode(value), WeakReference(value), extras, generation)

            // Insert before the first entry whose generation is not higher,
            // replacing that entry if it holds the same bitmap.
            run flag@ {
                // With generations 5, 3, 1 and a new entry of generation 3, the 5 is skipped and
                // the new entry goes in at index 1, replacing the old 3 only if that entry holds
                // the same bitmap.
                forEachIndexed { index, e ->
                    if (generation < e.generation) return@forEachIndexed

                    if (e.identityHash == newEntry.identityHash && e.bitmapRef.get() === value) {
                        set(index, newEntry)
                    } else {
                        add(index, newEntry)
                    }

                    return@flag
                }

                // Reached when the list is empty or the new generation is lower than every
                // existing one, so the entry is appended at the end.
                this.add(newEntry)
            }
        }

        maybeTrim()
    }

    private var putCount = 0
    private fun maybeTrim() {
        // putCount counts gets as well as puts; the first ten calls return early, and the eleventh
        // trims and resets the count.
        if (putCount++ < TRIM_INTERVAL) return

        trim()
    }

    fun trim() {
        putCount = 0

        val iterator = entries.values.iterator()

        while (iterator.hasNext()) {
            val list = iterator.next()
            // A list of zero or one entry is dropped when it is empty or its only bitmap is gone.
            if (list.size <= 1) {
                if (list.firstOrNull()?.bitmapRef?.get() == null) {
                    iterator.remove()
                }
                continue
            }

            var deletedCount = 0

            repeat(list.size) {
                // Each removal shifts later entries left, so the index moves back by deletedCount;
                // for cleared, live, cleared the checks hit indexes 0, 0, 1 and leave only the
                // live entry.
                val index = it - deletedCount
                if (list[index].bitmapRef.get() == null) {
                    list.removeAt(index)
                    deletedCount++
                }
            }

            // A key whose entries were all cleared is removed from the map.
            if (list.isEmpty()) {
                iterator.remove()
            }
        }
    }

    /**
     * Holds a bitmap weakly, together with its identity hash, its extras and its generation.
     */
    class Entry(val identityHash: Int, val bitmapRef: WeakReference<Bitmap>,
                val extras: Map<String, Any>, val generation: Int)

    companion object {
        // Number of cache operations between automatic trims.
        private const val TRIM_INTERVAL = 10
    }
}
