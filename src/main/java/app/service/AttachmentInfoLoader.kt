package app.service

import app.model.AttachmentInfo
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

/** Glide loaders for the app's own models. */
object AttachmentInfoLoader {

    /** Loads an AttachmentInfo as the stream of its image url sized for the target. */
    class Factory : ModelLoaderFactory<AttachmentInfo, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AttachmentInfo, InputStream> =
            AttachmentLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java))

        override fun teardown() {
        }
    }

    private class AttachmentLoader(
        private val urlLoader: ModelLoader<GlideUrl, InputStream>
    ) : ModelLoader<AttachmentInfo, InputStream> {
        override fun buildLoadData(
            model: AttachmentInfo, width: Int, height: Int, options: Options
        ): ModelLoader.LoadData<InputStream>? {
            // Glide passes a negative size for the original size, which means the medium image here.
            val url = if (width > 0 && height > 0) model.getImageUrl(width, height) else model.getImageUrl()
            return url?.let { urlLoader.buildLoadData(GlideUrl(it), width, height, options) }
        }

        override fun handles(model: AttachmentInfo) = true
    }
}
