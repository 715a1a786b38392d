/*
 * Inflates the welcome layout and hooks up its login button. A tap first logs a login_or_sign_up
 * analytics event. It then starts login either through LoginUtil or through the injected
 * UserService, depending on the HTTP/2 config flag read at the moment of the click.
 */
package app.account.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.garberex.appcompat.widget.COUIButton
import com.ixlalor.community.account.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import account.login.LoginUtil
import app.analytics.Analytics
import app.base.ConfigAccessor
import app.invitation.provider.UserService

@AndroidEntryPoint
class FacadeFragment : Hilt_FacadeFragment() {

    @Inject
    lateinit var userService: UserService

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The button lookup is nullable, so a layout without button_login simply gets no click
        // handler.
        view.findViewById<COUIButton?>(R.id.button_login)?.setOnClickListener(this::onLoginClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.facade_fragment, container, false)

     private fun onLoginClick(v: View) {
         Analytics.logEvent("login_or_sign_up") {
             param("screen_name", "Welcome_WelcomeDetails")
         }

         if (ConfigAccessor.isHttp2Enabled) {
             LoginUtil().handlerUserLogin(userService, requireActivity())
         } else {
             // The suspend login call runs in the view's lifecycle scope, so it is cancelled if
             // the view is destroyed before it returns.
             viewLifecycleOwner.lifecycleScope.launch {
                 userService.login(true, requireActivity())
             }
         }
     }
 }
