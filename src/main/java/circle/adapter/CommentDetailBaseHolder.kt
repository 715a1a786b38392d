/*
 * Binds a comment into a data-binding layout together with the detail and common view models and
 * one fixed timestamp. It also builds the displayed content from the comment's reply target, text
 * and attachments.
 */
package circle.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base4.BindingViewHolder
import app.comment.input.InputDataUtils
import app.model.CommentDto
import com.ixlalor.community.circle.BR
import com.ixlalor.community.circle.ui.viewmodel.CommentDetailViewModel
import com.ixlalor.community.common.viewmodel.CommonViewModel

/**
 * The timestamp is fixed at construction, so every comment this holder binds gets the same now
 * value.
 */
open class CommentDetailBaseHolder<DB : ViewDataBinding>(parent: ViewGroup, layoutResId: Int, val detailViewModel: CommentDetailViewModel, private val commonViewModel: CommonViewModel, private val timestamp: Long) :
        BindingViewHolder<CommentDto, DB>(parent, layoutResId) {

    override fun onBindingView(bean: CommentDto) {
        binding?.setVariable(BR.viewModel, detailViewModel)
        binding?.setVariable(BR.bean, bean)
        binding?.setVariable(BR.now, timestamp)
        // First the reply markup is formatted from the reply id, the text and the target user's id
        // and nickname, and a missing target user makes both of those null. Then buildContent
        // receives that markup with the attachments, isNormal, true and the view model's circle.
        binding?.setVariable(BR.content, InputDataUtils.buildContent(InputDataUtils.formatReplyHtml(bean.replyCid, bean.content, bean.toUserInfo?.id, bean.toUserInfo?.nicknameOrEmpty), bean.attachments, bean.isNormal, true, detailViewModel.circle))
        binding?.setVariable(BR.config, commonViewModel.config)
    }
}
