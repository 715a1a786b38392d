/*
 * Hosts one fragment, chosen by the abstract getters, in a container, and passes back presses to
 * it first.
 */
package com.ixlalor.community.common.architecture

import android.os.Bundle
import app.base3.BaseFragment

abstract class BaseFragmentActivity : BaseActivity() {
  abstract fun getContainerId(): Int

  abstract fun getFragmentClass(): Class<out BaseFragment<*>>

  abstract fun getFragmentArgs(): Bundle?

  override fun onContentReady(instanceState: Bundle?) {
    // Runs only on first creation, because after recreation the fragment manager restores the
    // fragment itself and no new instance is made.
    if (instanceState == null) {
      supportFragmentManager.beginTransaction().also {
        it.setReorderingAllowed(true)
        it.replace(getContainerId(), getFragmentClass(), getFragmentArgs())
      }.commit()
    }
  }

  /**
   * If the container holds no BaseFragment, the press is ignored.
   */
  override fun onBackPressed() {
    (supportFragmentManager.findFragmentById(getContainerId()) as? BaseFragment<*>)?.also {
      if (!it.shouldInterceptBack()) {
        super.onBackPressed()
      }
    }
  }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
