/*
 * Login bottom-sheet panel. initView hides the drag handle, places a FacadeFragment in the content
 * container through the child fragment manager, installs a back-key handler, and closes the
 * hosting sheet when login succeeds. Screens pushed onto the child back stack are popped one per
 * back-key release before the dialog gets the key itself.
 */
package com.ixlalor.community.account.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import com.garberex.appcompat.dialog.panel.COUIBottomSheetDialogFragment
import com.ixlalor.community.bus.LiveDataBus
import app.account.ui.FacadeFragment
import app.account.ui.Hilt_LoginPanelFragment

class LoginPanelFragment : Hilt_LoginPanelFragment() {

    companion object {
        /**
         * A null bundle leaves the fragment without arguments.
         */
        fun newInstance(bundle: Bundle?): LoginPanelFragment {
            val fragment = LoginPanelFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(view: View) {
        // INVISIBLE keeps the handle's layout space, unlike GONE.
        dragView.visibility = View.INVISIBLE
        initContent()
        initOnBackKeyListener()

        //订阅登录成功
        LiveDataBus.get("event_user_login_success").observe(viewLifecycleOwner, Observer {
            // The observer is bound to viewLifecycleOwner, so it stops observing once the
            // fragment's view is destroyed.
            dismissPanel()
        })
    }

    private fun dismissPanel() {
        // The panel is closed only when it is hosted in COUIBottomSheetDialogFragment. Otherwise a login success leaves it
        // open.
        if(parentFragment is COUIBottomSheetDialogFragment) {
            (parentFragment as COUIBottomSheetDialogFragment).dismiss()
        }
    }

    private fun initContent() {
        val transaction = childFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        // replace makes FacadeFragment the root of the container. The transaction is not added to
        // the back stack, so the back handler's count stays 0 for it.
        transaction.replace(getContentResId(), FacadeFragment())
        transaction.commit()
    }

    /**
     * 点击返回按钮返回上一个fragment而不是关闭panel
     */
    private fun initOnBackKeyListener() {
        setDialogOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP && childFragmentManager.backStackEntryCount > 0) {
                childFragmentManager.popBackStack()
                return@setDialogOnKeyListener true
            }
            // Example: with one child entry, the first back release pops it and returns true. On
            // the next release the count is 0, so this returns false and the dialog handles back
            // itself. ACTION_DOWN is never consumed.
            return@setDialogOnKeyListener false
        }
    }
}
