/*
 * Mirrors an ObservableBoolean loading flag onto a CommentView: while true the background and
 * loading views are both shown, and while false both are removed from layout.
 */
package com.ixlalor.community.circle.ui.widget

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class CommentLoadingCallback(private val commentView: CommentView) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        if (sender is ObservableBoolean) {
            val loading = sender.get()
            // Visibility is changed on the activity's UI thread, whichever thread fired the
            // change. If the view has no activity, the update is skipped.
            commentView.activity?.runOnUiThread {
                applyLoadingState(commentView, loading)
            }
        }
    }

    companion object {
        /**
         * Shows or hides the comment background view and the loading view.
         */
        private fun applyLoadingState(commentView: CommentView, loading: Boolean) {
            commentView.commentBgView.visibility = if (loading) View.VISIBLE else View.GONE
            commentView.commentLoadingView.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }
}
