/*
 * Shows a greeting to a user who has just joined, built from the JoinCharts object that onCreate
 * reads from the arguments. onCreate must run before onCreateView, because the binding's
 * setGreetingState reads the lateinit joinCharts. The enter button logs an analytics event and
 * starts a login. A login-success event from LiveDataBus then routes to the main activity's home
 * tab and closes the host activity.
 */
package app.invitation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.analytics.Analytics.Event
import app.invitation.databinding.GreetingFragmentBinding
import app.invitation.provider.UserService
import app.model.JoinCharts
import com.ixlalor.community.bus.LiveDataBus
import com.xiaojinzi.component.impl.Router
import javax.inject.Inject
import kotlinx.coroutines.launch

class GreetingFragment : Hilt_GreetingFragment() {
    private lateinit var binding: GreetingFragmentBinding
    private lateinit var joinCharts: JoinCharts

    @Inject
    lateinit var userService: UserService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument throws, so the fragment must be created with a bundle that holds this
        // key.
        joinCharts = arguments?.getParcelable<JoinCharts>("key-join-charts")
            ?: throw IllegalStateException("JoinCharts should not be null!")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GreetingFragmentBinding.inflate(layoutInflater, container, false).apply {
            setGreetingState(joinCharts)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.enterButton.setOnClickListener(this::onLoginClick)
        // The observer is tied to the view lifecycle, so it is dropped when the view is destroyed
        // and added again when a new view is created.
        LiveDataBus.get("event_user_login_success").observe(viewLifecycleOwner, this::onLoginSuccess)
    }

    private fun onLoginClick(v: View) {
        Analytics.logEvent("invitee_start_app", WelcomeScreenLogger)
        // The coroutine belongs to the view lifecycle and is cancelled along with it.
        viewLifecycleOwner.lifecycleScope.launch {
            userService.login(true, requireActivity())
        }
    }

    // After a successful login, open the home tab and close this screen.
    private fun onLoginSuccess(event: Any?) {
        Router.with(requireActivity()).hostAndPath("main/activity")
            .putString("key_tab_name", "home")
            .afterAction(this::finishActivity).forward()
    }

    private fun finishActivity() {
        requireActivity().finish()
    }

    companion object {
        /**
         * Adds this screen's name to the welcome-start event.
         */
        object WelcomeScreenLogger: (Event) -> Unit {
            override fun invoke(event: Event) {
                event.putString("screen_name", "Welcome_CongratulationsDetails")
            }
        }
    }
}
