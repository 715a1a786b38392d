/*
 * Callback contract between explore list views and their host, covering article, banner,
 * popular-list, user and follow-button events plus loading and empty-state control. Only
 * onArticleShare and loadArticleImage must be implemented; every other method has an empty or
 * trivial default, so implementers override just what they need. The load methods report
 * completion through an optional Result<Boolean> callback.
 */
package app.explore

import android.widget.ImageView
import app.model.ArticleReport
import app.model.CircleArticle
import app.model.ExplorePopularDto
import app.model.ExploreSmallBanner
import app.model.UserInfo
import app.result.Result
import com.garberex.appcompat.widget.COUILoadingButton
import post.PostMediaListener

@Suppress("unused")
interface ExploreCallbacks : PostMediaListener {
    fun onArticleClick(article: CircleArticle, source: Int) {
    }
    fun onFollowerCountChanged(followerCount: Long) {
    }
    fun onLikeCountChanged(likeCount: Long) {
    }
    fun onArticleShare(circleArticle: CircleArticle)
    fun onArticleDetail(article: CircleArticle,source: Int) {
    }
    fun onCommentSent(content: String?, sendTime: Long, articleId: Int) {
    }
    fun onBannerClick(exploreSmallBannerDTO: ExploreSmallBanner, source: Int) {
    }
    /**
     * The default ignores the page and never invokes completion.
     */
    fun loadPopularPage(explorePopularDTO: ExplorePopularDto,page: Int,completion: ((Result<Boolean>) -> Unit)?) {
    }
    fun onRefreshComplete(){
        //刷新完成的回调
    }
    fun onPopularClick(explorePopularDTO: ExplorePopularDto, source: Int) {
    }
    fun onLoginRequired(){}
    fun onNetworkError(){}
    fun loadPopular(explorePopularDTO: ExplorePopularDto, followStatus: Int, completion: ((Result<Boolean>) -> Unit)?) {
    }
    /**
     * Has no default; each implementer decides how image number imageIndex of the article is
     * loaded into imageView.
     */
    fun loadArticleImage(trend: CircleArticle, imageView: ImageView, imageIndex: Int)
    /**
     * The default returns an empty string, so counts render blank unless this is overridden.
     */
    fun formatCount(count: Long): String {
        return ""
    }
    fun isEmptyText(content:String?):Boolean{
        return content.isNullOrEmpty()
    }
    fun onUserClick(userInfo: UserInfo){}
    /**
     * True only when the report is non-null and has a non-empty description; a null receiver gives
     * false.
     */
    fun ArticleReport?.hasDescription() = !this?.description.isNullOrEmpty()
    fun setFollowLoading(follow: COUILoadingButton) {
    }

    fun setUnFollowLoading(unFollow: COUILoadingButton) {
    }

    fun showEmptyState() {
    }

    fun hideEmptyState() {
    }

    fun updateCount(followCount: Int) {
    }
    fun setFollowButton(follow: COUILoadingButton) {
    }

    fun setUnFollowButton(unFollow: COUILoadingButton) {
    }

    fun showMessage(messageId: Int) {
    }
    fun onFollowSuccess() {
    }
    fun dismissDialog() {
    }
    fun onLoadMore() {
    }
    fun onDataReady() {
    }
    fun scrollToContent() {
    }
    fun onPostingsClick() {
    }
}
