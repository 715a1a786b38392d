/*
 * Mirrors an ObservableBoolean refresh flag onto a CommentView by showing or removing its
 * background and refresh views together. It shares commentBgView with CommentLoadingCallback, so
 * whichever flag changed last decides the background's visibility.
 */
package com.ixlalor.community.circle.ui.widget

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class CommentRefreshCallback(private val commentView: CommentView) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        if (sender is ObservableBoolean) {
            val refreshing = sender.get()
            // The update is posted to the activity's UI thread. With a null activity, nothing
            // changes.
            commentView.activity?.runOnUiThread {
                applyRefreshState(commentView, refreshing)
            }
        }
    }

    companion object {
        /**
         * Shows or hides the comment background view and the refresh view.
         */
        private fun applyRefreshState(commentView: CommentView, refreshing: Boolean) {
            commentView.commentBgView.visibility = if (refreshing) View.VISIBLE else View.GONE
            commentView.commentRefreshView.visibility = if (refreshing) View.VISIBLE else View.GONE
        }
    }
}
