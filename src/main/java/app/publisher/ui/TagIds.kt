/*
 * Holds view-tag resource ids; only tagViewHolder is accessible outside this file.
 */
package app.publisher.ui

import com.ixlalor.community.publisher.R

private val tagPosition: Int = R.id.tag_position

val tagViewHolder: Int = R.id.tag_view_holder

private val tagViewType: Int = R.id.tag_view_type

private val tagPicAttr: Int = R.id.tag_pic_attr
