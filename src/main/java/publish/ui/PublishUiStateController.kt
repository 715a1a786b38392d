/*
 * Links a publishing screen's binding, view model and attachment adapter. It forwards upload-state
 * changes of an Attachment to four optional UI callbacks, builds PostParams from what the editor
 * and media views currently show, inserts styled links into the moment editor and toggles media
 * visibility. The four listeners are fields, so the instances attached by addPropertyCallbacks are
 * the ones removePropertyCallbacks detaches. buildArticleParams picks its media branch from view
 * visibility, which applyMediaVisibility sets, so the parameters follow whatever that method last
 * displayed.
 */
package publish.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.article.AttachmentBody
import app.article.draft.PostParams
import app.model.Attachment
import app.model.TextProvider
import app.post.attachment.PublisherUtils
import app.publisher.binding.ArticlePublisherBindingBase
import app.util.LinkInserter
import app.util.SoftInputUtils
import com.ixlalor.community.publisher.viewmodel.PublishArticleViewModel
import html.HtmlFacade
import publish.adapter.AttachmentAdapter

/**
 * 负责发布页相关的 UI 状态切换与事件同步
 */
class PublishUiStateController(
    val updateUploadLayerUI: ((Boolean) -> Unit)?,
    val updateReUploadUI: ((Boolean) -> Unit)?,
    val updateUploadProgressUI: ((Boolean) -> Unit)?,
    val updateUploadSuccessUI: ((Boolean) -> Unit)?
) {

    /**
     * Each listener ignores senders that are not ObservableBoolean and passes the new value to its
     * callback. A null callback makes it a no-op.
     */
    private val uploadLayerListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (sender is ObservableBoolean) {
                updateUploadLayerUI?.invoke(sender.get())
            }
        }

    }

    private val reUploadListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (sender is ObservableBoolean) {
                updateReUploadUI?.invoke(sender.get())
            }
        }
    }

    private val uploadSuccessListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (sender is ObservableBoolean) {
                updateUploadSuccessUI?.invoke(sender.get())
            }
        }
    }

    private val uploadProgressListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (sender is ObservableBoolean) {
                updateUploadProgressUI?.invoke(sender.get())
            }
        }
    }

    fun addPropertyCallbacks(attachment: Attachment?) {
        // Mapping: progressVisible drives the upload layer, errorVisible the re-upload UI,
        // uploadingState the progress UI and previewVisible the success UI. A null attachment or
        // property is skipped.
        attachment?.progressVisible?.addOnPropertyChangedCallback(uploadLayerListener)
        attachment?.errorVisible?.addOnPropertyChangedCallback(reUploadListener)
        attachment?.uploadingState?.addOnPropertyChangedCallback(uploadProgressListener)
        attachment?.previewVisible?.addOnPropertyChangedCallback(uploadSuccessListener)
    }

    /**
     * Pass the same attachment given to addPropertyCallbacks, since only these listener fields are
     * unregistered.
     */
    fun removePropertyCallbacks(attachment: Attachment?) {
        attachment?.progressVisible?.removeOnPropertyChangedCallback(uploadLayerListener)
        attachment?.errorVisible?.removeOnPropertyChangedCallback(reUploadListener)
        attachment?.uploadingState?.removeOnPropertyChangedCallback(uploadProgressListener)
        attachment?.previewVisible?.removeOnPropertyChangedCallback(uploadSuccessListener)
    }

    fun buildArticleParams(
        isPublish: Boolean,
        mBinding: ArticlePublisherBindingBase,
        viewModel: PublishArticleViewModel,
        mAdapter: AttachmentAdapter
    ): PostParams {
        // isPublish chooses the request fields (attachmentList, extends) or the draft fields
        // (attachmentDraftList, extendDraftList) for the same media.
        val model = PostParams()
        // moment id
        model.articleId = viewModel.moment?.articleId ?: -1L

        // set type
        model.articleType = 2

        // set user id
        model.userId = viewModel.userId

        // set circle
        viewModel.momentDetail?.circleJoinedDTO?.let {
            // A circle with a negative id is left off the params.
            if (it.id >= 0) {
                model.circleJoinedDTO = it
            }
        }

        // set content
        if (!mBinding.momentEditor.text.isNullOrEmpty()) {
            // Content stays unset for an empty editor. Otherwise its spans are serialized to HTML.
            val spannable = SpannableStringBuilder(mBinding.momentEditor.text)
            model.content = HtmlFacade.serialize(spannable)
        }

        // set attachments / poll / moment
        if (mBinding.imagePicker.visibility == View.VISIBLE) {
            //image
            if (isPublish) {
                // The image picker takes priority: when it is visible, the video and moment
                // branches are skipped. A null from toAttachmentRequests leaves attachmentList
                // unset.
                mAdapter.toAttachmentRequests()?.let {
                    model.attachmentList = it
                }
            } else {
                val images = PublisherUtils.convertAttachments(true, mAdapter.attachments)
                images?.let {
                    model.attachmentDraftList = it
                }
            }
        } else if (mBinding.flVideo.visibility == View.VISIBLE) {
            // Within the video frame, a visible videoNormal sends pollData, and any other state
            // sends momentData.
            if (mBinding.videoNormal.visibility == View.VISIBLE) {
                //video
                viewModel.pollData?.let {
                    if (isPublish) {
                        // Publishing requires pollData to carry a videoResult with a non-null
                        // attachId, and the !! throws otherwise.
                        val v = AttachmentBody.ofVideo(it.videoResult?.attachId!!)
                        model.attachmentList = listOf(v)
                    } else {
                        model.attachmentDraftList =
                            PublisherUtils.convertAttachments(true, listOf(it))
                    }
                }
            } else {
                //moment
                viewModel.momentData?.let {
                    if (isPublish) {
                        model.extends = mutableListOf(it)
                    } else {
                        model.extendDraftList = PublisherUtils.extendListToJson(listOf(it))
                    }
                }
            }
        }
        // When neither media view is visible, the params carry only id, type, user, circle and
        // content.
        return model
    }

    fun insertStyledText(
        context: Context,
        insertData: TextProvider,
        span: CharacterStyle,
        mBinding: ArticlePublisherBindingBase,
        viewModel: PublishArticleViewModel
    ) {
        // With isInputAt set, the character before the caret is removed while the text-change
        // listener is off, so the link takes its place. This requires selectionStart to be at
        // least 1.
        if (viewModel.momentDetail?.isInputAt == true) {
            viewModel.momentDetail?.isEnableTextChangeListener = false
            val lastPos = mBinding.momentEditor.selectionStart
            mBinding.momentEditor.text?.delete(lastPos - 1, lastPos)
        }

        // The insert point is selectionStart, which is one character earlier if the deletion above
        // ran.
        LinkInserter.insertLink(
            insertData,
            mBinding.momentEditor.text,
            mBinding.momentEditor.selectionStart,
            span
        )
        // Without focus, the caret is moved to the end of the text after the insert, not left at
        // the insert point.
        if (!mBinding.momentEditor.hasFocus()) {
            mBinding.momentEditor.requestFocus()
            mBinding.momentEditor.setSelection(mBinding.momentEditor.text?.length ?: 0)
            mBinding.momentEditor.isCursorVisible = true
        }
        SoftInputUtils.showSoftInput2(mBinding.momentEditor)
        // Both flags are reset whether or not the deletion branch ran.
        viewModel.momentDetail?.isEnableTextChangeListener = true
        viewModel.momentDetail?.isInputAt = false
    }

    fun applyMediaVisibility(
        mBinding: ArticlePublisherBindingBase,
        isNormalVideo: Boolean = false,
        isYoutubeVideo: Boolean = false,
        isImage: Boolean = false,
        isUploadFinished: Boolean = false
    ) {
        // isImage wins over the video flags. If all three media flags are false, only imagePicker
        // and flVideo change, and the inner video views keep their earlier visibility.
        if (isImage) {
            mBinding.imagePicker.visibility = View.VISIBLE
            mBinding.flVideo.visibility = View.GONE
        } else {
            mBinding.imagePicker.visibility = View.GONE
            mBinding.flVideo.visibility = View.VISIBLE
            if (isNormalVideo) {
                mBinding.videoNormal.visibility = View.VISIBLE
                mBinding.videoYoutube.visibility = View.GONE
                // The upload layer and progress stay visible until isUploadFinished is true. The
                // refresh icon is hidden in both cases.
                if (isUploadFinished) {
                    mBinding.vUploadLayer.visibility = View.GONE
                    mBinding.vUploadProgress.visibility = View.GONE
                    mBinding.ivUploadRefresh.visibility = View.GONE
                } else {
                    mBinding.vUploadLayer.visibility = View.VISIBLE
                    mBinding.vUploadProgress.visibility = View.VISIBLE
                    mBinding.ivUploadRefresh.visibility = View.GONE
                }
            } else if (isYoutubeVideo) {
                mBinding.videoNormal.visibility = View.GONE
                mBinding.videoYoutube.visibility = View.VISIBLE
                mBinding.vUploadLayer.visibility = View.GONE
                mBinding.vUploadProgress.visibility = View.GONE
                mBinding.ivUploadRefresh.visibility = View.GONE
            }
        }
    }
}
