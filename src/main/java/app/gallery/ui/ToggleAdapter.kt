/*
 * Shows the single take-picture row while enabled and none otherwise, and so can be hidden by a
 * switch. On construction it becomes the switch delegate's listener, so the delegate's on and off
 * events insert or remove that row.
 */
package app.gallery.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gallery.binding.PictureItemBinding

class ToggleAdapter(
    private val handler: () -> Unit,
    takePictureSwitch: SwitchDelegate?
) : RecyclerView.Adapter<PictureViewHolder>(), SwitchListener {
    /**
     * Starts enabled, so the take-picture row shows at first.
     */
    private var enabled = true

    init {
        // With no delegate, the row stays shown for the adapter's lifetime.
        takePictureSwitch?.let {
            it.listener = this
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureViewHolder =
        PictureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            PictureViewHolder(it)
        }

    override fun onSwitchOn() {
        // Repeated on or off events are ignored, so the row count and the notified changes stay in
        // step.
        if (!enabled) {
            enabled = true
            notifyItemInserted(0)
        }
    }

    override fun onSwitchOff() {
        if (enabled) {
            enabled = false
            notifyItemRemoved(0)
        }
    }

    override fun onBindViewHolder(holder: PictureViewHolder, position: Int) {
        holder.binding.handler = handler
    }

    /**
     * One row when enabled, none otherwise; position 0 is the only one that changes.
     */
    override fun getItemCount(): Int = if (enabled) 1 else 0
}
