/*
 * Holds the complete, non-null circle values that ObservableCircleInfo.toFixedCircleInfo produces.
 */
package app.comment

import android.net.Uri

data class FixedCircleInfo(
    val coverUri: Uri,
    val name: String,
    val introduction: String,
    val `public`: Boolean,
    val reasons: String
)
