/*
 * A common contract for hot topics and search records: one display string.
 */
package app.search.model

/**
 * 热搜和搜索记录的接口，主标题
 */
interface SearchKeyword {
    val value: String
}
