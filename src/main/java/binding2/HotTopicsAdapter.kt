/*
 * Fills a RecyclerView with two fixed sections: position 0 for the search history and position 1
 * for the hot topics. Each section is built in code as a vertical LinearLayout holding a title row
 * with a clear button, followed by a ChipGroup. The host sets both view models and then the two
 * lists, and each list setter rebinds only its own position. Chip taps in either section pass the
 * tapped record or topic to searchViewModel.publishSearchResult, and taps do nothing while no
 * SearchViewModel has been set.
 */
package binding2

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.editor.callback.ChangeListener
import app.search.model.HotTopic
import app.search.model.SearchRecord
import app.search.ui.emptyViewVisibility
import app.search.ui.showHistory
import app.search.ui.showHotTopics
import com.google.android.material.chip.ChipGroup
import com.ixlalor.community.search.R
import com.ixlalor.community.search.ui.viewmodels.HotTopicsViewModel
import com.ixlalor.community.search.ui.viewmodels.SearchViewModel

/**
 * The search start page: the search history (row 0, with its clear button) and the hot topics
 * (row 1), each as chips. Tapping a chip searches for its text.
 */
class HotTopicsAdapter : RecyclerView.Adapter<HotTopicsAdapter.SectionHolder>() {
    /**
     * Both view models stay null until their setters run, and every call through them uses ?. so
     * nothing happens before then.
     */
    private var searchViewModel: SearchViewModel? = null
    private var hotTopicsViewModel: HotTopicsViewModel? = null
    private var historyRecords: List<SearchRecord>? = null
    private var hotTopics: List<HotTopic>? = null

    /**
     * The listener is created once and handed to showHistory on every bind, so rebinding does not
     * create a new listener.
     */
    private val historyListener = object : ChangeListener<SearchRecord> {
        override fun accept(event: SearchRecord) {
            searchViewModel?.publishSearchResult(event)
        }
    }

    private val hotTopicListener = object : ChangeListener<HotTopic> {
        override fun accept(event: HotTopic) {
            searchViewModel?.publishSearchResult(event)
        }
    }

    fun setSearchViewModel(viewModel: SearchViewModel) {
        searchViewModel = viewModel
    }

    fun setHotTopicsViewModel(viewModel: HotTopicsViewModel) {
        hotTopicsViewModel = viewModel
    }

    fun setHistoryRecords(records: List<SearchRecord>?) {
        historyRecords = records
        // Only the history row at position 0 is rebound; the hot topics row keeps its current
        // binding.
        notifyItemChanged(0)
    }

    fun setHotTopics(topics: List<HotTopic>?) {
        hotTopics = topics
        // Only position 1, the hot topics row, is rebound.
        notifyItemChanged(1)
    }

    /**
     * The count is always two, even when a list is null. A section without data keeps its
     * position, and its visibility comes from emptyViewVisibility.
     */
    override fun getItemCount(): Int = 2

    /**
     * There is one view type, so a holder built here can later be bound as either section;
     * onBindViewHolder sets every part that differs between the two.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionHolder {
        val context = parent.context
        val section = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val header = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val title = TextView(context)
        // A width of 0 with weight 1 lets the title take all free width in the row, which pushes
        // the clear button to the end.
        header.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val clear = TextView(context).apply {
            setText(R.string.nova_community_button_clear)
            // Converts 48 dp to pixels. At a density of 2.0 this gives 96 px, used as both the
            // minimum width and the minimum height of the clear button's touch area.
            val tap = (48 * resources.displayMetrics.density).toInt()
            minWidth = tap; minHeight = tap; gravity = android.view.Gravity.CENTER
        }
        header.addView(clear)
        val chips = ChipGroup(context)
        section.addView(header)
        section.addView(chips)
        return SectionHolder(section, title, clear, chips)
    }

    override fun onBindViewHolder(holder: SectionHolder, position: Int) {
        if (position == 0) {
            holder.title.setText(R.string.nova_community_title_search_history)
            holder.clear.visibility = emptyViewVisibility(historyRecords)
            // The click listener is set again on every bind, replacing the one left by a previous
            // bind of a reused holder.
            holder.clear.setOnClickListener { hotTopicsViewModel?.triggerReload() }
            holder.itemView.visibility = emptyViewVisibility(historyRecords)
            // Removes all chips when the history is null or empty, so chips from an earlier bind
            // are not left behind; a non-empty list is handed to showHistory as is.
            if (historyRecords.isNullOrEmpty()) holder.chips.removeAllViews()
            showHistory(holder.chips, historyRecords, historyListener)
        } else {
            holder.title.setText(R.string.nova_community_title_hot_topics)
            // Set explicitly because a holder last bound as the history row can be reused here,
            // and it would otherwise keep a visible clear button.
            holder.clear.visibility = android.view.View.GONE
            holder.itemView.visibility = emptyViewVisibility(hotTopics)
            showHotTopics(holder.chips, hotTopics, hotTopicListener)
        }
    }

    class SectionHolder(
        view: LinearLayout,
        val title: TextView,
        val clear: TextView,
        val chips: ChipGroup,
    ) : RecyclerView.ViewHolder(view)
}
