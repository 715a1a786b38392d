/*
 * Shows banner items in a horizontally paged ViewPager2 with a dot indicator, and decides which
 * view owns a touch gesture. After inflation the pager gets an ExploreBannerAdapter that reports
 * clicks back through this view's ExploreListener role to onItemClick, and setData then fills the
 * adapter and sizes the indicator. Page callbacks turn adapter positions into real banner indexes,
 * move the dots, record currentPosition and send impression and slide analytics.
 * dispatchTouchEvent uses that position and the touch slop to tell the parent whether it may
 * intercept.
 */
package com.ixlalor.community.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.analytics.Analytics
import app.explore.listener.ExploreListener
import app.model.BannerItem
import app.model.BannerItemFormatter
import app.post.attachment.ExploreBannerAdapter
import app.util.AppLogger
import com.garberex.appcompat.widget.COUIPageIndicator
import com.ixlalor.community.common.ui.R
import kotlin.math.abs

class ExploreBannerFrameLayout constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), ExploreListener{

    private lateinit var adapter: ExploreBannerAdapter
    private lateinit var viewPager: ViewPager2
    private lateinit var indicator: COUIPageIndicator

    /**
     * Click handler that gets the tapped BannerItem as receiver and the position passed by the
     * adapter; onPieceClick forwards to it and does nothing while it is null.
     */
    var onItemClick: (BannerItem.(Int) -> Unit)? = null

    /**
     * Real banner index from the last page selection, and -1 until the first one; the touch
     * handling compares it with the last index.
     */
    private var currentPosition: Int = -1

    companion object {
        @JvmField
        val PAGE_LIMIT = 8
    }

    /**
     * Touch-down coordinates truncated to whole pixels; every move delta is measured from here,
     * not from the previous move.
     */
    private var downX = 0
    private var downY = 0
    /**
     * Device-scaled distance a finger must travel before a move counts as a swipe, read once from
     * ViewConfiguration.
     */
    private var touchSlop = 0

    init {
        val viewConfiguration = ViewConfiguration.get(context)
        touchSlop = viewConfiguration.scaledTouchSlop
    }

    /**
     * This is the two-argument form the layout inflater calls, and it passes a style attribute of
     * 0 to the primary constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Child views exist only after inflation, so setData must not run before this or the
     * uninitialized adapter throws.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    private fun initViews() {
        viewPager = findViewById(R.id.vp_banner)
        indicator = findViewById(R.id.banner_indicator)

        adapter = ExploreBannerAdapter(this)
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val realPosition = adapter.toRealPosition(position)
                val count = adapter.getBannerCount()
                // Scroll progress reaches the indicator only inside the dot range, and otherwise
                // the dots snap to the real position; with 5 banners, real position 4 and offset
                // 0.3 falls through to setCurrentPosition(4), so the dots hold at the end instead
                // of sliding past it.
                if (realPosition in 1 until count - 1 || (realPosition == 0 && positionOffset > 0f) || (realPosition == count - 1 && positionOffset < 0f)) {
                    indicator.onPageScrolled(adapter.toRealPosition(position),
                        positionOffset,
                        positionOffsetPixels
                    )
                } else {
                    indicator.setCurrentPosition(realPosition)
                }
            }

            override fun onPageSelected(position: Int) {
                val pos = adapter.toRealPosition(position)
                indicator.onPageSelected(pos)
                // Stored for dispatchTouchEvent, which hands leftward swipes on the last banner to
                // the parent.
                currentPosition = pos
                // Both events report the same banner; destination is null when getBannerAt has no
                // item, and position is 1-based, so real index 0 is sent as 1.
                Analytics.trackEvent("recommended_article_impression") {
                    putString("screen_name", "Homepage_ExploreDetails")
                    putObject("destination",
                        adapter.getBannerAt(pos)?.let {
                            BannerItemFormatter.format(
                                it
                            )
                        })
                    putObject("position", pos + 1)
                }

                //滑动了
                Analytics.trackEvent("recommended_article_slide") {
                    putString("screen_name", "Homepage_ExploreDetails")
                    putObject(
                        "destination", adapter.getBannerAt(pos)?.let { BannerItemFormatter.format(it) })
                    putObject("position", pos + 1)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                indicator.onPageScrollStateChanged(state)
            }
        })
    }

    private var swipeRight = false
    private var isVerticalSwipe = false

    /**
     * Each branch only sets the disallow-intercept flag, and every path still passes the event to
     * super, so the pager always sees it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                interceptCallback?.invoke(true)
                // Claim the gesture at touch-down so a scrolling parent cannot take the first
                // moves before the direction is known; interceptCallback, when set, gets the same
                // flag.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()

                val deltaX = moveX - downX
                val deltaY = moveY - downY
                val absDeltaX = abs(deltaX)
                val absDeltaY = abs(deltaY)

                // 记住是否是向右滑动
                swipeRight = deltaX > 0
                // A tie counts as horizontal, so deltas of 10 and 10 skip the vertical branch.
                isVerticalSwipe = absDeltaX < absDeltaY

                if (isVerticalSwipe) {
                    // Below the slop nothing changes, and the claim from touch-down still holds.
                    if (absDeltaY >= touchSlop) {
                        interceptCallback?.invoke(false)
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                    return super.dispatchTouchEvent(ev)
                }

                // 使用水平方向的touchSlop
                if (absDeltaX >= touchSlop) {
                    // On the last banner a leftward drag is handed back to the parent, so deltaX
                    // -20 with a slop of 16 releases it, while a rightward drag stays with the
                    // pager.
                    if (currentPosition == adapter.getBannerCount() - 1) {
                        if (swipeRight) {
                            interceptCallback?.invoke(true)
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            interceptCallback?.invoke(false)
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    } else {
                        AppLogger.errorWithTag(
                            "ExploreBannerFrameLayout", "dispatchTouchEvent intercept")
                        interceptCallback?.invoke(true)
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }

            // Release at gesture end so the next gesture starts with the parent free to intercept.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                interceptCallback?.invoke(false)
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Null or empty lists are ignored and the current banners stay; otherwise the pager jumps
     * without animation to the adapter's start position and the indicator gets one dot per item.
     */
    fun setData(list: List<BannerItem>?) {
        if (!list.isNullOrEmpty()) {
            adapter.setBanners(list)
            viewPager.setCurrentItem(adapter.getStartPosition(), false)
            indicator.setDotsCount(list.size)
        }
    }

    private var interceptCallback: ((Boolean) -> Unit)? = null

    /**
     * Called by the adapter, which received this view as its listener in initViews.
     */
    override fun onPieceClick(explorePieceDTO: BannerItem, position: Int) {
        onItemClick?.invoke(explorePieceDTO, position)
    }
}
