/*
 * Holds the global configuration that Gson parses from JSON: guide texts, per-field length limits,
 * a link whitelist and nested FeatureSettings. Limits stay 0 when their key is missing, and the
 * extension getters beside this class turn 0 or negative values into fallbacks. linkPatterns is
 * derived on first read from linkWhiteList plus BaseApp's trustedHostPatterns, then cached on the
 * instance. equals, hashCode and toString cover every serialized field and leave linkPatterns out.
 */
package oss.model

import app.base.BaseApp
import com.google.gson.annotations.SerializedName
import java.util.regex.Pattern

/**
 * 全局系统配置
 */
class GlobalSettingInfo {
    /**
     * 闪文提示文案
     */
    @SerializedName("shortArticleGuideText")
    var momentGuideText: String? = null

    /**
     * 长文提示文案
     */
    @SerializedName("longArticleGuideText")
    var articleGuideText: String? = null

    /**
     * 闪文最大字数限制
     */
    @SerializedName("shortArticleContentLimit")
    var momentContentLimit: Int = 0

    /**
     * 长文标题最大字数限制
     */
    @SerializedName("longArticleTitleLimit")
    var articleTitleLimit: Int = 0

    /**
     * 评论最大字数限制
     */
    @SerializedName("commentContentLimit")
    var commentContentLimit: Int = 0

    /**
     * 圈子名称最大字数限制
     */
    @SerializedName("circleNameLimit")
    var circleNameLimit: Int = 0

    /**
     * 圈子简介最大字数限制
     */
    @SerializedName("circleIntroduceLimit")
    var circleIntroduceLimit: Int = 0

    /**
     * 圈子创建原因最大字数限制
     */
    @SerializedName("circleCreateReasonLimit")
    var circleCreateReasonLimit: Int = 0

    /**
     * 申请圈子原因最大字数限制
     */
    @SerializedName("circleUserApplyReasonLimit")
    var circleUserApplyReasonLimit: Int = 0

    /**
     * 昵称长度限制
     */
    @SerializedName("nicknameLengthLimit")
    var nicknameLengthLimit: Int = 0

    /**
     * 签名长度限制
     */
    @SerializedName("introduceLengthLimit")
    var introduceLengthLimit: Int = 0

    /**
     * 跳转白名单正则, 与 BaseApp 配置中的正则一起组成 linkPatterns
     */
    @SerializedName("linkWhiteList")
    private var linkWhiteList: List<String>? = null

    /**
     * 举报字数限制
     */
    @SerializedName("reportReasonLimit")
    var reportReasonLimit: Int = 0

    /**
     * 投票内容最大字数限制
     */
    @SerializedName("pollArticleContentLimit")
    var pollContentLimit: Int = 0

    /**
     * 分享文案最大字数限制
     */
    @SerializedName("shareWordLimit")
    private var shareWordLimit: Int = 0

    /**
     * 全局功能开关设置
     */
    @SerializedName("featureSettings")
    var featureSettings: FeatureSettings? = null

    /**
     * 白名单中非空项编译后的正则, 加上 BaseApp 配置中的正则, 首次访问时生成
     */
    var linkPatterns: Set<Pattern>? = null
        get() {
            // The first read builds the set and stores it in the backing field. Later reads return
            // that cached set even if linkWhiteList changes. Assigning null through the setter
            // makes the next read rebuild it.
            if (field == null) {
                // Only zero-length entries are dropped, so ["", "a.*"] compiles one Pattern and
                // whitespace-only entries are still compiled. An invalid regex makes
                // Pattern.compile throw PatternSyntaxException out of the getter, leaving field
                // null so the next read tries again.
                val patterns = linkWhiteList
                    ?.filter { it.isNotEmpty() }
                    ?.map { Pattern.compile(it) }

                // A missing whitelist adds nothing but still yields a non-null set, because the
                // BaseApp patterns are always added.
                field = mutableSetOf<Pattern>().apply {
                    patterns?.let { addAll(it) }
                    // Pattern does not override equals, so a whitelist regex that repeats a
                    // BaseApp one stays in the set as two separate entries.
                    addAll(BaseApp.instance.config.trustedHostPatterns)
                }
            }

            return field
        }

    /**
     * Two instances holding the same data compare equal whether or not either has built its
     * linkPatterns yet.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GlobalSettingInfo) return false
        if (momentGuideText != other.momentGuideText) return false
        if (articleGuideText != other.articleGuideText) return false
        if (momentContentLimit != other.momentContentLimit) return false
        if (articleTitleLimit != other.articleTitleLimit) return false
        if (commentContentLimit != other.commentContentLimit) return false
        if (circleNameLimit != other.circleNameLimit) return false
        if (circleIntroduceLimit != other.circleIntroduceLimit) return false
        if (circleCreateReasonLimit != other.circleCreateReasonLimit) return false
        if (circleUserApplyReasonLimit != other.circleUserApplyReasonLimit) return false
        if (nicknameLengthLimit != other.nicknameLengthLimit) return false
        if (introduceLengthLimit != other.introduceLengthLimit) return false
        // List equality is element-wise and order-sensitive, so the same regexes in a different
        // order make the settings unequal.
        if (linkWhiteList != other.linkWhiteList) return false
        if (reportReasonLimit != other.reportReasonLimit) return false
        if (pollContentLimit != other.pollContentLimit) return false
        if (shareWordLimit != other.shareWordLimit) return false
        if (featureSettings != other.featureSettings) return false
        return true
    }

    /**
     * Folds the same fields as equals, in the same order, with the multiplier 31. Int limits enter
     * directly, and null references add 0.
     */
    override fun hashCode(): Int {
        var result = momentGuideText?.hashCode() ?: 0
        result = 31 * result + (articleGuideText?.hashCode() ?: 0)
        result = 31 * result + momentContentLimit
        result = 31 * result + articleTitleLimit
        result = 31 * result + commentContentLimit
        result = 31 * result + circleNameLimit
        result = 31 * result + circleIntroduceLimit
        result = 31 * result + circleCreateReasonLimit
        result = 31 * result + circleUserApplyReasonLimit
        result = 31 * result + nicknameLengthLimit
        result = 31 * result + introduceLengthLimit
        result = 31 * result + (linkWhiteList?.hashCode() ?: 0)
        result = 31 * result + reportReasonLimit
        result = 31 * result + pollContentLimit
        result = 31 * result + shareWordLimit
        // Kotlin's Any?.hashCode() extension returns 0 for null, so a missing featureSettings does
        // not throw here.
        result = 31 * result + featureSettings.hashCode()
        return result
    }

    override fun toString(): String {
        return "GlobalSettingInfo(momentGuideText=$momentGuideText, articleGuideText=$articleGuideText, momentContentLimit=$momentContentLimit, articleTitleLimit=$articleTitleLimit, commentContentLimit=$commentContentLimit, circleNameLimit=$circleNameLimit, circleIntroduceLimit=$circleIntroduceLimit, circleCreateReasonLimit=$circleCreateReasonLimit, circleUserApplyReasonLimit=$circleUserApplyReasonLimit, nicknameLengthLimit=$nicknameLengthLimit, introduceLengthLimit=$introduceLengthLimit, _linkWhiteList=$linkWhiteList, reportReasonLimit=$reportReasonLimit, pollContentLimit=$pollContentLimit, shareWordLimit=$shareWordLimit, featureSettings=$featureSettings)"
    }
}
