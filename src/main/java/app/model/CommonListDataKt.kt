package app.model

/**
 * This also stores page in the receiver. The result is page + 1 while rows remain beyond page ×
 * limit, and null otherwise.
 */
fun <T> CommonListData<T>.nextPageOrNull(page: Int, limit: Int): Int? =
    if (updateLastPage(page, limit)) {
        // last page
        null
    } else {
        // another page follows
        page + 1
    }
