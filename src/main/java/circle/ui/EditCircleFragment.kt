/*
 * Edits a circle's cover image and introduction, then submits both through an activity-scoped view
 * model. Starting values come from the fragment arguments, and property callbacks enable the done
 * item only when the cover is set and the introduction is not blank. Tapping done logs an
 * analytics event and calls publishChanges. The published result then drives a loading indicator,
 * an error toast, or a bus event followed by finishing the activity. A new cover goes through a
 * storage permission request, a one-item media picker, a cache copy and a rectangle crop.
 */
package circle.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.net.toUri
import androidx.databinding.Observable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.base.BaseApp
import app.base.StoragePermissionRequester
import app.binding2.EditInputBinding
import app.comment.ObservableCircleInfo
import app.gallery.binding.MediaPicker
import app.result.Result
import app.util.CropImageType
import app.util.ImageUtils
import app.util.setTextLimit
import app.util.showResultErrorToast
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.viewmodel.EditCircleViewModel
import com.ixlalor.community.common.viewmodel.GlobalViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import oss.model.GlobalSettingInfo
import post.MediaPickerHelper

class EditCircleFragment : Hilt_EditCircleFragment<EditInputBinding>(), Refreshable {

    private val circleViewModel: EditCircleViewModel by activityViewModels()
    /**
     * Scoped to the application instance so settings are shared beyond this screen; if the app
     * supplies no default factory, this fragment's own factory is used.
     */
    private val globalViewModel: GlobalViewModel by viewModels(ownerProducer = {
        BaseApp.getInstance()
    }, factoryProducer = {
        (BaseApp.getInstance() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: defaultViewModelProviderFactory
    })

    private val circleState = ObservableCircleInfo()

    private var doneMenuItem: MenuItem? = null
    private var introState: GlobalSettingInfo? = null

    private var permissionController: StoragePermissionRequester? = null

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment starts; a null crop result leaves the current cover untouched.
     */
    private val coverPicker = registerForActivityResult(
        MediaPicker.CropContract(CropImageType.RectangleCrop)
    ) {
        if (it != null) {
            circleState.coverUri.set(it)
        }
    }

    private var imagePicker: MediaPickerHelper? = null

    override fun getLayoutId(): Int = R.layout.edit_circle_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        (arguments?.getString("key_cover_uri"))?.let {
            circleState.coverUri.set(it.toUri())
        }
        arguments?.getString("key_circle_description")?.let {
            circleState.introduction.set(it)
        }
        // Attached after the arguments are applied, so those initial values don't trigger the
        // callback.
        circleState.apply {
            coverUri.addOnPropertyChangedCallback(enabledCallback)
            introduction.addOnPropertyChangedCallback(enabledCallback)
        }
        observeState()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_done, menu)
        // Starts disabled even when the arguments already gave a complete state; it only turns on
        // after a cover or introduction change.
        doneMenuItem = menu.findItem(R.id.menu_done).apply {
            isEnabled = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_done) {
            Analytics.trackEvent("save_circle_info_modification") {
                putString("screen_name", "Circle_EditDetails")
                putObject("circle_id", circleViewModel.circleId)
                putObject("circle_name", circleState.name.get())
            }
            val coverUri = circleState.coverUri.get()
            val description = circleState.introduction.get()
            // isComplete gates the menu item, but the getters are nullable, so both are checked
            // again before publishing.
            if (coverUri != null && description != null) {
                circleViewModel.publishChanges(coverUri, description)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        imagePicker = MediaPickerHelper().apply {
            registerResultCallback(this@EditCircleFragment)
        }
        // If this returns null, bindIntroFields applies no length limit.
        introState = globalViewModel.getOrLoadGlobalSettings()
        mBinding.apply {
            setEventModel(circleState)
            setItemId(circleViewModel.circleId)
            setText(circleState.name.get())
            setUserModel(this@EditCircleFragment)
        }
        bindIntroFields()
        setupPermission()
    }

    /**
     * Only starts the permission request; on grant, setupPermission's callback opens the picker.
     */
    override fun refresh() {
        permissionController?.requestPermission()
        circleViewModel.imageUploadPending = true
    }

    private fun observeState() {
        circleViewModel.publishResult.observe(this) {
            handleSaveState(it)
        }
    }

    /**
     * Success and Error both hide loading; any other state, such as in-progress, shows it.
     */
    private fun handleSaveState(state: Result<*>) {
        when (state) {
            is Result.Success<*> -> {
                dismissLoading()
                // Posted before finishing so observers of this channel can react to the edit.
                LiveDataBus.get("event_edit_circle").post(Unit)
                requireActivity().finish()
            }

            is Result.Error -> {
                dismissLoading()
                state.showResultErrorToast()
            }

            else -> {
                showLoading()
            }
        }
    }

    private val enabledCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            doneMenuItem?.isEnabled = circleState.isComplete()
        }
    }

    /**
     * For example, a cover set with introduction "  " gives false, keeping done disabled.
     */
    private fun ObservableCircleInfo.isComplete() =
        coverUri.get() != null && introduction.get().orEmpty().isNotBlank()

    private fun bindIntroFields() {
        introState?.run {
            mBinding.apply {
                // The limit comes from global settings and is shown through countView.
                inputField.setTextLimit(countView, circleIntroduceLimit)
            }
        }
    }

    private fun setupPermission() {
        // Kept in permissionController so refresh can trigger the request later.
        StoragePermissionRequester(mBinding.root, requireActivity()).apply {
            setOnGranted {
                // Only one item may be picked, and an empty or null result is ignored.
                imagePicker?.pickMedia(requireContext(), maxSelectable = 1) { result ->
                    if (result == null || result.medias.isNullOrEmpty()) return@pickMedia
                    // Copy the picked image to the cache, then open the cropper with it
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The cached copy's URI is what the crop contract receives, and its output
                        // becomes the cover.
                        ImageUtils.copyToCacheUri(
                            BaseApp.getInstance(),
                            result.medias.first()
                        ).let { coverPicker.launch(it) }
                    }
                }
            }
        }.let { permissionController = it }
    }
}
