package com.ixlalor.community.common.ui.glide

import a6.b_2
import android.content.Context
import app.model.AttachmentInfo
import app.service.ServiceFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import java.io.InputStream

class OrbitLibraryGlideModule : b_2() {

    /**
     * Registering the factory here lets Glide load an AttachmentInfo model straight into an
     * InputStream.
     */
    override fun a(context: Context, glide: Glide, registry: Registry) {
        // Loads AttachmentInfo models as InputStreams
        registry.r(AttachmentInfo::class.java, InputStream::class.java, ServiceFactory.Factory())
    }
}
