/*
 * Binds this module's single data-binding layout, the check-in dialog, and answers the reverse and
 * naming lookups. getDataBinder converts R.layout.dialog_check_in to local index 1, then checks
 * the root tag before building CheckInBindingImpl. getLayoutId maps that tag back to the layout
 * id, and convertBrIdToString names variable ids. collectDependencies lists four further mappers
 * that cover layouts outside this module.
 */
package com.oplus.reward;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.checkin.CheckInBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Starts at 1 because layoutIndexes.get returns 0 for ids it does not hold.
     */
    private static final int LAYOUT_DIALOGCHECKIN = 1;

    private static final SparseIntArray layoutIndexes = new SparseIntArray(1);

    static {
        layoutIndexes.put(R.layout.dialog_check_in, LAYOUT_DIALOGCHECKIN);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 4 matches the four mappers added. Each call creates a fresh list and fresh
        // mapper instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.ixlalor.community.common.DataBinderMapperImpl());
        result.add(new com.ixlalor.community.common.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any layout id other than R.layout.dialog_check_in gives 0 here and falls through to
        // return null.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGCHECKIN: {
                    // Only the default-folder tag is accepted; any other tag on this layout's root
                    // throws.
                    if ("layout/dialog_check_in_0".equals(tag)) {
                        return new CheckInBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_check_in is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both return 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Every path returns null. A known layout whose first view has no tag throws before that
        // point.
        if(views == null || views.length == 0) {
            return null;
        }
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
        // Ids 0 to 24 return names, for example 16 gives 'selected'. An id of 25 or below 0 gives
        // null.
        return BrIdMap.brIdNames.get(localId);
    }

    private static class LayoutIdMap {

        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

        static {
            layoutIds.put("layout/dialog_check_in_0", R.layout.dialog_check_in);
        }
    }

    private static class BrIdMap {

        /**
         * Numbering differs from the com.oplus.microfiche mapper's table, where 'handler' is 3 and
         * here it is 6. An id can therefore only be read against this map.
         */
        static final SparseArray<String> brIdNames = new SparseArray<String>(25);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "album");
            brIdNames.put(2, "applyHighlight");
            brIdNames.put(3, "checkInfo");
            brIdNames.put(4, "data");
            brIdNames.put(5, "galleryViewModel");
            brIdNames.put(6, "handler");
            brIdNames.put(7, "immersionHandler");
            brIdNames.put(8, "item");
            brIdNames.put(9, "loadState");
            brIdNames.put(10, "media");
            brIdNames.put(11, "mediaSelectionTracker");
            brIdNames.put(12, "onRetry");
            brIdNames.put(13, "originalImageSupport");
            brIdNames.put(14, "owner");
            brIdNames.put(15, "position");
            brIdNames.put(16, "selected");
            brIdNames.put(17, "showCircleEntrance");
            brIdNames.put(18, "state");
            brIdNames.put(19, "states");
            brIdNames.put(20, "uiModel");
            brIdNames.put(21, "userInfo");
            brIdNames.put(22, "userMedals");
            brIdNames.put(23, "viewHolder");
            brIdNames.put(24, "viewModel");
        }
    }
}
