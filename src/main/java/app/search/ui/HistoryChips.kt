/*
 * Renders hot topics and search records as clickable chips inside a ChipGroup, and reports taps
 * back through a ChangeListener. Each show function inflates one chip per item from the same
 * layout. Each chip gets a fresh view id and the item's value as its text, and a tap hands that
 * exact item to the listener. A refresh removes every chip in the group, but only when the new
 * list has entries, so a null or empty list leaves the previous chips on screen.
 */
package app.search.ui

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import app.editor.callback.ChangeListener
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ixlalor.community.search.R
import app.search.model.HotTopic
import app.search.model.SearchRecord

private fun addHotTopicChip(group: ChipGroup, inflater: LayoutInflater, hotTopic: HotTopic, listener: ChangeListener<HotTopic>?) {
    (inflater.inflate(R.layout.layout_history_chip, group, false) as Chip).let {
        // A generated id keeps each chip distinct from its siblings in the group.
        it.id = ViewCompat.generateViewId()
        it.text = hotTopic.value
        // With a null listener the chip is still added but has no click handler, so tapping it
        // does nothing.
        listener?.let { li -> it.setOnClickListener { view -> onHotTopicChipClick(li, hotTopic, view) } }
        group.addView(it)
    }
}

private fun addHistoryChip(group: ChipGroup, inflater: LayoutInflater, searchRecord: SearchRecord, listener: ChangeListener<SearchRecord>?) {
    (inflater.inflate(R.layout.layout_history_chip, group, false) as Chip).let {
        it.id = ViewCompat.generateViewId()
        it.text = searchRecord.value
        listener?.let { li -> it.setOnClickListener { view -> onHistoryChipClick(li, searchRecord, view) } }
        group.addView(it)
    }
}

fun showHotTopics(chipGroup: ChipGroup, hotTopics: List<HotTopic>?, listener: ChangeListener<HotTopic>?) {
    val inflater = LayoutInflater.from(chipGroup.context)

    // Existing chips are kept when there is nothing to show.
    hotTopics.takeUnless { it.isNullOrEmpty() }?.also {
        chipGroup.removeAllViews()
        it.forEach { hotTopic ->
            addHotTopicChip(chipGroup, inflater, hotTopic, listener)
        }
    }
}

fun showHistory(chipGroup: ChipGroup, searchRecords: List<SearchRecord>?, listener: ChangeListener<SearchRecord>?) {
    val inflater = LayoutInflater.from(chipGroup.context)

    // Existing chips are kept when there is nothing to show.
    searchRecords.takeUnless { it.isNullOrEmpty() }?.also {
        chipGroup.removeAllViews()
        it.forEach { searchRecord ->
            addHistoryChip(chipGroup, inflater, searchRecord, listener)
        }
    }
}

private fun onHotTopicChipClick(listener: ChangeListener<HotTopic>, hotTopic: HotTopic, view: View) {
    listener.accept(hotTopic)
}

private fun onHistoryChipClick(listener: ChangeListener<SearchRecord>, searchRecord: SearchRecord, view: View) {
    listener.accept(searchRecord)
}

/**
 * Returns GONE for a null or empty list and VISIBLE otherwise; for example, an empty record list
 * gives GONE.
 */
fun emptyViewVisibility(items: List<*>?): Int = if (items.isNullOrEmpty()) View.GONE else View.VISIBLE
