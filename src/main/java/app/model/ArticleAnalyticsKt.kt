/*
 * Supplies an analytics title, sending the text "null" when the title is null or empty.
 */
package app.model

val CircleArticle.analyticsTitle: String
    get() = title.let { if (it.isNullOrEmpty()) null else it } ?: "null"
