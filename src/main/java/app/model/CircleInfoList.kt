/*
 * Rewrites the -1 default id of each circle to 0 in place.
 */
package app.model

// 将id为-1的圈子的id重置为0
fun List<CircleInfo>.resetUnsetIds() {
    forEach {
        if (it.id == -1L) {
            it.id = 0L
        }
    }
}
