/*
 * Callback that EmptyStateFragment uses to pass button clicks to its hosts.
 */
package app.community.report

import android.view.View

interface ViewClickListener {

    fun onClick(view: View)

}
