/*
 * Holds the image item binding so adapters can reach its views.
 */
package app.ui.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageItemBinding

class ImageViewHolder(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root)
