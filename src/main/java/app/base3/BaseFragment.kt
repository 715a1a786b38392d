/*
 * Base fragment that inflates a data-binding layout, ties it to the view lifecycle and injects
 * binding variables, and also offers a shared loading dialog and toolbar setup. Subclasses supply
 * getLayoutId and may override createBindingParams, onInitView and onBindingReady. The order
 * matters: onAttach stores mContext and calls onInitView before any view exists. onCreateView then
 * builds mBinding, copies the BindingParams variables into it, and only after that calls
 * onBindingReady. Each lifecycle callback logs the class name and hash code so separate instances
 * can be told apart.
 */
package app.base3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.garberex.appcompat.dialog.app.COUIRotatingSpinnerDialog
import com.ixlalor.community.common.R
import app.util.AppLogger

abstract class BaseFragment<ViewBinding : ViewDataBinding> : Fragment() {

    /**
     * Holds at most one dialog at a time; showLoading replaces it and onDestroyView clears it.
     */
    private var loadingDialog: AlertDialog? = null
    protected lateinit var mContext: Context

    companion object {
        private const val TAG = "BaseFragment"
    }

    /**
     * Set only in onCreateView, so reading it or calling getBinding before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mBinding: ViewBinding

    fun getBinding(): ViewBinding = mBinding
    private var bindingParams: BindingParams? = null


    /**
     * Runs from onAttach, before onCreateView, so mBinding is not yet initialized here.
     */
    open fun onInitView() {}

    open fun shouldInterceptBack(): Boolean {
        return false
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * The default passes only the layout id, so no variables are set on the binding; override it
     * to pass a ViewModel and its variable id.
     */
    open fun createBindingParams(): BindingParams {
        return BindingParams(getLayoutId())
    }

    fun showLoading() {
        // Dismisses a previous dialog that is still visible, so repeated calls do not stack
        // spinners.
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
        loadingDialog = COUIRotatingSpinnerDialog(requireActivity()).apply {
            setTitle(R.string.nova_community_loading)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
    }

    fun dismissLoading() {
        loadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    fun setupToolbar(toolbar: Toolbar) {
        (requireActivity() as? AppCompatActivity)?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        onInitView()

        AppLogger.d(TAG, "${this::class.java.simpleName} #${this.hashCode()}   onAttach()")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppLogger.d(TAG, "${this::class.java.simpleName} #${this.hashCode()}   onCreate()")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // [startRegion] - 绑定binding及相关操作
        val layoutId = getLayoutId()
        mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // 绑定LifecycleOwner，ps：DataBinding可绑定别的地方观察liveData
        mBinding.lifecycleOwner = viewLifecycleOwner

        // 初始化viewModel与手动绑定
        bindingParams = createBindingParams()
        // Each SparseArray key is a binding variable id and each value is that variable's object;
        // setVariable ignores ids the layout does not declare.
        bindingParams?.getVariables()?.let {
            for (i in 0 until it.size()) {
                mBinding.setVariable(it.keyAt(i), it.valueAt(i))
            }
        }

        AppLogger.d(TAG, "${this::class.java.simpleName} #${this.hashCode()}   onCreateView()")
        onBindingReady()
        return mBinding.root
        // [endRegion]
    }

    @Suppress("MemberVisibilityCanBePrivate")
    open fun onBindingReady() {
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.d(TAG, "${this::class.java.simpleName} #${this.hashCode()}   onDestroy()")
    }

    override fun onDestroyView() {
        // Dismisses and drops the dialog before the view is torn down, so it does not outlive the
        // fragment's view.
        dismissLoading()
        loadingDialog = null
        super.onDestroyView()
        AppLogger.d(TAG, "${this::class.java.simpleName} #${this.hashCode()}   onDestroyView()")
    }

    override fun onDetach() {
        super.onDetach()
        AppLogger.d(TAG, "${this::class.java.simpleName} #${this.hashCode()}   onDetach()")
    }

    override fun onPause() {
        super.onPause()
        AppLogger.d(TAG, "${this::class.java.simpleName} #${this.hashCode()}   onPause()")
    }

    override fun onResume() {
        super.onResume()
        AppLogger.d(TAG, "${this::class.java.simpleName} #${this.hashCode()}   onResume()")
    }

}
