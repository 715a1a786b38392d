/*
 * Maps each external media entry to an ExtendBody with the same url, type and source, keeping list
 * order.
 */
package app.post.attachment

import app.model.ExtendBody
import app.model.ExternalMedia

fun List<ExternalMedia>.toAttachmentUiModels(): List<ExtendBody> {
    return map { media ->
        ExtendBody(
            url = media.url,
            type = media.type,
            source = media.source
        )
    }
}
