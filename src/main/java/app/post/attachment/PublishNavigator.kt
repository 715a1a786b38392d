/*
 * Gathers navigation for articles, circles, publishing and the image gallery. Most methods forward
 * a Router request to a host and path with keyed extras. ensureLoggedIn gates actions behind
 * LoginHelper. showPublishTypeDialog shows the three publisher tabs in a grid. Tapping a tab runs
 * the shared PublishActionHandler, which maps the tab to an article type, opens the publish page
 * through openArticlePublish and logs an analytics event, and then the dialog is dismissed.
 */
package app.post.attachment

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Analytics
import app.base.BaseApp
import app.model.ArticleTransferParams
import app.model.AttachmentInfo
import app.model.CircleInfo
import app.ui.adapter2.PublisherAdapter
import app.util.openUserProfile
import com.garberex.appcompat.dialog.app.COUIAlertDialog
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.ui.R
import com.xiaojinzi.component.impl.Router
import post.PublisherInfo

/**
 * 发布页面跳转导航
 * 处理文章/圈子详情、发布等导航操作
 */
object PublishNavigator {

    /**
     * 打开文章详情页
     *
     * @param context Context
     * @param articleId 文章ID
     */
    fun openArticleDetail(context: Context, articleId: Long) {
        // The target route "circle/article" receives the id under the key "articleId".
        Router.with(context)
                .hostAndPath("circle/article")
                .putLong("articleId", articleId)
                .forward()
    }

    /**
     * 打开文章发布页
     *
     * @param context     Context
     * @param articleTransferParams 参数类
     */
    fun openArticlePublish(context: Context, articleTransferParams: ArticleTransferParams) {
        // The params go as a Parcelable under "articleTransferParams". Every tab in the publish
        // type dialog reaches the publish page through this method.
        Router.with(context)
                .hostAndPath("publish/article")
                .putParcelable("articleTransferParams", articleTransferParams)
                .forward()
    }

    /**
     * 打开圈子广场
     *
     * @param context Context
     * @param categoryId 圈子ID
     */
    fun openCirclePlaza(context: Context, categoryId: Long) {
        // The categoryId is sent under the key "key_circle_id", not "articleId".
        Router.with(context)
                .hostAndPath("circle/plaza")
                .putLong("key_circle_id", categoryId)
                .forward()
    }

    /**
     * 打开圈子页面，不带圈子名称和来源页
     *
     * @param context Context
     * @param categoryId 分类ID
     */
    fun openCircleById(context: Context, categoryId: Long) {
        // Same as openCircle, with circleName and page left null.
        openCircle(context, categoryId)
    }

    /**
     * 打开圈子详情页
     *
     * @param context Context
     * @param categoryId 分类ID
     * @param circleName 圈子名称（可选）
     * @param page 打开圈子详情页的页面（可选）
     */
    fun openCircle(context: Context, categoryId: Long, circleName: String? = null, page: String? = null) {
        // Delegates to the Context extension openUserProfile, passing id, name and page unchanged,
        // with null for any that are omitted.
        context.openUserProfile(categoryId, circleName, page)
    }

    /**
     * 打开主页 Activity，并通知跳转到个人主页
     *
     * @param context Context
     */
    fun openOwnerProfile(context: Context) {
        // main/activity is started first, and then Unit is set on the
        // "event_jump_to_owner_profile" bus channel. The value carries no data and acts only as a
        // signal.
        Router.with(context).hostAndPath("main/activity").forward()
        LiveDataBus.get("event_jump_to_owner_profile").value = Unit
    }

    /**
     * 检查用户是否已登录，如果未登录则显示登录面板
     *
     * @return true 如果显示了登录面板，false 如果用户已登录
     */
    fun ensureLoggedIn(): Boolean {
        // Returns true whenever there is no current user, even if showLoginPanel shows nothing
        // because there is no live FragmentActivity, a panel is already open, or an exception was
        // logged. Callers treat true as a reason to stop.
        return if (!BaseApp.instance.hasCurrentUser()) {
            LoginHelper.showLoginPanel()
            true
        } else {
            false
        }
    }

    /**
     * 打开图片浏览器
     *
     * @param activity    Activity
     * @param imageList   图片列表
     * @param image       image元素
     * @param position    当前点击的图片位置
     */
    fun showImageGallery(activity: Activity, imageList: List<AttachmentInfo>?, image: ImageView, position: Int) {
        // A null or empty list returns early and opens no gallery.
        if (imageList.isNullOrEmpty()) return

        // The list is copied into a new ArrayList presized to its size. position is passed on
        // without being checked against the list bounds.
        GalleryLauncher.open(activity, image, ArrayList<AttachmentInfo>(imageList.size).apply { addAll(imageList) }, null, null, position, 6)
    }

    /**
     * 显示发布类型选择对话框
     *
     * @param context     Activity
     * @param circleInfo 圈子信息
     * @param referer 来源
     */
    fun showPublishTypeDialog(context: Activity, circleInfo: CircleInfo? = null, referer: String, isEdit: Boolean = false) {
        // The click lambda below captures this var before the dialog is created. It reads the var
        // only at click time, after the assignment further down.
        var dialog: COUIAlertDialog? = null
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_publisher_select, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.rv_publisher_select).apply {
            // The grid has three columns, so the three tabs from buildPublisherTabs fill one row.
            layoutManager = GridLayoutManager(context, 3)
            // Each tap runs actionHandler first and then dismisses the dialog. The type-to-page
            // mapping lives in PublishActionHandler.
            adapter = PublisherAdapter(buildPublisherTabs(context)) { item ->
                actionHandler(item, context, circleInfo, referer, isEdit)
                dialog?.dismiss()
            }
        }

        dialog = COUIAlertDialog.Builder(context).apply {
            setDialogType(1)
            setView(dialogView)
            // The cancel button is wired to onCancelClicked, which does nothing itself.
            setNegativeButton(R.string.home_publihser_dialog_cancel, ::onCancelClicked)
        }.create()

        // Showing a dialog for a finishing or destroyed activity can fail with a window token
        // error, so the dialog is shown only while the activity is live. Otherwise the built
        // dialog is simply dropped.
        if (!context.isFinishing && !context.isDestroyed) {
            dialog?.show()
        }
    }


    /**
     * 构建发布类型选项卡列表
     *
     * @return 发布类型选项卡列表（1 动态，2 文章，3 投票）
     */
    private fun buildPublisherTabs(context: Activity): List<PublisherInfo> {
        // The types 1, 2 and 3 here must match the cases in handleActionClick. Any other type
        // would produce a tab that does nothing when tapped.
        return mutableListOf(
                PublisherInfo(1,
                        R.drawable.ic_tab_moment,
                        context.resources.getString(R.string.nova_community_label_publisher_moment)),
                PublisherInfo(2,
                        R.drawable.ic_tab_article,
                        context.resources.getString(R.string.nova_community_label_publisher_article)),
                PublisherInfo(3,
                        R.drawable.ic_tab_poll,
                        context.resources.getString(R.string.nova_community_label_publisher_poll))
        )
    }

    /**
     * 发布类型处理器类型
     */
    private val actionHandler = PublishActionHandler()

    /**
     * 发布类型处理器实现
     */
    private class PublishActionHandler : (PublisherInfo, Activity, CircleInfo?, String, Boolean) -> Unit {
        // Implementing the function type lets the adapter callback call actionHandler(...) like a
        // plain function.
        override fun invoke(action: PublisherInfo, context: Activity, circleInfo: CircleInfo?, referer: String, isEdit: Boolean) {
            handleActionClick(action, context, circleInfo, referer, isEdit)
        }

        /**
         * 处理发布类型点击事件
         *
         * @param action 点击的发布类型
         * @param context Activity 上下文
         * @param circleInfo 圈子信息
         * @param referer 来源
         */
        private fun handleActionClick(action: PublisherInfo, context: Activity, circleInfo: CircleInfo?, referer: String, isEdit: Boolean) {
            // Tab types map to different article types: tab 1 (moment) opens articleType 2, tab 2
            // (article) opens 1, and tab 3 (poll) opens 4. Each opens the publish page first and
            // then logs "FAB_Selection" with the referer as "screen_name". Any other type does
            // nothing.
            when (action.type) {
                // 动态
                1 -> {
                    openArticlePublish(context, ArticleTransferParams(circleInfo, articleType = 2, isEdit = isEdit))
                    Analytics.logEvent("FAB_Selection") {
                        putString("screen_name", referer)
                        putString("thread_category", "Moment")
                    }
                }

                // 文章
                2 -> {
                    // Tab 2 sends articleType 1, so the tab type and the article type differ here
                    // too.
                    openArticlePublish(context, ArticleTransferParams(circleInfo, articleType = 1, isEdit = isEdit))
                    Analytics.logEvent("FAB_Selection") {
                        putString("screen_name", referer)
                        putString("thread_category", "Article")
                    }
                }

                // 投票
                3 -> {
                    // The poll tab sends articleType 4 and logs the category "Poll".
                    openArticlePublish(context, ArticleTransferParams(circleInfo, articleType = 4, isEdit = isEdit))
                    Analytics.logEvent("FAB_Selection") {
                        putString("screen_name", referer)
                        putString("thread_category", "Poll")
                    }
                }
            }
        }
    }

    /**
     * 处理取消按钮点击
     *
     * @param dialog DialogInterface
     * @param which    点击的按钮索引
     */
    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        // 取消按钮点击，无需处理
    }

}
