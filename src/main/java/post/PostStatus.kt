/*
 * Four post states whose declared order fixes their ordinal values.
 */
package post

enum class PostStatus {
    DELETED, NORMAL, PENDING, REJECTED
}
