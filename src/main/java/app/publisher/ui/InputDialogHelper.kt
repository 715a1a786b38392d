/*
 * Shows a bottom-sheet dialog with a titled toolbar and one text field, prefilled with earlier
 * text, for entering a video URL. show builds the binding, creates the dialog with its cancel and
 * OK buttons, fills the title and text, and requests focus and the keyboard before displaying the
 * dialog. OK hands the entered text to onCommit and closes the dialog only if that returns true.
 * Cancel clears the field, closes the dialog and then notifies onCancel.
 */
package app.publisher.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.publisher.binding.BottomSheetInsertVideoUrlBinding
import com.garberex.appcompat.dialog.panel.COUIBottomSheetDialog
import com.garberex.appcompat.widget.COUIEditText
import com.garberex.appcompat.widget.toolbar.COUIToolbar
import com.ixlalor.community.publisher.R

/**
 * 输入框对话框帮助类
 * 提供输入文本的对话框功能
 */
internal object InputDialogHelper {
    /**
     * 显示输入对话框
     * @param context 上下文
     * @param oldText 旧文本，用于初始化输入框
     * @param inflater 布局加载器
     * @param onCommit 确认提交回调，返回true表示处理成功并关闭对话框
     * @param onCancel 取消回调，默认为null
     */
    fun show(
        context: Context,
        oldText: String?,
        inflater: LayoutInflater,
        onCommit: ((COUIBottomSheetDialog, url: String) -> Boolean),
        onCancel: ((COUIBottomSheetDialog) -> Unit)? = null
    ) {
        // 初始化视图绑定
        val binding = BottomSheetInsertVideoUrlBinding.inflate(inflater)

        // 创建并配置对话框
        val dialog = createDialog(
            context = context,
            binding = binding,
            onCancel = onCancel,
            onCommit = onCommit
        )

        // 设置对话框内容
        setupContent(
            context = context,
            toolBar = binding.toolbar,
            editText = binding.editText,
            oldText = oldText
        )

        // 聚焦和键盘设置
        showKeyboard(editText = binding.editText, dialog = dialog)

        // 显示对话框
        dialog.show()
    }

    /**
     * 创建输入对话框
     * @param context 上下文
     * @param binding 视图绑定
     * @param onCancel 取消回调
     * @param onCommit 确认提交回调
     * @return 配置好的对话框
     */
    private fun createDialog(
        context: Context,
        binding: BottomSheetInsertVideoUrlBinding,
        onCancel: ((COUIBottomSheetDialog) -> Unit)?,
        onCommit: (COUIBottomSheetDialog, String) -> Boolean
    ): COUIBottomSheetDialog {
        val dialog = COUIBottomSheetDialog(
            context,
            R.style.BottomSheetDialog
        )
        
        // The binding root is the whole dialog content, so the toolbar and editText set up later
        // belong to this dialog.
        dialog.setContentView(binding.root)
        // Both button labels come from string resources, and each click handler captures this
        // binding and dialog.
        dialog.setBottomButtonBar(
            false,
            context.getString(R.string.publisher_embed_video_dialog_cancel),
            { onCancelClick(binding, dialog, onCancel, it) },
            context.getString(R.string.publisher_embed_video_dialog_ok),
            { onOkClick(binding, onCommit, dialog, it) },
            null,
            null
        )
        // Hides the drag handle and turns off dragging, so the sheet cannot be pulled down to
        // close it.
        dialog.dragableLinearLayout.dragView.visibility = View.INVISIBLE
        dialog.behavior.isDraggable = false
        return dialog
    }

    /**
     * 取消按钮点击处理
     */
    private fun onCancelClick(
        binding: BottomSheetInsertVideoUrlBinding,
        dialog: COUIBottomSheetDialog,
        onCancel: ((COUIBottomSheetDialog) -> Unit)?,
        it: View?
    ) {
        // The field is cleared before dismissing, and onCancel runs afterwards with the already
        // dismissed dialog.
        binding.editText.setText("")
        dialog.dismiss()
        onCancel?.invoke(dialog)
    }

    /**
     * 确定按钮点击处理
     */
    private fun onOkClick(
        binding: BottomSheetInsertVideoUrlBinding,
        onCommit: (COUIBottomSheetDialog, String) -> Boolean,
        dialog: COUIBottomSheetDialog,
        it: View?
    ) {
        // Blank input such as "   " becomes "". Non-blank input is passed untrimmed, so " abc "
        // stays " abc ".
        val text = binding.editText.text.toString().takeIf { !it.isBlank() } ?: ""
        // A false result leaves the dialog open with the text kept, so the user can correct it.
        if (onCommit.invoke(dialog, text)) {
            binding.editText.setText("")
            dialog.dismiss()
        }
    }

    /**
     * 设置对话框内容
     * @param context 上下文
     * @param toolBar 工具栏
     * @param editText 输入框
     * @param oldText 初始文本
     */
    private fun setupContent(
        context: Context,
        toolBar: COUIToolbar,
        editText: COUIEditText,
        oldText: String?
    ) {
        toolBar.title = context.getString(R.string.publisher_embed_video_dialog_title)
        toolBar.setIsTitleCenterStyle(true)
        // Prefills the field so editing starts from the previous value. oldText may be null.
        editText.setText(oldText)
    }

    /**
     * 键盘显示处理
     * @param editText 输入框
     * @param dialog 对话框
     */
    private fun showKeyboard(editText: COUIEditText, dialog: COUIBottomSheetDialog) {
        editText.isFocusable = true
        editText.requestFocus()
        // Runs before dialog.show(), so the window already asks for the soft keyboard when the
        // dialog appears.
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
    }
}
