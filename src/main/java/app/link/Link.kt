/*
 * Pairs a title with a URL, and shows the title alone as its text.
 */
package app.link

import app.model.TextProvider

data class Link(val title: String, val url: String) : TextProvider {
    override fun getText(): String {
        return title
    }
}
