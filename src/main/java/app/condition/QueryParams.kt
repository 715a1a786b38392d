package app.condition

import java.lang.reflect.Type

/**
 * One query of a config service method: the selectors its parameters gave (equal match and LIKE match, by
 * column), the default value to answer with when nothing matches, and the method's raw return type.
 */
class QueryParams(
    val configId: String,
    private val equal: Map<String, String>,
    private val like: Map<String, String>,
    private val default: Any?,
    private val resultType: Type,
) {
    fun equalSelectors(): Map<String, String> = equal
    fun likeSelectors(): Map<String, String> = like
    fun defaultValue(): Any? = default
    fun resultType(): Type = resultType

    class Builder(private val configId: String, private val resultType: Type) {
        val equal = LinkedHashMap<String, String>()
        val like = LinkedHashMap<String, String>()
        var default: Any? = null

        fun build() = QueryParams(configId, equal, like, default, resultType)
    }
}
