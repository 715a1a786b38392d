package app.model

import android.content.Context

/** A published post to load into the publisher for editing. */
data class EditParams(
    val context: Context,
    val transferParams: ArticleTransferParams,
    val hints: String,
    val isEditable: Boolean = true
)
