/*
 * Turns profile edits from the UI into LiveData results for nickname, signature, avatar and
 * nickname availability checks. Each setter posts a value into a private input. switchMap then
 * starts a new liveData block on Dispatchers.IO for that value and stops observing the block made
 * for the previous value. Every block checks login first and emits Result.NoNetwork when the user
 * is logged out. Name, signature and avatar changes all go through one repository call that also
 * sends the current user's other cached text fields.
 */
package com.ixlalor.community.profile.ui.viewmodels

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.base.BaseApp
import app.circle2.ImageRepository
import app.local.dao.UserDao
import app.repo.ProfileRepository
import app.result.Result
import app.update2.ApprovalState
import app.util.LoginChecker
import kotlinx.coroutines.Dispatchers

class EditProfileViewModel(
    private val profileRepository: ProfileRepository,
    private val imageRepository: ImageRepository,
    userDao: UserDao
) : ViewModel() {

    //不公开可变liveData
    private val nameInput = MutableLiveData<String>()
    private val signatureInput = MutableLiveData<String>()
    private val avatarInput = MutableLiveData<Uri>()
    private val nameCheckInput = MutableLiveData<String>()

    //result
    val nicknameResult: LiveData<Result<ApprovalState>> =
        nameInput.switchMap {
            liveData(Dispatchers.IO) {
                if (LoginChecker.isLoggedIn(BaseApp.getInstance())) {
                    // Loading is emitted before the network call so observers can show progress.
                    // The cast widens it to the ApprovalState result type.
                    emit(Result.Loading as Result<ApprovalState>)
                    val signature =
                        BaseApp.getInstance().currentUser?.run { signature.orEmpty() }
                    emit(profileRepository.changeNameSignatureAvatar(nickname = it, signature = signature))
                } else {
                    emit(Result.NoNetwork)
                }
            }
        }

    val signatureResult: LiveData<Result<ApprovalState>> =
        signatureInput.switchMap {
            liveData(Dispatchers.IO) {
                if (LoginChecker.isLoggedIn(BaseApp.getInstance())) {
                    emit(Result.Loading as Result<ApprovalState>)
                    val nickname =
                        BaseApp.getInstance().currentUser?.nicknameOrEmpty
                    emit(profileRepository.changeNameSignatureAvatar(nickname = nickname, signature = it))
                } else {
                    emit(Result.NoNetwork)
                }
            }
        }

    val avatarResult: LiveData<Result<ApprovalState>> =
        avatarInput.switchMap {
            liveData(Dispatchers.IO) {
                if (LoginChecker.isLoggedIn(BaseApp.getInstance())) {
                    emit(Result.Loading as Result<ApprovalState>)
                    //上传图片结果
                    val imageUploadResult = imageRepository.uploadImage(it)
                    // fileName is read only when the upload is a Success with non-null data. Any
                    // other outcome goes to the else branch.
                    if (imageUploadResult is Result.Success && imageUploadResult.data != null) {
                        val qCloudResult = imageUploadResult.data.fileName
                        val result =
                            profileRepository.changeNameSignatureAvatar(
                                qCloudResult,
                                BaseApp.getInstance().currentUser?.nicknameOrEmpty,
                                BaseApp.getInstance().currentUser?.run { signature.orEmpty() }
                            )
                        emit(result)
                    } else {
                        // A failed upload is emitted as it is, so the profile is not changed.
                        emit(imageUploadResult as Result<ApprovalState>)
                    }
                } else {
                    emit(Result.NoNetwork)
                }
            }
        }

    val nameCheckResult: LiveData<Result<Boolean>> =
        nameCheckInput.switchMap {
            liveData(Dispatchers.IO) {
                if (LoginChecker.isLoggedIn(BaseApp.getInstance())) {
                    // Unlike the other results, no Loading is emitted here, so observers only see
                    // the final outcome.
                    val result = profileRepository.checkNickname(it)
                    emit(result)
                } else {
                    emit(Result.NoNetwork)
                }
            }
        }

    //getter,setter
    val userProfile = userDao.observeCurrentUser().asLiveData()

    fun setNameInput(name: String) {
        // postValue can be called from any thread. Several posts made before the main thread runs
        // may collapse into the last value.
        nameInput.postValue(name)
    }

    fun setSignatureInput(signature: String) {
        signatureInput.postValue(signature)
    }

    fun setAvatarInput(imageUri: Uri) {
        avatarInput.postValue(imageUri)
    }

    fun setNameCheckInput(name: String) {
        nameCheckInput.postValue(name)
    }

}
