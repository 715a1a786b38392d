/*
 * Shows the about and privacy screen, with the fragment itself as the layout's ProfileListActions
 * presenter. Most action methods open a web page through openWebPage, which also logs which link
 * was chosen; one opens an in-app route without logging. A checkbox shows and changes consent for
 * analytics and crash reporting, kept in DataStore. A Compose view draws the launcher icon,
 * cropped to a circle when it is an adaptive icon.
 */
package app.profile.fragments

import android.graphics.drawable.AdaptiveIconDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.base.BaseApp
import app.bitmap.adaptiveIconToBitmap
import app.bitmap.cropToCircle
import app.datastore.DataStore
import app.drawable.DrawableLoader
import app.post.attachment.SpanLinkUtils
import binding.AboutFragmentBindingBase
import com.ixlalor.community.profile.R
import com.xiaojinzi.component.impl.Router

class PrivacyFragment : Fragment(), ProfileListActions {
    private lateinit var binding: AboutFragmentBindingBase

    /**
     * Starts the in-app browser with the title hidden and JavaScript on, then logs actionName as
     * the about_agreement action.
     */
    private fun openWebPage(url: String, actionName: String) {
        Router.with(requireContext()).hostAndPath("web_browser/activity")
            .putString("url", url)
            .putBoolean("showTitle", false)
            .putBoolean("enableJavaScript", true)
            .forward()
        Analytics.trackEvent("about_agreement") {
            putString("screen_name", "About_AboutDetails")
            putString("action", actionName)
        }
    }

    /**
     * The app name is put into the agreement text and marked as a link span; LinkMovementMethod is
     * required for that span to respond to taps inside the checkbox label.
     */
    private fun setupContent() {
        val appName = getString(R.string.community_user_experience_program)
        val agreementText = getString(R.string.nova_community_about_user_experience_program, appName)
        val span = SpannableString(agreementText)
        SpanLinkUtils.applyUrlSpan(span, appName, "")

        binding.agreeCheckBox.movementMethod = LinkMovementMethod()
        binding.agreeCheckBox.text = span

        // Only a stored 1 checks the box; the default 0 and the opt-out value 2 both leave it
        // unchecked.
        val enabled = DataStore.getValue("key_analytics_collection", 0) == 1
        binding.agreeCheckBox.isChecked = enabled

        // The listener is attached after the initial isChecked is set, so restoring the saved
        // state does not call onAnalyticsToggled or rewrite the stored value.
        binding.agreeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onAnalyticsToggled(buttonView, isChecked)
        }
    }

    /**
     * One checkbox switches analytics and crash reporting together, then saves the choice.
     */
    private fun onAnalyticsToggled(buttonView: CompoundButton, isChecked: Boolean) {
        Analytics.setAnalyticsEnable(isChecked)
        Analytics.setCrashlyticsEnable(isChecked)
        // 1 means opted in; 2 records an explicit opt-out
        DataStore.putValue("key_analytics_collection", if (isChecked) 1 else 2)
    }

    /**
     * Opens the personal-information list URL taken from the app config.
     */
    override fun showEmpty() {
        val url = BaseApp.instance.config.personalInfoUrl
        openWebPage(url, "Express list of personal information collected")
    }

    /**
     * Opens the open-source screen by route; unlike the other actions, no analytics event is sent.
     */
    override fun showLoading() {
        Router.with(requireContext()).hostAndPath("profile/openSource").forward()
    }

    override fun showError() {
        openWebPage("", "T&C")
    }

    /**
     * Opens the third-party sharing list URL from the app config.
     */
    override fun hideLoading() {
        val url = BaseApp.instance.config.thirdPartyShareUrl
        openWebPage(url, "Third party information sharing list")
    }

    override fun onRetry() {
        openWebPage("https://bbs.forum.example/wap/privacy-policy?hideHeader=true", "Privacy Policy")
    }

    override fun onRefresh() {
        openWebPage(
            "https://bbs.forum.example/wap/userAgreement?hideHeader=true",
            "User Agreement"
        )
    }

    /**
     * binding must be assigned before setPresenter and setupContent, which both use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AboutFragmentBindingBase.inflate(layoutInflater, container, false)
        binding.setPresenter(this)
        setupContent()
        return binding.root
    }

    /**
     * The drawable is loaded once per view creation; inside the composition, an adaptive icon is
     * rendered to a bitmap at about_icon_size and cropped to a circle, and any other drawable is
     * drawn from the mipmap resource.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val drawable = DrawableLoader.loadDrawable(requireContext(), R.mipmap.ic_launcher)

        binding.composeContent.setContent {
            val painter = if (drawable is AdaptiveIconDrawable) {
                val size = resources.getDimensionPixelOffset(R.dimen.about_icon_size)
                val bitmap = drawable.adaptiveIconToBitmap(size)
                BitmapPainter(bitmap.cropToCircle().asImageBitmap())
            } else {
                painterResource(R.mipmap.ic_launcher)
            }
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit
            )
        }
    }
}
