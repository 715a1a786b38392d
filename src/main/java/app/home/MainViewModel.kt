/*
 * Fetches the signed-in user's info from the repository into two LiveData streams: statusResult
 * for status checks, and loginResult, exposed read-only, for the login flow.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.repository.UserRepository
import app.model.UserInfo
import app.result.Result
import kotlinx.coroutines.launch

/**
 * The signed-in user's state for the home screen and the login dialog, fetched from the server.
 */
class MainViewModel : ViewModel() {
    private val repository = UserRepository.getInstance()

    val statusResult = MutableLiveData<Result<UserInfo>>()

    private val loginResult = MutableLiveData<Result<UserInfo>>()

    fun getLoginResult(): LiveData<Result<UserInfo>> = loginResult

    fun loadStatus() {
        viewModelScope.launch { statusResult.value = repository.mine() }
    }

    fun fetchUserInfo() {
        // Loading is posted first so observers can show progress; loadStatus skips this step.
        loginResult.value = Result.Loading
        viewModelScope.launch { loginResult.value = repository.mine() }
    }
}
