/*
 * Collects pairs of like flags and applies them to the article screen: the first value is the new
 * liked state, and the second says whether the change is also passed to updateLikeStatus and shown
 * in the visible count.
 */
package circle.ui

import kotlinx.coroutines.flow.FlowCollector

internal class LikeStateCollector(private val articleFragment: ArticleFragment) :
    FlowCollector<Pair<Boolean, Boolean>> {
    /**
     * emit only delegates, so updateLikeState can also be called directly.
     */
    override suspend fun emit(value: Pair<Boolean, Boolean>) = updateLikeState(value)

    suspend fun updateLikeState(p: Pair<Boolean, Boolean>) {
        articleFragment.articleViewModel.setLikeStatus(p.first)
        // update like status
        if (p.second) {
            articleFragment.articleViewModel.updateLikeStatus(
                p.first,
                articleFragment.articleId, articleFragment.article
            )
            // The count moves by one per pair whose second value is true, so 10 becomes 11 on a
            // like and 9 on an unlike; when second is false only setLikeStatus runs.
            articleFragment.getBinding().commentView.apply {
                if (p.first) {
                    likeCount += 1
                } else {
                    likeCount -= 1
                }
            }
        }
    }
}
