/*
 * Collects a link title and URL and returns them to the hosting activity as a result Intent. The
 * confirm menu item starts disabled. After each edit, updateConfirmEnabled re-checks it and
 * enables it only when the URL field is non-blank and its layout shows no error. The URL watcher
 * sets that error before calling the check, so the check always sees the current validation. The
 * home button finishes with RESULT_CANCELED, and confirm finishes with RESULT_OK.
 */
package circle.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.util.PatternsCompat
import app.binding2.EditTitleBaseBinding
import app.util.SoftInputUtils
import util.formatUrl
import com.ixlalor.community.circle.R

class AddLinkFragment : Hilt_AddLinkFragment<EditTitleBaseBinding>() {

    override fun getLayoutId():Int = R.layout.add_link_fragment

    /**
     * Null until onCreateOptionsMenu runs. Any edit before then, such as the auto-filled title,
     * leaves the item as it is.
     */
    private var confirmMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment receives neither onCreateOptionsMenu nor
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_confirm,menu)
        confirmMenuItem = menu.findItem(R.id.menu_confirm)
        // Both fields are empty at this point, so confirm cannot be valid yet.
        confirmMenuItem?.isEnabled = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Comes after the super call, which returns the inflated view that mBinding is expected to
        // wrap.
        setupToolbar(mBinding.toolbar)
        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home->{
                requireActivity().setResult(Activity.RESULT_CANCELED)
                requireActivity().finish()
            }
            R.id.menu_confirm->{
                val title = mBinding.titleEdit.couiEditTexttNoEllipsisText.toString().trim()
                val url = mBinding.urlEdit.couiEditTexttNoEllipsisText.toString().trim()
                val retUrl = formatUrl(url)
                // A title of "   " trims to "", so the formatted URL is used as the title.
                val retTitle = title.ifEmpty { retUrl }
                val intent = Intent().apply {
                    putExtra("key_add_link_title",retTitle)
                    putExtra("key_add_link_url",retUrl)
                }
                requireActivity().setResult(Activity.RESULT_OK,intent)
                requireActivity().finish()
            }
            else->return super.onOptionsItemSelected(item)
        }
        // Reached only for home and confirm, which marks both as handled.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.run {

            titleEdit.addTextChangedListener(object :TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    updateConfirmEnabled()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })
            // A non-blank title in the launching intent fills the field and locks it against
            // editing. The title watcher is already attached, so this also runs the confirm check.
            val autoFillTitle = requireActivity().intent.getStringExtra("key_add_link_auto_fill_title")
            if (!autoFillTitle.isNullOrBlank()){
                titleEdit.setText(autoFillTitle)
                titleEdit.isEnabled = false
            }

            urlEdit.addTextChangedListener(object :TextWatcher{
                override fun afterTextChanged(s: Editable?) {
                    val text = "${urlEdit.text}"
                    val isUrl = if(text.isEmpty()) true else PatternsCompat.WEB_URL.matcher(text).matches()
                    if (isUrl && (text.startsWith("http://") || text.startsWith("https://"))){
                        urlLayout.error = null
                    }else{
                        urlLayout.error = getString(R.string.nova_community_add_link_illegal_url)
                    }
                    // Runs after the error is updated, because updateConfirmEnabled reads
                    // urlLayout.error.
                    updateConfirmEnabled()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })

            // Assigning the array replaces any filters already on the field.
            titleEdit.filters = arrayOf(NameInputFilter.filter)

            SoftInputUtils.showSoftInput(titleEdit)
        }
    }

    private fun updateConfirmEnabled(){
        confirmMenuItem?.let {
            // Both conditions are needed: a trimmed URL that is not empty and no validation error
            // on urlLayout.
            val enabled = mBinding.urlEdit.text?.toString()?.trim()?.isNotEmpty() == true && mBinding.urlLayout.error == null
            it.isEnabled =  enabled
        }
    }

}
