/*
 * Subclasses name a layout and get back a typed binding of it; binding is lateinit, so reading it
 * before onCreateView throws.
 */
package app.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflates getLayoutResId() with data binding; the binding is tied to the view's lifecycle.
 */
abstract class CommunityBaseFragment<T : ViewDataBinding> : Fragment() {

    protected lateinit var binding: T

    abstract fun getLayoutResId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching to the fragment, which adds the returned root to
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        // With this owner, LiveData read in the layout updates only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
