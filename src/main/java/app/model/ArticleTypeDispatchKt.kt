package app.model

fun ArticleTransferParams.dispatchByType(
    pollInvoke: () -> Any?,
    momentInvoke: () -> Any?,
    articleInvoke: () -> Any?
): Any? {
    // Any other type, including the default -1, returns null without calling a lambda.
    return when (articleType) {
        // 投票
        4 -> pollInvoke()
        // 帖子
        2 -> momentInvoke()
        // 文章
        1 -> articleInvoke()
        else -> null
    }
}
