/*
 * Shows a single circle join request, read from fragment arguments, and lets the user accept or
 * decline it. A tap on either button goes to onAcceptClick, which sends the decision to the view
 * model and logs an analytics event. The view model's handleResultLive then drives
 * onRequestResult. That method stops the loading on both buttons and, on success, hides them and
 * posts the request's list position on the event bus. Back handling closes the host activity when
 * the screen was opened from a message, otherwise it removes only this fragment.
 */
package circle.ui

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.analytics.Analytics
import app.binding2.LoadingButtonsBaseBinding
import app.comment.CircleRequest
import app.result.Result
import app.util.showResultErrorToast
import app.util.showToastRes
import com.ixlalor.community.bus.LiveDataBus
import com.ixlalor.community.circle.BR
import com.ixlalor.community.circle.R
import com.ixlalor.community.circle.ui.viewmodel.CircleRequestViewModel

class CircleRequestDetailFragment : Hilt_CircleRequestDetailFragment<LoadingButtonsBaseBinding>() {
    private var circleRequest: CircleRequest? = null
    private var isOpenFromMessage = false
    private var circleId: Long? = null
    private var circleName: String? = null

    private val viewModelLazy by viewModels<CircleRequestViewModel>()

    /**
     * Returning true consumes every touch on the root, so nothing reaches views behind it. Only
     * ACTION_UP is turned into a click.
     */
    private fun onRootTouch(v: View?, motionEvent: MotionEvent?): Boolean {
        if (motionEvent?.action == MotionEvent.ACTION_UP) {
            v?.performClick()
        }
        return true
    }

    private fun onAcceptClick(request: CircleRequest, view: View?) {
        // Any view other than btn_accept, including a null view, counts as a decline. For example,
        // a tap on the secondary button sends approve = false.
        val approve = view != null && view.id == R.id.btn_accept
        viewModelLazy.handleCircleRequest(request.id, approve)
        Analytics.logEvent("join_request") {
            putString("screen_name", "Circle_RequestDetails")
            // circleId is null only when arguments is null. A missing key still gives 0, because
            // Bundle.getLong defaults to 0.
            putObject("circle_id", circleId)
            putObject("circle_name", circleName)
            putString("action", if (approve) "accept" else "decline")
        }
    }

    private fun onRequestResult(result: Result<Boolean>) {
        // Both buttons stop loading on success and on error, so neither keeps spinning after a
        // reply. Other result types change nothing.
        val _binding = mBinding
        when (result) {
            is Result.Success -> {
                _binding.run {
                    primaryButton.stopLoading()
                    secondaryButton.stopLoading()
                    primaryButton.isVisible = false
                    secondaryButton.isVisible = false
                }
                requireActivity().showToastRes(R.string.nova_community_server_success, 0)

                // Bundle.getInt returns 0 for a missing key, so a position is posted whenever
                // arguments exist. It is skipped only when arguments is null.
                arguments?.getInt("key_circle_request_position")?.also {
                    LiveDataBus.get("event_circle_request_handled").post(it)
                }
            }

            is Result.Error -> {
                _binding.run {
                    primaryButton.stopLoading()
                    secondaryButton.stopLoading()
                }
                result.showResultErrorToast()
            }

            else -> {}
        }
    }

    /**
     * Always returns true, so the default back behaviour never runs after this.
     */
    override fun shouldInterceptBack(): Boolean {
        val activity = requireActivity()
        if (isOpenFromMessage) {
            activity.finish()
        } else {
            activity.supportFragmentManager.beginTransaction().run {
                remove(this@CircleRequestDetailFragment)
                commit()
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val _binding = mBinding
        _binding.root.setOnTouchListener { v, event -> onRootTouch(v, event) }

        circleRequest = arguments?.getParcelable("key_circle_request")
        // Without arguments this stays false, so back removes the fragment instead of finishing
        // the activity.
        isOpenFromMessage = arguments?.getBoolean("key_open_from_message") ?: false
        circleId = arguments?.getLong("key_circle_id")
        circleName = arguments?.getString("key_circle_name")
        // If no request was passed, no item or click listener is bound, and the buttons do
        // nothing.
        circleRequest?.also { request ->
            if (request.status != 0) {
                requireActivity().showToastRes(R.string.nova_community_request_processed)
            }
            _binding.setVariable(BR.item, request)
            _binding.setClickListener { view -> onAcceptClick(request, view) }
        }
        // The observer is registered after the arguments are read, so onRequestResult sees the
        // final circleId and circleName.
        viewModelLazy.handleResultLive.observe(viewLifecycleOwner) { result -> onRequestResult(result) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_circle_request_detail
}
