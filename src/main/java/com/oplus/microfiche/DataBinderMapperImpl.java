/*
 * Resolves data-binding objects for this module's gallery, preview and media-list layouts. A
 * layout id is first turned into a small local index through layoutIndexes, and then the root
 * view's tag selects the concrete binding class, so a single layout can map to different bindings
 * for different resource variants. getLayoutId does the reverse lookup from tag to layout id, and
 * convertBrIdToString names binding variable ids. collectDependencies lists further mappers that
 * the data-binding runtime also consults for layouts not handled here.
 */
package com.oplus.microfiche;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding3.CandidateMediaBindingImpl;
import app.binding3.PreviewItemImageBindingImpl;
import app.binding3.ImageListItemBinding;
import app.binding3.LoadStateBindingImpl;
import app.binding3.MediaItemBinding;
import app.binding3.MediaItemWithDividerBinding;
import app.binding3.SquareCheckableItemBindingImpl;
import app.binding3.SquareCheckableMediaBindingImpl;
import app.binding3.SquareCheckableTileBindingImpl;
import app.gallery.binding.AlbumItemBindingImpl;
import app.gallery.binding.AlbumsBottomSheetBindingImpl;
import app.gallery.binding.FragmentGalleryBindingImpl;
import app.gallery.binding.FragmentPreviewBindingImpl;
import app.gallery.binding.PictureItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as a layout this mapper does not own.
     */
    private static final int LAYOUT_ALBUMSBOTTOMSHEET = 1;

    private static final int LAYOUT_CANDIDATEMEDIAPANEL = 2;

    private static final int LAYOUT_FRAGMENTGALLERY = 3;

    private static final int LAYOUT_FRAGMENTPREVIEW = 4;

    private static final int LAYOUT_ITEMCANDIDATEMEDIA = 5;

    private static final int LAYOUT_ITEMLOADSTATE = 6;

    private static final int LAYOUT_LISTITEMALBUM = 7;

    private static final int LAYOUT_LISTITEMCAMERA = 8;

    private static final int LAYOUT_LISTITEMGIF = 9;

    private static final int LAYOUT_LISTITEMIMAGE = 10;

    private static final int LAYOUT_LISTITEMVIDEO = 11;

    private static final int LAYOUT_PREVIEWITEMIMAGE = 12;

    private static final int LAYOUT_PREVIEWITEMVIDEO = 13;

    /**
     * Keyed by R.layout id with the local index as value. The initial capacity of 13 matches the
     * thirteen puts below.
     */
    private static final SparseIntArray layoutIndexes = new SparseIntArray(13);

    static {
        layoutIndexes.put(R.layout.albums_bottom_sheet, LAYOUT_ALBUMSBOTTOMSHEET);
        layoutIndexes.put(R.layout.candidate_media_panel, LAYOUT_CANDIDATEMEDIAPANEL);
        layoutIndexes.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
        layoutIndexes.put(R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
        layoutIndexes.put(R.layout.item_candidate_media, LAYOUT_ITEMCANDIDATEMEDIA);
        layoutIndexes.put(R.layout.item_load_state, LAYOUT_ITEMLOADSTATE);
        layoutIndexes.put(R.layout.list_item_album, LAYOUT_LISTITEMALBUM);
        layoutIndexes.put(R.layout.list_item_camera, LAYOUT_LISTITEMCAMERA);
        layoutIndexes.put(R.layout.list_item_gif, LAYOUT_LISTITEMGIF);
        layoutIndexes.put(R.layout.list_item_image, LAYOUT_LISTITEMIMAGE);
        layoutIndexes.put(R.layout.list_item_video, LAYOUT_LISTITEMVIDEO);
        layoutIndexes.put(R.layout.preview_item_image, LAYOUT_PREVIEWITEMIMAGE);
        layoutIndexes.put(R.layout.preview_item_video, LAYOUT_PREVIEWITEMVIDEO);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The runtime also queries these mappers, so bindings from the base adapters library and
        // the common module need no entries here. Each call builds a new list and new mapper
        // objects.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixlalor.community.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown id yields 0, skips the switch and ends in null. For example,
        // R.layout.list_item_gif yields 9 and reaches the list_item_gif case.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A tagless view throws, because the tag is what selects the binding class; without it
            // no variant can be chosen.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ALBUMSBOTTOMSHEET: {
                    if ("layout/albums_bottom_sheet_0".equals(tag)) {
                        return new AlbumsBottomSheetBindingImpl(bindingComponent, view);
                    }
                    // Each case accepts only its exact tag string. Any other tag, even one naming
                    // the same layout, throws instead of returning a mismatched binding.
                    throw new IllegalArgumentException("The tag for albums_bottom_sheet is invalid. Received: " + tag);
                }
                case  LAYOUT_CANDIDATEMEDIAPANEL: {
                    // candidate_media_panel has two variants. The layout-land tag builds
                    // MediaItemWithDividerBinding and the default tag builds MediaItemBinding. The
                    // two tags differ, so the order of the checks does not change the result.
                    if ("layout-land/candidate_media_panel_0".equals(tag)) {
                        return new MediaItemWithDividerBinding(bindingComponent, view);
                    }
                    if ("layout/candidate_media_panel_0".equals(tag)) {
                        return new MediaItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for candidate_media_panel is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTGALLERY: {
                    if ("layout/fragment_gallery_0".equals(tag)) {
                        return new FragmentGalleryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPREVIEW: {
                    if ("layout/fragment_preview_0".equals(tag)) {
                        return new FragmentPreviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCANDIDATEMEDIA: {
                    if ("layout/item_candidate_media_0".equals(tag)) {
                        return new CandidateMediaBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_candidate_media is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLOADSTATE: {
                    if ("layout/item_load_state_0".equals(tag)) {
                        return new LoadStateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_load_state is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMALBUM: {
                    if ("layout/list_item_album_0".equals(tag)) {
                        return new AlbumItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_album is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMCAMERA: {
                    if ("layout/list_item_camera_0".equals(tag)) {
                        return new PictureItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_camera is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMGIF: {
                    if ("layout/list_item_gif_0".equals(tag)) {
                        return new SquareCheckableItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_gif is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMIMAGE: {
                    if ("layout/list_item_image_0".equals(tag)) {
                        return new SquareCheckableMediaBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_image is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMVIDEO: {
                    if ("layout/list_item_video_0".equals(tag)) {
                        return new SquareCheckableTileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_video is invalid. Received: " + tag);
                }
                case  LAYOUT_PREVIEWITEMIMAGE: {
                    if ("layout/preview_item_image_0".equals(tag)) {
                        return new PreviewItemImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for preview_item_image is invalid. Received: " + tag);
                }
                case  LAYOUT_PREVIEWITEMVIDEO: {
                    if ("layout/preview_item_video_0".equals(tag)) {
                        return new ImageListItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for preview_item_video is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from layoutIndexes, since each of the thirteen indexes has
        // a case that either returns a binding or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag returns 0, the same value given for an unrecognised tag, so callers
            // cannot tell the two apart.
            return 0;
        }
        // Both 'layout-land/candidate_media_panel_0' and 'layout/candidate_media_panel_0' resolve
        // to R.layout.candidate_media_panel, so two tags share one id.
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked first so that views[0] is never read from a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Every path here returns null. The only effect for a known layout is the exception when
        // the first view lacks a tag.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for absent keys. For example, 9 gives 'viewHolder' and 10
        // gives null.
        return BrIdMap.brIdNames.get(localId);
    }

    /**
     * Held in a nested class, so the map is built on the first getLayoutId call rather than when
     * this mapper class loads.
     */
    private static class LayoutIdMap {

        /**
         * Fourteen tags for thirteen layouts, because candidate_media_panel has a landscape tag
         * and a default tag. These keys must match the tag strings tested in getDataBinder.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(14);

        static {
            layoutIds.put("layout/albums_bottom_sheet_0", R.layout.albums_bottom_sheet);
            layoutIds.put("layout-land/candidate_media_panel_0", R.layout.candidate_media_panel);
            layoutIds.put("layout/candidate_media_panel_0", R.layout.candidate_media_panel);
            layoutIds.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
            layoutIds.put("layout/fragment_preview_0", R.layout.fragment_preview);
            layoutIds.put("layout/item_candidate_media_0", R.layout.item_candidate_media);
            layoutIds.put("layout/item_load_state_0", R.layout.item_load_state);
            layoutIds.put("layout/list_item_album_0", R.layout.list_item_album);
            layoutIds.put("layout/list_item_camera_0", R.layout.list_item_camera);
            layoutIds.put("layout/list_item_gif_0", R.layout.list_item_gif);
            layoutIds.put("layout/list_item_image_0", R.layout.list_item_image);
            layoutIds.put("layout/list_item_video_0", R.layout.list_item_video);
            layoutIds.put("layout/preview_item_image_0", R.layout.preview_item_image);
            layoutIds.put("layout/preview_item_video_0", R.layout.preview_item_video);
        }
    }

    private static class BrIdMap {

        /**
         * Ids 0 to 9 follow alphabetical name order, with 0 reserved for '_all'.
         */
        static final SparseArray<String> brIdNames = new SparseArray<String>(10);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "album");
            brIdNames.put(2, "galleryViewModel");
            brIdNames.put(3, "handler");
            brIdNames.put(4, "immersionHandler");
            brIdNames.put(5, "media");
            brIdNames.put(6, "mediaSelectionTracker");
            brIdNames.put(7, "originalImageSupport");
            brIdNames.put(8, "selected");
            brIdNames.put(9, "viewHolder");
        }
    }
}
