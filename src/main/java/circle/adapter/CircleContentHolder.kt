/*
 * Binds a circle entry, its action listener and its adapter position into the
 * circle_display_content_list_item layout, adding nothing else.
 */
package circle.adapter

import android.view.ViewGroup
import app.binding2.BaseCircleItemBinding
import app.video2.ActionListener
import com.ixlalor.community.circle.R

class CircleContentHolder(parent: ViewGroup, handler: ActionListener) :
        CircleBaseHolder<BaseCircleItemBinding>(parent, R.layout.circle_display_content_list_item, handler)
