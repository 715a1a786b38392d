/*
 * Reports an operation under a tag with string attributes, given an Android context.
 */
package app.config

import android.content.Context

interface Reporter {

    fun report(context: Context, tag: String, operation: String, bizType: Map<String, String>)
}
