package app.richtext

/**
 * 附件信息类
 * 用于存储图片和附件的相关信息
 *
 * @param attachId 附件ID
 * @param url 附件URL
 * @param width 宽度
 * @param height 高度
 * @param sourceWidth 源宽度（原始图片宽度）
 * @param sourceHeight 源高度（原始图片高度）
 */
data class AttachmentInfoCompat(
    var attachId: Long = -1,
    var url: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var sourceWidth: Int = 0,
    var sourceHeight: Int = 0
)
