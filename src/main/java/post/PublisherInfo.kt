/*
 * Immutable description of a publisher by type, image id and name, with equality and hashing over
 * all three fields, so it can serve as a map key or in sets.
 */
package post

class PublisherInfo(val type: Int, val imageId: Int, val name: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PublisherInfo) return false

        if (type != other.type) return false
        if (imageId != other.imageId) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + imageId.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "PublisherInfo(type=$type, imageId=$imageId, name=$name)"
    }

    companion object {
        /**
         * Shared limit of 8, reachable as PublisherInfo.MAX_IMAGES without an instance.
         */
        const val MAX_IMAGES = 8
    }
}
