/*
 * Declares retry, refresh and list-state display callbacks for profile lists.
 */
package app.profile.fragments

interface ProfileListActions {
    fun onRetry()
    fun onRefresh()
    fun showEmpty()
    fun showLoading()
    fun showError()
    fun hideLoading()
}
