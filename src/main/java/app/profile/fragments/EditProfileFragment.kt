/*
 * Lets the user edit their nickname, bio and avatar, sending each saved value to
 * EditProfileViewModel and reacting to the results it publishes. Name and bio taps open a
 * bottom-sheet text editor whose length limit comes from global settings cached in textLimits.
 * Avatar taps open a choice dialog that leads, through the gallery picker or the camera, into a
 * square crop before the URI reaches the view model. Four LiveData results are observed: three
 * update results drive loading and toasts, and the nickname check sets nicknameTaken, which blocks
 * saving in the editor.
 */
package app.profile.fragments

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import app.base3.BaseFragment
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.garberex.appcompat.dialog.app.COUIAlertDialog
import com.garberex.appcompat.dialog.panel.COUIBottomSheetDialog
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.common.InsertImageHelper
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import com.ixlalor.community.profile.R
import com.ixlalor.community.profile.ui.viewmodels.EditProfileViewModel
import com.ixlalor.community.publisher.R as PublisherR
import app.analytics.Analytics
import app.update2.ApprovalState
import app.base.BaseApp
import app.binding.BottomSheetEditTextBinding
import binding.EditProfileBindingBase
import app.gallery.binding.MediaPicker
import post.MediaPickerHelper
import app.result.Result
import oss.model.GlobalSettingInfo
import settings.introduceLengthLimitOrZero
import settings.nicknameLengthLimitOrZero
import app.util.CropImageType
import app.util.ImageUtils
import app.util.filterEmoji
import util.makeToast
import app.util.showErrorToast
import app.util.showResultErrorToast
import app.util.showToast
import app.util.showToastRes
import util.textLength
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own click presenter, because onViewCreated passes this to the binding, so the layout
 * calls onNameClick, onBioClick and onAvatarClick.
 */
class EditProfileFragment : Hilt_EditProfileFragment<EditProfileBindingBase>(), EditProfileClickListener {

    private val editProfileViewModel: EditProfileViewModel by viewModels()
    /**
     * Scoped to the application instance rather than the fragment, so the loaded settings outlive
     * this screen.
     */
    private val globalViewModel: GlobalViewModel by viewModels(ownerProducer = { BaseApp.getInstance() })
    /**
     * Stays null until settings are loaded, and each click handler retries the load while it is
     * still null.
     */
    private var textLimits: GlobalSettingInfo? = null

    private var imagePicker: MediaPickerHelper? = null
    /**
     * Built only on the first avatar tap in pickUserAvatar, then reused for later taps.
     */
    private lateinit var mAlertDialog: COUIAlertDialog
    /**
     * Set only by onNicknameCheck and read by onEditorSave, where a true value blocks saving.
     */
    private var nicknameTaken = false

    private val imageInsertHelper = InsertImageHelper(this)

    /**
     * Registered as a property initializer so it exists before the fragment is created, which
     * registerForActivityResult requires; a null URI means no cropped image came back, so only a
     * cancel event is logged.
     */
    private val imagePickerLauncher = registerForActivityResult(
        MediaPicker.CropContract(CropImageType.SquareCrop)
    ) { uri: Uri? ->
        if (uri == null) {
            Analytics.logEvent("save_profile_info") {
                putString("screen_name", "Profile_EditDetails")
                putString("action", "cancel")
                putString("type", "avatar")
            }
        } else {
            editProfileViewModel.setAvatarInput(uri)
            Analytics.logEvent("save_profile_info") {
                putString("screen_name", "Profile_EditDetails")
                putString("action", "save")
                putString("type", "avatar")
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_edit_profile

    override fun onNameClick() {
        if (textLimits == null) textLimits = globalViewModel.getOrLoadGlobalSettings()
        // If this returns 0, any non-empty text fails the length check in onEditorSave and cannot
        // be saved.
        val limit = nicknameLengthLimitOrZero(textLimits)
        showTextEditor(
            single = true,
            limit = limit,
            getString(R.string.nova_dialog_edit_nick),
            editProfileViewModel.userProfile.value?.nicknameOrEmpty,
            onSave = { sheet, inputString ->
                editProfileViewModel.setNameInput(inputString)
                sheet.dismiss()
                Analytics.logEvent("save_profile_info") {
                    putString("screen_name", "Profile_EditDetails")
                    putString("action", "save")
                    putString("type", "name")
                }
            },
            onCancel = {
                Analytics.logEvent("save_profile_info_cancel") {
                    putString("screen_name", "Profile_EditDetails")
                    putString("action", "cancel")
                    putString("type", "name")
                }
            })

        // Logged as soon as the sheet is shown, whether the user later saves or cancels.
        Analytics.logEvent("edit_profile_option") {
            putString("screen_name", "Profile_EditDetails")
            putString("action", "name")
        }
    }

    override fun onBioClick() {
        if (textLimits == null) textLimits = globalViewModel.getOrLoadGlobalSettings()
        // The bio editor never runs name checks, so clearing the flag keeps an earlier "taken"
        // result from blocking a bio save.
        nicknameTaken = false
        val limit = introduceLengthLimitOrZero(textLimits)
        showTextEditor(
            single = false,
            limit = limit,
            getString(R.string.nova_dialog_edit_sign),
            editProfileViewModel.userProfile.value?.signature,
            onSave = { sheet, inputString ->
                editProfileViewModel.setSignatureInput(inputString)
                sheet.dismiss()
                Analytics.logEvent("save_profile_info") {
                    putString("screen_name", "Profile_EditDetails")
                    putString("action", "save")
                    putString("type", "bio")
                }
            },
            onCancel = {
                Analytics.logEvent("save_profile_info_cancel") {
                    putString("screen_name", "Profile_EditDetails")
                    putString("action", "cancel")
                    putString("type", "bio")
                }
            })

        Analytics.logEvent("edit_profile_option") {
            putString("screen_name", "Profile_EditDetails")
            putString("action", "bio")
        }
    }

    override fun onAvatarClick() {
        pickUserAvatar()
        Analytics.logEvent("edit_profile_option") {
            putString("screen_name", "Profile_EditDetails")
            putString("action", "avatar")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.setPresenter(this)
        mBinding.setViewModel(editProfileViewModel)

        // Loaded here so the limits are usually ready before the first editor opens.
        textLimits = globalViewModel.getOrLoadGlobalSettings()
        imagePicker = MediaPickerHelper().apply { registerResultCallback(this@EditProfileFragment) }

        // Observed with viewLifecycleOwner so the callbacks stop when the view is destroyed and
        // are not added twice after the view is recreated.
        editProfileViewModel.nicknameResult.observe(viewLifecycleOwner) { onNickUpdateState(it) }
        editProfileViewModel.signatureResult.observe(viewLifecycleOwner) { onSignUpdateState(it) }
        editProfileViewModel.avatarResult.observe(viewLifecycleOwner) { onHeaderUpdateState(it) }
        editProfileViewModel.nameCheckResult.observe(viewLifecycleOwner) { onNicknameCheck(it) }
    }

    private fun pickUserAvatar() {
        // The isInitialized check keeps the dialog from being rebuilt on every tap.
        if (!::mAlertDialog.isInitialized) {
            mAlertDialog = COUIAlertDialog.Builder(requireActivity())
                .setDialogType(1)
                .setItemsWithLabels(resources.getTextArray(PublisherR.array.image_dialog), null,
                    ::onImageDialogChoice)
                .setNegativeButton(PublisherR.string.dialog_cancel, ::onDialogCancel)
                .create()
        }
        mAlertDialog.show()
    }

    /**
     * Index 0 goes through the media picker and index 1 through the camera; any other index only
     * dismisses the dialog.
     */
    private fun onImageDialogChoice(dialog: DialogInterface, index: Int) {
        dialog.dismiss()
        if (index == 0) {
            imagePicker?.pickMedia(requireContext(), 1) { result ->
                if (!result?.medias.isNullOrEmpty()) {
                    // Copy the picked image into the cache before handing it to the cropper
                    lifecycleScope.launch {
                        // The copy runs on the IO dispatcher inside lifecycleScope, so it is
                        // cancelled if the fragment is destroyed before the crop launches.
                        val uri = withContext(Dispatchers.IO) {
                            // The non-empty check above ensures result is non-null here, and only
                            // the first media item is used.
                            ImageUtils.copyToCacheUri(BaseApp.getInstance(), result!!.medias[0])
                        }
                        imagePickerLauncher.launch(uri)
                    }
                }
            }
        } else if (index == 1) {
            imageInsertHelper.takePictureAndInsert { picture ->
                if (picture != null) {
                    // A null picture means no photo came back, so nothing is cropped.
                    imagePickerLauncher.launch(picture.uri)
                }
            }
        }
    }

    /**
     * single selects nickname mode, which means one line, emoji filtered and a name check on every
     * edit; otherwise it is a multi-line bio editor. Each call inflates a new view and sheet.
     */
    private fun showTextEditor(single: Boolean,
                               limit: Int,
                               title: String,
                               initial: String?,
                               onSave: (COUIBottomSheetDialog, String) -> Unit,
                               onCancel: ((COUIBottomSheetDialog) -> Unit)?) {
        val editTextRoot = BottomSheetEditTextBinding.inflateView(layoutInflater)
        editTextRoot.toolbar.title = title
        editTextRoot.toolbar.setIsTitleCenterStyle(true)

        if (single) {
            editTextRoot.editText.setSingleLine()
            editTextRoot.editText.maxLines = 1
            editTextRoot.editText.filterEmoji()
        }
        if (initial != null) {
            editTextRoot.editText.setText(initial)
        }
        // The counter in dialogTitle is updated as text changes, and only nickname mode forwards
        // each change to the view model's availability check.
        editTextRoot.editText.textLength(editTextRoot.dialogTitle, limit, onInputChanged = {
            if (single) {
                editProfileViewModel.setNameCheckInput(it)
            }
        })

        // Seeds the counter before any typing; for example, an initial value of "abc" with a limit
        // of 20 formats the tip with 3 and 20.
        editTextRoot.dialogTitle.text =
            getString(R.string.nova_community_text_limit_tips, initial?.length ?: 0, limit)
        editTextRoot.editText.requestFocus()

        COUIBottomSheetDialog(requireActivity(), R.style.BottomSheetDialog).also { sheet ->
            sheet.setContentView(editTextRoot.root)
            sheet.setBottomButtonBar(false,
                getString(R.string.dialog_cancel),
                { v -> onEditorCancel(sheet, onCancel, v) },
                getString(R.string.dialog_save),
                { v -> onEditorSave(editTextRoot, limit, this, sheet, onSave, v) },
                null,
                null)
            // The drag handle is hidden and dragging is disabled, so the sheet cannot be dragged
            // closed.
            sheet.dragableLinearLayout.dragView.visibility = View.INVISIBLE
            editTextRoot.toolbar.setIsTitleCenterStyle(true)
            sheet.behavior.isDraggable = false
            sheet.show()
        }
    }

    /**
     * Dismisses first, so the optional cancel callback runs after the sheet is closed.
     */
    private fun onEditorCancel(sheet: COUIBottomSheetDialog,
                               onCancel: ((COUIBottomSheetDialog) -> Unit)?,
                               v: View?) {
        sheet.dismiss()
        onCancel?.invoke(sheet)
    }

    /**
     * Checks length first, then nickname availability, and saves only if both pass. For example,
     * limit 20 with 23 characters shows the plural "exceeded" toast with 3 and keeps the sheet
     * open.
     */
    private fun onEditorSave(editTextRoot: BottomSheetEditTextBinding,
                             limit: Int,
                             fragment: EditProfileFragment,
                             sheet: COUIBottomSheetDialog,
                             onSave: (COUIBottomSheetDialog, String) -> Unit,
                             v: View?) {
        val text = editTextRoot.editText.text
        if (text != null && text.length > limit) {
            fragment.requireContext().makeToast(
                sheet.context.resources.getQuantityString(R.plurals.nova_community_text_exceeded,
                    text.length - limit,
                    text.length - limit),
                0)
        } else if (fragment.nicknameTaken) {
            fragment.requireContext().showToastRes(R.string.nova_community_nickname_used)
        } else {
            // Blank input, such as "   ", is saved as an empty string, and onSave is responsible
            // for dismissing the sheet.
            onSave(sheet, text.toString().ifBlank { null }.orEmpty())
        }
    }

    private fun onNickUpdateState(result: Result<ApprovalState>?) {
        onUpdateState(result, R.string.nova_toast_update_nick)
    }

    private fun onSignUpdateState(result: Result<ApprovalState>?) {
        onUpdateState(result, R.string.nova_toast_update_sign)
    }

    private fun onHeaderUpdateState(result: Result<ApprovalState>?) {
        onUpdateState(result, R.string.nova_toast_update_header)
    }

    /**
     * Success, Error and NoNetwork each hide the loading indicator, while null and every other
     * state show it. On success, an enabled flag shows the server's message and posts no event;
     * otherwise the success string is shown and event_update_profile is posted so other screens
     * can refresh.
     */
    private fun onUpdateState(result: Result<ApprovalState>?, success: Int) {
        when (result) {
            is Result.Success -> {
                dismissLoading()
                if (result.data.enabled) {
                    requireActivity().showToast(result.data.message)
                } else {
                    requireActivity().showToast(getString(success))
                    LiveDataBus.get("event_update_profile").postValue(Unit)
                }
            }
            is Result.Error -> {
                dismissLoading()
                result.showResultErrorToast()
            }
            is Result.NoNetwork -> {
                dismissLoading()
                requireActivity().showToast(getString(R.string.no_network))
            }
            else -> showLoading()
        }
    }

    /**
     * Only a Success result changes nicknameTaken, so error or loading results leave the previous
     * value in place; data false means the name is already used.
     */
    private fun onNicknameCheck(result: Result<Boolean>?) {
        when (result) {
            is Result.Success -> {
                if (!result.data) {
                    requireContext().showToastRes(R.string.nova_community_nickname_used)
                }
                nicknameTaken = !result.data
            }
            else -> {
            }
        }
    }

    /**
     * Only dismisses the dialog, so no picker or camera is started.
     */
    private fun onDialogCancel(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }
}
