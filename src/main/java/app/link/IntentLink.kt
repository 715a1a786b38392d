/*
 * Builds a Link from an Intent's title and URL string extras, or null if either is missing.
 */
package app.link

import android.content.Intent

fun Intent.parseLink(): Link? {
    val title = getStringExtra("key_add_link_title")
    val url = getStringExtra("key_add_link_url")
    if (title != null && url != null) {
        return Link(title, url)
    }
    return null
}
