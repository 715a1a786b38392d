/*
 * Runs under GlideTestApp, a BaseApp whose config is BbsForumConfig. It checks that Glide's
 * registry holds exactly one model loader for AttachmentInfo. The load data that loader builds for
 * a 300 by 200 target must key on the URL from the attachment's own getImageUrl for that size.
 */
package com.ixlalor.community.common.ui.glide

import app.base.BaseApp
import app.forum.BbsForumConfig
import app.model.AttachmentInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

class GlideTestApp : BaseApp() {
    override val config get() = BbsForumConfig
}

@RunWith(RobolectricTestRunner::class)
@Config(application = GlideTestApp::class)
class AttachmentGlideLoaderTest {

    @Test
    fun glideLoadsAnAttachmentFromTheImageUrlForTheTargetSize() {
        val attachment = AttachmentInfo(
            attachId = 1L, filename = "a.jpg", type = 1, url = "http://127.0.0.1:8080/upload/a.jpg",
            sourceWidth = 1200, sourceHeight = 800
        )
        // single() fails if no loader, or more than one, is registered for the attachment.
        val loader = Glide.get(RuntimeEnvironment.getApplication()).registry.getModelLoaders(attachment).single()
        val load = loader.buildLoadData(attachment, 300, 200, Options())!!
        // sourceKey is cast to GlideUrl; its string must equal getImageUrl(300, 200).
        assertEquals(attachment.getImageUrl(300, 200), (load.sourceKey as GlideUrl).toStringUrl())
    }
}
