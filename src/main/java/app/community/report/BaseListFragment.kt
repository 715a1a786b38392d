package app.community.report

import androidx.databinding.ViewDataBinding
import app.base3.BaseFragment

/** A panel page holding a list whose height it sets once its binding is ready. */
abstract class BaseListFragment<B : ViewDataBinding> : BaseFragment<B>() {

    abstract fun adjustListHeight()

    override fun onBindingReady() {
        adjustListHeight()
    }
}
