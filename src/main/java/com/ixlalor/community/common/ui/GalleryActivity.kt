/*
 * Full-screen pager over image attachments from the intent, opened at a chosen index, with a title
 * showing position and total. A bitmask extra turns on the delete menu, a save button and a
 * show-larger button. Each item's showLarger flag is set by that button and decides which URL is
 * saved. Deleting an image posts it on the delete_image bus and closes the screen once none are
 * left.
 */
package com.ixlalor.community.common.ui

import app.ui.adapter2.ImageListAdapter
import app.analytics.Analytics
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixlalor.community.bus.LiveDataBus
import com.xiaojinzi.component.anno.RouterAnno
import app.binding.GalleryBinding
import app.model.AttachmentInfo
import app.util.ImageUtils
import app.util.showToastRes
import java.io.File

@RouterAnno(hostAndPath = "gallery/activity")
class GalleryActivity : AppCompatActivity() {

    private var transitionNamePrefix: String? = null
    private var imageIndex = 0
    private var expandCount = 0

    // via intent
    private var features = 0

    private lateinit var mBinding: GalleryBinding
    /**
     * The same list instance goes to the pager adapter, so every removal here must be followed by
     * an adapter notification.
     */
    var images: ArrayList<GalleryItemUiModel>? = null

    /**
     * Bit flags for the features extra, combined with or. For example, 5 enables delete and save
     * but not show-larger.
     */
    object Feature {
        const val FEATURE_DELETE = 1
        const val FEATURE_SHOW_LARGER = 1 shl 1
        const val FEATURE_SAVE_TO_ALBUM = 1 shl 2
    }

    /**
     * The button appears only if the feature is on and the item at i exists, still shows its
     * medium image and has one. An index past the end gives null, which hides the button.
     */
    private fun updateFullImageButton(i: Int) {
        val uiFeedback = images?.getOrNull(i)
        mBinding.showFullImage.visibility =
            if (hasFeature(Feature.FEATURE_SHOW_LARGER) &&
                uiFeedback?.showLarger?.get() == false &&
                uiFeedback.image.hasMediumImage()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * The attachment is posted before it is removed, then the adapter, button and title are
     * refreshed for the same index, which now holds the next image. Example: three images,
     * deleting at index 1 leaves two, and the title gets 2 and 2.
     */
    private fun deleteCurrentImage() {
        images?.let { images ->
            val currentItem = mBinding.viewPager.currentItem
            val item = images[currentItem]
            LiveDataBus.get("delete_image").post(item.image)

            images.removeAt(currentItem)
            mBinding.viewPager.adapter?.notifyItemRemoved(currentItem)
            updateFullImageButton(currentItem)
            title = getString(
                R.string.nova_community_title_preview_indicator,
                currentItem + 1,
                images.size
            )

            // With no images left there is nothing to show, so the screen closes.
            if (images.size == 0) {
                finish()
            }
        }
    }

    /**
     * Glide downloads the image to a file, which is then copied to the gallery with a success or
     * failure toast. The full url is used when showLarger is set, and getImageUrl otherwise.
     */
    private fun saveCurrentImage(activity: GalleryActivity, view: View) {
        val index = mBinding.viewPager.currentItem
        val item = activity.images?.getOrNull(index)
        if (item != null) {
            val imageUrl = if (item.showLarger.get()) {
                item.image.url
            } else {
                item.image.getImageUrl()
            }

            val target = Glide.with(activity)
                .asFile()
                .load(imageUrl)
                .into(object : CustomTarget<File>() {
                    override fun onResourceReady(
                        resource: File,
                        transition: Transition<in File>?
                    ) {
                        if (ImageUtils.saveImageToGallery(activity.application, resource)) {
                            activity.showToastRes(R.string.nova_community_image_save_success, 0)
                        } else {
                            activity.showToastRes(R.string.nova_community_image_save_failed, 0)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
        // This is logged with a one-based position even when no item exists at the index.
        Analytics.logEvent("thread_pic_download") {
            putString("screen_name", "ImagesDetails")
            putObject("position", index + 1)
        }
    }

    /**
     * Marks the current item as showing its larger image, hides the pressed button and logs the
     * one-based position.
     */
    private fun showOriginalImage(activity: GalleryActivity, view: View) {
        val index = mBinding.viewPager.currentItem
        val item = activity.images?.getOrNull(index)
        item?.showLarger?.set(true)
        view.visibility = View.GONE
        Analytics.logEvent("thread_pic_original") {
            putString("screen_name", "ImagesDetails")
            putObject("position", index + 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing int extras default to 0. Without a features extra, no optional control appears
        // and the pager opens at the first image.
        transitionNamePrefix = intent.getStringExtra("transition_name_prefix")
        imageIndex = intent.getIntExtra("image_Index", 0)
        expandCount = intent.getIntExtra("expand_count", 0)
        features = intent.getIntExtra("features", 0)

        mBinding = GalleryBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Initial visibility depends only on the flags. The per-item checks in
        // updateFullImageButton apply only when a page is selected.
        mBinding.saveToAlbum.visibility = if (hasFeature(Feature.FEATURE_SAVE_TO_ALBUM)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        mBinding.showFullImage.visibility = if (hasFeature(Feature.FEATURE_SHOW_LARGER)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Without an image_list extra, images stays null, no adapter is set, and delete and save
        // find no item.
        intent.getParcelableArrayListExtra<AttachmentInfo>("image_list")?.let { imageList ->
            images = imageList.toGalleryItems()
            images?.let { items ->
                mBinding.viewPager.adapter = ImageListAdapter(
                    transitionNamePrefix.toString(),
                    items,
                )
                // This runs before the callback is registered, so this first jump logs no slide
                // event.
                mBinding.viewPager.setCurrentItem(imageIndex, false)

                mBinding.viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        updateFullImageButton(position)
                        title = getString(
                            R.string.nova_community_title_preview_indicator,
                            position + 1,
                            items.size
                        )
                        Analytics.logEvent("thread_pics_slide") {
                            putString("screen_name", "ImagesDetails")
                            putObject("position", position + 1)
                        }
                    }
                })
                mBinding.viewPager.setCurrentItem(imageIndex, false)
                // The title is set directly for the starting page so it shows without waiting for
                // a page-change event.
                title = getString(
                    R.string.nova_community_title_preview_indicator,
                    imageIndex + 1,
                    items.size
                )
            }
        }
        mBinding.saveToAlbum.setOnClickListener {
            saveCurrentImage(this, it)
        }
        mBinding.showFullImage.setOnClickListener {
            showOriginalImage(this, it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // The delete item is inflated only with FEATURE_DELETE. Returning true still shows the
        // menu, which is then empty.
        if (hasFeature(Feature.FEATURE_DELETE)) {
            menuInflater.inflate(R.menu.menu_gallery, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.delete) {
            deleteCurrentImage()
            Analytics.logEvent("publish_new_threads") {
                putString("screen_name", "ImagesDetails")
                putString("thread_category", "Moment")
                putString("action", "delete images")
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * True only when every bit of feature is set. With features 3, FEATURE_DELETE (1) passes, and
     * FEATURE_SAVE_TO_ALBUM (4) fails because 3 and 4 is 0.
     */
    private fun hasFeature(feature: Int): Boolean {
        return (features and feature) == feature
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
