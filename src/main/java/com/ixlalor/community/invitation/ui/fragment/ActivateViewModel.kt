/*
 * Turns each submitted invitation code into a LiveData stream of bind results. activate sets the
 * code, and switchMap starts a liveData block that emits Loading and then the repository result.
 */
package com.ixlalor.community.invitation.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.invitation2.InvitationRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import app.model.BindResult
import app.result.Result

class ActivateViewModel @Inject constructor(
    private val repository: InvitationRepository
) : ViewModel() {

    private val codeInput = MutableLiveData<String>()
    /**
     * A new code detaches the previous block, so observers receive only the latest code's results.
     */
    private val activateResult: LiveData<Result<BindResult>> = codeInput.switchMap { code ->
        liveData<Result<BindResult>>(Dispatchers.IO) {
            emit(Result.Loading)
            emit(repository.bindInvitationCode(code))
        }
    }

    fun getActivateResult() = activateResult

    /**
     * setValue must be called on the main thread, and nothing is emitted until getActivateResult
     * has an active observer.
     */
    fun activate(code: String) = codeInput.setValue(code)

}
