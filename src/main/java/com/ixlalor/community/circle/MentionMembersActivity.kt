/*
 * Lets the user pick someone to mention in a post, through either a search fragment or a static
 * list, and returns that user to the caller. The activity and both fragments share one
 * MentionMembersViewModel, and tapping a row in either fragment calls selectMember. The activity
 * observes the view model's mention LiveData and takes a SlimUserInfo from each event. It returns
 * a sanitized copy in a result Intent with RESULT_OK. articleType comes from the launching intent
 * and only picks analytics labels: 1 means Article and any other value means Moment.
 */
package com.ixlalor.community.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.activityViewModels
import app.analytics.Analytics
import app.api.sanitizeContent
import app.comment.SlimUserInfoWrapper
import app.gallery.finishWithResult
import app.model.SlimUserInfo
import circle.ui.BaseSearchMembersFragment
import circle.ui.BaseStaticMembersFragment
import com.ixlalor.community.circle.ui.viewmodel.MentionMembersViewModel
import com.xiaojinzi.component.anno.RouterAnno
import dagger.hilt.android.AndroidEntryPoint
import event.Event
import kotlin.properties.Delegates

@AndroidEntryPoint
@RouterAnno(hostAndPath = "members/mention")
class MentionMembersActivity: Hilt_MentionMembersActivity<MentionMembersViewModel, SlimUserInfoWrapper>() {

    protected val viewModel: MentionMembersViewModel by viewModels()

    override val isSearchEnabled = true

    /**
     * Delegates.notNull throws if this is read before onCreate assigns it. The analytics callbacks
     * read it, so they depend on onCreate having run first.
     */
    private var articleType: Int by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to 1 when the extra is missing, so such callers are logged as Article.
        articleType = intent.getIntExtra("key_article_type", 1)
        viewModel.mention.observe(this) {
            onPublishResult(it)
        }
    }

    // Hands the picked user back to the caller and closes this screen
    private fun onPublishResult(event: Event<*>) {
        // If the cast gives null, the event is ignored, no result is set, and the screen stays
        // open.
        val userInfo = event.cast<SlimUserInfo>() ?: return
        // The sanitized copy is written into a fresh Intent, which becomes the activity's result.
        finishWithResult(RESULT_OK, userInfo.sanitizeContent().putIntoIntent(Intent()))
        Analytics.logEvent("publish_new_threads") {
            putString("screen_name", "Mention_MentionDetails")
            putString("thread_category", if(articleType == 1) "Article" else "Moment")
            putString("action", "${userInfo.sortLabel()} user mentioned")
        }
    }

    override fun getSearchHintResId(): Int = R.string.nova_community_mention_member_search_hint

    override fun getStatusFragmentClass(): Class<out BaseSearchMembersFragment<MentionMembersViewModel, SlimUserInfoWrapper>> =
        MentionSearchFragment::class.java

    override fun getContentFragmentClass(): Class<out BaseStaticMembersFragment<MentionMembersViewModel, SlimUserInfoWrapper>> =
        MentionListFragment::class.java

    @AndroidEntryPoint
    class MentionSearchFragment: MentionMembersHiltFragment<MentionMembersViewModel, SlimUserInfoWrapper>() {

        private val viewModel: MentionMembersViewModel by activityViewModels()

        override fun createItemBinder(): (View, SlimUserInfoWrapper, MentionMembersViewModel) -> Unit =
            { view, user, _ ->
                view.setOnClickListener { createController().selectMember(user) }
            }

        override fun createController(): MentionMembersViewModel = viewModel
    }

    @AndroidEntryPoint
    class MentionListFragment: MentionMembersHiltListFragment<MentionMembersViewModel, SlimUserInfoWrapper>() {

        override val viewModel: MentionMembersViewModel by activityViewModels()

        override fun getItemBinder(): (View, SlimUserInfoWrapper, MentionMembersViewModel) -> Unit =
            { view, user, _ ->
                view.setOnClickListener { viewModel.selectMember(user) }
            }
    }

    override fun onSearchClosed() {
        Analytics.logEvent("publish_new_threads", {
            // When search closes, the screen name depends on articleType. When search opens, it is
            // fixed to Mention_MentionDetails.
            putString("screen_name", if (articleType == 1) "Publish_ArticlePublish" else "Publish_MomentPublish")
            putString("thread_category", if (articleType == 1) "Article" else "Moment")
            putString("action", "search user cancel")
        })
    }

    override fun onSearchOpened() {
        Analytics.logEvent("publish_new_threads",{
            putString("screen_name", "Mention_MentionDetails")
            putString("thread_category", if (articleType == 1) "Article" else "Moment")
            putString("action", "search user")
        })
    }
}
