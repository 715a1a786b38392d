package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 内容编辑实体类
 */
@Parcelize
data class ArticleTransferParams(
    val circleInfo: CircleInfo? = null, //选中的圈子信息
    val articleUserId: Long = -1L,//编辑数据的用户id
    val articleId: Long = -1L,//编辑内容的id
    val articleType: Int = -1,//编辑内容的类型
    val articleTitle: String? = null, //标题
    val articleContent: String? = null,//正文内容
    val articleAttachmentDTOS: List<AttachmentInfo>? = null,
    val articleExternalMedias: List<ExternalMedia>? = null,
    val isCirclePlaza: Boolean = false, //是否为广场内容
    val duration: Int = 0,//持续时长
    val pollOptions: List<PollOption>? = null,//已经存在的投票选项
    val isCanEditAllPollInfo: Boolean = false , //用于限制选项是否可以修改，删除
    val isEdit: Boolean = false, //是否为编辑旧内容的行为(true)，还是新建内容的行为(false)
) : Parcelable
