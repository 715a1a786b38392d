/*
 * Wraps attachments as gallery items, with showLarger starting true when there is no medium image.
 * Such items use the full url and never show the show-larger button.
 */
package com.ixlalor.community.common.ui

import androidx.databinding.ObservableBoolean
import app.model.AttachmentInfo

fun List<AttachmentInfo>.toGalleryItems(): ArrayList<GalleryItemUiModel> {
    return mapTo(ArrayList(size)) { attachment ->
        GalleryItemUiModel(attachment, ObservableBoolean(!attachment.hasMediumImage()))
    }
}
