/*
 * Runs one lambda chosen by articleType, or none.
 */
package app.model

fun <T> ArticleTransferParams.dispatchByType(
    poll: () -> T,
    moment: () -> T,
    article: () -> T
): T? {
    // 4 runs poll, 2 moment, 1 article; any other value, such as the default -1, returns null
    // without calling a lambda.
    return when (articleType) {
        // 投票
        4 -> poll()
        // 帖子
        2 -> moment()
        // 文章
        1 -> article()
        else -> null
    }
}
