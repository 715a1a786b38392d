/*
 * Defines how a raw query list becomes the caller's return type. The default implementation falls
 * back to QueryParams.defaultValue when the list is null or empty, and returns only the first
 * element unless resultType is List.
 */
package app.config3

import app.condition.QueryParams

/**
 * 自定义查询结果选择器。
 *
 * 实现此接口可控制查询结果的返回类型。
 */
interface ResultSelector {

    fun <ResultT, ReturnT> toInstance(
        queryParams: QueryParams,
        queryList: List<ResultT>?,
    ): ReturnT

    companion object {
        /**
         * 获取默认的结果选择器。
         */
        fun getSelector(): ResultSelector = DEFAULT_SELECTOR

        private val DEFAULT_SELECTOR = object : ResultSelector {
            // 将默认值包装为列表
            private fun toList(defaultValue: Any?): List<*>? = if (defaultValue != null) {
                // A non-list default is wrapped in a one-element list, while null stays null.
                if (defaultValue is List<*>) defaultValue else listOf(defaultValue)
            } else {
                null
            }

            @Suppress("UNCHECKED_CAST")
            override fun <ResultT, ReturnT> toInstance(
                queryParams: QueryParams,
                queryList: List<ResultT>?,
            ): ReturnT {
                var list = queryList
                var result: Any? = list
                if (list.isNullOrEmpty()) {
                    list = toList(queryParams.defaultValue()) as List<ResultT>?
                    result = list
                }
                // With a non-List resultType, [x, y] returns x and an empty list returns null.
                if (List::class.java != queryParams.resultType()) {
                    result = if (list.isNullOrEmpty()) null else list[0]
                }
                return result as ReturnT
            }
        }
    }
}
