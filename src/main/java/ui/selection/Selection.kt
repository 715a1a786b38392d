package ui.selection

/**
 * The selected keys, in the order they were selected.
 */
open class Selection<K> : Iterable<K> {

    private val keys: MutableSet<K> = LinkedHashSet()

    fun selectedKeys(): MutableSet<K> = keys

    fun size(): Int = keys.size

    fun isEmpty(): Boolean = keys.isEmpty()

    operator fun contains(key: K): Boolean = keys.contains(key)

    override fun iterator(): Iterator<K> = keys.iterator()
}
