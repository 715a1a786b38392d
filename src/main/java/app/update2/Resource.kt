/*
 * The state of an operation: success with data, an error with a throwable, or loading with
 * progress. Error and Loading fit any Resource type through Nothing.
 */
package app.update2

sealed class Resource<out R> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val throwable: Throwable) : Resource<Nothing>()
    data class Loading(val progress: Double) : Resource<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[throwable=$throwable]"
            is Loading -> "Loading[%02d%%]".format(progress * 100)
        }
    }
}
