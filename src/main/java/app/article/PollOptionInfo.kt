/*
 * Snapshot of one poll editor row; type selects how toModelList rebuilds it.
 */
package app.article

import app.model.Attachment

data class PollOptionInfo(
    val type: Int = 0,
    val text: String? = null,
    val attachmentUiModel: Attachment? = null,
    val hints: String? = null,
    val selectDays: Int = 0
) {

    companion object
}
