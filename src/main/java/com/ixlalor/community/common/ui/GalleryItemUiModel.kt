/*
 * Pairs an image attachment with an observable flag for whether its larger version is shown.
 */
package com.ixlalor.community.common.ui

import androidx.databinding.ObservableBoolean
import app.model.AttachmentInfo

data class GalleryItemUiModel(
    val image: AttachmentInfo,
    var showLarger: ObservableBoolean
)
