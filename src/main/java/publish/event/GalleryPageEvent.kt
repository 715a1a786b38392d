package publish.event

import androidx.recyclerview.widget.RecyclerView

/** An attachment tile or the add tile was tapped. */
class GalleryPageEvent(val viewHolder: RecyclerView.ViewHolder)
