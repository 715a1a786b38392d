/*
 * Shows the login panel as a bottom sheet on the current activity, using a fragment tag so only
 * one sheet is shown at a time. The panel fragment is built by reflection through a companion
 * "newInstance" call. Any exception is logged instead of being thrown.
 */
package app.post.attachment

import androidx.fragment.app.FragmentActivity
import app.base.BaseApp
import app.util.AppLogger
import app.util.CompanionInvoker
import app.util.isActivityAlive
import com.garberex.appcompat.dialog.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.dialog.panel.COUIPanelFragment

/**
 * 登录帮助类
 * 处理用户登录面板显示等操作
 */
object LoginHelper {

    /**
     * Fragment标签常量
     */
    private const val FRAGMENT_TAG_LOGIN = "fragment_user_login"

    /**
     * 显示登录面板
     */
    fun showLoginPanel() {
        try {
            val activity = BaseApp.instance.getCurrentActivity()
            // If the current activity is not a FragmentActivity, or is no longer alive, the method
            // returns without showing anything.
            if (activity is FragmentActivity && activity.isActivityAlive()) {
                // 检查是否已经显示了登录面板
                if (activity.supportFragmentManager.findFragmentByTag(FRAGMENT_TAG_LOGIN) != null) {
                    // When a fragment with this tag already exists, the call returns, so repeated
                    // calls do not stack sheets.
                    return
                }

                // 使用反射创建登录面板
                val loginFragmentClass = Class.forName("com.ixlalor.community.account.ui.LoginPanelFragment")
                val userLoginFragment = CompanionInvoker.invokeCompanionMethod(loginFragmentClass, "newInstance", null)

                // 仅在创建出面板Fragment时显示
                if (userLoginFragment is COUIPanelFragment) {
                    // Only a COUIPanelFragment result is wrapped in COUIBottomSheetDialogFragment and shown under the same tag checked
                    // above. Any other result shows nothing.
                    val bottomSheetFragment = COUIBottomSheetDialogFragment()
                    bottomSheetFragment.setMainPanelFragment(userLoginFragment)
                    bottomSheetFragment.show(activity.supportFragmentManager, FRAGMENT_TAG_LOGIN)
                }
            }
        } catch (e: Exception) {
            // Reflection and fragment transaction failures both end here. They are logged under
            // the tag "LoginHelper" with a null message.
            AppLogger.errorWithThrowable("LoginHelper", null, e)
        }
    }
}
