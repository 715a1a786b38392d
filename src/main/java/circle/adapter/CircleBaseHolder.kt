/*
 * Binds a possibly null circle entry, the shared action listener and the holder's adapter position
 * into the layout that each subclass supplies.
 */
package circle.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base4.BindingViewHolder
import app.model.CircleInfo
import app.video2.ActionListener
import com.ixlalor.community.circle.BR

open class CircleBaseHolder<DB : ViewDataBinding>(parent: ViewGroup, layoutResId: Int, private val handler: ActionListener) :
        BindingViewHolder<CircleInfo?, DB>(parent, layoutResId) {

    /**
     * A null circle is bound as is. The position is read once at bind time and is not updated if
     * items shift without a rebind.
     */
    override fun onBindingView(circle: CircleInfo?) {
        binding?.setVariable(BR.bean, circle)
        binding?.setVariable(BR.handler, handler)
        binding?.setVariable(BR.position, bindingAdapterPosition)
    }
}
