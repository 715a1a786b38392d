/*
 * Comment list adapter whose CommentItem rows bind themselves. convert hands each one the holder,
 * lifecycle owner, view models, current comment id, entry time and callbacks. Each item's layoutId
 * serves as both its view type and the layout inflated for it. Diffing uses CommentClickHelper's
 * id and content checks. showEmptyView must run before the mode setters, because it creates the
 * lateinit empty binding they write to.
 */
package app.circle.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListEmptyViewBinding
import app.model.UserIdCallback
import app.util.dpToPx
import app.util.expendTouchArea
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.viewmodel.ArticleCommentViewModel
import com.ixlalor.community.circle.ui.viewmodel.CircleArticleViewModel
import com.ixlalor.community.circle.ui.viewmodel.CircleCommonViewModel
import com.ixlalor.community.common.viewmodel.CommonViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 评论列表 Adapter，支持设置空布局（EmptyView）并切换其显示状态
 */
class EmptyStateAdapter(
        private val lifecycleOwner: LifecycleOwner,
        private val circleCommonViewModel: CircleCommonViewModel,
        private val circleArticleViewModel: CircleArticleViewModel,
        private val articleCommentViewModel: ArticleCommentViewModel,
        private val commonViewModel: CommonViewModel,
        private val entryTime: Long,
        private val showLoading: ((Boolean) -> Unit)?,
        private val actionMethod: UserIdCallback?
    ) : BaseQuickAdapter<CommentItem, DataBindingViewHolder>(0), LoadMoreModule {


    init {
        // Rows are matched with isSameId and compared with isSameItem.
        setDiffCallback(CommentClickHelper.commentDiffCallback)
    }

    /**
     * 绑定具体项目的方法
     * 调用CommentItem的bind方法处理具体UI绑定
     */
    override fun convert(holder: DataBindingViewHolder, item: CommentItem) {
        item.bind(
            holder = holder,
            lifecycleOwner = lifecycleOwner,
            circleCommonViewModel = circleCommonViewModel,
            circleArticleViewModel = circleArticleViewModel,
            articleCommentViewModel = articleCommentViewModel,
            commonViewModel = commonViewModel,
            commentId = articleCommentViewModel.commentId,
            showLoading = showLoading,
            entryTime = entryTime,
            actionMethod = actionMethod
        )
    }

    /**
     * The view type is the item's layout id, which onCreateDefViewHolder inflates directly.
     */
    override fun getDefItemViewType(position: Int): Int = getItem(position).layoutId


    /**
     * Reading this before showEmptyView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var emptyBinding: ListEmptyViewBinding

    // 初始化时显示EmptyView
    fun showEmptyView(recyclerView: RecyclerView) {
        val binding = ListEmptyViewBinding.inflate(
            LayoutInflater.from(recyclerView.context), recyclerView, false
        )
        emptyBinding = binding
        // 设置 container 的高度及上下边距
        val lp = binding.container.layoutParams as ViewGroup.MarginLayoutParams
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Gives the empty content a 50 dp top margin and a 20 dp bottom margin.
        lp.setMargins(0, binding.container.context.dpToPx(50f), 0, binding.container.context.dpToPx(20f))
        binding.container.layoutParams = lp
        // The empty view starts in mode 1, the loading mode used by showEmptyLoading.
        emptyBinding.setMode(1)
        // With isUseEmpty on, the library shows this view while the data list is empty.
        isUseEmpty = true
        setEmptyView(binding.root)
    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        // Only layouts that contain button_like get the wider touch area; other layouts return
        // null here.
        viewDataBinding.root.findViewById<View?>(R.id.button_like)?.expendTouchArea(30f)
        return DataBindingViewHolder(viewDataBinding)
    }

    /**
     * 显示空列表loading状态
     */
    fun showEmptyLoading() {
        emptyBinding.setMode(1)
    }

    fun hideEmpty() {
        // Mode 0 hides the empty view's content.
        emptyBinding.setMode(0)
    }

    /**
     * 显示空列表错误状态
     */
    fun showEmptyError() {
        emptyBinding.setMode(2)
    }
}
