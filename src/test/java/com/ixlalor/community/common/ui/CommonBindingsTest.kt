/*
 * Puts a two-page ViewPager2 in a bare AppCompatActivity, using a FragmentStateAdapter with
 * setFragmentDetachPolicy applied. It checks that moving to the second page shows that page and
 * leaves its fragment resumed once the main looper is idle. PageFragment supplies each page as a
 * TextView labelled with its one-based page number.
 */
package com.ixlalor.community.common.ui

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.Screen
import start.withText

/**
 * Reads its page number from its arguments; requireArguments throws if it was created without any.
 */
class PageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = "Page ${requireArguments().getInt("page")}" }
}

/** A pager whose adapter takes the fragment policy: the page the user moves to is shown and its fragment kept resumed. */
@RunWith(RobolectricTestRunner::class)
class CommonBindingsTest {

    @Test
    fun thePageMovedToIsShownAndKept() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pager = ViewPager2(host).also { it.id = View.generateViewId(); host.setContentView(it) }
        pager.adapter = object : FragmentStateAdapter(host) {
            override fun getItemCount() = 2
            // Position 0 yields "Page 1" and position 1 yields "Page 2".
            override fun createFragment(position: Int) = PageFragment().apply { arguments = Bundle().apply { putInt("page", position + 1) } }
        }.apply { setFragmentDetachPolicy() }
        Screen.until("the first page shows") { host.window.decorView.withText("Page 1")?.isShown == true }
        // Passing false switches pages without smooth scrolling, so no animation frames are
        // needed.
        pager.setCurrentItem(1, false)
        Screen.until("the second page shows") { host.window.decorView.withText("Page 2")?.isShown == true }
        // Drains pending main-looper work so lifecycle changes queued by the page switch are
        // applied before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Matches a fragment by its resumed state and its "Page 2" text, so the first page's
        // fragment cannot satisfy the check.
        assertTrue("the second page stays live", host.supportFragmentManager.fragments.any { it.isResumed && it.view?.withText("Page 2") != null })
    }
}
