package app.model

/**
 * Declaration order fixes each constant's ordinal. Reordering them changes those values.
 */
enum class PostStatus {
    // 帖举报待审核
    REPORT_AUDITING,

    // 帖正常显示
    POST_SUCCESS,

    // 帖被他人删除
    OTHERS_DELETED,

    // 帖被自己删除
    SELF_DELETED,

    // 审核未通过
    FAILED_AUDIT,

    // 帖审核中
    POST_AUDITING
}
