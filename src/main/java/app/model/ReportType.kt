/*
 * Gson-mapped report reason with an id, a display name and a content-type code, compared by value
 * across all three fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

//举报类型实体类
class ReportType {
    /**
     * 类型id
     */
    @SerializedName("id")
    var id: Long = 0

    /**
     * 类型名字
     */
    @SerializedName("name")
    var name: String = ""

    /**
     * 举报内容的类型
     */
    @SerializedName("type")
    var type = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportType) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Combines id, name and type with multiplier 31, matching the fields equals uses, so equal
     * instances behave as the same set or map key.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * Labels type as contentType in the output.
     */
    override fun toString(): String {
        return "ReportType(id=$id, name=$name, contentType=$type)"
    }
}
