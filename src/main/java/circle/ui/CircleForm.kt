/*
 * A circle form is complete once it has a cover and a non-blank introduction.
 */
package circle.ui

import app.comment.ObservableCircleInfo

fun ObservableCircleInfo.isComplete() =
    coverUri.get() != null && introduction.get()?.isNotBlank() ?: false
