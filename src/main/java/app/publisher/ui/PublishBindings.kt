package app.publisher.ui

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import app.article.ArticleEditListener
import app.model.Attachment
import com.bumptech.glide.Glide
import com.ixlalor.community.common.ui.R
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel
import java.util.WeakHashMap

/**
 * 发布页面数据绑定工具
 *
 * 提供图片加载和点击事件绑定等功能
 */
object PublishBindings {
    private val previewCallbacks =
        WeakHashMap<Observable, Observable.OnPropertyChangedCallback>()

    // 绑定要显示的图片地址
    @JvmStatic
    fun bindImage(
        imageView: AppCompatImageView,
        attachment: Attachment?,
        listener: ArticleEditListener?
    ) {
        // result is null only when attachment is null, since every branch inside let ends in a
        // Glide call.
        val result = attachment?.let { attach ->
            // 预览状态变化时, 清除编辑框的焦点.
            if (!attach.previewVisible.get()) {
                // The callback is added only while the preview is hidden. It fires on any change
                // of previewVisible and clears the editor's focus. It replaces the one from an earlier bind.
                val callback = object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                        listener?.clearFocus()
                    }
                }
                previewCallbacks.put(attach.previewVisible, callback)
                    ?.let { attach.previewVisible.removeOnPropertyChangedCallback(it) }
                attach.previewVisible.addOnPropertyChangedCallback(callback)
            }

            val attachmentInfoDTO = attach.attachmentInfoDTO
            // With no server DTO, the local URI is used. Uri.EMPTY means there is no local file,
            // so only the placeholder is shown.
            if (attachmentInfoDTO == null) {
                if (Uri.EMPTY == attach.localAttachmentInfo.uri) {
                    Glide.with(imageView).load(R.drawable.bg_default_image_place_holder)
                        .into(imageView)
                } else {
                    Glide.with(imageView).load(attach.localAttachmentInfo.uri).into(imageView)
                }
            } else {
                // The DTO itself is the Glide model, and the placeholder is shown while it loads.
                Glide.with(imageView).load(attachmentInfoDTO)
                    .placeholder(R.drawable.bg_default_image_place_holder).into(imageView)
            }
        }

        if (result == null) {
            Glide.with(imageView).load(R.drawable.bg_default_image_place_holder).into(imageView)
        }
    }

    // 对单个图片添加点击事件监听
    @JvmStatic
    fun bindItemClick(
        frameLayout: FrameLayout,
        viewHolder: RecyclerView.ViewHolder,
        viewModel: PublishArticleViewModel
    ) {
        // A tap opens the gallery for this holder's item; the clicked view is not used.
        frameLayout.setOnClickListener {
            handleItemClick(viewModel, viewHolder, it)
        }
    }

    // 图片点击的处理方法
    private fun handleItemClick(
        viewModel: PublishArticleViewModel,
        viewHolder: RecyclerView.ViewHolder,
        v: View
    ) {
        viewModel.openGallery(viewHolder)
    }

}
