/*
 * Binds a circle entry, its action listener and its adapter position into the circle_all_list_item
 * layout, adding nothing else.
 */
package circle.adapter

import android.view.ViewGroup
import app.binding2.TextModelBinding
import app.video2.ActionListener
import com.ixlalor.community.circle.R

class CircleAllHolder(parent: ViewGroup, handler: ActionListener) :
        CircleBaseHolder<TextModelBinding>(parent, R.layout.circle_all_list_item, handler)
