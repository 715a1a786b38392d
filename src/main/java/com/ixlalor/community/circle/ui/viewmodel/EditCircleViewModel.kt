package com.ixlalor.community.circle.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.api.CircleApi
import network.error.ApiException
import app.circle2.ImageRepository
import kotlinx.coroutines.Dispatchers
import app.result.Result

/**
 * Construction throws unless the saved state holds "key_circle_id".
 */
internal class EditCircleViewModel(savedStateHandle: SavedStateHandle,
                                   private val circleRepository: CircleApi,
                                   private val imageRepository: ImageRepository)
    : ViewModel() {

    /**
     * Circle id
     */
    val circleId: Long = savedStateHandle.get<Long>("key_circle_id")
            ?: throw IllegalArgumentException("Circle id should not empty.")

    /**
     * Whether the cover image has to be uploaded before publishing. true: upload the image, then update the circle profile;
     * false: update only the other information.
     */
    var imageUploadPending = false

    /**
     * Publish pending
     */
    private val pendingEdit = MutableLiveData<CoverDetails>()

    /**
     * Publish action which depends on [pendingEdit]. only one publish action live at a time.
     */
    val publishResult: LiveData<Result<Boolean>> = pendingEdit.switchMap { pending ->
        liveData(context = Dispatchers.IO) {
            //Notify data loading
            emit(Result.Loading)

            // imageUploadPending is read when this block runs, not when publishChanges is called,
            // so set it before calling publishChanges.
            val result =
                    //Upload image; follow-up update circle edit information
                    if (imageUploadPending) {
                        when (val uploadResult = imageRepository.uploadCircleImage(pending.coverUri)) {
                            is Result.Error -> uploadResult
                            is Result.Success -> {
                                // A Success with no data is turned into an error rather than
                                // falling back to an update without a cover.
                                if (uploadResult.data != null) {
                                    circleRepository.updateCircleProfile(circleId, uploadResult.data.fileName, pending.description)
                                } else {
                                    Result.Error(ApiException(errMsg = "Upload image error."))
                                }
                            }
                            else -> {
                                // Any upload result other than Success or Error, such as Loading,
                                // is reported as a failure and the profile is not updated.
                                Result.Error(ApiException(errMsg = "Upload image error."))
                            }
                        }
                    }

                    //Directly update circle profile without a new cover
                    else {
                        circleRepository.updateCircleProfile(circleId, null, pending.description)
                    }

            //Notify to ui
            emit(result)
        }
    }

    /**
     * Must be called on the main thread. Nothing is published until the first call.
     */
    fun publishChanges(coverUri: Uri, description: String) {
        pendingEdit.value = CoverDetails(coverUri, description)
    }
}
