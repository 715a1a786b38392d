/*
 * Sealed network request states: success carrying data, error carrying an exception, loading, and
 * no network.
 */
package app.result

/**
 * 网络请求类的通用结果
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()

    object Loading : Result<Nothing>()

    object NoNetwork : Result<Nothing>()

    /**
     * The when covers all four states, so it needs no else branch.
     */
    override fun toString(): String = when (this) {
        is Success -> "Success[data=$data]"
        is Error -> "Error[exception=$exception]"
        Loading -> "Loading"
        NoNetwork -> "No Network"
    }
}
