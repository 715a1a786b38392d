package com.ixlalor.community.common.architecture

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base3.BindingParams

abstract class DataBindingActivity : AppCompatActivity() {

    /**
     * The binding created from [getLayoutId] in onCreate
     */
    protected var binding: ViewDataBinding? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preSetup()
        DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId()).apply {
            setLifecycleOwner(this@DataBindingActivity)
            createBindingVariables()?.also { paramList ->
                paramList.getVariables().run {
                    size().also {
                        for (i in 0 until it) {
                            setVariable(keyAt(i), valueAt(i))
                        }
                    }
                }
            }
        }.also { binding = it }
        onContentReady(savedInstanceState)
    }

    /**
     * Executed before layout
     */
    protected abstract fun preSetup()

    /**
     * The entry point for user code to initialize contents
     */
    protected abstract fun onContentReady(instanceState: Bundle?)

    /**
     * Provide the variables and its values for binding
     */
    protected abstract fun createBindingVariables(): BindingParams?

    /**
     * The layout resource to inflate as the content view
     */
    abstract fun getLayoutId(): Int
}
