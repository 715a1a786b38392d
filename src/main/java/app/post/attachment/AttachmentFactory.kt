package app.post.attachment

import android.net.Uri
import app.model.Attachment
import app.model.AttachmentInfo as AttachmentInfoDTO
import app.model.LocalAttachment
import app.richtext.AttachmentInfoCompat as AttachmentInfoCompact
import app.richtext.ImageFormat
import app.richtext.VideoFormat
import oss.model.ImageResult
import oss.model.VideoResult

/**
 * Factory object for creating [Attachment] items from various data sources.
 *
 * Centralizes all attachment-creation logic: constructing [LocalAttachment]
 * source objects, [ImageResult]/[VideoResult] info DTOs, and wrapping
 * [AttachmentInfoDTO] metadata into UI [Attachment] items.
 */
object AttachmentFactory {

    // ══════════════════════════════════════════════════════════════════
    // Private: Source & Info Builders
    // ══════════════════════════════════════════════════════════════════

    /**
     * Creates a [LocalAttachment] source descriptor from a URL string.
     *
     * Uses type 2 when the URL contains ".gif" (case-insensitive), type 1
     * otherwise, and wraps the URI in both the source URI and bitmap URI fields.
     *
     * @param url The resolved attachment URL.
     * @param width The media's source width in pixels.
     * @param height The media's source height in pixels.
     * @return A populated [LocalAttachment] instance.
     */
    private fun createSource(url: String, width: Int, height: Int): LocalAttachment {
        // Any ".gif" in the URL, in any case, gives type 2. For example "a.GIF" and "x.gif?w=1"
        // both match, and so does a path segment such as "/.gifs/".
        val type = if (url.contains(".gif", ignoreCase = true)) {
            2
        } else {
            1
        }
        return LocalAttachment(
            type = type,
            uri = Uri.parse(url),
            originUri = Uri.parse(url),
            sourceWidth = width,
            sourceHeight = height
        )
    }

    /**
     * Creates a [LocalAttachment] source descriptor of type 3.
     *
     * Takes the dimensions from the [AttachmentInfoDTO].
     *
     * @param url The attachment URL.
     * @param info The [AttachmentInfoDTO] containing width and height.
     * @return A [LocalAttachment] of type 3.
     */
    private fun createSourceForAttachment(url: String, info: AttachmentInfoDTO): LocalAttachment {
        // The type is always 3 here, with no ".gif" check, so a GIF passed through createLinkItem
        // is not typed as 2.
        return LocalAttachment(
            type = 3,
            uri = Uri.parse(url),
            originUri = Uri.parse(url),
            sourceWidth = info.sourceWidth,
            sourceHeight = info.sourceHeight
        )
    }

    /**
     * Builds a [VideoResult] info DTO from [AttachmentInfoDTO] metadata.
     *
     * Extracts the attach ID (defaulting to -1), filename (defaulting to the
     * current timestamp string), file size (defaulting to 0), and dimensions.
     *
     * @param info The source attachment metadata.
     * @param url The attachment URL.
     * @return A populated [VideoResult] instance.
     */
    private fun buildVideoResult(info: AttachmentInfoDTO, url: String): VideoResult {
        // When filename is null, the key is the current time in millis. Two calls for the same DTO
        // can then give different keys. A null attachId becomes -1 and a null fileSize becomes 0.
        return VideoResult(
            url = url,
            fileName = info.filename ?: System.currentTimeMillis().toString(),
            fileSize = info.fileSize ?: 0L,
            attachId = info.attachId ?: -1L,
            videoWidth = info.sourceWidth,
            videoHeight = info.sourceHeight
        )
    }

    /**
     * Builds an [ImageResult] info DTO from [AttachmentInfoDTO] metadata.
     *
     * Uses the same defaults as [buildVideoResult].
     *
     * @param info The source attachment metadata.
     * @param url The attachment URL.
     * @return A populated [ImageResult] instance.
     */
    private fun buildImageResult(info: AttachmentInfoDTO, url: String): ImageResult {
        return ImageResult(
            url = url,
            fileName = info.filename ?: System.currentTimeMillis().toString(),
            fileSize = info.fileSize ?: 0L,
            imgWidth = info.sourceWidth,
            imgHeight = info.sourceHeight,
            attachId = info.attachId ?: -1L
        )
    }

    /**
     * Builds an [ImageResult] info DTO for draft attachments.
     *
     * Uses the URL for both the path and key fields and a file size of 0.
     *
     * @param draft The [AttachmentInfoCompact] containing draft metadata.
     * @param url The attachment URL (used as both path and key).
     * @return A populated [ImageResult] instance.
     */
    private fun buildDraftImageResult(draft: AttachmentInfoCompact, url: String): ImageResult {
        // The key is the URL itself, so it stays the same across rebuilds of one draft. File size
        // is always 0.
        return ImageResult(
            url = url,
            fileName = url,
            fileSize = 0L,
            imgWidth = draft.sourceWidth,
            imgHeight = draft.sourceHeight,
            attachId = draft.attachId
        )
    }

    // ══════════════════════════════════════════════════════════════════
    // Public: Existing-in-List Lookup
    // ══════════════════════════════════════════════════════════════════

    /**
     * Resolves the attachment for the given image format.
     *
     * Queries [attachmentInfoCompact] on the format object first:
     * - **Draft attachment**: Builds the item from the draft metadata.
     * - **Otherwise**: Searches the list by attachId (edit mode) or URI
     *   (normal mode).
     * If a match is found in the list, its preview visibility is set by
     * whether its [ImageResult] is present.
     *
     * @param isEdit Whether the editor is in edit mode.
     * @param format The image format descriptor.
     * @param attachmentList The current editor attachment list.
     * @return The resolved [Attachment], or `null`.
     */
    fun resolveAttachment(
        isEdit: Boolean,
        format: ImageFormat,
        attachmentList: List<Attachment>?
    ): Attachment? {
        // A draft always takes precedence. If toDraftItem returns null because the draft URL is
        // blank, this returns null without searching the list.
        format.attachmentInfoCompat?.let {
            // Draft attachment: reconstruct the item from draft metadata.
            return it.toDraftItem()
        }

        var target: Attachment? = null

        // Check by attachId (edit mode) or URI (normal mode).
        if (attachmentList != null) {
            // target is reassigned on every item and set back to null on a miss. The break keeps
            // the first match from being overwritten.
            for (item in attachmentList) {
                target = if (isEdit) {
                    // In edit mode, attachId is compared as a decimal string, so attachId 42
                    // matches dataValue "42".
                    if (format.dataValue == item.attachmentInfoDTO?.attachId.toString()) item else null
                } else {
                    // Outside edit mode the whole URI string must match exactly, including any
                    // query.
                    if (format.dataValue == item.localAttachmentInfo.uri.toString()) item else null
                }
                if (target != null) break
            }
        }

        // Visibility is reset on every resolve and follows only imageResult, so an item with just
        // a videoResult is hidden here.
        target?.apply {
            if (imageResult != null) {
                previewVisible?.set(true)
            } else {
                previewVisible?.set(false)
            }
        }

        return target
    }

    /**
     * Finds an existing video attachment in the list matching the given format.
     *
     * Custom data type video formats skip the lookup entirely. For regular
     * formats, searches by attachId or URI.
     * If a match is found, its preview visibility is updated based on whether
     * the [VideoResult] data is present.
     *
     * @param isEdit Whether the editor is in edit mode.
     * @param format The video format descriptor.
     * @param attachmentList The current editor attachment list.
     * @return The matched [Attachment], or `null`.
     */
    fun findExistingAttachment(
        isEdit: Boolean,
        format: VideoFormat,
        attachmentList: List<Attachment>?
    ): Attachment? {
        var target: Attachment? = null

        // Custom data type formats always return null, whatever the list holds.
        if (attachmentList != null && !format.hasCustomDataType) {
            for (item in attachmentList) {
                target = if (isEdit) {
                    if (format.dataValue == item.attachmentInfoDTO?.attachId.toString()) item else null
                } else {
                    if (format.dataValue == item.localAttachmentInfo.uri.toString()) item else null
                }
                if (target != null) break
            }
        }

        target?.apply {
            // This is the same rule as for images, but it follows videoResult.
            previewVisible?.set(videoResult != null)
        }

        return target
    }

    // ══════════════════════════════════════════════════════════════════
    // Public: Item Factories
    // ══════════════════════════════════════════════════════════════════

    /**
     * Creates an image [Attachment] item from an [AttachmentInfoDTO].
     *
     * Builds [LocalAttachment] source metadata, [ImageResult] file info,
     * and marks the preview as visible.
     *
     * @param attachment The attachment info DTO.
     * @return A fully populated [Attachment] with preview visible.
     */
    fun createAttachmentItem(attachment: AttachmentInfoDTO): Attachment {
        // A null URL becomes an empty string and the item is still built; only toItems filters
        // such DTOs out.
        val url = attachment.url ?: ""
        val source = createSource(url, attachment.sourceWidth, attachment.sourceHeight)
        val info = buildImageResult(attachment, url)
        val item =
            Attachment(source, false, imageResult = info, attachmentInfoDTO = attachment)
        item.previewVisible.set(true)
        return item
    }

    /**
     * Creates a draft [Attachment] item from an [AttachmentInfoCompact].
     *
     * Reconstructs the attachment from the draft's URL and metadata, including
     * an [AttachmentInfoDTO]. Returns `null` if the draft's URL is null or blank.
     *
     * @param attachment The [AttachmentInfoCompact] from the draft data.
     * @return A populated [Attachment], or `null` if URL is invalid.
     */
    fun createDraftItem(attachment: AttachmentInfoCompact): Attachment? {
        val url = attachment.url
        if (url.isNullOrBlank()) {
            return null
        }
        // Drafts go through createSource, so ".gif" detection applies to them as well.
        val source = createSource(url, attachment.sourceWidth, attachment.sourceHeight)
        val info = buildDraftImageResult(attachment, url)
        // This DTO keeps only the id, URL and dimensions, with type fixed at 1. Its filename and
        // fileSize stay unset.
        val dto = AttachmentInfoDTO(
            attachId = attachment.attachId,
            type = 1,
            url = url,
            sourceWidth = attachment.sourceWidth,
            sourceHeight = attachment.sourceHeight
        )
        val item = Attachment(
            source,
            false,
            imageResult = info,
            attachmentInfoDTO = dto
        )
        item.previewVisible.set(true)
        return item
    }

    /**
     * Creates a non-image [Attachment] item from an [AttachmentInfoDTO].
     *
     * Uses [createSourceForAttachment] for the source, builds [VideoResult]
     * info and unconditionally shows the preview.
     *
     * @param attachment The attachment info DTO.
     * @return A populated [Attachment] with preview visible.
     */
    fun createLinkItem(attachment: AttachmentInfoDTO): Attachment {
        // Only videoResult is set here. findExistingAttachment therefore keeps this item's preview
        // visible, while resolveAttachment would hide it.
        val url = attachment.url ?: ""
        val source = createSourceForAttachment(url, attachment)
        val info = buildVideoResult(attachment, url)
        val item =
            Attachment(source, false, attachmentInfoDTO = attachment, videoResult = info)
        item.previewVisible.set(true)
        return item
    }
}
