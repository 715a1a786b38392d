package community.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.piasy.biv.indicator.ProgressIndicator
import com.github.piasy.biv.view.BigImageView
import com.ixlalor.community.common.ui.R
import java.util.Locale

class ImageLoadingProgressIndicator : ProgressIndicator {

    // Main progress layout
    private var progressLayout: RelativeLayout? = null

    /* Returns the progress indicator view
    @param parent The BigImageView container
    @return The progress indicator view */
    override fun getView(parent: BigImageView?): View {
        // Inflate and return the progress layout
        progressLayout = LayoutInflater.from(parent?.context)
            .inflate(R.layout.layout_progress_indicator, parent, false) as RelativeLayout

        // The field is only filled here, so onStart, onProgress and onFinish do nothing before
        // getView. The cast throws if the layout root is not a RelativeLayout.
        return progressLayout!!
    }

    /* Called when loading starts */
    override fun onStart() {
        // Show the progress layout
        progressLayout?.visibility = View.VISIBLE
    }

    /* Updates the percentage display
       @param progress The progress (0-100) */
    override fun onProgress(progress: Int) {
        // Update the percentage display with current progress
        if (progress in 0..100 && progressLayout != null) {
            val tvProgress = progressLayout!!.findViewById<TextView>(R.id.tv_progress)
            // Only values in 0..100 reach this point; others keep the last shown text. For
            // example, 42 shows "42%", with digits formatted for the default locale.
            tvProgress?.text = String.format(Locale.getDefault(), "%d%%", progress)
        }
    }

    /* Called when loading finishes */
    override fun onFinish() {
        // Hide the entire progress layout when loading finishes
        progressLayout?.visibility = View.GONE
    }
}
