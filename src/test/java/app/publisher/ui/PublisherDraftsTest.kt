/*
 * Saves two moment drafts for one user and reads back the moment's content as plain text. It then
 * deletes that user's drafts and finds none left in the repository. The test runs under a minimal
 * application whose config cannot be read.
 */
package app.publisher.ui

import app.article.draft.PostParams
import app.article.draft.QueryDraftParams
import app.base.BaseApp
import app.common.util.ForumConfig
import app.util.ArticleDraftRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's base without the generated component: enough for the Room store that keeps drafts. */
class DraftsTestApp : BaseApp() {
    /**
     * Any read of config throws, so the draft path under test must work without it.
     */
    override val config: ForumConfig get() = throw UnsupportedOperationException()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = DraftsTestApp::class)
class PublisherDraftsTest {

    @Test
    fun aMomentDraftIsKeptRestoredAndDeleted() = runBlocking {
        // The query carries the same 7 and 2 as the userId and articleType of the saved drafts.
        val query = QueryDraftParams(RuntimeEnvironment.getApplication(), 7, 2)
        PublisherDraftsUtils.saveDrafts(PostParams(articleType = 2, userId = 7, content = "<p>first</p>"))
        PublisherDraftsUtils.saveDrafts(PostParams(articleType = 2, userId = 7, content = "<p>Hello moment</p>"))

        // The later save's text comes back with its paragraph tags dropped, once trimmed.
        assertEquals("Hello moment", PublisherDraftsUtils.getMomentDataFromDrafts(query).content.toString().trim())

        PublisherDraftsUtils.deleteDraftsByUserId(query)
        assertNull(ArticleDraftRepository.getArticleDrafts(7, 2))
    }
}
