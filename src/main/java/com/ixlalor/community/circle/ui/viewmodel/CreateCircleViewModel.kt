/*
 * Turns two input LiveData values into result streams with switchMap. setCircleInfo starts a cover
 * image upload followed by circle creation, and setName starts a name availability check. Both
 * result streams emit Loading first. A new input replaces the previous liveData block, so
 * observers see only the latest run, and no work starts until createResult or nameCheckResult is
 * observed.
 */
package com.ixlalor.community.circle.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.api.CircleApi
import app.comment.FixedCircleInfo
import app.result.Result
import app.circle2.ImageRepository
import kotlinx.coroutines.Dispatchers
import network.error.ApiException

class CreateCircleViewModel(
    private val circleRepository: CircleApi,
    private val imageRepository: ImageRepository
) : ViewModel() {
    private val circleInfoLive = MutableLiveData<FixedCircleInfo>()
    private val circleNameLive = MutableLiveData<String>()

    private val _createResultLive = circleInfoLive.switchMap {
        liveData(Dispatchers.IO) {
            emit(Result.Loading)
            val uploadResult = imageRepository.uploadCircleImage(it.coverUri)
            // Creation is submitted only when the upload succeeded with non-null data, and the
            // uploaded fileName is sent rather than the local coverUri.
            if (uploadResult is Result.Success && uploadResult.data != null) {
                val createResult = circleRepository.submitCircleCreation(
                    it.name,
                    uploadResult.data.fileName,
                    it.introduction,
                    it.`public`,
                    it.reasons
                )
                emit(createResult)
            } else {
                val ex = ApiException(errMsg = "Upload image error.")
                // An upload Result.Error is passed through unchanged, while any other failed
                // outcome, such as Success with null data, becomes a generic ApiException error.
                val result =
                    if (uploadResult is Result.Error) uploadResult else Result.Error(ex)
                emit(result)
            }
        }
    }
    val createResult: LiveData<Result<String>> = _createResultLive

    private val _nameCheckResultLvie = circleNameLive.switchMap {
        liveData(Dispatchers.IO) {
            emit(Result.Loading)
            emit(circleRepository.checkCircleName(it))
        }
    }

    val nameCheckResult: LiveData<Result<Boolean>> = _nameCheckResultLvie

    fun setName(name: String) {
        // Assigning value must happen on the main thread, and every call starts a fresh name
        // check.
        circleNameLive.value = name
    }

    fun setCircleInfo(circleInfo: FixedCircleInfo) {
        // Each call, also made on the main thread, starts a new upload-and-create run.
        circleInfoLive.value = circleInfo
    }

}
