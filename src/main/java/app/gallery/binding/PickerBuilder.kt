package app.gallery.binding

import cache.CacheCleaner
import filter.CompressFilter
import filter.MediaFilter
import app.media3.SelectionSpec

/**
 * A builder for [SelectionSpec].
 */
class PickerBuilder(
    private val mediaTypes: List<Int>,
) {
    private var maxCount: Int = SelectionSpec.default.maxMediaCount
    private var imageLimit: Int? = null
    private var videoLimit: Int? = null
    private var filters: MutableSet<MediaFilter>? = null
    private var mediaFilter: CompressFilter? = null

    private var captureEnabled = true
    private var originalEnabled = true

    /**
     * Set the maximum count of media files that can be selected.
     * It cannot be greater than 9.
     */
    fun setLimits(
        all: Int,
        image: Int? = null,
        video: Int? = null
    ): PickerBuilder {
        // Total cap is checked before the per-type limits; e.g. all=9, image=4 passes, image=10
        // throws.
        if (all > 9) {
            throw IllegalArgumentException(
                "Maximum count of media files selected at a time cannot be greater than 9"
            )
        }
        if (image != null && all < image) {
            throw IllegalArgumentException("Value 'image' count cannot be greater than 'all' count.")
        }
        if (video != null && all < video) {
            throw IllegalArgumentException("Value 'video' count cannot be greater than 'all' count.")
        }
        maxCount = all
        imageLimit = image
        videoLimit = video
        return this
    }

    /**
     * Add a [MediaFilter] to filter the medias to select.
     */
    fun addFilter(filter: MediaFilter): PickerBuilder {
        // add yields null only while filters is still null, so the first filter creates the set;
        // duplicates are absorbed by the set.
        if (filters?.add(filter) == null) {
            filters = mutableSetOf(filter)
        }
        return this
    }

    fun setMediaFilter(filter: CompressFilter): PickerBuilder {
        mediaFilter = filter
        return this
    }

    /**
     * Set if capture may be shown for image picking.
     */
    fun setCaptureEnabled(enabled: Boolean) {
        captureEnabled = enabled
    }

    fun setOriginalEnabled(enabled: Boolean) {
        originalEnabled = enabled
    }

    /**
     * Build specify.
     */
    fun build(): SelectionSpec {
        // Filters reach the spec only as keys from CacheCleaner; null when none were set.
        val filterId = filters?.let { fs -> CacheCleaner.mediaFiltersKey(fs) }
        val compressFilterId = mediaFilter?.let { filter -> CacheCleaner.compressFilterKey(filter) }
        // Unset per-type limits fall back to the total, e.g. setLimits(6) allows 6 images and 6
        // videos; capture needs captureEnabled and the IMAGE type.
        return SelectionSpec(
            mediaTypes = mediaTypes,
            maxMediaCount = maxCount,
            maxImageCount = imageLimit ?: maxCount,
            maxVideoCount = videoLimit ?: maxCount,
            isShowCapture = captureEnabled && mediaTypes.contains(MediaPicker.MediaType.IMAGE.value),
            isEnableOriginal = originalEnabled,
            selectFiltersKey = filterId,
            mimeTypeFilterKey = compressFilterId
        )
    }
}
