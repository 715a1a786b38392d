/*
 * Ties an activity-result contract to a lifecycle owner. Once added as an observer, it registers a
 * launcher when the owner is created and records the hosting Activity. It also serves as the
 * result callback, which subclasses implement.
 */
package com.ixlalor.community.common.resultapi

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class BaseLauncher<I, O>(private val contract: ActivityResultContract<I, O>) :
    DefaultLifecycleObserver,
    ActivityResultCallback<O> {

    lateinit var launcher: ActivityResultLauncher<I>

    lateinit var activity: Activity

    /**
     * This must run before the owner is started, because AndroidX only allows registration before
     * then. An owner that is neither a ComponentActivity nor a Fragment leaves both lateinit
     * fields unset, so reading them later throws.
     */
    override fun onCreate(owner: LifecycleOwner) {
        when (owner) {
            is ComponentActivity -> {
                activity = owner
                launcher = owner.registerForActivityResult(contract, this)
            }
            is Fragment -> {
                activity = owner.requireActivity()
                launcher = owner.registerForActivityResult(contract, this)
            }
        }
    }
}
