/*
 * Collects parameters as strings and turns them into a map. Each put method stores its value's
 * toString under the key. build runs a caller-supplied block on a fresh Params and copies every
 * collected pair into a new HashMap.
 */
package app.params

class Params : Iterable<Map.Entry<String, String>> {
    /**
     * Keeps insertion order. Putting an existing key again replaces its value but keeps its first
     * position.
     */
    private val values = linkedMapOf<String, String>()
    fun putObject(key: String, value: Any) {
        values[key] = value.toString()
    }

    fun putString(key: String, value: String) {
        values[key] = value
    }

    fun putInt(key: String, value: Int) {
        values[key] = value.toString()
    }

    fun putLong(key: String, value: Long) {
        values[key] = value.toString()
    }

    // Iterates over a copy, so the backing map can't be changed through the iterator
    override fun iterator() = values.toMap().iterator()

    companion object {
        fun build(block: ((Params) -> Unit)?): HashMap<String, Any> {
            val map = HashMap<String, Any>()
            // A null block skips all of this and returns an empty map.
            block?.let { receiver ->
                val params = Params()
                receiver(params)
                for ((key, value) in params) {
                    map[key] = value
                }
            }
            return map
        }
    }
}
