/*
 * Hosts a members list fragment and, when search is enabled, a toolbar search that swaps in a
 * search-results fragment. Choosing the search item shows the search view and a dim overlay. The
 * first non-empty query replaces the list with the results fragment on the back stack, and later
 * queries are forwarded to that fragment. The searchReset flag and the dim overlay's visibility
 * together record which stage search is in. A back-stack listener restores the list stage when the
 * results fragment is popped, and subclasses supply the fragment classes, hint text and open/close
 * callbacks.
 */
package com.ixlalor.community.circle

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import app.binding2.ManageMembersBinding
import app.model.MemberData
import app.result.Result
import app.util.messageOrDefault
import app.util.showToast
import circle.ui.BaseSearchMembersFragment
import circle.ui.BaseStaticMembersFragment
import com.garberex.appcompat.dialog.app.COUIRotatingSpinnerDialog
import com.garberex.appcompat.widget.COUISearchViewAnimate
import member.presenter.MemberPresenter

/**
 * Base activity showing members, with an optional search
 */
abstract class BaseMembersActivity<T : MemberPresenter<D>, D: MemberData> :
    AppCompatActivity(), SearchView.OnQueryTextListener {

    /**
     * The fragment put in the container on a fresh start; it comes back whenever the results
     * fragment is popped.
     */
    protected abstract fun getContentFragmentClass(): Class<out BaseStaticMembersFragment<T, D>>
    /**
     * The results fragment is created with the first query under TAG_SEARCH_STATUS and later
     * receives each new query through searchMembers.
     */
    protected abstract fun getStatusFragmentClass(): Class<out BaseSearchMembersFragment<T, D>>

    /**
     * get the res Id of search hint string
     */
    protected abstract fun getSearchHintResId(): Int

    /**
     * callback on search opened
     */
    protected abstract fun onSearchOpened()

    /**
     * callback on search closed
     */
    protected abstract fun onSearchClosed()

    /**
     * manage if the search is enabled
     */
    protected open val isSearchEnabled = false

    private lateinit var binding: ManageMembersBinding
    /**
     * Stays null unless search is enabled and the action view is a COUISearchViewAnimate, so every
     * use is null-safe.
     */
    private var searchView: COUISearchViewAnimate? = null

    /**
     * A new spinner replaces this one on each Loading result passed to handleResult.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * True when the next non-empty query must create the results fragment; false once it exists,
     * so queries are forwarded to it. For example, typing "a" then "ab" creates the fragment with
     * "a" and forwards "ab" with a 500 ms delay.
     */
    private var searchReset = true

    /**
     * One shared instance lets showSearchFragment remove it before adding it, so it is registered
     * at most once however many searches start.
     */
    private val searchStackListener = FragmentManager.OnBackStackChangedListener { onSearchStackChanged() }

    companion object{
        const val TAG_SEARCH_STATUS = "Tag_SearchStatusFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ManageMembersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.windowDim.setOnClickListener {
            onDimClicked(it)
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // On recreation the fragment manager restores the container, so the fragment is added only
        // on a fresh start; commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.commitNow {
                setReorderingAllowed(true)
                replace(R.id.container, getContentFragmentClass(), null)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)

        // The search item appears if the subclass enables search or the launching intent sets
        // key_enable_search.
        if (isSearchEnabled || intent.getBooleanExtra("key_enable_search", false)) {
            menuInflater.inflate(R.menu.menu_members, menu)
            menu.findItem(R.id.menu_search)?.let {
                bindSearchView(it)
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_search -> {
                toggleSearchMode(true)
                onSearchOpened()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * The delay only reaches an existing results fragment; when this call creates the fragment,
     * the query goes in through its arguments instead.
     */
    private fun search(query: String, submitted: Boolean, delay: Long) {
        if (searchReset) {
            searchReset = false
            showSearchFragment(query)
        } else {
            (supportFragmentManager.findFragmentByTag(TAG_SEARCH_STATUS)
                    as? BaseSearchMembersFragment<T, D>)?.searchMembers(query, delay)
        }
        if (submitted) {
            searchView?.clearFocus()
        }
    }

    private fun toggleSearchMode(on: Boolean) {
        if (on) {
            // The query listener is attached only while search mode is on, so text events are
            // ignored at other times.
            searchView?.searchView?.setOnQueryTextListener(this)
            searchView?.showInToolBar()
            searchView?.setBackgroundColor(getColor(R.color.coui_search_bar_bg))
            // The dim fades from 0.4 to full opacity over 150 ms. onBackPressed and
            // onQueryTextChange use its visibility to tell open search with no results apart from
            // results being shown.
            binding.windowDim.alpha = 0.4f
            binding.windowDim.isVisible = true
            binding.windowDim.animate()
                .setDuration(150)
                .alpha(1f)
                .start()
        } else {
            // Detaching the listener before clearing the query keeps that reset from reaching
            // onQueryTextChange.
            searchView?.searchView?.setOnQueryTextListener(null)
            searchView?.hideInToolBar()
            searchView?.searchView?.setQuery(null, false)
            searchReset = true
            binding.windowDim.animate()
                .setDuration(150)
                .alpha(0f)
                .withEndAction { hideWindowDim() }
                .start()
        }
    }

    /**
     * Runs after the fade-out and sets the dim to GONE, which makes isVisible false for
     * onBackPressed.
     */
    private fun hideWindowDim() {
        binding.windowDim.visibility = View.GONE
    }

    private fun onDimClicked(view: View) {
        toggleSearchMode(false)
    }

    /**
     * While the dim shows, back closes search mode. Otherwise back takes the default path, which
     * pops the results fragment when one is on the back stack.
     */
    override fun onBackPressed() {
        if (binding.windowDim.isVisible) {
            toggleSearchMode(false)
        } else {
            super.onBackPressed()
        }
    }

    private fun bindSearchView(menuItem: MenuItem) {
        searchView = menuItem.actionView as? COUISearchViewAnimate?
        searchView?.let {
            it.setQueryHint(this@BaseMembersActivity.getString(this@BaseMembersActivity.getSearchHintResId()))
            it.setAtBehindToolBar(this@BaseMembersActivity.binding.toolbar, Gravity.TOP, menuItem)
            it.addOnCancelButtonClickListener { handleSearchCollapse() }
        }
    }

    /**
     * Cancel notifies the subclass first, then runs the same handling as the back key.
     */
    private fun handleSearchCollapse(): Boolean {
        onSearchClosed()
        onBackPressed()
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // A null query is reported as unhandled; any other query is searched at once with no
        // delay.
        return if (query == null) {
            false
        } else {
            search(query, true, 0)
            true
        }
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Cleared text with the dim showing means no results fragment exists, so only the flag is
        // reset. With the dim hidden the results are showing, and the default back handling pops
        // them.
        if (newText.isNullOrEmpty()) {
            if (binding.windowDim.isVisible) {
                searchReset = true
            } else {
                super.onBackPressed()
            }
        } else {
            search(newText, false, 500)
        }
        return false
    }

    /**
     * Loading shows the spinner and every other case dismisses it; an Error also shows the
     * exception's message as a toast.
     */
    protected fun <R> handleResult(result: Result<R>) {
        when (result) {
            is Result.Loading -> {
                showLoadingDialog()
            }
            is Result.Success -> {
                loadingDialog?.dismiss()
            }
            is Result.Error -> {
                loadingDialog?.dismiss()
                showToast(result.exception.messageOrDefault())
            }
            else -> loadingDialog?.dismiss()
        }
    }

    private fun showLoadingDialog() {
        // A spinner still showing is dismissed first, so repeated Loading results never stack
        // dialogs.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        loadingDialog = COUIRotatingSpinnerDialog(this@BaseMembersActivity).apply {
            setTitle(R.string.nova_community_loading)
            setCanceledOnTouchOutside(false)
            // Because the spinner cannot be cancelled, only a later non-Loading result passed to
            // handleResult closes it.
            setCancelable(false)
            show()
        }
    }

    private fun showSearchFragment(query: String?) {
        // The dim is hidden while results show, so back pops the results fragment instead of
        // closing search.
        binding.windowDim.isVisible = false
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.container, getStatusFragmentClass(),
                Bundle().apply {
                    putString("key_query_keywords", query)
                }, TAG_SEARCH_STATUS)
            // This back stack entry lets back, or emptied text, return to the list fragment.
            addToBackStack("state_search")
        }
        supportFragmentManager.removeOnBackStackChangedListener(searchStackListener)
        supportFragmentManager.addOnBackStackChangedListener(searchStackListener)
    }

    private fun onSearchStackChanged() {
        // Only an empty back stack matters, meaning the results fragment was popped. With an empty
        // query, search stays open over the list and the dim returns; with text left, search mode
        // closes.
        if (supportFragmentManager.backStackEntryCount == 0) {
            if (searchView?.searchView?.query.isNullOrEmpty()) {
                searchReset = true
                binding.windowDim.isVisible = true
            } else {
                toggleSearchMode(false)
            }
        }
    }

}
