/*
 * Collects the new circle's fields into an observable form state and submits them through
 * CreateCircleViewModel. One shared callback re-runs isFormValid on every field change to enable
 * the Done menu item. Done sends the fixed info unless the name input is in its error state, and
 * createResult then drives loading, the review toast and finishing the activity. When the name
 * field loses focus, the name goes to the view model, and nameCheckResult sets the field's error
 * state, which fades the subtitle tip in or out. For the avatar, refresh() requests storage
 * permission. A grant then picks one image, copies it to a cache uri off the main thread and
 * launches the crop contract, whose result sets coverUri.
 */
package circle.ui

import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.base.BaseApp
import app.base.StoragePermissionRequester
import app.binding2.FilterSheetBinding
import app.comment.ObservableCircleInfo
import app.gallery.binding.MediaPicker
import app.result.Result
import app.util.CropImageType
import app.util.ImageUtils
import app.util.setTextLimit
import app.util.showToastRes
import app.util.filterEmoji
import app.util.showResultErrorToast
import app.util.showToast
import com.garberex.appcompat.widget.COUIEditText
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.viewmodel.CreateCircleViewModel
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import oss.model.GlobalSettingInfo
import post.MediaPickerHelper

class CreateCircleFragment : Hilt_CreateCircleFragment<FilterSheetBinding>(), Refreshable {

    private val createViewModel: CreateCircleViewModel by viewModels()

    /**
     * The application instance is the ViewModelStoreOwner, so this instance is shared beyond this
     * fragment's lifetime.
     */
    private val globalViewModel: GlobalViewModel by viewModels({ BaseApp.instance })

    private val formState = ObservableCircleInfo()

    /**
     * Stays null until onViewCreated. While null, isFormValid applies no length caps and
     * bindLimitTips does nothing.
     */
    private var settingInfo: GlobalSettingInfo? = null

    private var avatarPicker: MediaPickerHelper? = null

    private var tipPopup: StoragePermissionRequester? = null

    private var doneMenuItem: MenuItem? = null

    private val avatarPickLauncher: ActivityResultLauncher<Uri>
    /**
     * Registered on five fields in onCreate. The identity check limits the analytics event to
     * toggles of `public`, while every change re-evaluates the Done button.
     */
    private val formStateCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            doneMenuItem?.isEnabled = isFormValid(formState, settingInfo)
            if (sender === formState.`public`) {
                Analytics.trackEvent("change_circle_attribute") {
                    putString("screen_name", "Circle_CreateDetails")
                    putObject("circle_name", formState.name.get())
                    putString("action", if (formState.`public`.get()) "Anyone can join without permission" else "Anyone can join with permission")
                }
            }
        }
    }

    /**
     * Registration happens during construction because activity-result launchers must be
     * registered before the fragment is created.
     */
    init {
        avatarPickLauncher = registerForActivityResult(
            MediaPicker.CropContract(CropImageType.RectangleCrop)
        ) { uri ->
            onAvatarPicked(uri)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        observeCreateResult()
        observeNameState()
        formState.coverUri.addOnPropertyChangedCallback(formStateCallback)
        formState.name.addOnPropertyChangedCallback(formStateCallback)
        formState.introduction.addOnPropertyChangedCallback(formStateCallback)
        formState.reasons.addOnPropertyChangedCallback(formStateCallback)
        formState.`public`.addOnPropertyChangedCallback(formStateCallback)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_done, menu)
        doneMenuItem = menu.findItem(R.id.menu_done)
        // Sets the initial enabled state because the callback only fires on later changes.
        doneMenuItem?.isEnabled = isFormValid(formState, settingInfo)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.menu_done) {
            return super.onOptionsItemSelected(item)
        }
        // Tracked on every tap, before the form is validated.
        Analytics.trackEvent("save_circle_info") {
            putString("screen_name", "Circle_CreateDetails")
            putObject("circle_name", formState.name.get())
        }
        val info = formState.toFixedCircleInfo()
        // A null result from toFixedCircleInfo leaves the screen unchanged, yet the tap still
        // counts as handled.
        if (info != null) {
            if (mBinding.nameInput.isErrorState()) {
                mBinding.nameInput.requestFocus()
                requireActivity().showToastRes(R.string.nova_community_circle_name_duplicate)
            } else {
                createViewModel.setCircleInfo(info)
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        settingInfo = globalViewModel.getOrLoadGlobalSettings()
        mBinding.phoneInput.setRawInputType(InputType.TYPE_CLASS_TEXT)
        mBinding.setSortViewModel(formState)
        mBinding.setFilterViewModel(this)
        avatarPicker = MediaPickerHelper()
        avatarPicker?.registerResultCallback(this)
        // When the callback's flag is true, the duplicate-name tip is shown and
        // select-all-on-focus is turned on. When it is false, the tip fades out.
        mBinding.nameInput.addOnErrorStateChangedListener(object : COUIEditText.OnErrorStateChangedListener {
            override fun onErrorStateChangeAnimationEnd(hasChanged: Boolean) {}
            override fun onErrorStateChanged(isValid: Boolean) {
                mBinding.nameInput.setSelectAllOnFocus(isValid)
                if (isValid) {
                    val message = getString(R.string.nova_community_circle_name_duplicate)
                    showErrorName(message)
                } else {
                    hideErrorTip()
                }
            }
        })
        mBinding.nameInput.filterEmoji()
        mBinding.nameInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onNameFocusChanged(v, hasFocus)
        }
        bindLimitTips()
        setupPermission()
    }

    override fun getLayoutId(): Int = R.layout.create_circle_fragment

    override fun refresh() {
        tipPopup?.requestPermission()
    }

    private fun hideErrorTip() {
        // Fades out over 283 ms. Only at the end is the view set to GONE and its text cleared, so
        // the text stays visible while it fades.
        mBinding.subtitleText.animate()
            .alpha(0f)
            .setDuration(283L)
            .withEndAction { clearErrorTip() }
            .start()
    }

    private fun clearErrorTip() {
        mBinding.subtitleText.visibility = View.GONE
        mBinding.subtitleText.text = null
    }

    private fun showErrorName(message: String) {
        // Sets the text and makes the view VISIBLE at the start, then fades in over 217 ms.
        mBinding.subtitleText.animate()
            .alpha(1f)
            .setDuration(217L)
            .withStartAction { showErrorNameText(message) }
            .start()
    }

    private fun showErrorNameText(message: String) {
        mBinding.subtitleText.visibility = View.VISIBLE
        mBinding.subtitleText.text = message
    }

    private fun onCreateResult(result: Result<*>) {
        when (result) {
            is Result.Success -> {
                dismissLoading()
                requireActivity().showToastRes(R.string.nova_community_circle_wait_for_review)
                requireActivity().finish()
            }
            is Result.Error -> {
                dismissLoading()
                result.showResultErrorToast()
            }
            else -> showLoading()
        }
    }

    private fun onNameErrorState(result: Result<*>) {
        if (result is Result.Success) {
            // A Success whose data is false puts the name input into its error state. True clears
            // that state.
            mBinding.nameInput.setErrorState(!(result.data as Boolean))
        }
    }

    private fun onNameFocusChanged(view: View, hasFocus: Boolean) {
        // The check runs only when focus is lost. A blank name hides the tip without asking the
        // view model.
        if (!hasFocus) {
            val text = mBinding.nameInput.text
            if (text == null || text.isBlank()) {
                hideErrorTip()
            } else {
                createViewModel.setName(text.toString())
            }
        }
    }

    private fun bindLimitTips() {
        // Without settings, no limit counters are attached to the inputs.
        val settingInfo = settingInfo ?: return
        mBinding.nameInput.setTextLimit(mBinding.labelSix, settingInfo.circleNameLimit)
        mBinding.emailInput.setTextLimit(mBinding.labelSeven, settingInfo.circleCreateReasonLimit)
        mBinding.phoneInput.setTextLimit(mBinding.labelOne, settingInfo.circleIntroduceLimit)
    }

    private fun observeCreateResult() {
        // Observed with the fragment as lifecycle owner, so the observers are registered once in
        // onCreate rather than per view.
        createViewModel.createResult.observe(this) { onCreateResult(it) }
    }

    private fun observeNameState() {
        createViewModel.nameCheckResult.observe(this) { onNameErrorState(it) }
    }

    private fun setupPermission() {
        val root = mBinding.root
        // Created in onViewCreated, so refresh() before then does nothing.
        tipPopup = StoragePermissionRequester(root, requireActivity()).also {
            it.setOnGranted {
                // Requests a single item, and only the first media is used.
                avatarPicker?.pickMedia(requireContext(), 1) { result ->
                    val media = result?.medias
                    if (!media.isNullOrEmpty()) {
                        // The copy runs on the IO dispatcher because it does file work. The
                        // launcher is then called back on the main dispatcher.
                        lifecycleScope.launch(Dispatchers.IO) {
                            val uri = ImageUtils.copyToCacheUri(BaseApp.instance, media[0])
                            withContext(Dispatchers.Main) { avatarPickLauncher.launch(uri) }
                        }
                    }
                }
            }
        }
    }

    private fun onAvatarPicked(uri: Uri?) {
        // A null uri, such as a cancelled crop, keeps the current cover.
        if (uri != null) {
            formState.coverUri.set(uri)
        }
    }
}
