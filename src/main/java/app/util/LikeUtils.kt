/*
 * Debounces like toggles per article. The first toggle for an article id creates a state flow plus
 * a collector that, after 200 ms without changes, calls block with the latest state, toasting the
 * error and rolling back on failure. Later toggles only replace the flow's value. An analytics
 * event is logged for every toggle unless the state skips reporting.
 */
package app.util

import app.base.BaseApp
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import network.error.MessageException

object LikeUtils {
  val instance: LikeUtils get() = this

  private fun reportLikeEvent(article: ArticleLikeState) {
    if (article.isReportSkipped()) {
      return
    }
    // A liked state logs the cancel event name, an unliked state the thumbs-up name.
    AnalyticsEvents.logEntryEvent(
      if (article.isLiked) {
        "thread_cancel_thumbs_up"
      } else {
        "thread_thumbs_up"
      },
      "Circle_CircleDetails",
      article.isType2,
      article.articleId,
      article.title,
      article.circleId,
      article.circleName,
      "CardLikeIcon"
    )
  }

  fun articleLike(
    articleLikeState: ArticleLikeState,
    articleLikeFlows: MutableMap<Long, MutableStateFlow<ArticleLikeState>>,
    scope: CoroutineScope,
    block: suspend (isInstant: Boolean) -> Result<Boolean>
  ) {
    val article = articleLikeState
    // Only the first call for an article id launches a collector, which runs until scope is
    // cancelled.
    if (!articleLikeFlows.containsKey(article.articleId)) {
      articleLikeFlows[article.articleId] = MutableStateFlow(article).also {
        scope.launch(Dispatchers.Default) {
          // Rapid toggles within 200 ms collapse: three taps 100 ms apart reach block once, with
          // the last state.
          @Suppress("UNSUPPORTED_FEATURE")
          it.debounce(200).collect { state ->
            state.markLoading()
            val result = block(state.isLiked)
            if (result is Result.Error) {
              val exception = result.exception
              // The collector runs on Default, so the toast is switched to Main.
              withContext(Dispatchers.Main) {
                BaseApp.getInstance().showToast(exception.messageOrDefault())
              }
              if (exception is MessageException) {
                // Codes 10405 and 10406 keep the local state; every other error reverts it.
                when (exception.code) {
                  10405, 10406 -> Unit
                  else -> state.getRollback().revert()
                }
              } else {
                state.getRollback().revert()
              }
            }
          }
        }
      }
    } else {
      articleLikeFlows[article.articleId]?.value = article
    }
    reportLikeEvent(article)
  }
}
