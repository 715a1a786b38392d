/*
 * Registers a Glide component so that AttachmentInfo models load as InputStreams through
 * AttachmentInfoLoader.Factory. Because append is used, this loader is tried after any loaders
 * already registered for these types.
 */
package com.ixlalor.community.common.ui.glide

import com.bumptech.glide.module.LibraryGlideModule
import android.content.Context
import app.model.AttachmentInfo
import app.service.AttachmentInfoLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import java.io.InputStream

class OrbitLibraryGlideModule : LibraryGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Loads AttachmentInfo models as InputStreams
        registry.append(AttachmentInfo::class.java, InputStream::class.java, AttachmentInfoLoader.Factory())
    }
}
