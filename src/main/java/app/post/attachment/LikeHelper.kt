/*
 * Toggles an article's like state optimistically and sends the request through a debounced flow
 * kept per article key. Each call builds a LikeState from the article's current state and count.
 * The first call for a key stores a MutableStateFlow in likeFlows and launches one IO collector on
 * the given scope. Later calls only replace that flow's value, so taps less than 200 ms apart
 * reach the server as one request carrying the last state. On failure the collector shows a toast
 * for a MessageException, then rolls the state back unless the error code is 10405 or 10406.
 */
package app.post.attachment

import app.base.BaseApp
import app.model.CircleArticle
import app.result.Result
import app.util.messageOrDefault
import app.util.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.error.MessageException

/**
 * 文章点赞辅助工具类
 * 提供文章点赞/取消点赞功能，包含防抖机制和乐观更新
 */
class LikeHelper {

    // 文章点赞Flow映射表，key为articleId，value为对应的LikeState
    private val likeFlows = mutableMapOf<Long, MutableStateFlow<LikeState>>()

    /**
     * 调用文章点赞接口
     *
     * @param article 文章信息
     * @param coroutineScope 协程作用域
     * @param block 点赞接口回调
     * @param response 点赞结果回调
     */
    fun articleLike(
        article: CircleArticle,
        coroutineScope: CoroutineScope,
        block: suspend (isLiked: Boolean) -> Result<Boolean>,
        response: (LikeState) -> Unit
    ) {
        val articleId = article.articleKey
        val newLikeState = !article.isLikedState
        val isLiked = article.isLikedState
        val currentCount = article.threadStatCount
        // The count moves with the toggle: a liked article with 10 likes becomes 9, and an unliked
        // one becomes 11.
        val newCount = if (isLiked) currentCount - 1 else currentCount + 1
        val likeState = LikeState(articleId, newLikeState, newCount, response)

        // A collector already exists for this key, so setting the value is enough to queue the
        // newest state. No second coroutine is launched.
        if (likeFlows.containsKey(article.articleKey)) {
            // 已存在则更新点赞状态
            likeFlows[article.articleKey]?.value = likeState
        } else {
            // 创建新的点赞Flow，200 毫秒防抖
            val likeFlow = MutableStateFlow(likeState)
            likeFlows[article.articleKey] = likeFlow
            // A StateFlow never completes, so this collector runs until the caller's
            // coroutineScope is cancelled. The flow's entry in likeFlows is never removed.
            coroutineScope.launch(Dispatchers.IO) {
                // Only a value that stays unchanged for 200 ms is collected. For example, taps at
                // 0 ms and 150 ms send a single request at about 350 ms, carrying the second
                // state.
                likeFlow.debounce(200L)
                    .collect {
                        it.markPending()
                        // The block receives the target state, true meaning like. Its Result
                        // decides whether the optimistic state is kept.
                        val result = block.invoke(it.isLiked())
                        if (result is Result.Error) {
                            val e = result.exception
                            if (e is MessageException) {
                                // The collector runs on Dispatchers.IO, so the toast is switched
                                // to the main thread.
                                withContext(Dispatchers.Main) {
                                    BaseApp.instance.showToast(e.messageOrDefault())
                                }
                                // 某些错误码不回滚点赞数/状态
                                when (e.code) {
                                    // With these two codes the optimistic state stays in place.
                                    // Every other MessageException code, and every other exception
                                    // type, triggers rollback().restore().
                                    10405,
                                    10406 -> {
                                        // 不回滚
                                    }
                                    else -> {
                                        // 其他错误回滚
                                        it.rollback().restore()
                                    }
                                }
                            } else {
                                // 其他类型错误回滚
                                it.rollback().restore()
                            }
                        }
                    }
            }
        }
    }
}
